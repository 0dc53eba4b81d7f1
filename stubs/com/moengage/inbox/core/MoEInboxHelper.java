// Stand-in for MoEngage's MoEInboxHelper (com.moengage.inbox.core), which no registry here serves:
// a marketing/push service stand-in that sends nothing. The inbox holds the pushes MoEngage was
// handed (MoEFireBaseHelper.passPushPayload), all unclicked.
package com.moengage.inbox.core;

import android.content.Context;

public class MoEInboxHelper {
    private static final MoEInboxHelper INSTANCE = new MoEInboxHelper();

    public static MoEInboxHelper getInstance() { return INSTANCE; }

    public int received;

    public UnClickedCount getUnClickedMessagesCount(Context context) { return new UnClickedCount(received); }

    public static class UnClickedCount {
        private final long count;
        UnClickedCount(long count) { this.count = count; }
        public long getCount() { return count; }
    }
}
