// Stand-in for the COS SDK's com.tencent.cos.xml.exception.CosXmlServiceException (the server
// answered with an error status).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    /**
     * Only the status code and body text are kept. The SDK's service exception also carries the
     * service error code and a request ID.
     */
    private final int statusCode;
    private final String errorMessage;

    public CosXmlServiceException(int statusCode, String errorMessage) {
        super("HTTP " + statusCode + ": " + errorMessage);
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
