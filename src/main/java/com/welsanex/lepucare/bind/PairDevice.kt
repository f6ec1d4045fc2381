package com.welsanex.lepucare.bind

import android.bluetooth.le.ScanRecord
import java.util.Arrays
import java.util.HashMap

class PairDevice {

    companion object {
        /**
         * 解析 AdvertisementData，key {type, value}
         */
        private fun parseRecord(scanRecord: ByteArray): MutableMap<Int, String> {
            val records: MutableMap<Int, String> = HashMap()
            var index = 0

            while (index < scanRecord.size) {
                val length = scanRecord[index++].toInt()
                // Done once we run out of records
                if (length == 0 || scanRecord[index].toInt() == 0) break
                // Length includes the type byte, but not the length byte.
                val type = scanRecord[index++].toInt()
                // For example, length 4 gives 3 data bytes; copyOfRange pads with zeros if the
                // record runs past the buffer end.
                val data = Arrays.copyOfRange(scanRecord, index, index + length - 1)

                if (data.isNotEmpty()) {
                    val sb = StringBuilder(data.size * 2)
                    for (byteChar in data) {
                        sb.append(String.format("%02X", byteChar))
                    }
                    records[type] = sb.toString()
                }
                // Skips the data bytes; the type byte was already skipped by the index++ above.
                index += length - 1
            }

            return records
        }

        fun pair(record: ScanRecord): Boolean {
            val intactData = record.bytes ?: return false
            val records = parseRecord(intactData)
            // Type byte 0xFF read as a signed byte
            return records[-1] == "4EF301"
        }
    }

}
