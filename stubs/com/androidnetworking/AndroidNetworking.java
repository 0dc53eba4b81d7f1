// Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves:
// holds the shared OkHttp client and Gson that the request stand-ins hand on to.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    public static OkHttpClient client = new OkHttpClient();
    public static final Gson GSON = new Gson();

    public static void enableLogging(HttpLoggingInterceptor.Level level, Context context) {
        okhttp3.logging.HttpLoggingInterceptor log = new okhttp3.logging.HttpLoggingInterceptor();
        log.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
        client = client.newBuilder().addInterceptor(log).build();
    }
}
