/*
 * Plain public fields. error fills an empty message from the status and stores it, so status 500
 * with no message gives "error status:500".
 */
package com.galmenix.android.sdk.base.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Envelope of every SDK response: status 200 carries data, any other status an error message.
 */
public class HHModel<T> implements Serializable {
    public int status;
    public String error_msg;
    public T data;

    /**
     * Makes sure a failed response has a message to show.
     */
    public String error() {
        if (TextUtils.isEmpty(error_msg)) {
            error_msg = "error status:" + status;
        }
        return error_msg;
    }
}
