/*
 * One callback, end, which takes no arguments.
 */
package com.galmenix.android.sdk.module.video.comment;

public interface HHCommentEndListener {
    void end();
}
