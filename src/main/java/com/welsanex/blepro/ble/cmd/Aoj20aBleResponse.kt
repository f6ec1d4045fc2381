/*
 * Decodes AOJ-20A payloads field by field at fixed byte positions. Every field is read at
 * construction, so a payload shorter than the layout throws there.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * Payloads of the AOJ-20A infrared thermometer (the payload of a reply frame).
 */
class Aoj20aBleResponse {

    /** Device data: [0] battery in tenths (0-10), [1] version major, [2] version minor. */
    class DeviceData(val bytes: ByteArray) {
        val battery: Int = ByteUtils.toUnsignedInt(bytes[0])
        val version: String = "${ByteUtils.toUnsignedInt(bytes[1])}.${ByteUtils.toUnsignedInt(bytes[2])}"

        override fun toString() = "DeviceData(battery=$battery, version=$version)"
    }

    /**
     * A stored measurement: [0..3] num, how long before the download it was taken (ms, LE),
     * [4] year - 2000, [5] month, [6] day, [7] hour, [8] minute, [9..10] temperature x100 (deg C,
     * LE). tatm is the temperature.
     */
    class TempRecord(val bytes: ByteArray) {
        /**
         * Masked to unsigned 32 bits, so a count at or above 2^31 stays positive.
         */
        val num: Long = toIntLE(bytes.copyOfRange(0, 4)).toLong() and 0xFFFFFFFFL
        val year: Int = 2000 + ByteUtils.toUnsignedInt(bytes[4])
        val month: Int = ByteUtils.toUnsignedInt(bytes[5])
        val day: Int = ByteUtils.toUnsignedInt(bytes[6])
        val hour: Int = ByteUtils.toUnsignedInt(bytes[7])
        val minute: Int = ByteUtils.toUnsignedInt(bytes[8])
        /**
         * Hundredths to degrees: bytes 0x6E 0x0E read LE give 3694, so tatm is 36.94.
         */
        val tatm: Float = toIntLE(bytes.copyOfRange(9, 11)) / 100f

        override fun toString() = "TempRecord($year-$month-$day $hour:$minute, tatm=$tatm)"
    }
}
