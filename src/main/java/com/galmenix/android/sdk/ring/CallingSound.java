/*
 * Plays and stops a looping calling tone through the TRTC audio effect manager. Both methods
 * address music id 0, so stopSound ends what playSound started. Each method catches and logs any
 * exception instead of throwing it.
 */
package com.galmenix.android.sdk.ring;

import android.content.Context;

import com.galmenix.android.sdk.config.HHConfig;
import com.orhanobut.logger.Logger;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;

public class CallingSound {
    public Context context;
    public boolean stopped;

    public CallingSound(Context context) {
        this.context = context;
    }

    public void playSound() {
        try {
            stopped = false;
            TXAudioEffectManager audioEffectManager = TRTCCloud.sharedInstance(context).getAudioEffectManager();
            TXAudioEffectManager.AudioMusicParam audioMusicParam = new TXAudioEffectManager.AudioMusicParam(0,
                    "https://imgs.clinic.example/video/001/calling.mp3");
            // A loop count of 1000 makes the tone repeat until stopSound is called or the loops
            // run out.
            audioMusicParam.loopCount = 1000;

            int bgVolume = HHConfig.bgVolume;
            // A setting of zero or below leaves the manager's current playout volume unchanged.
            if (bgVolume > 0) {
                audioEffectManager.setMusicPlayoutVolume(0, bgVolume);
            }

            audioEffectManager.startPlayMusic(audioMusicParam);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public void stopSound() {
        try {
            stopped = true;
            TRTCCloud.sharedInstance(context).getAudioEffectManager().stopPlayMusic(0);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

}
