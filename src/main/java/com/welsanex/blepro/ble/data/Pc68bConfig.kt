/*
 * Holds a device's alarm and beep settings as six one-byte fields. The byte-array constructor
 * decodes them from a received array, and getDataBytes packs the current fields back in the same
 * order, so an unchanged parsed config round-trips byte for byte.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class Pc68bConfig() {
    var rawBytes = byteArrayOf(0)
    var alert = false  //报警
    var spo2Low = 85   //血氧下限
    var prLow = 25     //脉率下限
    var prHigh = 100    //脉率上限
    var pulseBeep = false //脉音
    var sensorAlert = false

    /**
     * Needs at least six bytes. A flag byte counts as true only when it is exactly 1, so 2 or 0xFF
     * read as false.
     */
    constructor(bytes: ByteArray) : this() {
        rawBytes = bytes
        alert = ByteUtils.toUnsignedInt(bytes[0]) == 1
        spo2Low = ByteUtils.toUnsignedInt(bytes[1])
        prLow = ByteUtils.toUnsignedInt(bytes[2])
        prHigh = ByteUtils.toUnsignedInt(bytes[3])
        pulseBeep = ByteUtils.toUnsignedInt(bytes[4]) == 1
        sensorAlert = ByteUtils.toUnsignedInt(bytes[5]) == 1
    }

    /**
     * Values above 255 keep only their low byte, so a limit of 300 goes out as 44.
     */
    fun getDataBytes(): ByteArray {
        val valert = if (alert) 1 else 0
        val vpulseBeep = if (pulseBeep) 1 else 0
        val vsensorAlert = if (sensorAlert) 1 else 0
        return byteArrayOf(valert.toByte())
            .plus(spo2Low.toByte())     //下血氧下限
            .plus(prLow.toByte())       //下脉率下限
            .plus(prHigh.toByte())      //下脉率上限
            .plus(vpulseBeep.toByte())    //下脉音设置
            .plus(vsensorAlert.toByte())
    }
    override fun toString(): String {
        return """
            Pc68bConfig:
            bytes : ${bytesToHex(rawBytes)}
            getDataBytes : ${bytesToHex(getDataBytes())}
            alert : $alert
            spo2Lo : $spo2Low
            prLo : $prLow
            prHi : $prHigh
            pulseBeep : $pulseBeep
            sensorAlert : $sensorAlert
        """.trimIndent()
    }
}
