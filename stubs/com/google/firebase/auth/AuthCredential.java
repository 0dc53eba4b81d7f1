// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth), which no registry here
// serves: what a sign-in is made with.
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {}
}
