// Stand-in for Fast Android Networking's HttpLoggingInterceptor, which no registry here serves:
// only the level, handed on to OkHttp's logging interceptor by AndroidNetworking.enableLogging.
package com.androidnetworking.interceptors;

public class HttpLoggingInterceptor {
    public enum Level { BODY }
}
