package com.galmenix.android.sdk.module.video.rtc;

import android.os.Bundle;

import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;

/**
 * Contract for the call engine. Events go back through the OnRtcListener passed to setListener.
 * saveState and restoreState carry data across an activity that the system destroys and recreates.
 * Camera, mic, speaker, preview and room handling are all reached through this interface.
 */
public interface RTC {

    /**
     * start call with param
     *
     * @param param callParam
     */
    void startCall(final CallRtcParam param);

    /**
     * join voice room
     */
    void joinRoom(final String roomId);

    /**
     * mute or open mic
     *
     * @param mute mute or not
     */
    void setMicMuted(final boolean mute);

    void setSignature(final String signature);

    /**
     * intercept or not
     */
    void setVideoMuted(boolean intercept, boolean localOnly);

    void muteRemoteVideo(final boolean mute);

    boolean setBeautyEnabled(final boolean isChecked);

    Render getRender();

    void startVideo();

    void stopVideo();

    void resumeVideo();

    void pauseCall();

    void leaveRoom();

    void setListener(final OnRtcListener listener);

    boolean setSpeakerOn(boolean enable);

    /**
     * save some data when video activity destroy by system
     */
    void saveState(final Bundle bundle);

    /**
     * when user back to video activity after destroy by system
     * we should recover something
     */
    void restoreState(final Bundle bundle);

    boolean isJoined();

    String getRoomId();

    boolean isFrontCamera();

    void release();

    void destroyEngine();

    // network
    int getNetworkQuality();

    void stopPreview();

    void startPreview();
}
