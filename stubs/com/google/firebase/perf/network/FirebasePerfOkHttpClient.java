// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (com.google.firebase.perf), which no
// registry here serves: hands the call on to OkHttp without measuring it.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
