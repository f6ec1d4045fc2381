/*
 * Kinds of terminal; HHConfig treats SOUND and TV specially, and NORMAL is the fallback.
 */
package com.galmenix.android.sdk.config;

public enum DeviceType {
    // 默认设备
    NORMAL,
    SOUND,
    TV
}
