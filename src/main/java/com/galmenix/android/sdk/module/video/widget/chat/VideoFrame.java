/*
 * A frame for a video surface that takes every touch for itself. Its children never receive touch
 * events, and a click listener set on the frame fires for taps anywhere inside it.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoFrame extends FrameLayout {
    public VideoFrame(@NonNull Context context) {
        this(context,null);
    }

    public VideoFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True if we want to intercept the motion events
        return true;
    }
}
