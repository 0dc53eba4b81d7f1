// Stand-in for the AppsFlyer SDK's deep link data (see AppsFlyerLib).
package com.appsflyer.deeplink;

public class DeepLink {
}
