/*
 * Decodes Pulsebit payloads: device info, the file list as Record entries, and a whole ECG file.
 * Text fields go through ascii, which clamps the range to the buffer and trims padding. Short
 * payloads therefore give empty strings instead of throwing.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * Payloads of the Pulsebit / Checkme Lite family (the payload of a reply frame).
 */
class PulsebitBleResponse {

    /**
     * Device info: [0..7] firmware version (ASCII digits, "MMmm...."), then the serial number
     * (ASCII, zero padded).
     */
    class DeviceInfo(val bytes: ByteArray) {
        /**
         * Fewer than 8 bytes gives a shorter version and an empty sn.
         */
        val fwVersion: String = ascii(bytes, 0, 8)
        val sn: String = ascii(bytes, 8, bytes.size)

        override fun toString() = "DeviceInfo(fw=$fwVersion, sn=$sn)"
    }

    /** File list: [0] count, then 16-byte Record entries. */
    class FileList(val bytes: ByteArray) {
        /**
         * The count is clamped to the entries that fit: a count of 5 in a 49-byte payload gives
         * (49 - 1) / 16 = 3 records. An empty payload gives none.
         */
        val list: List<Record> = (0 until minOf(if (bytes.isEmpty()) 0 else ByteUtils.toUnsignedInt(bytes[0]), (bytes.size - 1) / Record.SIZE))
            .map { Record(bytes.copyOfRange(1 + it * Record.SIZE, 1 + (it + 1) * Record.SIZE)) }
    }

    /**
     * One recording on the device: [0..13] file name (ASCII, "yyyyMMddHHmmss"), [14] device user
     * (1 or 2), 1 reserved.
     */
    class Record(val bytes: ByteArray) {
        val fileName: String = ascii(bytes, 0, 14)
        /**
         * Needs 15 bytes. FileList passes only full 16-byte slices.
         */
        val user: Int = ByteUtils.toUnsignedInt(bytes[14])

        override fun toString() = "Record(fileName=$fileName, user=$user)"

        companion object {
            const val SIZE = 16
        }
    }

    /**
     * An ECG file read whole: [0..1] file version, [2..5] recording time (s LE), 4 reserved, then
     * the wave (signed 16-bit LE samples).
     */
    class EcgFile(val fileName: String, val bytes: ByteArray) {
        /**
         * Reads the time in seconds, or 0 when the header is too short.
         */
        val recordingTime: Int = if (bytes.size >= 6) toIntLE(bytes.copyOfRange(2, 6)) else 0
        /**
         * Samples start after the 10-byte header, and an odd trailing byte is dropped. 15 bytes
         * give 2 samples, and a file shorter than the header gives none.
         */
        val wave: ShortArray = ShortArray(maxOf(0, (bytes.size - HEADER) / 2)) {
            ByteUtils.bytesToSignedShort(bytes[HEADER + 2 * it], bytes[HEADER + 2 * it + 1])
        }

        private companion object {
            const val HEADER = 10
        }
    }

    private companion object {
        /**
         * Returns empty when from is at or past the clamped end. Otherwise bytes at or below
         * space, including the zero padding, are trimmed.
         */
        fun ascii(bytes: ByteArray, from: Int, to: Int): String =
            if (from >= minOf(to, bytes.size)) "" else String(bytes.copyOfRange(from, minOf(to, bytes.size))).trim { it <= ' ' }
    }
}
