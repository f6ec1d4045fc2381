/*
 * Decodes Bioland glucose meter payloads at fixed byte positions, with ascii() cutting the text
 * fields out of the info payload.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * Payloads of the Bioland blood glucose meter (the payload of a reply frame, after its header).
 */
class BiolandBgmBleResponse {

    /**
     * Device info: [0] battery %, [1..4] software version, [5..8] firmware version (ASCII), then
     * the serial number (ASCII, to the end, zero padded).
     */
    class DeviceInfo(val bytes: ByteArray) {
        val battery: Int = ByteUtils.toUnsignedInt(bytes[0])
        val softwareV: String = ascii(bytes, 1, 5)
        val firmwareV: String = ascii(bytes, 5, 9)
        /**
         * The serial runs from byte 9 to the end, so a payload of 9 bytes or fewer gives an empty
         * serial.
         */
        val sn: String = ascii(bytes, 9, bytes.size)

        override fun toString() = "DeviceInfo(battery=$battery, sw=$softwareV, fw=$firmwareV, sn=$sn)"
    }

    /**
     * A glucose reading: [0] year - 2000, [1] month, [2] day, [3] hour, [4] minute, [5..6] glucose
     * in mg/dL (LE); gluMmol is the glucose in mmol/L.
     */
    class GluData(val bytes: ByteArray) {
        val year: Int = 2000 + ByteUtils.toUnsignedInt(bytes[0])
        val month: Int = ByteUtils.toUnsignedInt(bytes[1])
        val day: Int = ByteUtils.toUnsignedInt(bytes[2])
        val hour: Int = ByteUtils.toUnsignedInt(bytes[3])
        val minute: Int = ByteUtils.toUnsignedInt(bytes[4])
        val glu: Int = toIntLE(bytes.copyOfRange(5, 7))

        /**
         * Divides mg/dL by 18: 126 mg/dL gives 7.0 mmol/L.
         */
        val gluMmol: Float get() = glu / 18f

        override fun toString() = "GluData($year-$month-$day $hour:$minute, glu=$glu mg/dL)"
    }

    private companion object {
        /**
         * Clamps the end to the array size and returns an empty string when no byte is left. It
         * then trims every character up to space at both ends, which removes the zero padding as
         * well as blanks.
         */
        fun ascii(bytes: ByteArray, from: Int, to: Int): String =
            if (from >= minOf(to, bytes.size)) "" else String(bytes.copyOfRange(from, minOf(to, bytes.size))).trim { it <= ' ' }
    }
}
