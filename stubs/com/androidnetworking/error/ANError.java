// Stand-in for Fast-Android-Networking's com.androidnetworking.error.ANError: a failed request,
// either a connection error or an HTTP error status.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    private final int errorCode;
    private final String errorDetail;
    private final String errorBody;
    private final Response response;

    public ANError(Throwable cause) {
        super(cause);
        errorCode = 0;
        errorDetail = CONNECTION_ERROR;
        errorBody = null;
        response = null;
    }

    public ANError(Response response, String errorBody) {
        super("HTTP " + response.code());
        errorCode = response.code();
        errorDetail = RESPONSE_FROM_SERVER_ERROR;
        this.errorBody = errorBody;
        this.response = response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public Response getResponse() {
        return response;
    }
}
