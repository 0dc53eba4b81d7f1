// Stand-in for Play Integrity's IntegrityTokenResponse (com.google.android.play:integrity): holds
// the token the stand-in IntegrityManagerFactory made.
package com.google.android.play.core.integrity;

public class IntegrityTokenResponse {
    private final String token;

    IntegrityTokenResponse(String token) { this.token = token; }

    public String token() { return token; }
}
