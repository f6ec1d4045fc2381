/*
 * Uses Gson to parse a message body JSON string into its command and order id fields.
 */
package com.galmenix.android.sdk.module.message;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class Body implements Serializable {
    public String command;
    public String orderId;

    public static Body get(String body) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(body, Body.class);

        } catch (Exception e) {
            Logger.d("HH:Parser body json error:" + e.getLocalizedMessage());
        }
        // On a parse exception, the error is logged and an empty Body with null fields is
        // returned, so the exception does not reach the caller.
        return new Body();
    }
}
