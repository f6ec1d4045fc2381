/*
 * Holds a sitting-reminder setting and converts it to and from a seven-byte layout: an on/off
 * switch, a noon switch and a weekday bit mask, then start hour, start minute, stop hour and stop
 * minute, one byte each. Parsing decodes the weekRepeat mask into seven day flags. toBytes
 * rebuilds the mask's low seven bits from those flags, so edits to the day flags, not to
 * weekRepeat's low bits, are what get written.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

/**
 * @Description 久坐提醒
 */

class SittingRemind() {
    var switch = false
    var noonSwitch = false
    /**
     * Bit 0 is Sunday, counting up to bit 6 for Saturday. Bit 7 is not mapped to any day flag.
     */
    var weekRepeat = 0
    var everySunday = false
    var everyMonday = false
    var everyTuesday = false
    var everyWednesday = false
    var everyThursday = false
    var everyFriday = false
    var everySaturday = false
    var startHour = 0
    var startMin = 0
    var stopHour = 0
    var stopMin = 0

    /**
     * Needs at least seven bytes. Each day flag masks its bit and shifts it down to 0 or 1. For
     * example, a mask of 0x22 sets only everyMonday (bit 1) and everyFriday (bit 5).
     */
    constructor(bytes: ByteArray) : this() {
        switch = ByteUtils.byte2UInt(bytes[0]) == 1
        noonSwitch = ByteUtils.byte2UInt(bytes[1]) == 1
        weekRepeat = ByteUtils.byte2UInt(bytes[2])
        everySunday = (weekRepeat and (1 shl 0)) == 1
        everyMonday = (weekRepeat and (1 shl 1)) shr 1 == 1
        everyTuesday = (weekRepeat and (1 shl 2)) shr 2 == 1
        everyWednesday = (weekRepeat and (1 shl 3)) shr 3 == 1
        everyThursday = (weekRepeat and (1 shl 4)) shr 4 == 1
        everyFriday = (weekRepeat and (1 shl 5)) shr 5 == 1
        everySaturday = (weekRepeat and (1 shl 6)) shr 6 == 1

        startHour = ByteUtils.byte2UInt(bytes[3])
        startMin = ByteUtils.byte2UInt(bytes[4])
        stopHour = ByteUtils.byte2UInt(bytes[5])
        stopMin = ByteUtils.byte2UInt(bytes[6])
    }

    /**
     * Rewrites the weekRepeat field as a side effect, so toString, which calls this, updates it
     * too. Bit 7 of the old mask survives the clearing step. Hours and minutes are written as
     * given, cut to one byte each.
     */
    fun toBytes(): ByteArray {
        val s = if (switch) 1 else 0
        val n = if (noonSwitch) 1 else 0
        // The day bits are cleared first and then set again from the day flags, so a day set to
        // false goes out as cleared.
        weekRepeat = weekRepeat and 0x7F.inv()
        if (everySunday) weekRepeat = weekRepeat or (1 shl 0)
        if (everyMonday) weekRepeat = weekRepeat or (1 shl 1)
        if (everyTuesday) weekRepeat = weekRepeat or (1 shl 2)
        if (everyWednesday) weekRepeat = weekRepeat or (1 shl 3)
        if (everyThursday) weekRepeat = weekRepeat or (1 shl 4)
        if (everyFriday) weekRepeat = weekRepeat or (1 shl 5)
        if (everySaturday) weekRepeat = weekRepeat or (1 shl 6)
        return byteArrayOf(s.toByte(), n.toByte(), weekRepeat.toByte(), startHour.toByte(), startMin.toByte(), stopHour.toByte(), stopMin.toByte())
    }

    override fun toString(): String {
        return """
            SittingRemind : 
            bytes : ${bytesToHex(toBytes())}
            switch : $switch
            noonSwitch : $noonSwitch
            weekRepeat : $weekRepeat
            everySunday : $everySunday
            everyMonday : $everyMonday
            everyTuesday : $everyTuesday
            everyWednesday : $everyWednesday
            everyThursday : $everyThursday
            everyFriday : $everyFriday
            everySaturday : $everySaturday
            startHour : $startHour
            startMin : $startMin
            stopHour : $stopHour
            stopMin : $stopMin
        """.trimIndent()
    }
}
