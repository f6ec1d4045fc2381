/*
 * Converts a timing schedule between bytes and editable objects. Byte 0 is an on/off flag, byte 1
 * an item count, and each item after that takes four bytes. Parsing builds Item objects from
 * consecutive 4-byte slices, and getDataBytes writes the current list back in the same layout.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class Bp3TimingInfo() {

    var switchOn = false
    var itemSize = 0
    var items: MutableList<Item> = mutableListOf()

    constructor(bytes: ByteArray) : this() {
        // Only the exact value 1 counts as on; 2 reads as off.
        switchOn = ByteUtils.toUnsignedInt(bytes[0]) == 1
        itemSize = ByteUtils.toUnsignedInt(bytes[1])
        var i = 2
        // Relies on the count byte: an itemSize of 3 takes slices [2,6), [6,10) and [10,14), so
        // the array needs at least 14 bytes.
        for (x in 0 until itemSize) {
            items.add(Item(bytes.copyOfRange(i, i+4)))
            i += 4
        }
    }

    fun getDataBytes(): ByteArray {
        var switchOn = if (switchOn) 1 else 0
        // Refreshes itemSize from the live list so the count byte matches the items written;
        // toByte keeps only the low 8 bits, so 256 items would write a count of 0.
        itemSize = items.size
        var byteArray = ByteArray(0)
        for (i in 0 until itemSize) {
            byteArray += items[i].getDataBytes()
        }
        return byteArrayOf(switchOn.toByte()) + itemSize.toByte() + byteArray
    }


    override fun toString(): String {
        return """
            Bp3TimingInfo : 
            switchOn : $switchOn
            itemSize : $itemSize
            items : $items
        """.trimIndent()
    }

    /**
     * One entry: byte 0 holds Sunday through Saturday in bits 0 to 6 and the repeat flag in bit 7,
     * bytes 1 and 2 the hour and minute.
     */
    class Item() {
        var weekRepeat = 0
        var repeatOn = false
        var everySunday = false
        var everyMonday = false
        var everyTuesday = false
        var everyWednesday = false
        var everyThursday = false
        var everyFriday = false
        var everySaturday = false
        var hour= 0
        var minute = 0

        constructor(bytes: ByteArray) : this() {
            weekRepeat = ByteUtils.toUnsignedInt(bytes[0])
            repeatOn = ((weekRepeat and 0x80) shr 7) == 1
            everySunday = (weekRepeat and 0x01) == 1
            everyMonday = ((weekRepeat and 0x02) shr 1) == 1
            everyTuesday = ((weekRepeat and 0x04) shr 2) == 1
            everyWednesday = ((weekRepeat and 0x08) shr 3) == 1
            everyThursday = ((weekRepeat and 0x10) shr 4) == 1
            everyFriday = ((weekRepeat and 0x20) shr 5) == 1
            everySaturday = ((weekRepeat and 0x40) shr 6) == 1
            hour = ByteUtils.toUnsignedInt(bytes[1])
            minute = ByteUtils.toUnsignedInt(bytes[2])
        }

        fun getDataBytes(): ByteArray {
            // rebuild the bit mask from the flags so cleared days are cleared too
            weekRepeat = 0
            if (everySunday) weekRepeat = weekRepeat or 0x01
            if (everyMonday) weekRepeat = weekRepeat or 0x02
            if (everyTuesday) weekRepeat = weekRepeat or 0x04
            if (everyWednesday) weekRepeat = weekRepeat or 0x08
            if (everyThursday) weekRepeat = weekRepeat or 0x10
            if (everyFriday) weekRepeat = weekRepeat or 0x20
            if (everySaturday) weekRepeat = weekRepeat or 0x40
            if (repeatOn) weekRepeat = weekRepeat or 0x80
            // Appends a zero fourth byte to keep the 4-byte stride the parser expects; byte 3 of
            // the input is never read.
            return byteArrayOf(weekRepeat.toByte()) + hour.toByte() + minute.toByte() + 0
        }

        override fun toString(): String {
            return """
            Item : 
            bytes : ${bytesToHex(getDataBytes())}
            weekRepeat : $weekRepeat
            repeatOn : $repeatOn
            everySunday : $everySunday
            everyMonday : $everyMonday
            everyTuesday : $everyTuesday
            everyWednesday : $everyWednesday
            everyThursday : $everyThursday
            everyFriday : $everyFriday
            everySaturday : $everySaturday
            hour : $hour
            minute : $minute
        """.trimIndent()
        }
    }
}
