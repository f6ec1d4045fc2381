/*
 * Turns RTC error codes into user-facing Chinese messages for camera, microphone, network and
 * signature failures.
 */
package com.galmenix.android.sdk.module.video.rtc;

import android.content.Context;

/**
 * Rtc error codes;
 */

public class RtcError {

    /**
     * Matches only the seven listed negative codes exactly; any other code, including zero or
     * positive values, returns null, so callers must handle a missing message.
     */
    public static String getErrorMessage(Context context, long errorCode) {
        if (errorCode == -1301) {
            return "摄像头打开失败，请检查摄像头或者重启重试";
        } else if (errorCode == -1314) {
            return "没有权限启用摄像头，请检查权限";
        } else if (errorCode == -1316) {
            return "摄像头被占用，打开失败";
        } else if (errorCode == -1302) {
            return "麦克风打开失败";
        } else if (errorCode == -3308) {
            return "请求失败，请检查网络";
        } else if (errorCode == -3301) {
            return "视频失败，请检查网络";
        } else if (errorCode == -3320) {
            return "签名不正确";
        }
        return null;
    }
}
