/*
 * Holds the time setting in a ten-byte layout: a four-byte time value, a four-byte offset, then
 * one byte each for the hour and day formats. Parsing keeps all four fields as received. toBytes
 * replaces both stored time values with ones taken from the current clock.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.intToFourBytes

/**
 * @Description 时间设置
 */

class TimeData() {
    var absTime = 0
    var offsetTime = 0
    var formatHour = 0
    var formatDay = 0

    constructor(bytes: ByteArray) : this() {
        absTime = bytesToUnsignedInt(bytes.copyOfRange(0, 4))
        offsetTime = bytesToUnsignedInt(bytes.copyOfRange(4, 8))
        formatHour = ByteUtils.byte2UInt(bytes[8])
        formatDay = ByteUtils.byte2UInt(bytes[9])
    }

    /**
     * Overwrites absTime and offsetTime on every call, including calls from toString. offsetTime
     * is DateUtil.offsetMillis() divided by 1000, and absTime is the current epoch time in seconds
     * minus that. For example, at 1,000,000 s with an offset of 3600, absTime becomes 996,400.
     */
    fun toBytes(): ByteArray {
        val curTime: Int = (System.currentTimeMillis() / 1000).toInt()
        offsetTime = DateUtil.offsetMillis() / 1000
        absTime = curTime - offsetTime

        LepuBleLog.log("test12345", "curTime = $curTime")
        LepuBleLog.log("test12345", "offsetTime = $offsetTime")
        LepuBleLog.log("test12345", "absTime = $absTime")
        return intToFourBytes(absTime) + intToFourBytes(offsetTime) + formatHour.toByte() + formatDay.toByte()
    }

    override fun toString(): String {
        return """
            TimeData : 
            bytes : ${bytesToHex(toBytes())}
            absTime : $absTime
            offsetTime : $offsetTime
            formatHour : $formatHour
            formatDay : $formatDay
        """.trimIndent()
    }
}
