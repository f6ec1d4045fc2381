/*
 * Serializable holder of an invite's custom fields; the constructor fills three of them, and
 * channelId stays 0 until a caller assigns it.
 */
package com.galmenix.android.sdk.nim.signalling;

import java.io.Serializable;

/**
 * Custom info sent with a signalling invite: the order, the invited user's uuid and the
 * signalling type ("Rts" for the whiteboard, the call's extra otherwise).
 */
public class CallCustomInfo implements Serializable {
    public String orderId;
    public long uuid;
    public String signalingType;
    public long channelId;

    public CallCustomInfo(String orderId, long uuid, String signalingType) {
        this.orderId = orderId;
        this.uuid = uuid;
        this.signalingType = signalingType;
    }
}
