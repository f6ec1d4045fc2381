/*
 * Keeps the lead mode and the start and end times parsed from a file's header and trailer, and
 * turns a compressed body into frames of eight sample slots. parseHeader and parseEndTime must
 * both run before getRecordDuration gives a length. decodeWave takes the mode as a parameter, not
 * the stored one.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.Er3Decompress
import com.welsanex.blepro.utils.toIntLE
import java.util.Calendar

/**
 * ER3 wave file: a 10-byte header ([0] file version, [1] lead mode: 0 all 8 channels, otherwise
 * 4, [2..3] start year LE, [4] month, [5] day, [6] hour, [7] minute, [8] second, 1 reserved),
 * the body compressed as Er3Decompress reads it, and a 20-byte trailer ([0..1] end year LE,
 * [2] month, [3] day, [4] hour, [5] minute, [6] second, 13 reserved). A decoded frame has
 * 8 slots: V6, I, II, V1, V2, V3, V4, V5; a 4-channel file fills the first four and leaves the
 * rest 0.
 */
class Er3WaveFile {
    private var mode = 0
    private var startTime = 0L
    private var endTime = 0L

    fun parseHeader(bytes: ByteArray) {
        mode = bytes[1].toInt() and 0xFF
        parseStartTime(bytes)
    }

    fun leadMode() = mode

    fun parseStartTime(bytes: ByteArray) {
        startTime = time(bytes, 2)
    }

    fun parseEndTime(bytes: ByteArray) {
        // Once both times are set, a start of 10:00:00 and an end of 10:05:30 give
        // getRecordDuration() 330 seconds.
        endTime = time(bytes, 0)
    }

    /** Recording length in seconds, end minus start (0 until both are parsed). */
    fun getRecordDuration(): Int =
        if (startTime == 0L || endTime < startTime) 0 else ((endTime - startTime) / 1000).toInt()

    fun decodeWave(bytes: ByteArray, mode: Int, decompress: Er3Decompress): List<Int> {
        val samples = decompress.decompress(bytes)
        // Mode 0 already yields full 8-slot frames, so they pass through unchanged.
        if (mode == 0) return samples.toList()
        val out = ArrayList<Int>(samples.size * 2)
        // A 4-channel group a, b, c, d becomes a, b, c, d, 0, 0, 0, 0; samples past the last whole
        // group of four are dropped.
        for (i in 0 until samples.size / 4) {
            for (c in 0 until 4) out.add(samples[i * 4 + c])
            repeat(4) { out.add(0) }
        }
        return out
    }

    private fun time(b: ByteArray, at: Int): Long = Calendar.getInstance().run {
        // clear() zeroes every field first, milliseconds included, so only the six stored fields
        // set the time, read in the local time zone. The stored month is 1-based and Calendar's is
        // 0-based.
        clear()
        set(toIntLE(b.copyOfRange(at, at + 2)), (b[at + 2].toInt() and 0xFF) - 1, b[at + 3].toInt() and 0xFF,
            b[at + 4].toInt() and 0xFF, b[at + 5].toInt() and 0xFF, b[at + 6].toInt() and 0xFF)
        timeInMillis
    }
}
