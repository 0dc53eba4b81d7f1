// Stand-in for MoEngage's inbox OnMessageClickListener (com.moengage.inbox.ui.listener), which no
// registry here serves: a marketing/push service stand-in that records and sends nothing.
package com.moengage.inbox.ui.listener;

import com.moengage.inbox.ui.model.MessageClickData;

public interface OnMessageClickListener {
    boolean onMessageClick(MessageClickData data);
}
