// Stand-in for MoEngage's MoEPushHelper (com.moengage.pushbase), which no registry here serves: a
// marketing/push service stand-in that sends nothing. A push is MoEngage's when its push_from is "moengage".
// It keeps the listener the app registers; a tap on a MoEngage push handed to notificationClicked
// goes to that listener, as the SDK's own notification tap does.
package com.moengage.pushbase;

import android.app.Activity;
import android.os.Bundle;
import com.moengage.pushbase.push.PushMessageListener;
import java.util.Map;

public class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    public static MoEPushHelper getInstance() { return INSTANCE; }

    private PushMessageListener listener = new PushMessageListener();

    public void registerMessageListener(PushMessageListener listener) { this.listener = listener; }
    public boolean isFromMoEngagePlatform(Map<String, String> payload) { return "moengage".equals(payload.get("push_from")); }
    public boolean isSilentPush(Map<String, String> payload) { return false; }

    /** The user tapped a MoEngage push with this payload; activity is the screen the tap opened on. */
    public void notificationClicked(Activity activity, Bundle payload) { listener.onNotificationClick(activity, payload); }
}
