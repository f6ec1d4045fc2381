/*
 * Converts an alarm list to and from the device's byte layout, which is one count byte followed by
 * a five-byte record per alarm. The outer class slices the payload into records and hands each one
 * to Item. On the way out it joins each Item's encoding behind a count taken from the list. Item
 * maps its second byte to weekday flags and a repeat bit, and writes them back to the same bit
 * positions.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class AlarmClockInfo() {
    var itemSize = 0
    var items = mutableListOf<Item>()

    /**
     * The payload must hold at least 1 + 5 × count bytes, or copyOfRange throws; bytes after the
     * last record are ignored.
     */
    constructor(bytes: ByteArray):this() {
        itemSize = ByteUtils.toUnsignedInt(bytes[0])
        for (i in 0 until itemSize) {
            // Record i spans bytes 1+5i to 5+5i, so with a count of 3 the last record (i = 2) is
            // bytes 11 to 15.
            items.add(Item(bytes.copyOfRange(1+i*5, 1+(i+1)*5)))
        }
    }

    fun toBytes(): ByteArray {
        // The count comes from the list rather than from the last parse, so added or removed items
        // are counted; toByte keeps only the low 8 bits.
        itemSize = items.size
        var ret = byteArrayOf()
        for (i in 0 until itemSize) {
            ret += items[i].toBytes()
        }

        return byteArrayOf(itemSize.toByte()) + ret
    }

    override fun toString(): String = """
            AlarmClockInfo : 
            bytes : ${toBytes().bytesToHex()}
            itemSize : $itemSize
            items : $items
        """.trimIndent()

    class Item() {
        var type = 0
        var flags = 0
        var repeat = false
        var everySunday = false
        var everyMonday = false
        var everyTuesday = false
        var everyWednesday = false
        var everyThursday = false
        var everyFriday = false
        var everySaturday = false
        var hour = 0
        var minute = 0
        var switchOn = false

        // The layout is type, flags, hour, minute, switch; the switch is on only when its byte is
        // exactly 1.
        constructor(bytes: ByteArray):this() {
            type = ByteUtils.toUnsignedInt(bytes[0])
            flags = ByteUtils.toUnsignedInt(bytes[1])
            // Each test masks one bit and shifts it down to 0 or 1: bits 0 to 6 are Sunday to
            // Saturday and bit 7 is repeat, so flags 0x81 gives repeat plus Sunday.
            repeat = (1 == flags and 0x80 shr 7)
            everySunday = (1 == flags and 1)
            everyMonday = (1 == flags and 0x02 shr 1)
            everyTuesday = (1 == flags and 0x04 shr 2)
            everyWednesday = (1 == flags and 0x08 shr 3)
            everyThursday = (1 == flags and 0x10 shr 4)
            everyFriday = (1 == flags and 0x20 shr 5)
            everySaturday = (1 == flags and 0x40 shr 6)
            hour = ByteUtils.toUnsignedInt(bytes[2])
            minute = ByteUtils.toUnsignedInt(bytes[3])
            switchOn = (1 == ByteUtils.toUnsignedInt(bytes[4]))
        }

        fun toBytes(): ByteArray {
            if (!repeat){
                // 关闭重复 则默认所有星期都响
                everySunday = true
                everyMonday = true
                everyTuesday = true
                everyWednesday = true
                everyThursday = true
                everyFriday = true
                everySaturday = true
            }

            // The flags are rebuilt from the booleans instead of reusing the parsed value, so a
            // non-repeating alarm always encodes as 0x7F.
            flags = 0
            if (everySunday)    {flags = flags or 1}
            if (everyMonday)    {flags = flags or 0x02}
            if (everyTuesday)   {flags = flags or 0x04}
            if (everyWednesday) {flags = flags or 0x08}
            if (everyThursday)  {flags = flags or 0x10}
            if (everyFriday)    {flags = flags or 0x20}
            if (everySaturday)  {flags = flags or 0x40}
            if (repeat)         {flags = flags or 0x80}
            return byteArrayOf(
                type.toByte(),
                flags.toByte(),
                hour.toByte(),
                minute.toByte(),
                (if (switchOn) 1 else 0).toByte(),
            )
        }

        override fun toString(): String = """
            Item : 
            bytes : ${toBytes().bytesToHex()}
            type : $type$flags
            repeat : $repeat
            everySunday : $everySunday
            everyMonday : $everyMonday
            everyTuesday : $everyTuesday
            everyWednesday : $everyWednesday
            everyThursday : $everyThursday
            everyFriday : $everyFriday
            everySaturday : $everySaturday
            hour : $hour
            minute : $minute
            switch : $switchOn
        """.trimIndent()
    }
}
