/*
 * Serializable listener-in record. HHCall fills a non-positive uuid from the call's patient.
 */
package com.galmenix.android.sdk.module.call.multi;

import java.io.Serializable;

/**
 * A family member who listens in on a call.
 */
public class HHOverHearer implements Serializable {
    public long uuid;
    public String name;
    public String photourl;
    public String userToken;
}
