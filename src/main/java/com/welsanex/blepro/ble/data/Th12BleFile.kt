/*
 * Holds the values parsed from a recording header and uses them for four jobs: sizing the
 * recording, stripping frame headers for the .dat file, writing the matching .hea lines and
 * reading one lead back out of .dat bytes. parseHeader should run first. Until it does, the rate
 * and scale keep their defaults and the start time and size are empty.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A TH12 12-lead Holter recording. The file is a HEADER_SIZE-byte header ([0..18] start,
 * ASCII "yyyy-MM-dd HH:mm:ss", [19..22] size of the ECG part in bytes, [23..24] sample rate in
 * Hz, [25..26] units per mV, all LE; the rest patient data), then FRAME_SIZE-byte frames: an
 * 8-byte frame header ([0..3] frame number LE, 4 reserved), then SAMPLES_PER_FRAME samples of
 * the 12 leads (I, II, III, aVR, aVL, aVF, V1..V6), each a signed 16-bit LE value. The app keeps
 * a recording as a WFDB record: the .dat file (format 16, the frames' sample bytes one after
 * another) and the .hea text.
 */
class Th12BleFile {
    private var dateTime = ""
    private var ecgDataSize = 0
    private var sampleRate = 500
    private var unitsPerMv = 200

    fun parseHeader(head: ByteArray) {
        dateTime = String(head.copyOfRange(0, 19)).trim { it <= ' ' }
        // Four frames of data, 4 * 9008 bytes, make 4 * 375 = 1500 samples, which getEcgTime turns
        // into 3 seconds at 500 Hz.
        ecgDataSize = toIntLE(head.copyOfRange(19, 23))
        // A zero rate or scale in the header keeps the earlier value, so the rate never becomes a
        // zero divisor.
        sampleRate = toIntLE(head.copyOfRange(23, 25)).takeIf { it > 0 } ?: sampleRate
        unitsPerMv = toIntLE(head.copyOfRange(25, 27)).takeIf { it > 0 } ?: unitsPerMv
    }

    fun getDateTime() = dateTime

    fun getEcgDataSize() = ecgDataSize

    /** Recording length in seconds. */
    fun getEcgTime(): Int = ecgDataSize / FRAME_SIZE * SAMPLES_PER_FRAME / sampleRate

    /** One frame to its .dat bytes: the samples without the frame header. */
    fun processEcgData(frame: ByteArray): ByteArray = frame.copyOfRange(FRAME_HEADER, FRAME_SIZE)

    /** The .hea lines of the record named [name]. */
    fun generateHeader(name: String): List<String> {
        // dateTime must match this pattern; SimpleDateFormat.parse throws ParseException
        // otherwise.
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime)
        val time = start?.let { SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.getDefault()).format(it) } ?: ""
        val samples = ecgDataSize / FRAME_SIZE * SAMPLES_PER_FRAME
        // The record line gives the name, 12 signals, the rate, samples per signal and the start,
        // and trim drops the trailing space when the time is empty. Each signal line names the
        // .dat file in format 16, with unitsPerMv as gain, 16-bit resolution and the lead name.
        return listOf("$name ${LEADS.size} $sampleRate $samples $time".trim()) +
            LEADS.map { "$name.dat 16 $unitsPerMv/mV 16 0 0 0 0 $it" }
    }

    /** The samples of lead [leadName] in [dat], bytes of a .dat file (whole sample rows only). */
    fun getLeadData(leadName: String, dat: ByteArray): ShortArray {
        val lead = LEADS.indexOfFirst { it.equals(leadName, ignoreCase = true) }
        if (lead < 0) return ShortArray(0)
        // One row holds all 12 leads at 2 bytes each, 24 bytes in all. Lead V1, at index 6, is
        // bytes 12 and 13 of each row, and a trailing partial row is skipped.
        val row = LEADS.size * 2
        return ShortArray(dat.size / row) { ByteUtils.bytesToSignedShort(dat[it * row + lead * 2], dat[it * row + lead * 2 + 1]) }
    }

    companion object {
        const val HEADER_SIZE = 2901
        /**
         * 8 header bytes plus 375 rows of 24 bytes make 9008.
         */
        const val FRAME_SIZE = 9008
        const val FRAME_HEADER = 8
        const val SAMPLES_PER_FRAME = 375
        val LEADS = listOf("I", "II", "III", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6")
    }
}
