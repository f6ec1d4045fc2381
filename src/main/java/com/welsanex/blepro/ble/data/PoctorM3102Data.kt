/*
 * Parses a reading sent as comma-separated text into numeric fields. A nine-field message carries
 * type, date, time and result, while any other length carries type and result only; extended
 * records which form arrived.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.isAllDigits

class PoctorM3102Data(
    bytes: ByteArray,
) {
    val rawBytes: ByteArray = bytes
    var type = 0
    var result = 0
    var year = 0
    var month = 0
    var day = 0
    var hour = 0
    var minute = 0

    var extended = false

    init {
        // The text is decoded as UTF-8. The non-extended branch reads two fields, so a message
        // without a comma throws an index exception.
        val list = String(bytes = rawBytes).split(",")
        // type
        type = if (list[0].isAllDigits()) { list[0].toInt() } else { 1 }
        // For example, "3,24,5,6,7,8,110,x,y" gives type 3, year 24, month 5, day 6, hour 7,
        // minute 8 and result 110, and its last two fields are ignored.
        if (list.size == 9) {
            extended = true
            year = if (list[1].isAllDigits()) { list[1].toInt() } else { 0 }
            month = if (list[2].isAllDigits()) { list[2].toInt() } else { 0 }
            day = if (list[3].isAllDigits()) { list[3].toInt() } else { 0 }
            hour = if (list[4].isAllDigits()) { list[4].toInt() } else { 0 }
            minute = if (list[5].isAllDigits()) { list[5].toInt() } else { 0 }
            // result
            result = if (list[6].isAllDigits()) { list[6].toInt() } else { 1 }
        } else {
            result = if (list[1].isAllDigits()) { list[1].toInt() } else { 1 }
            extended = false
        }
    }

    override fun toString(): String {
        return """
            PoctorM3102Data : 
            bytes : ${bytesToHex(rawBytes)}
            string : ${String(rawBytes)}
            type : $type
            year : $year
            month : $month
            day : $day
            hour : $hour
            minute : $minute
            result : $result
        """.trimIndent()
    }
}
