// Stand-in for FirebaseMessaging of Firebase Cloud Messaging (com.google.firebase:firebase-messaging),
// of which the app uses getInstance() and getToken(): the real one needs an initialised FirebaseApp and
// Play services to register with FCM, both absent here, so its token never comes and sign-in and
// sign-up stop. This one answers at once with a fixed device token. The library's other classes
// (FirebaseMessagingService, RemoteMessage) stay in use.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public Task<String> getToken() { return Tasks.forResult("fcm-device-token"); }
}
