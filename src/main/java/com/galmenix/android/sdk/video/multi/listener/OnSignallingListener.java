/*
 * Reports signalling failures by error code, and signalling stats tied to a uuid.
 */
package com.galmenix.android.sdk.video.multi.listener;

public interface OnSignallingListener {
    void onSignallingFail(int errorCode);

    void onSignallingStats(String stats, long uuid);
}
