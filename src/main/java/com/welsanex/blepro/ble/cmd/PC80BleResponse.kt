/*
 * Decodes PC-80B payloads: device info, real-time packets in track or continuous mode, and
 * recorded files in SCP-ECG form. Every wave path ends in EcgData, which converts 16-bit samples
 * to mV by dividing by UNITS_PER_MV. ScpEcgFile walks the section headers, handing section 1 to
 * Section1 for the date and time and section 6 to Section6 for the samples. A missing section
 * leaves its empty default in place.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * Payloads of the PC-80B ECG recorder (the payload of a reply frame). Wave samples are signed
 * 16-bit LE at 150 Hz, UNITS_PER_MV units per mV.
 */
class PC80BleResponse {

    /**
     * Device info: [0] software major, [1] software minor, [2] hardware major, [3] hardware minor,
     * [4..] serial number (ASCII, zero padded).
     */
    class DeviceInfo(val bytes: ByteArray) {
        val softwareV: String = "${ByteUtils.toUnsignedInt(bytes[0])}.${ByteUtils.toUnsignedInt(bytes[1])}"
        val hardwareV: String = "${ByteUtils.toUnsignedInt(bytes[2])}.${ByteUtils.toUnsignedInt(bytes[3])}"
        /**
         * Bytes at or below space, including the zero padding, are trimmed from both ends.
         */
        val sn: String = if (bytes.size > 4) String(bytes.copyOfRange(4, bytes.size)).trim { it <= ' ' } else ""
    }

    /** Wave samples; wave holds them in mV. */
    class EcgData(val bytes: ByteArray) {
        val wave: FloatArray = FloatArray(bytes.size / 2) {
            // A sample of 660 gives 660 / 330 = 2.0 mV, and an odd trailing byte is ignored.
            ByteUtils.bytesToSignedShort(bytes[2 * it], bytes[2 * it + 1]) / UNITS_PER_MV
        }
    }

    /** Wave block of a track packet: [0] sample count n, then n samples; data is null if none. */
    class RtTrackEcg(val bytes: ByteArray) {
        /**
         * An empty block means no samples.
         */
        val count: Int = if (bytes.isEmpty()) 0 else ByteUtils.toUnsignedInt(bytes[0])
        /**
         * Takes count samples but never reads past the buffer, so a short block yields fewer. A
         * count of 0 gives null rather than an empty EcgData.
         */
        val data: EcgData? = if (count == 0) null else EcgData(bytes.copyOfRange(1, minOf(bytes.size, 1 + 2 * count)))
    }

    /**
     * Track (fast measure) packet: [0] data type, [1] measure mode (1 fast, 2 continuous),
     * [2] stage (0/1 preparing, 2 measuring, 3 analysing, 4 result, 5 stopped), [3] heart rate,
     * [4] lead off (1), [5..] the RtTrackEcg block.
     */
    class RtTrackData(val bytes: ByteArray) {
        val dataType: Int = ByteUtils.toUnsignedInt(bytes[0])
        val mode: Int = ByteUtils.toUnsignedInt(bytes[1])
        val stage: Int = ByteUtils.toUnsignedInt(bytes[2])
        val hr: Int = ByteUtils.toUnsignedInt(bytes[3])
        val leadOff: Int = ByteUtils.toUnsignedInt(bytes[4])
        /**
         * Needs at least 5 header bytes. A 5-byte packet gives an empty block and null data.
         */
        val ecg = RtTrackEcg(bytes.copyOfRange(5, bytes.size))
    }

    /** Continuous packet: [0] heart rate, [1] lead off (non-zero), [2..] samples. */
    class RtContinuousData(val bytes: ByteArray) {
        val hr: Int = ByteUtils.toUnsignedInt(bytes[0])
        /**
         * Any non-zero value counts as lead off.
         */
        val leadOff: Boolean = bytes[1].toInt() != 0
        val ecg = EcgData(bytes.copyOfRange(2, bytes.size))
    }

