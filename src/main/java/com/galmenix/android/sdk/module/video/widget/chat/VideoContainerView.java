/*
 * Lays out video tiles in a row or column. Whichever addView overload inserts a child, the
 * container becomes the click listener of the video frame of any FrameVideoView child, so clicks
 * on those frames are routed to onClick here.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class VideoContainerView extends LinearLayout implements View.OnClickListener {

    public interface VideoViewClickListener {
    }

    public void setVideoViewClickListener(VideoViewClickListener videoViewClickListener) {
    }

    public VideoContainerView(Context context) {
        super(context);
    }

    public VideoContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        setListener(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        setListener(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setListener(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setListener(child);
    }

    /**
     * Every addView overload funnels through here, so a tile gets its click wiring however it is
     * added. Children that are not FrameVideoView are left untouched.
     */
    private void setListener(View child) {
        if (child != null && child instanceof FrameVideoView) {
            ((FrameVideoView) child).getVideoFrame().setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
