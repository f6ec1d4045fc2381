/*
 * Reads the doppler's two status bytes into heart rate and signal strength.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils

/**
 * Payloads of the fetal heart rate doppler (the payload of a reply frame).
 */
class FhrBleResponse {

    /** Status sent about once a second while listening: [0] heart rate (bpm), [1] signal strength (0-3). */
    class DeviceInfo(val bytes: ByteArray) {
        /**
         * Read unsigned, so rates up to 255 come out correctly.
         */
        val heartRate: Int = ByteUtils.toUnsignedInt(bytes[0])
        val signalStrength: Int = ByteUtils.toUnsignedInt(bytes[1])

        override fun toString() = "DeviceInfo(heartRate=$heartRate, signalStrength=$signalStrength)"
    }
}