    /**
     * A recording read from the device, in SCP-ECG: [0..1] CRC, [2..5] length (LE), then sections,
     * each a 16-byte header ([0..1] CRC, [2..3] id, [4..7] length with header, all LE) and its
     * data. section1 (id 1) holds tags (id, 2-byte LE length, value; 25 date: year LE, month,
     * day; 26 time: hour, minute, second; 255 ends); section6 (id 6) the rhythm data.
     */
    class ScpEcgFile(val bytes: ByteArray) {
        var section1 = Section1(ByteArray(0))
        var section6 = Section6(ByteArray(0))

        init {
            // Starts past the 2-byte CRC and 4-byte length, and no CRC is checked during the walk.
            var offset = 6
            while (offset + 16 <= bytes.size) {
                val id = toIntLE(bytes.copyOfRange(offset + 2, offset + 4))
                val len = toIntLE(bytes.copyOfRange(offset + 4, offset + 8))
                // A length under the 16-byte header would not move the walk forward, so parsing
                // stops there.
                if (len < 16) break
                // The data runs from after the header to the section's end, cut at the end of a
                // truncated buffer. A section of length 40 at offset 6 gives bytes 22..45.
                val data = bytes.copyOfRange(offset + 16, minOf(bytes.size, offset + len))
                when (id) {
                    1 -> section1 = Section1(data)
                    // Other ids are skipped, and a repeated id keeps the last one.
                    6 -> section6 = Section6(data)
                }
                offset += len
            }
        }
    }

    /** Patient/recording data: the acquisition date and time. */
    class Section1(val bytes: ByteArray) {
        var year = 0
        var month = 0
        var day = 0
        var hour = 0
        var minute = 0
        var second = 0

        init {
            var i = 0
            // A tag whose value would run past the end, or tag 255, stops the walk.
            while (i + 3 <= bytes.size) {
                val tag = ByteUtils.toUnsignedInt(bytes[i])
                val len = toIntLE(bytes.copyOfRange(i + 1, i + 3))
                if (tag == 255 || i + 3 + len > bytes.size) break
                val v = bytes.copyOfRange(i + 3, i + 3 + len)
                if (tag == 25 && len >= 4) {
                    // Date or time tags that are too short are skipped but still stepped over.
                    year = toIntLE(v.copyOfRange(0, 2)); month = ByteUtils.toUnsignedInt(v[2]); day = ByteUtils.toUnsignedInt(v[3])
                } else if (tag == 26 && len >= 3) {
                    hour = ByteUtils.toUnsignedInt(v[0]); minute = ByteUtils.toUnsignedInt(v[1]); second = ByteUtils.toUnsignedInt(v[2])
                }
                // Steps over the tag's 3-byte header and its value, whether or not the tag was
                // used.
                i += 3 + len
            }
        }
    }

    /**
     * Rhythm data of the one lead: [0..1] copy, the amplitude multiplier (nV per unit), [2..3]
     * sample interval (us), [4] encoding, [5] reserved, [6..7] byte count n of the lead, then n
     * bytes of samples. hz is the sample rate.
     */
    class Section6(val bytes: ByteArray) {
        val copy: Int = if (bytes.size >= 2) toIntLE(bytes.copyOfRange(0, 2)) else 0
        /**
         * Converts the interval in microseconds to Hz: 2000 gives 500 Hz and 6667 gives 149. An
         * interval of 0 gives 0 instead of a division by zero.
         */
        val hz: Int = if (bytes.size >= 4) toIntLE(bytes.copyOfRange(2, 4)).let { if (it == 0) 0 else 1_000_000 / it } else 0
        /**
         * The byte count at [6..7] bounds the samples, capped by the buffer. The samples go
         * through EcgData, so they share the real-time scale.
         */
        val ecgData: EcgData = EcgData(
            if (bytes.size >= 8) bytes.copyOfRange(8, minOf(bytes.size, 8 + toIntLE(bytes.copyOfRange(6, 8)))) else ByteArray(0)
        )
    }

    companion object {
        /**
         * The same scale serves every wave here, so 165 units is 0.5 mV.
         */
        const val UNITS_PER_MV = 330f
    }
}
