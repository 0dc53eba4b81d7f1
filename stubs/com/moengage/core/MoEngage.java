// Stand-in for MoEngage's MoEngage initialiser (com.moengage.core), which no registry here serves:
// a marketing/push service stand-in that records and sends nothing.
package com.moengage.core;

import android.app.Application;
import com.moengage.core.config.InAppConfig;
import com.moengage.core.config.NotificationConfig;

public class MoEngage {
    public static void initialiseDefaultInstance(MoEngage moEngage) {}

    public static class Builder {
        public Builder(Application application, String appId) {}
        public Builder configureNotificationMetaData(NotificationConfig config) { return this; }
        public Builder configureInApps(InAppConfig config) { return this; }
        public MoEngage build() { return new MoEngage(); }
    }
}
