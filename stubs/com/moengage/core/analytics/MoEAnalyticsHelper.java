// Stand-in for MoEngage's MoEAnalyticsHelper (com.moengage.core.analytics), which no registry here
// serves: a marketing/push service stand-in that records and sends nothing.
package com.moengage.core.analytics;

import android.content.Context;
import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;
import com.moengage.core.model.UserGender;
import java.util.Date;

/**
 * All eleven static methods here have empty bodies, so any argument, including null, is accepted
 * and no attribute or event ever reaches MoEngage's store.
 */
public class MoEAnalyticsHelper {
    public static void trackEvent(Context context, String name, Properties properties) {}
    public static void setUserAttribute(Context context, String name, Object value) {}
    public static void setAppStatus(Context context, AppStatus status) {}
    public static void setBirthDate(Context context, String date) {}
    public static void setBirthDate(Context context, Date date) {}
    public static void setEmailId(Context context, String email) {}
    public static void setFirstName(Context context, String name) {}
    public static void setLastName(Context context, String name) {}
    public static void setMobileNumber(Context context, String number) {}
    public static void setUniqueId(Context context, String id) {}
    public static void setGender(Context context, UserGender gender) {}
}
