/*
 * Three display texts; the class is Serializable, so it can be put into a Bundle or an Intent.
 */
package com.galmenix.android.sdk.model;

import java.io.Serializable;

/**
 * What the calling screens show of the doctor.
 */
public class HHCallInfo implements Serializable {
    public String doctorName;
    public String photoUrl;
    public String rateAndWorkYear;
}
