// Stand-in for Fast Android Networking's ANError, which no registry here serves: the failure of a
// request (non-2xx answer, connection error or unparsable body).
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorBody;

    public ANError(String errorDetail, int errorCode, String errorBody, Throwable cause) {
        super(cause != null ? cause.getMessage() : errorDetail, cause);
        this.errorBody = errorBody;
    }

    public String getErrorBody() { return errorBody; }
}
