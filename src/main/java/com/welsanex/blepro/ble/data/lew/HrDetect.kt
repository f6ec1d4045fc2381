/*
 * Stores the heart-rate detection setting as a switch byte and an interval byte, padded with two
 * zero bytes to a four-byte block.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class HrDetect() {
    /**
     * This default holds only when the object is built without bytes; the byte constructor
     * overwrites it.
     */
    var interval = 10
    var switchOn = false

    constructor(bytes: ByteArray):this() {
        switchOn = ByteUtils.toUnsignedInt(bytes[0]) == 1
        interval = ByteUtils.toUnsignedInt(bytes[1])
    }

    fun toBytes(): ByteArray {
        return byteArrayOf((if (switchOn) 1 else 0).toByte(), interval.toByte(), 0, 0)
    }

    override fun toString(): String = """
            HrDetect : 
            bytes : ${toBytes().bytesToHex()}
            switch : $switchOn
            interval : $interval
        """.trimIndent()
}
