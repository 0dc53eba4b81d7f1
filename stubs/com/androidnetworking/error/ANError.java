// Stand-in for Fast Android Networking's ANError, which no registry here serves: the failure of a
// request (non-2xx answer, connection error or unparsable body).
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorBody;
    private final int errorCode;
    private final String errorDetail;

    public ANError(String errorDetail, int errorCode, String errorBody, Throwable cause) {
        super(cause != null ? cause.getMessage() : errorDetail, cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public String getErrorBody() { return errorBody; }
    public int getErrorCode() { return errorCode; }
    public String getErrorDetail() { return errorDetail; }
}
