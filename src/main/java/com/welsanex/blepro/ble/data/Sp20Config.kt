/*
 * Holds a two-byte setting as a type and a value. The byte-array constructor reads the first two
 * bytes as unsigned, and getDataBytes writes them back in the same order.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class Sp20Config() {
    var rawBytes = byteArrayOf(0)
    var type = 0
    var value = 0

    constructor(bytes: ByteArray):this() {
        this.rawBytes = bytes
        this.type = ByteUtils.toUnsignedInt(bytes[0])
        this.value = ByteUtils.toUnsignedInt(bytes[1])
    }
    /**
     * Values above 255 keep only their low byte.
     */
    fun getDataBytes(): ByteArray {
        return byteArrayOf(type.toByte()).plus(value.toByte())
    }

    override fun toString(): String {
        return """
            Sp20Config : 
            bytes : ${bytesToHex(rawBytes)}
            getDataBytes : ${bytesToHex(getDataBytes())}
            type : $type
            value : $value
        """.trimIndent()
    }


}
