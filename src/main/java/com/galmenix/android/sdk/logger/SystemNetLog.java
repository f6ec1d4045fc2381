/*
 * Writes each event map's text to the debug log under a system prefix, kept apart from the video
 * events.
 */
package com.galmenix.android.sdk.logger;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * Event log of the SDK's system side (IM login, messages, audio focus).
 */
public final class SystemNetLog {
    private SystemNetLog() {
    }

    public static void log(Context context, Map<String, Object> event) {
        Logger.d("system event:" + event);
    }
}
