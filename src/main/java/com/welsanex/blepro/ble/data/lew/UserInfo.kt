/*
 * Converts a user profile to and from a fixed layout: two four-byte ids, two 32-byte names, a
 * birthday as a two-byte year plus month and day bytes, height and weight in tenths, and a gender
 * byte. Parsing reads 81 bytes. toBytes appends 11 zero bytes, giving a 92-byte result.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.intToFourBytes
import com.welsanex.blepro.utils.intToTwoBytes

/**
 * @Description 用户信息
 */

class UserInfo() {
    var aid = 0
    var uid = 0
    var fName = ""
    var name = ""
    /**
     * Kept as "year-month-day" text. toBytes splits it on "-" and needs three integer parts,
     * otherwise converting the parts throws.
     */
    var birthday = "0-0-0"
    var height = 0
    var weight =0.0f
    var gender = 0

    constructor(bytes: ByteArray) : this() {
        aid = bytesToUnsignedInt(bytes.copyOfRange(0, 4))
        uid = bytesToUnsignedInt(bytes.copyOfRange(4, 8))
        fName = HexString.trimStr(String(bytes.copyOfRange(8, 40)))
        name = HexString.trimStr(String(bytes.copyOfRange(40, 72)))
        birthday = "${bytesToUnsignedInt(bytes.copyOfRange(72, 74))}-${bytes[74].toInt()}-${bytes[75].toInt()}"
        // Raw values are in tenths. A raw height of 1755 reads as 175 and is written back as 1750,
        // and a raw weight of 655 reads as 65.5.
        height = bytesToUnsignedInt(bytes.copyOfRange(76, 78)) / 10
        weight = bytesToUnsignedInt(bytes.copyOfRange(78, 80)) / 10.0f
        gender = bytes[80].toUByte().toInt()
    }

    fun toBytes(): ByteArray {
        // Each name is encoded as UTF-8, then cut to 32 bytes or padded with zeros to 32.
        var fNameBytes = ByteArray(32)
        var fNameTemp = fName.toByteArray()
        if (fNameTemp.size > 32) {
            fNameTemp.copyInto(fNameBytes, 0, 0, 32)
        } else {
            fNameTemp.copyInto(fNameBytes, 0, 0, fNameTemp.size)
        }

        var nameBytes = ByteArray(32)
        var nameTemp = name.toByteArray()
        if (nameTemp.size > 32) {
            nameTemp.copyInto(nameBytes, 0, 0, 32)
        } else {
            nameTemp.copyInto(nameBytes, 0, 0, nameTemp.size)
        }

        return intToFourBytes(aid) + intToFourBytes(uid) + fNameBytes + nameBytes +
                intToTwoBytes(birthday.split("-")[0].toInt()) + birthday.split("-")[1].toInt().toByte() + birthday.split("-")[2].toInt().toByte() +
                intToTwoBytes(height * 10) + intToTwoBytes((weight * 10).toInt()) + byteArrayOf(gender.toByte()) + ByteArray(11)
    }

    override fun toString(): String {
        return """
            UserInfo : 
            bytes : ${bytesToHex(toBytes())}
            aid : $aid
            uid : $uid
            fName : $fName
            name : $name
            birthday : $birthday
            height : $height
            weight : $weight
            gender : $gender
        """.trimIndent()
    }
}
