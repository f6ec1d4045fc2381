package com.welsanex.blepro.ble.data

/**
 * Device info of the PC-100/PC-102 monitor: a() battery level, b() charge flag (1 charging),
 * c() hardware version, d() serial number, h() firmware version.
 */
class Pc100DeviceInfo(
    val battery: Int,
    val charging: Int,
    val hwVersion: String,
    val sn: String,
    val fwVersion: String
) {
    fun a() = battery
    fun b() = charging
    fun c() = hwVersion
    fun d() = sn
    fun h() = fwVersion
}
