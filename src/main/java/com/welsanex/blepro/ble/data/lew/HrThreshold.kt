/*
 * Stores the heart-rate threshold setting as two bytes, a switch and a threshold, in the same
 * order for parsing and encoding.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class HrThreshold() {
    var switchOn = false
    var threshold = 0

    constructor(bytes: ByteArray):this() {
        // The input needs at least two bytes, and the switch is on only when byte 0 equals 1.
        switchOn = (ByteUtils.toUnsignedInt(bytes[0]) == 1)
        threshold = ByteUtils.toUnsignedInt(bytes[1])
    }

    fun toBytes(): ByteArray {
        return byteArrayOf((if (switchOn) 1 else 0).toByte(), threshold.toByte())
    }

    override fun toString(): String = """
            HrThreshold : 
            bytes : ${toBytes().bytesToHex()}
            switch : $switchOn
            threshold : $threshold
        """.trimIndent()
}
