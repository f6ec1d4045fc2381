/*
 * Turns a Volley error into a numeric code and a user-facing message from string resources.
 * getErrorMessage checks types in a fixed order: parse, timeout, server, then network. It falls
 * back to the error's own message only for the SDK's VolleyError, which HHGsonRequest returns for
 * non-200 statuses.
 */
package com.galmenix.android.sdk.base.net;

import android.content.Context;

import com.galmenix.android.sdk.base.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.galmenix.android.sdk.base.net.volley.VolleyError;

public class HHNetErrorHelper {
    public static int getErrorCode(Object error) {
        // Any error that is not the SDK's VolleyError reports -3; this includes the ParseError
        // that HHGsonRequest returns for JSON syntax failures.
        int errorCode = -3;
        if (error instanceof VolleyError) {
            errorCode = ((VolleyError) error).getCode();
        }
        return errorCode;
    }

    public static String getErrorMessage(Context context, Object error) {
        String message;
        if (error instanceof ParseError) {
            message = context.getString(R.string.hh_sdk_net_json_error);
        } else if (error instanceof TimeoutError) {
            message = context.getString(R.string.hh_sdk_net_time_out);
        } else if (isServerError(error)) {
            message = getServerErrorMessage(context, error);
        } else if (isNetworkError(error)) {
            message = context.getString(R.string.hh_sdk_net_error);
        } else {
            if (error instanceof VolleyError) {
                // Status errors from HHGsonRequest end up here, because they are SDK VolleyErrors
                // and not one of the types checked above.
                message = ((VolleyError) error).getMessage();
            } else {
                message = context.getString(R.string.hh_sdk_net_exception);
            }
        }
        return message;
    }

    public static String getServerErrorMessage(Context context, Object error) {
        StringBuilder message = new StringBuilder(context.getString(R.string.hh_sdk_net_exception));
        if (error instanceof VolleyError) {
            NetworkResponse networkResponse = ((VolleyError) error).networkResponse;
            if (networkResponse != null) {
                // Appends a full-width colon and the HTTP status, as in "<exception text>：502",
                // but only for the SDK's VolleyError when it carries a response.
                message.append("：").append(networkResponse.statusCode);
            }
        }

        return message.toString();
    }

    public static boolean isNetworkError(Object error) {
        return error instanceof NetworkError || error instanceof NoConnectionError;
    }

    public static boolean isServerError(Object error) {
        return error instanceof ServerError || error instanceof AuthFailureError;
    }
}
