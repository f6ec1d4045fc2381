// Stand-in for Tencent TRTC (com.tencent.trtc): its native engine can't load on a desktop JVM, so entering a room
// fails through onError/onEnterRoom with the SDK's enter-room error; local settings are kept.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    /** TRTC's error code for a failed room entry. */
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRender = new HashMap<>();
    private TRTCCloudListener listener;
    private TXCloudVideoView localView;
    private boolean frontCamera = true;
    private int localFillMode;
    private int volumeIntervalMs;
    private int audioQuality = -1;
    private int audioRoute;
    private boolean localAudioMuted, localVideoMuted, remoteVideoMuted, inRoom;
    private TRTCCloudDef.TRTCVideoEncParam encParam;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final String msg = "enter room " + (params == null ? "" : params.roomId)
                + " failed: the real-time media engine is not available here";
        main.post(() -> {
            TRTCCloudListener l = listener;
            if (l == null) return;
            Bundle extra = new Bundle();
            extra.putInt("scene", scene);
            l.onError(ERR_ROOM_ENTER_FAIL, msg, extra);
            l.onEnterRoom(ERR_ROOM_ENTER_FAIL);
        });
    }

    public void exitRoom() {
        boolean was = inRoom;
        inRoom = false;
        remoteViews.clear();
        main.post(() -> {
            // enterRoom never sets inRoom, so this onExitRoom is never posted here, unlike TRTC,
            // which calls onExitRoom once a room has been left.
            if (listener != null && was) listener.onExitRoom(0);
        });
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void setLocalViewFillMode(int mode) {
        localFillMode = mode;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        if (view != null) view.setUserId(userId);
        remoteViews.put(userId + "#" + streamType, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId + "#" + streamType);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        remoteRender.put(userId + "#" + streamType, params);
    }

    public void startLocalAudio(int quality) {
        audioQuality = quality;
    }

    public void startLocalAudio() {
        startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    public void stopLocalAudio() {
        audioQuality = -1;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    /**
     * streamType is ignored and the single local-video flag changes, whereas TRTC mutes only the
     * named stream.
     */
    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted = mute;
    }

    /**
     * Does nothing here, unlike TRTC, which stops playing that user's audio.
     */
    public void muteRemoteAudio(String userId, boolean mute) {
    }

    /**
     * Likewise does nothing, while TRTC mutes or unmutes every remote user's audio.
     */
    public void muteAllRemoteAudio(boolean mute) {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        remoteVideoMuted = mute;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeIntervalMs = intervalMs;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
