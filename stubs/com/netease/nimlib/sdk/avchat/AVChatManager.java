// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; the audio/video engine can't start, so enableRtc() answers false and commands fail with code 415; parameters are kept.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final AVChatParameters parameters = new AVChatParameters();
    /**
     * Registered observers are kept but never called, since no call can arrive.
     */
    private final List<Observer<AVChatData>> incoming = new CopyOnWriteArrayList<>();
    private AVChatCameraCapturer capturer;
    private int channelProfile;
    private int videoQualityStrategy;
    private boolean videoEnabled, previewing, localVideoMuted;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** The engine can't start here. */
    public boolean enableRtc() {
        return false;
    }

    public boolean disableRtc() {
        videoEnabled = false;
        previewing = false;
        return true;
    }

    public boolean enableVideo() {
        videoEnabled = true;
        return true;
    }

    public boolean disableVideo() {
        videoEnabled = false;
        return true;
    }

    /**
     * The strategy and the profile are only stored here, and nothing reads them.
     */
    public void setVideoQualityStrategy(int strategy) {
        videoQualityStrategy = strategy;
    }

    public void setChannelProfile(int profile) {
        channelProfile = profile;
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    public void startVideoPreview() {
        // Only records a flag; no frames are captured or rendered.
        previewing = capturer != null;
    }

    public void stopVideoPreview() {
        previewing = false;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public void publishVideo() {
        // Only clears the mute flag; no video is sent.
        localVideoMuted = false;
    }

    public <T> void setParameter(AVChatParameters.Key<T> key, T value) {
        parameters.set(key, value);
    }

    public void setParameters(AVChatParameters p) {
        for (java.util.Map.Entry<String, Object> e : p.asMap().entrySet()) {
            parameters.set(AVChatParameters.Key.createSpecializedKey(e.getKey()), e.getValue());
        }
    }

    public AVChatParameters getParameters() {
        return parameters;
    }

    /** No call is ever in progress. */
    public long getCurrentChatId() {
        return 0;
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(InvocationFuture.RES_NO_CONNECTION));
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        if (register) {
            if (!incoming.contains(observer)) incoming.add(observer);
        } else {
            incoming.remove(observer);
        }
    }
}
