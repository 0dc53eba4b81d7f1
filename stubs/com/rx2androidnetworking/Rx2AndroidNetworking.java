// Stand-in for Fast Android Networking's Rx2AndroidNetworking (com.rx2androidnetworking), which no
// registry here serves: starts GET/POST/multipart request builders that run through OkHttp.
package com.rx2androidnetworking;

public class Rx2AndroidNetworking {
    public static Rx2ANRequest.Builder get(String url) { return new Rx2ANRequest.Builder("GET", url, false); }
    public static Rx2ANRequest.Builder post(String url) { return new Rx2ANRequest.Builder("POST", url, false); }
    public static Rx2ANRequest.Builder upload(String url) { return new Rx2ANRequest.Builder("POST", url, true); }
}
