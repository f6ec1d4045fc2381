/*
 * Two-way contract between the RTC layer and the screen that owns it. The on-methods push call
 * events up: connection, room join, mic and camera changes, snapshots, duration and call end. The
 * getters let the RTC side read back call status, doctor info, room id and remote video mute
 * state.
 */
package com.galmenix.android.sdk.module.video.rtc;

import android.graphics.Bitmap;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * Rtc interaction listener between rtc and videoViewModel;
 */

public interface OnRtcListener {

    void onStatusText(String txt);

    void onDoctorInfo(HHDoctorInfo info);

    void onCallConnected();

    void onRemoteUserId(String uid);

    int getCallStatus();

    boolean isRemoteVideoMuted();

    HHDoctorInfo getDoctorInfo();

    String getRoomId();

    void onRoomJoined(String roomId);

    void onMicStateChanged(boolean open);

    void onSnapshot(Bitmap bitmap);

    void onCallDuration(long duration);

    void onCallEnd();

    boolean isCallStarted();

    void onCameraSwitched();

    void onCameraMuted(boolean mute);

}
