// Stand-in for MoEngage's MoEInboxUiHelper (com.moengage.inbox.ui), which no registry here serves:
// a marketing/push service stand-in that sends nothing. It keeps the click listener the app sets;
// a click on an inbox message handed to messageClicked goes to that listener.
package com.moengage.inbox.ui;

import com.moengage.inbox.ui.listener.OnMessageClickListener;
import com.moengage.inbox.ui.model.MessageClickData;
import org.json.JSONObject;

public class MoEInboxUiHelper {
    private static final MoEInboxUiHelper INSTANCE = new MoEInboxUiHelper();

    public static MoEInboxUiHelper getInstance() { return INSTANCE; }

    private OnMessageClickListener listener;

    public void setOnMessageClickListener(OnMessageClickListener listener) { this.listener = listener; }

    /** The user clicked the inbox message with this payload; true when the app's listener handled it. */
    public boolean messageClicked(JSONObject payload) { return listener != null && listener.onMessageClick(new MessageClickData(payload)); }
}
