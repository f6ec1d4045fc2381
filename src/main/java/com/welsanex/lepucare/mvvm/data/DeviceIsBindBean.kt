/*
 * Immutable record of one device, its account and phone, and bound flag.
 */
package com.welsanex.lepucare.mvvm.data

data class DeviceIsBindBean(
    val accountId: Int,
    val phone: String,
    val deviceSn: String,
    val deviceType: Int,
    val deviceName: String,
    val isBind: Boolean
)
