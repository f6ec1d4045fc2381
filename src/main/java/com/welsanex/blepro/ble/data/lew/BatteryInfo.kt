/*
 * Decodes a battery status payload when the object is built: byte 0 is the state, byte 1 the
 * percentage, and bytes 2 and 3 a raw voltage in thousandths of a volt.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt

class BatteryInfo(val bytes: ByteArray) {
    var state = ByteUtils.toUnsignedInt(bytes[0])
    var stateMessage = describeState(state)
    var percent = ByteUtils.toUnsignedInt(bytes[1])
    /**
     * The raw value is divided by 1000 as a float, so a reading of 3700 becomes 3.7.
     */
    var voltage = (bytes.copyOfRange(2, 4).bytesToUnsignedInt()) / 1000f

    fun describeState(state: Int): String {
        return when (state) {
            0x00 -> ""
            0x01 -> ""
            0x02 -> ""
            0x03 -> ""
            else -> ""
        }
    }

    override fun toString(): String = """
            BatteryInfo : 
            bytes : ${bytes.bytesToHex()}
            state : $state
            stateMess : $stateMessage
            percent : $percent
            voltage : $voltage
        """.trimIndent()
}
