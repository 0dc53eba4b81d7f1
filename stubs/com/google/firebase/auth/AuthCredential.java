// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth), which no registry here
// serves: the provider and the token a sign-in is made with.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() { return provider; }
}
