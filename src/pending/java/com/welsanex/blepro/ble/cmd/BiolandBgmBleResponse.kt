package com.welsanex.blepro.ble.cmd

/**
 * Replies of the Bioland blood glucose meter.
 */
class BiolandBgmBleResponse {
    /** Device info reply: b() software version, c() serial number, d() firmware version. */
    class DeviceInfo(val softwareV: String, val sn: String, val firmwareV: String) {
        fun b() = softwareV
        fun c() = sn
        fun d() = firmwareV
    }
}
