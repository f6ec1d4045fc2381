/*
 * A plain Serializable holder of one multi-party order. isTimeout only reads the public timeout
 * field, so direct field access and the getter always agree.
 */
package com.galmenix.android.sdk.video.multi.entity;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;

/**
 * An order of a multi-party call: who called, the doctor, and whether the call has timed out.
 */
public class MultiOrderInfo implements Serializable {
    public HHUserPro callUser;
    public HHDoctorInfo doctor;
    public boolean timeout;

    public boolean isTimeout() {
        return timeout;
    }
}
