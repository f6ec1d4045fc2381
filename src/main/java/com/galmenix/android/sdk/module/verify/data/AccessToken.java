/*
 * Serializable holder of one string, access_token, with no logic of its own.
 */
package com.galmenix.android.sdk.module.verify.data;

import java.io.Serializable;

public class AccessToken implements Serializable {
    public String access_token;
}
