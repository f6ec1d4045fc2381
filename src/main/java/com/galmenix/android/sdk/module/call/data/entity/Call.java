/*
 * Serializable call that /call/create returns: its order id, patient uuid, room id and doctor.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * A call the server created: its order, the patient it is for and the doctor who takes it.
 */
public class Call implements Serializable {
    public String orderId;
    public long realPatientUuid;
    public String roomId;
    public HHDoctorInfo doctor;
}
