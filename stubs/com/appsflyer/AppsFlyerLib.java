// Stand-in for the AppsFlyer SDK (attribution analytics service): the real SDK does not start
// under Robolectric, so this one takes the calls and records nothing.
package com.appsflyer;

import android.content.Context;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) { return this; }

    public void start(Context context) {}

    public void logEvent(Context context, String name, Map<String, Object> values) {}

    public void logEvent(Context context, String name, Map<String, Object> values, AppsFlyerRequestListener listener) {
        if (listener != null) listener.onSuccess();
    }

    public void updateServerUninstallToken(Context context, String token) {}
}
