// Stand-in for the AppsFlyer SDK (attribution analytics service): the real SDK does not start
// under Robolectric, so this one takes the calls and records nothing. Deep links: the link that opened
// an activity (its deep_link_value parameter) goes to the subscribed listener once the activity resumes.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import java.util.Map;

/**
 * Takes the SDK's calls without contacting AppsFlyer: init ignores its key and conversion
 * listener, which is never called, and logEvent sends nothing.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) { return this; }

    private DeepLinkListener deepLinkListener;
    private Intent handled;

    public void start(Context context) {
        if (!(context instanceof Application)) return;
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                Intent i = activity.getIntent();
                // Unlike the SDK, which resolves links through its service, the value comes
                // straight from the intent's deep_link_value query parameter, and each intent is
                // delivered once.
                if (deepLinkListener == null || i == null || i == handled || i.getData() == null) return;
                String value = i.getData().getQueryParameter("deep_link_value");
                if (value == null) return;
                handled = i;
                deepLinkListener.onDeepLinking(DeepLinkResult.of(value));
            }
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    public void subscribeForDeepLink(DeepLinkListener listener) { deepLinkListener = listener; }

    public void logEvent(Context context, String name, Map<String, Object> values) {}

    public void logEvent(Context context, String name, Map<String, Object> values, AppsFlyerRequestListener listener) {
        // Reports success though nothing is sent.
        if (listener != null) listener.onSuccess();
    }

    public void updateServerUninstallToken(Context context, String token) {}
}
