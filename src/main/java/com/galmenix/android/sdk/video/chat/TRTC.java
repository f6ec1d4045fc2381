/*
 * Runs one video call on the shared TRTCCloud instance and turns its room callbacks into calls on
 * an OnRtcListener. startCall (or joinRoom) sets the room id, creates the order's Signalling,
 * starts the ringing, the local preview and the local audio, then enters the room. onEnterRoom
 * marks the room joined and sends the invite to the doctor. The ringing stops once the doctor
 * enters, the doctor's audio is ready, the call finishes or the room is left. leaveRoom leaves the
 * room, release drops the listeners and the render, and destroyEngine tears down the shared
 * engine.
 */
package com.galmenix.android.sdk.video.chat;

import android.content.Context;
import android.os.Bundle;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.module.video.rtc.OnRtcListener;
import com.galmenix.android.sdk.module.video.rtc.RTC;
import com.galmenix.android.sdk.module.video.rtc.Render;
import com.galmenix.android.sdk.ring.CallingSound;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.tim.Signalling;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The call engine on Tencent TRTC: enters the call's room, shows the doctor's video through
 * TRender and reports the room's events to the OnRtcListener of the call's view model (VideoViewModel).
 */
public class TRTC extends TRTCCloudListener implements RTC {
    /**
     * Used by the Signalling, the ringing player and the event log.
     */
    public final Context context;
    /**
     * Comes from TRTCCloud.sharedInstance, so this object does not own it alone; destroyEngine
     * destroys it.
     */
    public final TRTCCloud trtcCloud;
    public final TRender render;
    /**
     * Set by setListener and cleared by release, so every callback checks it for null. isDoctor,
     * sendCallMessage and sendRejectMessage read the doctor from it.
     */
    public OnRtcListener rtcListener;
    /**
     * Told of every change in a remote user's video availability; only release empties it.
     */
    public final List<OnRtcRemoteListener> remoteListeners = new ArrayList<>();
    /**
     * Also serves as the order id for Signalling, isFilterMessage and the event log; null until
     * startCall or restoreState sets it.
     */
    public String roomId;
    /**
     * Becomes true only after a positive onEnterRoom and false again in leaveRoom; saveState and
     * restoreState carry it with the room id.
     */
    public boolean joined;
    /**
     * Holds the local side's last reported quality and stays unknown until the first
     * onNetworkQuality.
     */
    public int networkQuality = TRTCCloudDef.TRTC_QUALITY_UNKNOWN;
    /** A group call: the doctor's video takes the main view, the other members' the small ones. */
    public boolean multiMode;
    /** IM signalling of the current order, from startCall on. */
    public Signalling signalling;
    /**
     * Created lazily by getSoundPlayer; use that method, since the field is null before its first
     * call.
     */
    public CallingSound soundPlayer;

    /**
     * The constructor registers this object as the shared instance's listener, so the room
     * callbacks below reach it from construction on.
     */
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
        // roomId is set first because onEnterRoom, sendCallMessage and the event log read it once
        // the room is entered.
        roomId = param.roomId;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = param.userId;
        params.userSig = param.userSig;
        params.strRoomId = param.roomId;
        // The signalling's order id is the room id, so isFilterMessage consumes messages whose
        // orderId equals roomId.
        signalling = new Signalling(context).withOrderId(param.roomId);
        // The ringing runs until the doctor enters the room, the doctor's audio is ready,
        // onCallFinished runs or the room is left.
        getSoundPlayer().playSound();
        // A fixed status text for the calling phase.
        if (rtcListener != null) rtcListener.onStatusText("\u6b63\u5728\u547c\u53eb\u533b\u751f");
        // Shows the local camera only if the render already has a local view; see startPreview.
        startPreview();
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        // Entering the room is asynchronous, and the outcome arrives in onEnterRoom.
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    public void joinRoom(String roomId) {
        // Runs the full startCall with a param that carries only the room id, so ringing, preview
        // and audio start as for an outgoing call.
        CallRtcParam param = new CallRtcParam();
        param.roomId = roomId;
        startCall(param);
    }

