// Stand-in for Firebase Auth's AuthResult, which no registry here serves.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
