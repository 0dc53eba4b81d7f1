// Stand-in for MoEngage's MoEInboxUiHelper (com.moengage.inbox.ui), which no registry here serves:
// a marketing/push service stand-in that records and sends nothing. No inbox message, so the
// listener is never called.
package com.moengage.inbox.ui;

import com.moengage.inbox.ui.listener.OnMessageClickListener;

public class MoEInboxUiHelper {
    private static final MoEInboxUiHelper INSTANCE = new MoEInboxUiHelper();

    public static MoEInboxUiHelper getInstance() { return INSTANCE; }

    public void setOnMessageClickListener(OnMessageClickListener listener) {}
}
