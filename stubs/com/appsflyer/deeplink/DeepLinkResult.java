// Stand-in for the AppsFlyer SDK's deep link result (see AppsFlyerLib).
package com.appsflyer.deeplink;

/**
 * Only FOUND or NOT_FOUND is ever given here; ERROR is never returned.
 */
public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    private final DeepLink deepLink;

    DeepLinkResult(DeepLink deepLink) { this.deepLink = deepLink; }

    public Status getStatus() { return deepLink != null ? Status.FOUND : Status.NOT_FOUND; }

    public DeepLink getDeepLink() { return deepLink; }

    public static DeepLinkResult of(String deepLinkValue) {
        return new DeepLinkResult(deepLinkValue == null ? null : new DeepLink(deepLinkValue));
    }
}
