/*
 * Converts a configuration between bytes and fields: bit 0 of byte 0 is hrSwitch, byte 1 is
 * vector, byte 2 is motionCount, and bytes 3 and 4 hold motionWindows. getDataBytes rebuilds these
 * five bytes from the current fields.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.intToTwoBytes

class Er2Config() {

    var bytes = byteArrayOf()
    var hrSwitch = false
    var vector = 1
    var motionCount = 1
    var motionWindows = 1

    constructor(bytes: ByteArray):this() {
        this.bytes = bytes
        // The named infix and binds tighter than ==, so this tests bit 0 alone; the other bits of
        // byte 0 are written back as zero.
        hrSwitch = ByteUtils.toUnsignedInt(bytes[0]) and 0x01 == 1
        vector = ByteUtils.toUnsignedInt(bytes[1])
        motionCount = ByteUtils.toUnsignedInt(bytes[2])
        motionWindows = bytesToUnsignedInt(bytes.copyOfRange(3, 5))
    }

    fun getDataBytes(): ByteArray {
        var switch = if (hrSwitch) 0x01 else 0x00
        return byteArrayOf(switch.toByte()) + vector.toByte() + motionCount.toByte() + intToTwoBytes(motionWindows)
    }

    override fun toString(): String {
        return """
            Er2Config : 
            bytes : ${bytesToHex(bytes)}
            getDataBytes : ${bytesToHex(getDataBytes())}
            hrSwitch : $hrSwitch
            vector : $vector
            motion_count : $motionCount
            motion_windows : $motionWindows
        """.trimIndent()
    }


}
