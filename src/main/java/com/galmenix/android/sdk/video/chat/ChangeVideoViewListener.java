/*
 * Callback TRender fires when main remote video moves to a floating window.
 */
package com.galmenix.android.sdk.video.chat;

public interface ChangeVideoViewListener {
    void onVideoViewChanged();
}
