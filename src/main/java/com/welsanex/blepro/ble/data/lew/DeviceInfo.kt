/*
 * Decodes a device information payload eagerly, reading every property from a fixed offset when
 * the object is built. Versions are built as dotted strings, and the clock fields are formatted
 * and then parsed into curTime. The serial number is read as text, with its length given by a byte
 * of its own.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.formatCompactDateTime

/**
 * The payload must reach at least byte 56, and further if the serial length runs past it, or
 * construction throws.
 */
class DeviceInfo(val bytes: ByteArray) {
    var header = bytes[0].toInt().toChar()
    var bleVersion = ByteUtils.toUnsignedInt(bytes[4]).toString() +"."+ ByteUtils.toUnsignedInt(bytes[3]) +"."+
            ByteUtils.toUnsignedInt(bytes[2]) +"."                 + ByteUtils.toUnsignedInt(bytes[1])
    var firmwareVersion = ByteUtils.toUnsignedInt(bytes[8]).toString()+"."+ByteUtils.toUnsignedInt(bytes[7])+"."+
            ByteUtils.toUnsignedInt(bytes[6]).toString()           +"."+ ByteUtils.toUnsignedInt(bytes[5])

    var fileVersion = ByteUtils.toUnsignedInt(bytes[17])
    var protocolVersion = ByteUtils.toUnsignedInt(bytes[23]).toString() +"." +
            ByteUtils.toUnsignedInt(bytes[22])
    var year        = bytes.copyOfRange(24, 26).bytesToUnsignedInt()
    var month       = ByteUtils.toUnsignedInt(bytes[26])
    var day         = ByteUtils.toUnsignedInt(bytes[27])
    var hour        = ByteUtils.toUnsignedInt(bytes[28])
    var minute      = ByteUtils.toUnsignedInt(bytes[29])
    var second      = ByteUtils.toUnsignedInt(bytes[30])
    var curTime     = DateUtil.parse(formatCompactDateTime(year, month, day, hour, minute, second))

    var protocolMaxLen  = bytes.copyOfRange(31, 33).bytesToUnsignedInt()
    var snLen           = ByteUtils.toUnsignedInt(bytes[37])
    /**
     * The serial runs for snLen bytes from offset 38 and is decoded with the platform default
     * charset.
     */
    var sn              = HexString.trimStr(String(bytes.copyOfRange(38,38+snLen)))
    var deviceMode      = ByteUtils.toUnsignedInt(bytes[56])
    var deviceModeName  = describeMode(deviceMode)

    fun describeMode(mode: Int): String {
        return when (mode) {
            0x00 -> ""
            0x01 -> ""
            else -> ""
        }
    }

    override fun toString(): String = """
            DeviceInfo : 
            bytes : ${bytes.bytesToHex()}$header$bleVersion$firmwareVersion
            fileV : $fileVersion
            protocolV : $protocolVersion
            year : $year
            month : $month
            day : $day
            hour : $hour
            minute : $minute
            second : $second
            curTime : $curTime
            protocolMaxLen : $protocolMaxLen$snLen$sn
            deviceMode : $deviceMode
        """.trimIndent()
}
