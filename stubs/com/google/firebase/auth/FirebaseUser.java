// Stand-in for Firebase Auth's FirebaseUser, which no registry here serves: the signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {}
}
