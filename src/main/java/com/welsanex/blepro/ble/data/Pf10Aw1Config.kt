/*
 * Decodes a block of device settings into small holder objects, one per setting, each wrapping a
 * single byte read as unsigned. The no-arg constructors give defaults and the byte-array
 * constructors overwrite them. Nothing here encodes the settings back to bytes, and toString only
 * reports the held values.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

class Pf10Aw1Config() {
    var rawBytes = byteArrayOf()
    var spo2Low = Spo2Low()     //血氧下限
    var prHigh = PrHigh()       //脉率上限
    var prLow = PrLow()         //脉率下限
    var alarmSwitch = AlarmSwitch()
    var measureMode = MeasureMode()
    var beepSwitch = BeepSwitch()  //脉音开关
    var language = Language()
    var bleSwitch = BleSwitch()
    var esMode = EsMode()
    /**
     * This default stays until a parsed array supplies byte 17.
     */
    var utc = 0x50              //UTC时区

    /**
     * Reads bytes 0 to 8 in order, then byte 17, skipping 9 to 16, so the array needs at least 18
     * bytes or an index exception is thrown.
     */
    constructor(bytes: ByteArray) : this() {
        rawBytes = bytes
        spo2Low = Spo2Low(bytes.copyOfRange(0,1))
        prHigh = PrHigh(bytes.copyOfRange(1,2))
        prLow = PrLow(bytes.copyOfRange(2,3))
        alarmSwitch = AlarmSwitch(bytes.copyOfRange(3,4))
        measureMode = MeasureMode(bytes.copyOfRange(4,5))
        beepSwitch = BeepSwitch(bytes.copyOfRange(5,6))
        language = Language(bytes.copyOfRange(6,7))
        bleSwitch = BleSwitch(bytes.copyOfRange(7,8))
        esMode = EsMode(bytes.copyOfRange(8,9))
        // Unlike the other fields this is a signed read, so a byte of 0x80 or above gives a
        // negative number such as -128.
        utc = bytes[17].toInt()
    }

    class Spo2Low() {
        var value = 85
        constructor(bytes: ByteArray) : this() { value = ByteUtils.toUnsignedInt(bytes[0])}
    }
    class PrHigh() {
        var value = 100
        constructor(bytes: ByteArray) : this() { value = ByteUtils.toUnsignedInt(bytes[0]) }
    }
    class PrLow() {
        var value = 30
        constructor(bytes: ByteArray) : this() { value = ByteUtils.toUnsignedInt(bytes[0]) }
    }
    /**
     * Like BeepSwitch and BleSwitch, the flag is true only for a byte of exactly 1. Each holder
     * reads just the first byte of the one-byte slice it is given.
     */
    class AlarmSwitch() {
        var enabled = false
        constructor(bytes: ByteArray) : this() { enabled = ByteUtils.toUnsignedInt(bytes[0]) == 1 }
    }
    class MeasureMode() {
        var value = 2
        constructor(bytes: ByteArray) : this() { value = ByteUtils.toUnsignedInt(bytes[0]) }
    }
    class BeepSwitch() {
        var enabled = false
        constructor(bytes: ByteArray) : this() { enabled = ByteUtils.toUnsignedInt(bytes[0]) == 1 }
    }
    class Language() {
        var value = 0
        constructor(bytes: ByteArray) : this() { value = ByteUtils.toUnsignedInt(bytes[0]) }
    }
    class BleSwitch() {
        var enabled = false
        constructor(bytes: ByteArray) : this() { enabled = ByteUtils.toUnsignedInt(bytes[0]) == 1 }
    }
    class EsMode() {
        var value = 0
        constructor(bytes: ByteArray) : this() { value = ByteUtils.toUnsignedInt(bytes[0]) }
    }

    override fun toString(): String {
        return """
            Pf10Aw1Config : 
            spo2Low : ${spo2Low.value}
            prHi : ${prHigh.value}
            prLow : ${prLow.value}
            alarmSwitch : ${alarmSwitch.enabled}
            measureMode : ${measureMode.value}
            beepSwitch : ${beepSwitch.enabled}
            language : ${language.value}
            bleSwitch : ${bleSwitch.enabled}
            esMode : ${esMode.value}
            utc : ${utc}
        """.trimIndent()
    }

}
