/*
 * Filled by Gson from an invite's JSON. toCustomInfo then overwrites channelId with the channel
 * the message arrived on, so a channel given in the JSON never survives.
 */
package com.galmenix.android.sdk.module.rts.entity;

import java.io.Serializable;

/**
 * Custom info of a whiteboard invite: the order, the signalling channel and the image the doctor
 * opens with its size on the doctor's side.
 */
public class RTSCustomInfo implements Serializable {
    public String orderId;
    public String channelId;
    public String imageUrl;
    public float width;
    public float height;
}
