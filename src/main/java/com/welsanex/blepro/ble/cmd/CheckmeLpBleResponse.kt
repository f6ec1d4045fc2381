/*
 * Decodes Checkme LP replies. BleResponse separates the header from the payload for both frame
 * kinds. The payload is then read as device info JSON, a real-time packet, a record list or an ECG
 * file. ListFile cuts a list into 24-byte slices and picks the Record subclass from the type byte,
 * and each subclass gives the two shared value fields its own names.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.toIntLE
import org.json.JSONObject

/**
 * Replies of the Checkme LP. Command replies are 0x55 frames (as OxyBleResponse.OxyResponse);
 * real-time data comes unasked in 0xA5 0x5A frames: head (2), total length (1), RtData.
 * A record list (BPrec.dat, 0rec.dat) is a run of 24-byte records: type (1 ECG, 2 oximetry,
 * 3 temperature, 4 blood pressure), time (4, epoch seconds), file name (14 chars,
 * yyyyMMddHHmmss), two values (2 bytes LE each), one reserved byte.
 */
class CheckmeLpBleResponse {

    class BleResponse(val bytes: ByteArray) {
        val type: Int = bytes[0].toInt() and 0xFF
        /**
         * Only a 0x55 frame with state byte 0 counts as success, so real-time frames always report
         * false.
         */
        val isSuccess: Boolean = type == 0x55 && bytes[1].toInt() == 0
        /**
         * A 0x55 frame reads its length from bytes 5-6 LE. A real-time frame's payload is
         * everything after its 3-byte head.
         */
        val len: Int = if (type == 0x55) toIntLE(bytes.copyOfRange(5, 7)) else bytes.size - 3
        val content: ByteArray =
            if (type == 0x55) bytes.copyOfRange(7, minOf(bytes.size - 1, 7 + len)) else bytes.copyOfRange(3, bytes.size)
    }

    /** JSON: SN, FirmwareVer, SoftwareVer, HardwareVer, BranchCode. */
    class DeviceInfo(val bytes: ByteArray) {
        /**
         * Blanks and control characters at both ends are trimmed before parsing. Text that is not
         * JSON makes the constructor throw, while a missing key reads as an empty string.
         */
        private val json = JSONObject(String(bytes, Charsets.UTF_8).trim { it <= ' ' })
        val sn: String = json.optString("SN")
        val fwVersion: String = json.optString("FirmwareVer")
        val swVersion: String = json.optString("SoftwareVer")
        val hwVersion: String = json.optString("HardwareVer")
        val branchCode: String = json.optString("BranchCode")

        override fun toString() = json.toString()
    }

    /**
     * battery (1), hr (2), spo2 (1), pr (2), pi x10 (1), oxyState (1), oxyFlag (1), number of
     * ECG samples (1), the samples (2 bytes LE signed each).
     */
    class RtData(val bytes: ByteArray) {
        val battery: Int = unsignedByte(0)
        val hr: Int = toIntLE(bytes.copyOfRange(1, 3))
        val spo2: Int = unsignedByte(3)
        val pr: Int = toIntLE(bytes.copyOfRange(4, 6))
        val pi: Int = unsignedByte(6)
        val oxyState: Int = unsignedByte(7)
        val oxyFlag: Int = unsignedByte(8)
        /**
         * The sample count is the smaller of the declared count and the byte pairs present: a
         * count of 50 with 90 bytes gives 40 samples.
         */
        val ecgShorts: ShortArray = ShortArray(minOf(unsignedByte(9), (bytes.size - 10) / 2)) {
            ByteUtils.bytesToSignedShort(bytes[10 + 2 * it], bytes[11 + 2 * it])
        }
        /**
         * Each sample is divided by 768, so 1536 becomes 2.0.
         */
        val ecgFloats: FloatArray = FloatArray(ecgShorts.size) { ecgShorts[it] / 768f }

        /**
         * An index past the end reads as 0 rather than throwing.
         */
        private fun unsignedByte(i: Int) = if (i < bytes.size) bytes[i].toInt() and 0xFF else 0

        override fun toString() = "RtData(hr=$hr, spo2=$spo2, pr=$pr, pi=$pi, battery=$battery)"
    }

    open class Record(bytes: ByteArray) {
        val type: Int = bytes[0].toInt() and 0xFF
        /**
         * Masked to unsigned 32 bits, so a time past 2^31 stays positive.
         */
        val time: Long = toIntLE(bytes.copyOfRange(1, 5)).toLong() and 0xFFFFFFFFL
        val fileName: String = HexString.trimStr(String(bytes.copyOfRange(5, 19)))
        /**
         * The reserved byte 23 is never read. ECG and temperature records expose only value1.
         */
        protected val value1: Int = toIntLE(bytes.copyOfRange(19, 21))
        protected val value2: Int = toIntLE(bytes.copyOfRange(21, 23))
    }

    class EcgRecord(bytes: ByteArray) : Record(bytes) {
        val hr = value1
    }

    class OxyRecord(bytes: ByteArray) : Record(bytes) {
        val avgOxygen = value1
        val avgPulseRate = value2
    }

    class TempRecord(bytes: ByteArray) : Record(bytes) {
        /** Degrees Celsius. */
        val temp: Float = value1 / 100f
    }

    class BpRecord(bytes: ByteArray) : Record(bytes) {
        val sys = value1
        val dia = value2
    }

    class ListFile(val bytes: ByteArray, val fileType: Int) {
        val ecgRecords = mutableListOf<EcgRecord>()
        val oxyRecords = mutableListOf<OxyRecord>()
        val tempRecords = mutableListOf<TempRecord>()
        val bpRecords = mutableListOf<BpRecord>()

        init {
            // Only whole 24-byte records are read; a trailing partial record is ignored.
            for (i in 0 until bytes.size / 24) {
                val r = bytes.copyOfRange(i * 24, i * 24 + 24)
                // A record whose type byte is not 1 to 4 is skipped.
                when (r[0].toInt()) {
                    1 -> ecgRecords.add(EcgRecord(r))
                    2 -> oxyRecords.add(OxyRecord(r))
                    3 -> tempRecords.add(TempRecord(r))
                    4 -> bpRecords.add(BpRecord(r))
                }
            }
        }

        override fun toString() =
            "ListFile(type=$fileType, ecg=${ecgRecords.size}, oxy=${oxyRecords.size}, temp=${tempRecords.size}, bp=${bpRecords.size})"
    }

    /** An ECG file: recording time in seconds (4 bytes LE), 6 reserved bytes, the wave (2-byte samples). */
    class EcgFile(val bytes: ByteArray, val fileName: String, val fileType: Int) {
        /**
         * Fewer than 4 bytes give a recording time of 0, and 10 or fewer give an empty wave, since
         * the wave starts after the time and the 6 reserved bytes.
         */
        val recordingTime: Int = if (bytes.size >= 4) toIntLE(bytes.copyOfRange(0, 4)) else 0
        val waveData: ByteArray = if (bytes.size > 10) bytes.copyOfRange(10, bytes.size) else ByteArray(0)
    }
}
