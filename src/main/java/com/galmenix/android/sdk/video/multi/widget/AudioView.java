/*
 * Speaker indicator that inflates its layout on construction and swaps one wave image to match a
 * volume level. initView must run before setLevel, because it assigns waveImage.
 */
package com.galmenix.android.sdk.video.multi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.lego.R;

public class AudioView extends FrameLayout {
    public enum Level {
        MAX, MIN, MIDDLE
    }

    public ImageView waveImage;

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_avchat_audio_speaker_view, this);
        waveImage = findViewById(R.id.hh_audio_wave);
    }


    public void setLevel(Level level) {
        // The max drawable is the default, so MAX needs no assignment; the wave drawables come
        // from the SDK resource class, not the layout's resource class.
        int resID = com.galmenix.android.sdk.R.drawable.hh_av_chat_audio_wave_max;
        switch (level) {
            case MAX:
                break;
            case MIN:
                resID = com.galmenix.android.sdk.R.drawable.hh_avchat_audio_wave_min;
                break;
            case MIDDLE:
                resID = com.galmenix.android.sdk.R.drawable.hh_avchat_audio_wave_middle;
                break;
        }
        waveImage.setImageResource(resID);
    }
}
