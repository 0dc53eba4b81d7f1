// Stand-in for Fast Android Networking's Priority, which no registry here serves: accepted and
// ignored (OkHttp runs requests in order).
package com.androidnetworking.common;

public enum Priority { MEDIUM, HIGH }
