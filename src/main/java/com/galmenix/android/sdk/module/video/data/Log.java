/*
 * Static helpers that tag a call event with its order id and pass it to VideoNetLog. writeLog,
 * record and writeEvent each build a small map and funnel it through sendLog. reportNetInfo sends
 * the account and the quality without an order id.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.galmenix.android.sdk.log.VideoNetLog;
import com.galmenix.android.sdk.base.utils.Maps;

import java.util.HashMap;
import java.util.Map;

/**
 * Call log: each entry names the order it belongs to and goes to the video event log.
 */
public final class Log {
    private Log() {
    }

    /**
     * Network quality sample of a call (TRTC quality, 4 and up is poor).
     */
    public static class NetInfo {
        public final int quality;

        public NetInfo(int quality) {
            this.quality = quality;
        }
    }

    public static void sendLog(Context context, String orderId, Map<String, Object> event) {
        // Copies the event so the caller's map is never changed. An orderId already in the event
        // is overwritten by the argument.
        HashMap<String, Object> map = new HashMap<>(event);
        map.put("orderId", orderId);
        VideoNetLog.sendLog(context, map);
    }

    public static void writeLog(Context context, String orderId, String message) {
        sendLog(context, orderId, Maps.ofOne("message", message));
    }

    public static void record(Context context, String orderId, String message) {
        writeLog(context, orderId, message);
    }

    public static void writeEvent(Context context, String orderId, String event, String message) {
        sendLog(context, orderId, Maps.ofTwo("event", event, "message", message));
    }

    public static void reportNetInfo(Context context, String account, NetInfo info) {
        // info must be non-null, because its quality is read directly. Quality samples bypass
        // sendLog, so no orderId is attached.
        VideoNetLog.sendLog(context, Maps.ofTwo("account", account, "quality", info.quality));
    }
}
