package com.welsanex.blepro.ble.cmd

/**
 * Replies of the Pulsebit / Checkme Lite family.
 */
class PulsebitBleResponse {
    /** Device info reply: a() firmware version, b() serial number. */
    class DeviceInfo(val fwVersion: String, val sn: String) {
        fun a() = fwVersion
        fun b() = sn
    }
}
