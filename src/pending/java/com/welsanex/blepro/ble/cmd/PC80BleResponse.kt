package com.welsanex.blepro.ble.cmd

/**
 * Replies of the PC-80B ECG recorder.
 */
class PC80BleResponse {
    /** Device info reply: a() software version, b() hardware version, c() serial number. */
    class DeviceInfo(val softwareV: String, val hardwareV: String, val sn: String) {
        fun a() = softwareV
        fun b() = hardwareV
        fun c() = sn
    }
}
