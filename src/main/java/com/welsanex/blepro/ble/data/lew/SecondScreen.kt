/*
 * Maps six one-byte on/off flags to and from a six-byte array, in the fixed order medicine
 * reminder, weather, clock, heart rate, SpO2, peripherals. The byte constructor and toBytes use
 * the same order, so a parsed object writes back the same layout, with every flag byte as 0 or 1.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class SecondScreen() {
    var medicineRemind = false
    var weather = false
    var clock = false
    var heartRate = false
    var spo2 = false
    var peripherals = false

    /**
     * Needs at least six bytes. A flag is true only when its byte reads as 1, so a byte of 2
     * becomes false and is written back as 0.
     */
    constructor(bytes: ByteArray) : this() {
        medicineRemind = ByteUtils.byte2UInt(bytes[0]) == 1
        weather = ByteUtils.byte2UInt(bytes[1]) == 1
        clock = ByteUtils.byte2UInt(bytes[2]) == 1
        heartRate = ByteUtils.byte2UInt(bytes[3]) == 1
        spo2 = ByteUtils.byte2UInt(bytes[4]) == 1
        peripherals = ByteUtils.byte2UInt(bytes[5]) == 1
    }

    fun toBytes(): ByteArray {
        val m = if (medicineRemind) 1 else 0
        val w = if (weather) 1 else 0
        val c = if (clock) 1 else 0
        val h = if (heartRate) 1 else 0
        val s = if (spo2) 1 else 0
        val p = if (peripherals) 1 else 0
        return byteArrayOf(m.toByte(), w.toByte(), c.toByte(), h.toByte(), s.toByte(), p.toByte())
    }

    override fun toString(): String {
        return """
            SecondScreen : 
                bytes : ${bytesToHex(toBytes())}
                medicineRemind : $medicineRemind
                weather : $weather
                clock : $clock
                heartRate : $heartRate
                spo2 : $spo2
                peripherals : $peripherals
            """.trimIndent()
    }
}
