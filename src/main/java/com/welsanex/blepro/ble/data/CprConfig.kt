/*
 * Converts four two-byte thresholds between bytes and fields: the rate high and low values at
 * offsets 0 and 2, the depth high and low values at 4 and 6. The input is kept in bytes only for
 * display, while getDataBytes rebuilds the output from the current fields.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.intToTwoBytes

class CprConfig() {
    var bytes = byteArrayOf()
    var rateThrHigh = 0
    var rateThrLow = 0
    var depthThrHigh = 0
    var depthThrLow = 0

    constructor(bytes: ByteArray):this() {
        this.bytes = bytes
        rateThrHigh = bytesToUnsignedInt(bytes.copyOfRange(0, 2))
        rateThrLow = bytesToUnsignedInt(bytes.copyOfRange(2, 4))
        depthThrHigh = bytesToUnsignedInt(bytes.copyOfRange(4, 6))
        depthThrLow = bytesToUnsignedInt(bytes.copyOfRange(6, 8))
    }

    fun getDataBytes(): ByteArray {
        // Yields 12 bytes: the 8 threshold bytes followed by 4 zero bytes, so any trailing input
        // bytes are not carried over.
        return intToTwoBytes(rateThrHigh) + intToTwoBytes(rateThrLow) +
                intToTwoBytes(depthThrHigh) + intToTwoBytes(depthThrLow) + ByteArray(4)
    }

    override fun toString(): String {
        return """
            CprConfig : 
            bytes : ${bytesToHex(bytes)}
            getDataBytes : ${bytesToHex(getDataBytes())}
            rateThrHigh : $rateThrHigh
            rateThrLow : $rateThrLow
            depthThrHigh : $depthThrHigh
            depthThrLow : $depthThrLow
        """.trimIndent()
    }
}