    @Override
    public void onEnterRoom(long result) {
        // Only a positive result counts as entered. Zero or a negative result is only logged, so
        // joined stays false and the listener hears nothing.
        if (result > 0) {
            joined = true;
            if (rtcListener != null) rtcListener.onRoomJoined(roomId);
            // The invite goes out only after entering, so the doctor is called into a room this
            // side is already in.
            sendCallMessage();
        } else {
            Logger.d("TRTC enter room failed:" + result);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // Every reported error ends the call: the listener gets the error message as status text,
        // then onCallEnd.
        Logger.d("TRTC error " + errCode + ":" + errMsg);
        if (rtcListener != null) {
            rtcListener.onStatusText(errMsg);
            rtcListener.onCallEnd();
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        // Only the doctor's arrival stops the ringing, but any arriving user is passed to the
        // listener and marks the call connected.
        if (isDoctor(userId)) getSoundPlayer().stopSound();
        if (rtcListener != null) {
            rtcListener.onRemoteUserId(userId);
            rtcListener.onCallConnected();
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        // In a one-to-one call any user leaving ends the call. In multiMode only the doctor's
        // leaving does, so another member leaving keeps the call going. Without doctor info no
        // leave ends a multiMode call.
        if (rtcListener != null && (!multiMode || isDoctor(userId))) rtcListener.onCallEnd();
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        // When video goes away no view changes here, but the remote listeners below are still
        // told.
        if (available) {
            // In multiMode members go to a small view and the doctor to the main one. Because
            // isDoctor is false without doctor info, every member then goes to a small view.
            // Outside multiMode every user's video goes to the main view.
            if (multiMode && !isDoctor(userId)) {
                render.showInviteRemote(userId, -1);
            } else {
                render.showMainRemote(userId);
            }
        }
        for (OnRtcRemoteListener l : remoteListeners) {
            l.onRemoteStateChanged(available);
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        // Remote qualities are not kept, and a null local quality leaves the last value in place.
        if (localQuality != null) networkQuality = localQuality.quality;
    }

    @Override
    public void setMicMuted(boolean mute) {
        trtcCloud.muteLocalAudio(mute);
        // The listener gets whether the mic is on, which is the opposite of mute.
        if (rtcListener != null) rtcListener.onMicStateChanged(!mute);
    }

    @Override
    public void setSignature(String signature) {
    }

    @Override
    public void setVideoMuted(boolean intercept, boolean localOnly) {
        trtcCloud.muteLocalVideo(intercept);
        // The listener gets the same flag: true means the camera is muted.
        if (rtcListener != null) rtcListener.onCameraMuted(intercept);
    }

    @Override
    public void muteRemoteVideo(boolean mute) {
        trtcCloud.muteAllRemoteVideoStreams(mute);
    }

    @Override
    public boolean setBeautyEnabled(boolean isChecked) {
        // Always reports false.
        return false;
    }

    @Override
    public Render getRender() {
        return render;
    }

    @Override
    public void startVideo() {
        // Only unmutes the local video stream; the preview is started separately by startPreview.
        trtcCloud.muteLocalVideo(false);
    }

    @Override
    public void stopVideo() {
        trtcCloud.muteLocalVideo(true);
    }

    @Override
    public void resumeVideo() {
        // resumeVideo and pauseCall only restart or stop the local preview; the room and the audio
        // are untouched.
        startPreview();
    }

    @Override
    public void pauseCall() {
        stopPreview();
    }

    @Override
    public void leaveRoom() {
        // joined is cleared first, so isJoined and saveState report false from here on.
        joined = false;
        getSoundPlayer().stopSound();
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
        // Returns the requested route, not a state read back from the engine.
        return enable;
    }

    @Override
    public void saveState(Bundle bundle) {
        // The keys here and in restoreState must match.
        bundle.putString("hh.rtc.room", roomId);
        bundle.putBoolean("hh.rtc.joined", joined);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Only the fields come back; the room is not entered again. A bundle without these keys
        // gives a null room id and false.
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
        // Drops the listeners and the render but keeps the engine; destroyEngine is the separate
        // step for that.
        remoteListeners.clear();
        rtcListener = null;
        render.release();
    }

    @Override
    public void destroyEngine() {
        // The listener is detached before the shared instance is destroyed, so no callback reaches
        // this object afterwards.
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
        // Without a local view nothing starts. The camera facing comes from
        // HHConfig.videoDefaultFrontCamera.
        if (render.localView != null) {
            trtcCloud.startLocalPreview(HHConfig.videoDefaultFrontCamera, render.localView);
        }
    }

    public CallingSound getSoundPlayer() {
        // One player per TRTC object, so stopSound always reaches the player whose playSound
        // started the ring.
        if (soundPlayer == null) soundPlayer = new CallingSound(context);
        return soundPlayer;
    }

    /** Whether the user is the doctor of the call (the doctor's login uuid is the doctor's TRTC user id). */
    public boolean isDoctor(String userId) {
        // With no listener or no doctor info, no user is the doctor. Example: a doctor login uuid
        // of 1234 matches the user id "1234".
        HHDoctorInfo doctor = rtcListener != null ? rtcListener.getDoctorInfo() : null;
        return doctor != null && doctor.login != null && String.valueOf(doctor.login.uuid).equals(userId);
    }

    /** In the room: tells the doctor of the order that this side is waiting there. */
    public void sendCallMessage() {
        HHDoctorInfo doctor = rtcListener != null ? rtcListener.getDoctorInfo() : null;
        // Returns silently before startCall has created the signalling, or while no doctor with a
        // login is known.
        if (signalling == null || doctor == null || doctor.login == null) return;
        signalling.sendInvite(doctor.login.uuid, roomId, reportSent("send call message"));
    }

    /** The user refused the doctor's call: the doctor is told so. */
    public void sendRejectMessage(boolean userReject) {
        HHDoctorInfo doctor = rtcListener != null ? rtcListener.getDoctorInfo() : null;
        // Sends only when userReject is true; otherwise nothing happens.
        if (!userReject || signalling == null || doctor == null || doctor.login == null) return;
        signalling.sendReject(doctor.login.uuid, roomId, reportSent("send reject message"));
    }

    /** Reports to the event log whether the message of this action went out. */
    private com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMMessage> reportSent(final String action) {
        // Both outcomes are logged under the key action. Example: the action "send call message"
        // gives "send call message success", or "send call message error:" followed by the code.
        return new com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMMessage>() {
            @Override
            public void onSuccess(com.tencent.imsdk.v2.V2TIMMessage message) {
                reportInviteOK(com.galmenix.android.sdk.base.utils.Maps.ofOne("action", action + " success"));
            }

            @Override
            public void onError(int code, String desc) {
                reportInviteOK(com.galmenix.android.sdk.base.utils.Maps.ofOne("action", action + " error:" + code));
            }
        };
    }

    /** Writes a step of the call's signalling to the order's event log. */
    public void reportInviteOK(Map<String, ?> event) {
        // Written under the room id with the tag invite, so the entries join the order's log.
        // reportSent routes both success and error here.
        Log.writeEvent(context, roomId, "invite", String.valueOf(event));
    }

    /** Stops the call on this side: the room is left. */
    public void stopCall(String log) {
        Logger.d("TRTC stopCall " + log);
        // Passes whether the room was entered; onCallStop leaves the room either way.
        onCallStop(joined);
    }

    public void onCallStop(boolean success) {
        leaveRoom();
    }

    /** The doctor finished the call. */
    public void onCallFinished() {
        // Unlike leaveRoom, this does not exit the room; it only stops the ringing and tells the
        // listener.
        getSoundPlayer().stopSound();
        if (rtcListener != null) rtcListener.onCallEnd();
    }

    /** The doctor can be heard: the call is connected. */
    public void onRemoteAudioReady() {
        getSoundPlayer().stopSound();
        // Stops the ringing even when onRemoteUserEnterRoom did not stop it.
        if (rtcListener != null) rtcListener.onCallConnected();
    }

    /**
     * Consumes the signalling of the current order that ends the call: the doctor hung up or
     * refused. Returns whether the message was consumed.
     */
    public boolean isFilterMessage(Body body) {
        // Messages of other orders, and any message while no room id is set, are not consumed.
        // Example: an orderId equal to roomId with command call_invite_cancel ends the call and
        // returns true; the same orderId with any other command returns false.
        if (body == null || roomId == null || !roomId.equals(body.orderId)) return false;
        if ("call_invite_reject".equals(body.command) || "call_invite_cancel".equals(body.command)) {
            onCallFinished();
            return true;
        }
        return false;
    }

    /** Back to the call screen: the local camera shows again. */
    public void onResume() {
        // Shows nothing while the render has no local view.
        startPreview();
    }

    /** The user is done with the camera of a photo: the local video goes on. */
    public void onExitCamera() {
        startPreview();
    }
}
