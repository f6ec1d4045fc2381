/*
 * Filled by VideoViewModel.startCall and handed to the engine's startCall.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

/**
 * Parameters of the room an RTC engine joins for a call.
 */
public class CallRtcParam implements Serializable {
    public String roomId;
    public String userId;
    public String userSig;
}
