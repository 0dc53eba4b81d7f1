// Stand-in for MoEngage's MoEHelper (com.moe.pushlibrary), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing.
package com.moe.pushlibrary;

import android.content.Context;
import com.moengage.core.Properties;

public class MoEHelper {
    private static final MoEHelper INSTANCE = new MoEHelper();

    public static MoEHelper getInstance(Context context) { return INSTANCE; }

    public void setUserAttribute(String name, Object value) {}
    public void trackEvent(String name, Properties properties) {}
    public void setEmail(String email) {}
    public void setFirstName(String name) {}
    public void setLastName(String name) {}
    public void setNumber(String number) {}
    public void setUniqueId(String id) {}
}
