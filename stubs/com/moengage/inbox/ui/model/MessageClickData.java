// Stand-in for MoEngage's inbox MessageClickData (com.moengage.inbox.ui.model), which no registry
// here serves: a marketing/push service stand-in that records and sends nothing.
package com.moengage.inbox.ui.model;

import org.json.JSONObject;

public class MessageClickData {
    private final InboxMessage inboxMessage;

    public MessageClickData(JSONObject payload) { inboxMessage = new InboxMessage(payload); }

    public InboxMessage getInboxMessage() { return inboxMessage; }

    public static class InboxMessage {
        private final JSONObject payload;

        InboxMessage(JSONObject payload) { this.payload = payload; }

        public JSONObject getPayload() { return payload; }

        @Override
        public String toString() { return String.valueOf(payload); }
    }
}
