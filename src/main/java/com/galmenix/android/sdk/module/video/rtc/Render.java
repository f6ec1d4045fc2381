/*
 * Contract for video rendering: it is given the three layout frames and a container view, returns
 * the view for a user id, takes mute state and tip text, and is released when done.
 */
package com.galmenix.android.sdk.module.video.rtc;

import android.view.View;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;

public interface Render {
    void setUserId2(final String userId2);

    void attachContainer(VideoContainerView containerView);

    void setMuted(boolean mute);

    void setupViews(FrameLayout flMy, FrameLayout flTarget, FrameLayout flMask);

    View getRenderView(final String userId);

    void setTip(String tip);

    void release();
}
