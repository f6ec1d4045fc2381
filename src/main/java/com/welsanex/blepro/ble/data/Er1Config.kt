/*
 * Converts a configuration between bytes and fields: byte 0 packs six switch bits, bytes 1 and 2
 * hold two high thresholds, and byte 3, when present, holds a low threshold. getDataBytes
 * reassembles the same layout from the current fields.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class Er1Config() {
    var bytes = byteArrayOf()
    var hrHighSwitch = false
    var hrLowSwitch = false
    var batSwitch = false
    var waveSwitch = false
    var switch3 = false
    var switch4 = false

    var hrHigh1 = 0
    var hrHigh2 = 0
    /**
     * Stays 30 when the input has only three bytes, and is then written out as byte 3.
     */
    var hrLow = 30

    constructor(bytes: ByteArray):this() {
        this.bytes = bytes

        // Byte 0 holds hrHighSwitch in bit 0, batSwitch in bit 1, waveSwitch in bit 2, switch3 and
        // switch4 in bits 3 and 4, and hrLowSwitch in bit 5; bits 6 and 7 are not kept. For
        // example, 0x21 sets hrHighSwitch and hrLowSwitch.
        hrHighSwitch = (ByteUtils.toUnsignedInt(bytes[0]) and 0x01) == 1
        batSwitch = ((ByteUtils.toUnsignedInt(bytes[0]) and 0x02).shr(1)) == 1
        waveSwitch = ((ByteUtils.toUnsignedInt(bytes[0]) and 0x04).shr(2)) == 1
        switch3 = ((ByteUtils.toUnsignedInt(bytes[0]) and 0x08).shr(3)) == 1
        switch4 = ((ByteUtils.toUnsignedInt(bytes[0]) and 0x10).shr(4)) == 1
        hrLowSwitch = ((ByteUtils.toUnsignedInt(bytes[0]) and 0x20).shr(5)) == 1
        hrHigh1 = ByteUtils.toUnsignedInt(bytes[1])
        hrHigh2 = ByteUtils.toUnsignedInt(bytes[2])
        if (bytes.size > 3) {
            hrLow = ByteUtils.toUnsignedInt(bytes[3])
        }
    }

    fun getDataBytes(): ByteArray {
        var switch1 = if (hrHighSwitch) 0x01 else 0
        if (batSwitch) {
            switch1 = switch1 or 0x02
        }
        if (waveSwitch) {
            switch1 = switch1 or 0x04
        }
        if (switch3) {
            switch1 = switch1 or 0x08
        }
        if (switch4) {
            switch1 = switch1 or 0x10
        }
        if (hrLowSwitch) {
            switch1 = switch1 or 0x20
        }
        // Always 12 bytes: the switch byte, three thresholds and 8 zero bytes; thresholds above
        // 255 keep only their low 8 bits.
        return byteArrayOf(switch1.toByte()) + hrHigh1.toByte() + hrHigh2.toByte() + hrLow.toByte() + ByteArray(8)
    }

    override fun toString(): String {
        return """
            Er1Config : 
            bytes : ${bytesToHex(bytes)}
            getDataBytes : ${bytesToHex(getDataBytes())}
            hrHighSwitch : $hrHighSwitch
            hrLowSwitch : $hrLowSwitch
            batSwitch : $batSwitch
            waveSwitch : $waveSwitch
            hrHigh1 : $hrHigh1
            hrHigh2 : $hrHigh2
            hrLow : $hrLow
        """.trimIndent()
    }

}
