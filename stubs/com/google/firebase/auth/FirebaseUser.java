// Stand-in for Firebase Auth's FirebaseUser, which no registry here serves: a user made from the
// sign-in credential (its token as the id).
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String providerId;

    FirebaseUser(String uid, String providerId) {
        this.uid = uid;
        this.providerId = providerId;
    }

    public String getUid() { return uid; }
    public String getProviderId() { return providerId; }
}
