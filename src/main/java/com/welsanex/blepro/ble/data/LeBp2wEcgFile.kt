/*
 * Reads the header fields it needs and keeps the rest as raw wave bytes. Each read is guarded, so
 * a short array yields zeros or an empty wave rather than an exception.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.toIntLE

/**
 * An ECG record file read from a LeBP2W (the file a LeBp2wEcgList record names): the BP2 ECG
 * layout, [0] file version, [1] file type (2), [2..5] start time (s LE), [10..13] duration
 * (s LE), 34 more header bytes, then from byte 48 the wave (signed 16-bit LE samples, 125 Hz).
 */
class LeBp2wEcgFile(val fileName: String, val bytes: ByteArray) {
    val fileVersion: Int = if (bytes.isNotEmpty()) bytes[0].toInt() and 0xFF else 0
    val startTime: Long = if (bytes.size >= 6) toIntLE(bytes.copyOfRange(2, 6)).toLong() and 0xFFFFFFFFL else 0L
    val duration: Int = if (bytes.size >= 14) toIntLE(bytes.copyOfRange(10, 14)) else 0
    /**
     * A file of 48 bytes or fewer has no wave; 2500 wave bytes are 1250 samples, which is 10
     * seconds at 125 Hz.
     */
    val wave: ByteArray = if (bytes.size > HEADER) bytes.copyOfRange(HEADER, bytes.size) else ByteArray(0)

    override fun toString() = "LeBp2wEcgFile(fileName=$fileName, duration=$duration, wave=${wave.size})"

    private companion object {
        const val HEADER = 48
    }
}
