// Stand-in for the AppsFlyer SDK's deep link data (see AppsFlyerLib).
package com.appsflyer.deeplink;

public class DeepLink {
    private final String deepLinkValue;

    DeepLink(String deepLinkValue) { this.deepLinkValue = deepLinkValue; }

    public String getDeepLinkValue() { return deepLinkValue; }
}
