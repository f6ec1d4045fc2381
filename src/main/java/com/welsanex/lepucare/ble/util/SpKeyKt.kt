@file:JvmName("SpKeyKt")

package com.welsanex.lepucare.ble.util

/**
 * 传入用户id，生成包含用户id信息的key name
 * 使用场景：比如每个用户所使用的血氧报警设置是独立的，为某个用户添加一个血氧断开连接报警：OFFLINE_SWITCH.buildUserKey(userId)
 *
 * @param userId 用户id
 * @return key name
 */
@JvmOverloads
fun AppSettingReminderDSKey.buildUserKey(userId: String) = "${this}_$userId"

/**
 * 传入用户id和设备类型，生成包含用户id和设备类型信息的key name
 *
 * 使用场景：血氧按用户和型号设置独立的断开连接提醒：OFFLINE_SWITCH.buildDeviceKey(userId, deviceType)
 *
 * @param userId 用户id
 * @param deviceType 设备类型
 * @return key name
 */
@JvmOverloads
fun AppSettingReminderDSKey.buildDeviceKey(userId: String, deviceType: String) =
    "${this}_${userId}_$deviceType"
