// Stand-in for MoEngage's MoECoreHelper (com.moengage.core), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing.
package com.moengage.core;

import android.content.Context;

public class MoECoreHelper {
    public static void logoutUser(Context context) {}
}
