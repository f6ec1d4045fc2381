/*
 * Writes each video event map to the debug log through its toString; nothing is sent anywhere.
 */
package com.galmenix.android.sdk.log;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * Event log of the video side.
 */
public final class VideoNetLog {
    private VideoNetLog() {
    }

    public static void sendLog(Context context, Map<String, Object> event) {
        Logger.d("video event:" + event);
    }
}
