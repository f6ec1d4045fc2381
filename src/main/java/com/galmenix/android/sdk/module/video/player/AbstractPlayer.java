/*
 * Base for a media player that holds a single PlayerEventListener and reports playback errors,
 * completion, info, readiness and video size to it.
 */
package com.galmenix.android.sdk.module.video.player;

public abstract class AbstractPlayer {
    public PlayerEventListener eventListener;

    public void setEventListener(PlayerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
