// Stand-in for MoEngage's MoEPushHelper (com.moengage.pushbase), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing. A push is MoEngage's when its push_from is "moengage".
package com.moengage.pushbase;

import com.moengage.pushbase.push.PushMessageListener;
import java.util.Map;

public class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    public static MoEPushHelper getInstance() { return INSTANCE; }

    public void registerMessageListener(PushMessageListener listener) {}
    public boolean isFromMoEngagePlatform(Map<String, String> payload) { return "moengage".equals(payload.get("push_from")); }
    public boolean isSilentPush(Map<String, String> payload) { return false; }
}
