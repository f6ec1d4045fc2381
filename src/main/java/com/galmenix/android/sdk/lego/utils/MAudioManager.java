/*
 * Lazily creates one shared holder for an audio-focus request, which callers use to request and
 * later abandon AUDIOFOCUS_GAIN. The first Context passed to getInstance is the one kept, both for
 * the system audio service and for logging focus changes. release abandons focus and clears the
 * singleton, so the next getInstance builds a fresh request. All methods need API 26, where
 * AudioFocusRequest exists.
 */
package com.galmenix.android.sdk.lego.utils;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.logger.SystemNetLog;
import com.orhanobut.logger.Logger;

public class MAudioManager {

    public AudioManager audioManager;
    public static volatile MAudioManager instance;
    public AudioFocusRequest audioFocusRequest;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static MAudioManager getInstance(final Context context) {
        // Double-checked locking: instance is volatile so no thread sees a half-built object, and
        // the lock keeps two threads from building two requests.
        if (instance == null) {
            synchronized (MAudioManager.class) {
                if (instance == null) {
                    instance = new MAudioManager(context);
                }
            }
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public MAudioManager(final Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        SystemNetLog.log(context, Maps.ofStrings("action", "AudioFocusChange", "message", "状态码：" + focusChange));
                        Logger.d("onAudioFocusChange - " + focusChange);
                    }
                }).build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void requestFocus() {
        try {
            // The null checks make calls on an instance that was already released do nothing.
            if (audioManager != null && audioFocusRequest != null) {
                audioManager.requestAudioFocus(audioFocusRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void release() {
        try {
            if (audioManager != null && audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }

            // Locks the same monitor as getInstance, so clearing instance cannot interleave with
            // creating it.
            synchronized (MAudioManager.class) {
                audioFocusRequest = null;
                audioManager = null;
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
