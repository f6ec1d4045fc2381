/*
 * Callback telling whether a remote RTC stream started; RtcVideoAct implements it.
 */
package com.galmenix.android.sdk.video.chat;

public interface OnRtcRemoteListener {
    void onRemoteStateChanged(boolean isStart);
}
