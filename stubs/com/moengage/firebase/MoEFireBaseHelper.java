// Stand-in for MoEngage's MoEFireBaseHelper (com.moengage.firebase), which no registry here serves:
// a marketing/push service stand-in that sends nothing; a push payload goes to the inbox stand-in.
package com.moengage.firebase;

import android.content.Context;
import java.util.Map;

public class MoEFireBaseHelper {
    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    public static MoEFireBaseHelper getInstance() { return INSTANCE; }

    public void passPushToken(Context context, String token) {}
    public void passPushPayload(Context context, Map<String, String> payload) { com.moengage.inbox.core.MoEInboxHelper.getInstance().received++; }
}
