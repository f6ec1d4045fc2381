/*
 * Maps a volume reading to an AudioView level: 80 and above is MAX, 40 to 79 is MIDDLE, and
 * anything lower, negatives included, is MIN; for example, 65 gives MIDDLE.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import com.galmenix.android.sdk.video.multi.widget.AudioView;
import com.orhanobut.logger.Logger;

public class VolumeUtils {


    public static AudioView.Level levelForVolume(int volume) {
        Logger.d("VolumeUtils volume=" + volume);
        if(volume >= 80) return AudioView.Level.MAX;
        if(volume >= 40 && volume < 80) return AudioView.Level.MIDDLE;
        return AudioView.Level.MIN;
    }
}
