// Stand-in for MoEngage's MoEInboxHelper (com.moengage.inbox.core), which no registry here serves:
// a marketing/push service stand-in that records and sends nothing. The inbox is empty: 0 unclicked
// messages.
package com.moengage.inbox.core;

import android.content.Context;

public class MoEInboxHelper {
    private static final MoEInboxHelper INSTANCE = new MoEInboxHelper();

    public static MoEInboxHelper getInstance() { return INSTANCE; }

    public UnClickedCount getUnClickedMessagesCount(Context context) { return new UnClickedCount(); }

    public static class UnClickedCount {
        public long getCount() { return 0; }
    }
}
