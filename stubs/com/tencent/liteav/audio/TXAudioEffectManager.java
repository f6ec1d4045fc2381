// Stand-in for Tencent TRTC's audio effects (com.tencent.liteav.audio): keeps music state; with no audio engine nothing is played.
package com.tencent.liteav.audio;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {
    private final Map<Integer, Integer> playoutVolume = new HashMap<>();

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;
        public boolean isShortFile;
        public long startTimeMS;
        public long endTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    /** Returns false: there is no audio engine to play the music. */
    public boolean startPlayMusic(AudioMusicParam param) {
        return false;
    }

    public void stopPlayMusic(int id) {
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        playoutVolume.put(id, Math.max(0, Math.min(100, volume)));
    }
}
