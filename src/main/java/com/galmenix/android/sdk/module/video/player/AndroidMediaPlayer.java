/*
 * Wraps android.media.MediaPlayer and turns its callbacks into PlayerEventListener calls.
 * createPlayer must run first, since every other method uses mediaPlayer. The usual order after
 * that is setDataSource, setSurface, then prepare. Once preparation finishes, the prepared
 * callback starts playback by itself. Failures in setSurface, setDataSource, pause, prepare and
 * start are reported through onError instead of being thrown. eventListener is called without a
 * null check, so it must be set before any of these calls or callbacks.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.util.Map;

public class AndroidMediaPlayer extends AbstractPlayer {
    public MediaPlayer mediaPlayer;
    public Context context;
    public int bufferingPercent;
    public boolean pendingFirstFrame;
    public AndroidMediaPlayer(Context context) {
        super();
        // Stores the application context, which outlives an Activity passed in, for later use by
        // setDataSource.
        this.context = context.getApplicationContext();
    }

    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            eventListener.onError();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            eventListener.onCompletion();
        }
    };

    public MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Every info event is forwarded except VIDEO_RENDERING_START, which passes only while
            // pendingFirstFrame is set. For example, after prepare the first rendering-start event
            // goes to the listener and clears the flag, and a later one is dropped until prepare
            // runs again.
            boolean is2Listener = false;
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (pendingFirstFrame) {
                    is2Listener = true;
                    pendingFirstFrame = false;
                }
            } else {
                is2Listener = true;
            }
            if (is2Listener) {
                eventListener.onInfo(what, extra);
            }
            return true;
        }
    };

    public MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Keeps the latest buffered percentage (0 to 100) reported by MediaPlayer and passes
            // nothing to the listener.
            bufferingPercent = percent;
        }
    };

    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            eventListener.onPrepared();
            // The listener is told first, then playback starts with no separate start call from
            // the caller.
            start();
        }
    };

    public MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Reads the size from the player, not the callback arguments, and skips zero sizes,
            // which MediaPlayer reports when the size is not yet known.
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                eventListener.onVideoSizeChanged(videoWidth, videoHeight);
            }
        }
    };

    public void createPlayer() {
        mediaPlayer = new MediaPlayer();
        // The hook runs before the stream type and listeners are applied, so anything an override
        // sets on mediaPlayer can be replaced by the lines below.
        onPlayerCreated();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
    }

    public void onPlayerCreated() { }

    public void setSurface(Surface surface) {
        try {
            mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            eventListener.onError();
        }
    }

    public void setVolume(float v1, float v2) {
        mediaPlayer.setVolume(v1, v2);
    }

    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            eventListener.onError();
        }
    }

    public void prepare() {
        try {
            // The flag is set before prepareAsync so the first rendering-start event of this
            // preparation reaches the listener.
            pendingFirstFrame = true;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            eventListener.onError();
        }
    }

    public void release() {
        // Listeners are detached first so no callback reaches eventListener while the player is
        // being released.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        // The native release runs on a new thread so the caller does not wait for it, and any
        // exception there is only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    mediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void setDataSource(String url, Map<String, String> headers) {
        try {
            // headers may be null; VideoView passes null.
            mediaPlayer.setDataSource(context, Uri.parse(url), headers);
        } catch (Exception e) {
            eventListener.onError();
        }
    }

    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            eventListener.onError();
        }
    }
}
