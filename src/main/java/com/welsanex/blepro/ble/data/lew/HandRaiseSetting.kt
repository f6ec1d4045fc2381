/*
 * Holds a switch plus a start and stop time, mapped one field per byte to and from a five-byte
 * block, in the same order both ways.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class HandRaiseSetting() {
    var switchOn = false
    var startHour = 0
    var startMin = 0
    var stopHour = 0
    var stopMin = 0

    constructor(bytes: ByteArray):this() {
        // Only a byte of exactly 1 turns the switch on, and any other value reads as off.
        switchOn = ByteUtils.toUnsignedInt(bytes[0]) == 1
        startHour = ByteUtils.toUnsignedInt(bytes[1])
        startMin = ByteUtils.toUnsignedInt(bytes[2])
        stopHour = ByteUtils.toUnsignedInt(bytes[3])
        stopMin = ByteUtils.toUnsignedInt(bytes[4])
    }

    /**
     * toByte keeps the low 8 bits of each value, so hours and minutes are expected to stay below
     * 256.
     */
    fun toBytes(): ByteArray {
        return byteArrayOf(
            (if (switchOn) 1 else 0).toByte(),
            startHour.toByte(),
            startMin.toByte(),
            stopHour.toByte(),
            stopMin.toByte(),
        )
    }

    override fun toString(): String = """
            HandRaiseSetting : 
            bytes : ${toBytes().bytesToHex()}
            switch : $switchOn
            startHour : $startHour
            startMin : $startMin
            stopHour : $stopHour
            stopMin : $stopMin
        """.trimIndent()
}
