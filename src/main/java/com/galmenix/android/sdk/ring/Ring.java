/*
 * Plays the hangup tone with a MediaPlayer held on a process-wide Ring, and provides a SoundPool
 * load listener that starts a sound once it has loaded. The player field is shared state:
 * prepareHangup creates a player only when the field is null. playHangup then swaps the completion
 * listener so that, after one play, the player is stopped, released and nulled, and the next call
 * builds a fresh one.
 */
package com.galmenix.android.sdk.ring;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.lego.R;

import java.io.IOException;

public class Ring {

    public Context context;
    public int soundId;
    public boolean ringing = false;
    public int streamId;
    public boolean looping;
    public AudioManager audioManager;
    public int lastStreamId = -1;
    /**
     * Read once per instance, so changing HHConfig.useSoundStreamMusic later does not affect an
     * existing singleton.
     */
    public int streamType = HHConfig.useSoundStreamMusic ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_RING;
    public MediaPlayer mediaPlayer;

    public static Ring instance;

    /**
     * Keeps the application context when one is available, so the singleton does not hold the
     * caller's own context.
     */
    public Ring(Context context) {
        if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
    }

    /**
     * The context from the first call is kept; later callers get the same instance whatever
     * context they pass.
     */
    public static Ring getInstance(Context context) {
        synchronized (Ring.class) {
            if (instance == null) {
                instance = new Ring(context);
            }
            return instance;
        }
    }

    private void seekToStart(MediaPlayer mp) {
        mediaPlayer.seekTo(0);
    }

    private void stopAndRelease(MediaPlayer mp) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public final void prepareHangup(final Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(streamType);
            int resId = R.raw.hangup;
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                mediaPlayer.setOnCompletionListener(mp -> seekToStart(mp));
                afd.close();
                // Prepares synchronously; if the resource cannot be read, the field is reset to
                // null, which playHangup checks before starting.
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    public void playHangup() {
        if (HHConfig.useCustomRingSound)
            return;
        prepareHangup(context);
        if (mediaPlayer != null) {
            // Replaces the seek-to-start listener set during preparation.
            mediaPlayer.setOnCompletionListener(mp -> stopAndRelease(mp));
            mediaPlayer.start();
        }
    }

    /**
     * 载入完成监听
     */
    public SoundPool.OnLoadCompleteListener loadCompleteListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            Log.e("onLoadComplete = ", soundId + " +++++++++++++++ " + status);
            // Playback starts only for a nonzero sound id, a load status of 0 and normal ringer
            // mode; looping maps to SoundPool's -1 (repeat) and otherwise to 0 (play once).
            if (soundId != 0 && status == 0) {
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    int volume = audioManager.getStreamVolume(streamType);
                    streamId = soundPool.play(soundId, volume, volume, 1, looping ? -1 : 0, 1);
                }
            }
        }
    };

}
