/*
 * Decodes the header's start time and recording time and cuts the rest of the file into 5-byte
 * points, kept in file order.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.toIntLE
import java.util.Calendar

/**
 * An oximeter record file: a 40-byte header (version, type, start year (2), month, day, hour,
 * minute, second, file size (4), recording time in seconds (4), ...), then one 5-byte point per
 * interval: spo2, pr (2), motion, vibration.
 */
class OxyBleFile(val bytes: ByteArray) {
    val version: Int = bytes[0].toInt() and 0xFF
    val startTime: Long
    val recordingTime: Int = toIntLE(bytes.copyOfRange(13, 17))
    val dataList: List<EachData>

    init {
        val c = Calendar.getInstance()
        // The month is stored 1-based and Calendar's is 0-based.
        c.set(toIntLE(bytes.copyOfRange(2, 4)), (bytes[4].toInt() and 0xFF) - 1, bytes[5].toInt() and 0xFF,
            bytes[6].toInt() and 0xFF, bytes[7].toInt() and 0xFF, bytes[8].toInt() and 0xFF)
        // getInstance() starts from the current moment and set() leaves its milliseconds alone, so
        // they are cleared to make startTime depend only on the file.
        c.set(Calendar.MILLISECOND, 0)
        // Seconds since the epoch, read in the phone's time zone.
        startTime = c.timeInMillis / 1000
        // Only whole points count: a 50-byte file gives two.
        dataList = (0 until (bytes.size - HEADER) / 5).map { EachData(bytes.copyOfRange(HEADER + it * 5, HEADER + it * 5 + 5)) }
    }

    class EachData(bytes: ByteArray) {
        val spo2: Int = bytes[0].toInt() and 0xFF
        val pr: Int = toIntLE(bytes.copyOfRange(1, 3))
        val motion: Int = bytes[3].toInt() and 0xFF
        val vibration: Int = bytes[4].toInt() and 0xFF
    }

    companion object {
        const val HEADER = 40
    }
}
