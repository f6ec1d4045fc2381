/*
 * Cuts the file after its header into fixed 20-byte records and decodes each one; fileList and
 * bpFileList return the same list as records.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.toIntLE
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * BP list file of a BP3 (Bp2BleFile type 1): a 10-byte header ([0] version, [1] type), then
 * 20-byte records: measure time (4, s LE), member id (4 LE), mode (1), sys (2 LE), dia (2 LE),
 * mean (2 LE), pr (2 LE), flags (1, bit0 a PPG file was kept with it), 2 reserved. The device
 * file of a record is named by its measure time, "yyyyMMddHHmmss".
 */
class Bp3BpList(val bytes: ByteArray) {
    /**
     * Only whole records count: a 55-byte file gives (55 - 10) / 20 = 2 records, and a file
     * shorter than the header gives none.
     */
    val records: List<BpRecord> = (0 until maxOf(0, (bytes.size - HEADER) / RECORD))
        .map { BpRecord(bytes.copyOfRange(HEADER + it * RECORD, HEADER + (it + 1) * RECORD)) }
    val fileList: List<BpRecord> get() = records
    val bpFileList: List<BpRecord> get() = records

    class BpRecord(val bytes: ByteArray) {
        /**
         * Masked to an unsigned 32-bit value, so a time with the top bit set stays positive.
         */
        val time: Long = toIntLE(bytes.copyOfRange(0, 4)).toLong() and 0xFFFFFFFFL
        val uid: Int = toIntLE(bytes.copyOfRange(4, 8))
        val mode: Int = bytes[8].toInt() and 0xFF
        val sys: Int = toIntLE(bytes.copyOfRange(9, 11))
        val dia: Int = toIntLE(bytes.copyOfRange(11, 13))
        val mean: Int = toIntLE(bytes.copyOfRange(13, 15))
        val pr: Int = toIntLE(bytes.copyOfRange(15, 17))
        private val flags: Int = bytes[17].toInt() and 0xFF
        /**
         * The name uses the phone's default locale and time zone.
         */
        val fileName: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date(time * 1000))

        fun hasPpg() = flags and 1 != 0

        override fun toString() = "BpRecord(fileName=$fileName, uid=$uid, sys=$sys, dia=$dia, pr=$pr, mode=$mode)"
    }

    override fun toString() = "Bp3BpList(size=${records.size})"

    private companion object {
        const val HEADER = 10
        const val RECORD = 20
    }
}
