/*
 * Extends Volley's error so that a failure can report a numeric server status next to its message.
 */
package com.galmenix.android.sdk.base.net.volley;

/**
 * Volley error that also carries the server's status code (HHModel.status) of a failed request.
 */
public class VolleyError extends com.android.volley.VolleyError {
    /**
     * Stays 0 when the error is built through the message-only or the cause constructor.
     */
    private int code;

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(String message, int code) {
        super(message);
        this.code = code;
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }
}
