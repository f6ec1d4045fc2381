/*
 * Reads one variable-length user entry at an offset and writes it back in the same field order.
 * LeBp2wUserList relies on this to walk entries by their size and to rebuild the file. The text
 * fields are fixed 32-byte slots, so an entry's length depends only on its icon data.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.intToTwoBytes
import com.welsanex.blepro.utils.intToFourBytes
import com.welsanex.blepro.utils.toIntLE

/**
 * One user of a LeBP2W/BP3 user list file. Entry layout: [0..3] account id (LE), [4..7] member id
 * (LE), [8..39] first name and [40..71] name (UTF-8, zero padded), [72..75] birthday (year 2 LE,
 * month, day), [76..77] height (cm LE), [78..79] weight (0.1 kg LE), [80] gender (0 male,
 * 1 female), then the Icon block. userId is the account id, uid the member id, birthday
 * "yyyy-MM-dd", weight in kg.
 */
class LeBp2wUserInfo() {
    var userId = 0
    var uid = 0
    var fName = ""
    var name = ""
    var birthday = "0-0-0"
    var height = 0
    var weight = 0f
    var gender = 0
    var icon = Icon()
    /** Bytes this entry took in the file it was read from. */
    var size = 0

    constructor(bytes: ByteArray, offset: Int) : this() {
        userId = toIntLE(bytes.copyOfRange(offset, offset + 4))
        uid = toIntLE(bytes.copyOfRange(offset + 4, offset + 8))
        fName = text(bytes, offset + 8)
        name = text(bytes, offset + 40)
        // Month and day are not zero-padded, so a stored 1990, 5, 3 reads "1990-5-3".
        birthday = "${toIntLE(bytes.copyOfRange(offset + 72, offset + 74))}-${bytes[offset + 74].toInt() and 0xFF}-${bytes[offset + 75].toInt() and 0xFF}"
        height = toIntLE(bytes.copyOfRange(offset + 76, offset + 78))
        // Stored in tenths: 705 reads as 70.5 kg.
        weight = toIntLE(bytes.copyOfRange(offset + 78, offset + 80)) / 10f
        gender = bytes[offset + 80].toInt() and 0xFF
        icon = Icon(bytes, offset + FIXED)
        // The fixed part is 81 bytes, so an entry with 100 icon bytes spans 81 + 6 + 100 = 187.
        size = FIXED + icon.size
    }

    fun toBytes(): ByteArray {
        // Parts that are missing or not numbers count as 0. The three appended zeros keep date[1]
        // and date[2] present even for a birthday like "1990".
        val date = birthday.split("-").map { it.trim().toIntOrNull() ?: 0 } + listOf(0, 0, 0)
        // Weight goes back in rounded tenths, so 70.5 kg becomes 705.
        return intToFourBytes(userId) + intToFourBytes(uid) + pad(fName) + pad(name) +
            intToTwoBytes(date[0]) + byteArrayOf(date[1].toByte(), date[2].toByte()) +
            intToTwoBytes(height) + intToTwoBytes(Math.round(weight * 10)) + byteArrayOf(gender.toByte()) +
            icon.toBytes()
    }

    override fun toString() = "LeBp2wUserInfo(userId=$userId, uid=$uid, name=$name)"

    /**
     * Name icon drawn for the cuff screen: [0..1] width, [2..3] height, [4..5] data length n
     * (all LE), then n bytes of bitmap.
     */
    class Icon() {
        var width = 0
        var height = 0
        var data = ByteArray(0)
        /**
         * Six bytes is what an empty icon's toBytes writes, so a default icon's size matches its
         * output.
         */
        var size = 6

        constructor(bytes: ByteArray, offset: Int) : this() {
            width = toIntLE(bytes.copyOfRange(offset, offset + 2))
            height = toIntLE(bytes.copyOfRange(offset + 2, offset + 4))
            val n = toIntLE(bytes.copyOfRange(offset + 4, offset + 6))
            // n comes from the entry itself, and data is that many bytes after the 6-byte head.
            data = bytes.copyOfRange(offset + 6, offset + 6 + n)
            size = 6 + n
        }

        fun toBytes() = intToTwoBytes(width) + intToTwoBytes(height) + intToTwoBytes(data.size) + data
    }

    private companion object {
        const val FIXED = 81
        const val NAME = 32

        fun text(bytes: ByteArray, start: Int): String {
            val raw = bytes.copyOfRange(start, start + NAME)
            // Cuts at the first NUL; a name filling all 32 bytes has none and is kept whole.
            val end = raw.indexOf(0.toByte()).let { if (it < 0) NAME else it }
            return String(raw, 0, end)
        }

        /**
         * Encodes as UTF-8, then zero-fills to 32 bytes or cuts longer text to 32 bytes.
         */
        fun pad(s: String): ByteArray = s.toByteArray().copyOf(NAME)
    }
}
