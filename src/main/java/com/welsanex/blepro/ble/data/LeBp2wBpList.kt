/*
 * Cuts the file after its header into fixed 20-byte records and decodes each field at a fixed
 * offset.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.toIntLE

/**
 * BP list file of a LeBP2W (Bp2BleFile type 1): a 10-byte header ([0] version, [1] type), then
 * 20-byte records: measure time (4, s LE), member id (4 LE), record id (4 LE), mode (1),
 * sys (2 LE), dia (2 LE), pr (2 LE), 1 reserved.
 */
class LeBp2wBpList(val bytes: ByteArray) {
    /**
     * Only whole records count: a file shorter than the header gives an empty list, and 10 + 3 *
     * 20 = 70 bytes give three records.
     */
    val records: List<BpRecord> = (0 until maxOf(0, (bytes.size - HEADER) / RECORD))
        .map { BpRecord(bytes.copyOfRange(HEADER + it * RECORD, HEADER + (it + 1) * RECORD)) }

    class BpRecord(val bytes: ByteArray) {
        /**
         * Masked to unsigned, so the seconds stay positive even with the top bit set.
         */
        val time: Long = toIntLE(bytes.copyOfRange(0, 4)).toLong() and 0xFFFFFFFFL
        val memberId: Int = toIntLE(bytes.copyOfRange(4, 8))
        val recordId: Int = toIntLE(bytes.copyOfRange(8, 12))
        val mode: Int = bytes[12].toInt() and 0xFF
        val sys: Int = toIntLE(bytes.copyOfRange(13, 15))
        val dia: Int = toIntLE(bytes.copyOfRange(15, 17))
        val pr: Int = toIntLE(bytes.copyOfRange(17, 19))

        override fun toString() = "BpRecord(recordId=$recordId, time=$time, memberId=$memberId, sys=$sys, dia=$dia, pr=$pr)"
    }

    private companion object {
        const val HEADER = 10
        const val RECORD = 20
    }
}
