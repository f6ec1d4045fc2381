// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; camera capturer; there is no camera engine, so switching reports failure (-1).
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    public final boolean policy;

    AVChatCameraCapturer(boolean policy) {
        this.policy = policy;
    }

    public int switchCamera() {
        return -1;
    }
}
