/*
 * Creates one ToneGenerator on the first play and sounds a short beep per call. It mirrors the
 * playing state into the shared Constant.isPlaying flag. stop and clear only end the tone. release
 * also frees the generator and drops the singleton, so the next getInstance builds a fresh one.
 */
package com.evvelor.lib.vbeat.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.evvelor.lib.duoek.utils.Constant;

/**
 * Plays the short heart-beat tick of the live ECG screens, one tick per play() call.
 */
public class MediaPlayerPresenter {
    private static MediaPlayerPresenter instance;
    private ToneGenerator toneGenerator;

    private MediaPlayerPresenter(Context context) {
    }

    public static synchronized MediaPlayerPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlayerPresenter(context.getApplicationContext());
        }
        return instance;
    }

    public void play() {
        if (toneGenerator == null) {
            // Volume 80 on ToneGenerator's 0–100 scale, on the music stream so that the media
            // volume controls it.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        // The beep ends by itself after 80 ms.
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 80);
        Constant.isPlaying = true;
    }

    public void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
        Constant.isPlaying = false;
    }

    public void clear() {
        stop();
    }

    public void release() {
        stop();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        instance = null;
    }
}
