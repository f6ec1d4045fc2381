/*
 * A serializable real-name certification message for an order, with its command set to
 * "user_certification" by the three-argument constructor.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

public class RealNameMessage implements Serializable {
    String command;
    public long uuid;
    public int certificationState;
    public String orderId;

    /**
     * Leaves every field at its default, including command as null.
     */
    public RealNameMessage() {

    }

    public RealNameMessage(long uuid, int certificationState, String orderId) {
        this.command = "user_certification";
        this.uuid = uuid;
        this.certificationState = certificationState;
        this.orderId = orderId;
    }
}
