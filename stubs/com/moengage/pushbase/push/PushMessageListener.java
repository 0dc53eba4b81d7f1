// Stand-in for MoEngage's PushMessageListener (com.moengage.pushbase.push), which no registry here
// serves: a marketing/push service stand-in that records and sends nothing. The app's subclass
// overrides onNotificationClick; the default does nothing.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.os.Bundle;

public class PushMessageListener {
    public void onNotificationClick(Activity activity, Bundle payload) {}
}
