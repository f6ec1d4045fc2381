/*
 * Maps length, weight and temperature unit codes to a four-byte layout, one byte each. The fourth
 * byte is ignored on read and always written as 0.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class UnitSetting() {
    var lengthUnit = 0
    var weightUnit = 0
    var tempUnit = 0

    /**
     * Reads only the first three bytes, so a three-byte input is enough here.
     */
    constructor(bytes: ByteArray) : this() {
        lengthUnit = ByteUtils.byte2UInt(bytes[0])
        weightUnit = ByteUtils.byte2UInt(bytes[1])
        tempUnit = ByteUtils.byte2UInt(bytes[2])
    }

    fun toBytes(): ByteArray {
        return byteArrayOf(lengthUnit.toByte(), weightUnit.toByte(), tempUnit.toByte(), 0.toByte())
    }

    override fun toString(): String {
        return """
            UnitSetting : 
            bytes : ${bytesToHex(toBytes())}
            lengthUnit : $lengthUnit
            weightUnit : $weightUnit
            tempUnit : $tempUnit
        """.trimIndent()
    }
}
