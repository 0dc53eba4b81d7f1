// Stand-in for MoEngage's MoEInAppHelper (com.moengage.inapp), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing. No in-app message is ever shown.
package com.moengage.inapp;

import android.content.Context;

public class MoEInAppHelper {
    private static final MoEInAppHelper INSTANCE = new MoEInAppHelper();

    public static MoEInAppHelper getInstance() { return INSTANCE; }

    public void showInApp(Context context) {}
    public void onConfigurationChanged() {}
}
