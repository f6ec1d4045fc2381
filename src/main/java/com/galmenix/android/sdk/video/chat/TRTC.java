package com.galmenix.android.sdk.video.chat;

import android.content.Context;
import android.os.Bundle;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.module.video.rtc.OnRtcListener;
import com.galmenix.android.sdk.module.video.rtc.RTC;
import com.galmenix.android.sdk.module.video.rtc.Render;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The call engine on Tencent TRTC: enters the call's room, shows the doctor's video through
 * TRender and reports the room's events to the video screen's OnRtcListener.
 */
public class TRTC extends TRTCCloudListener implements RTC {
    public final Context context;
    public final TRTCCloud trtcCloud;
    public final TRender render;
    public OnRtcListener rtcListener;
    public final List<OnRtcRemoteListener> remoteListeners = new ArrayList<>();
    public String roomId;
    public boolean joined;
    public int networkQuality = TRTCCloudDef.TRTC_QUALITY_UNKNOWN;

    public TRTC(Context context) {
        this.context = context;
        this.trtcCloud = TRTCCloud.sharedInstance(context);
        this.render = new TRender(context);
        trtcCloud.setListener(this);
    }

    public void addRemoteListener(OnRtcRemoteListener listener) {
        remoteListeners.add(listener);
    }

    @Override
    public void startCall(CallRtcParam param) {
        roomId = param.roomId;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = param.userId;
        params.userSig = param.userSig;
        params.strRoomId = param.roomId;
        if (rtcListener != null) rtcListener.onStatusText("\u6b63\u5728\u547c\u53eb\u533b\u751f");
        startPreview();
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    public void joinRoom(String roomId) {
        CallRtcParam param = new CallRtcParam();
        param.roomId = roomId;
        startCall(param);
    }

    @Override
    public void onEnterRoom(long result) {
        if (result > 0) {
            joined = true;
            if (rtcListener != null) rtcListener.onRoomJoined(roomId);
        } else {
            Logger.d("TRTC enter room failed:" + result);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        Logger.d("TRTC error " + errCode + ":" + errMsg);
        if (rtcListener != null) {
            rtcListener.onStatusText(errMsg);
            rtcListener.onCallEnd();
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        if (rtcListener != null) {
            rtcListener.onRemoteUserId(userId);
            rtcListener.onCallConnected();
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        if (rtcListener != null) rtcListener.onCallEnd();
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        if (available) render.showMainRemote(userId);
        for (OnRtcRemoteListener l : remoteListeners) {
            l.onRemoteStateChanged(available);
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        if (localQuality != null) networkQuality = localQuality.quality;
    }

    @Override
    public void setMicMuted(boolean mute) {
        trtcCloud.muteLocalAudio(mute);
        if (rtcListener != null) rtcListener.onMicStateChanged(!mute);
    }

    @Override
    public void setSignature(String signature) {
    }

    @Override
    public void setVideoMuted(boolean intercept, boolean localOnly) {
        trtcCloud.muteLocalVideo(intercept);
        if (rtcListener != null) rtcListener.onCameraMuted(intercept);
    }

    @Override
    public void muteRemoteVideo(boolean mute) {
        if (mute) trtcCloud.stopAllRemoteView();
    }

    @Override
    public boolean setBeautyEnabled(boolean isChecked) {
        return false;
    }

    @Override
    public Render getRender() {
        return render;
    }

    @Override
    public void startVideo() {
        trtcCloud.muteLocalVideo(false);
    }

    @Override
    public void stopVideo() {
        trtcCloud.muteLocalVideo(true);
    }

    @Override
    public void resumeVideo() {
        startPreview();
    }

    @Override
    public void pauseCall() {
        stopPreview();
    }

    @Override
    public void leaveRoom() {
        joined = false;
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
    }

    @Override
    public void setListener(OnRtcListener listener) {
        this.rtcListener = listener;
    }

    @Override
    public boolean setSpeakerOn(boolean enable) {
        trtcCloud.setAudioRoute(enable ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        return enable;
    }

    @Override
    public void saveState(Bundle bundle) {
        bundle.putString("hh.rtc.room", roomId);
        bundle.putBoolean("hh.rtc.joined", joined);
    }

    @Override
    public void restoreState(Bundle bundle) {
        roomId = bundle.getString("hh.rtc.room");
        joined = bundle.getBoolean("hh.rtc.joined");
    }

    @Override
    public boolean isJoined() {
        return joined;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public boolean isFrontCamera() {
        return trtcCloud.isFrontCamera();
    }

    @Override
    public void release() {
        remoteListeners.clear();
        rtcListener = null;
        render.release();
    }

    @Override
    public void destroyEngine() {
        trtcCloud.setListener(null);
        TRTCCloud.destroySharedInstance();
    }

    @Override
    public int getNetworkQuality() {
        return networkQuality;
    }

    @Override
    public void stopPreview() {
        trtcCloud.stopLocalPreview();
    }

    @Override
    public void startPreview() {
        if (render.localView != null) {
            trtcCloud.startLocalPreview(HHConfig.videoDefaultFrontCamera, render.localView);
        }
    }
}
