/*
 * Lists the DataStore key names for reminder and display settings, each entry holding its stored
 * string in key. The helpers buildUserKey and buildDeviceKey interpolate the constant itself, so
 * they produce its enum name, as in OFFLINE_SWITCH_<userId>, rather than this key string.
 */
package com.welsanex.lepucare.ble.util

/**
 * 保存在Datastore中的APP设置相关的key name
 */
enum class AppSettingReminderDSKey(val key: String) {
    SAVE_FIGURE_OUT("save_figure_out"), // 是否保存结果图的key name
    // 血氧的设备设置中seetings、offline模式需要保存的key值
    OFFLINE_SWITCH("device_offline_switch"), // 血氧仪的断连提醒
    // 血氧的阈值提醒
    SPO2_REMINDER_DSKey_SWITCH("spo2_reminder_switch"),
    SPO2_REMINDER_DSKey_VALUE("spo2_reminder_value"),
    // 脉率的阈值提醒
    PR_REMINDER_DSKey_SWITCH("pr_reminder_switch"),
    PR_REMINDER_DSKey_LOW("pr_reminder_low"),
    PR_REMINDER_DSKey_HIGH("pr_reminder_high"),
    // 时间间隔提醒
    INTERVAL_REMINDER_DSKey_SWITCH("interval_reminder_switch"),
    BP3_BP_UNIT("bp3_bp_unit"); // 血压单位切换
}
