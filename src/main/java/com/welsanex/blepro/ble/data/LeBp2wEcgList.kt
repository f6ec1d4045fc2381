/*
 * Splits the list after its header into fixed 16-byte records; records returns the same list as
 * fileList, and uid the same value as memberId.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.toIntLE
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ECG list file of a LeBP2W/BP3 (Bp2BleFile type 2): a 10-byte header ([0] version, [1] type),
 * then 16-byte records: start time (4, s LE), member id (4 LE), recording time (2, s LE),
 * 6 reserved. The device file of a record is named by its start time, "yyyyMMddHHmmss".
 */
class LeBp2wEcgList(val bytes: ByteArray) {
    /**
     * Partial trailing records are dropped: 10 + 2 * 16 + 5 bytes give two records.
     */
    val fileList: List<EcgRecord> = (0 until maxOf(0, (bytes.size - HEADER) / RECORD))
        .map { EcgRecord(bytes.copyOfRange(HEADER + it * RECORD, HEADER + (it + 1) * RECORD)) }
    val records: List<EcgRecord> get() = fileList

    class EcgRecord(val bytes: ByteArray) {
        /**
         * Masked to unsigned 32 bits, so a time with the top bit set stays positive.
         */
        val startTime: Long = toIntLE(bytes.copyOfRange(0, 4)).toLong() and 0xFFFFFFFFL
        val memberId: Int = toIntLE(bytes.copyOfRange(4, 8))
        val uid: Int get() = memberId
        val recordingTime: Int = toIntLE(bytes.copyOfRange(8, 10))
        /**
         * Locale.US keeps the digits ASCII whatever the phone's language; the time zone is still
         * the phone's.
         */
        val fileName: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(startTime * 1000))

        override fun toString() = "EcgRecord(fileName=$fileName, memberId=$memberId, recordingTime=$recordingTime)"
    }

    private companion object {
        const val HEADER = 10
        const val RECORD = 16
    }
}
