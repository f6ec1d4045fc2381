/*
 * Picks the info reply's fields from fixed offsets; version and deviceCode return firmwareVersion
 * and branchCode under other names. The serial number is read only when the reply reaches its
 * length byte.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.bytesToUnsignedInt

/**
 * Device info of the Lepu protocol (GET_INFO reply): hardware version (char), bootloader and
 * firmware versions (4 bytes each, last part first), branch code (8 chars), file version, device
 * type (2), protocol version (2), device time (7), max packet length (2), reserved (4), sn length
 * and the sn.
 */
class LepuDevice(val bytes: ByteArray) {
    val hwVersion: Char = bytes[0].toInt().toChar()
    val blVersion: String = version(1)
    val firmwareVersion: String = version(5)
    val branchCode: String = HexString.trimStr(String(bytes.copyOfRange(9, 17)))
    val fileVersion: Int = ByteUtils.toUnsignedInt(bytes[17])
    val deviceType: Int = bytes.copyOfRange(20, 22).bytesToUnsignedInt()
    /**
     * The higher byte comes first in the string: [22] = 1 and [23] = 2 give "2.1".
     */
    val protocolVersion: String = "${ByteUtils.toUnsignedInt(bytes[23])}.${ByteUtils.toUnsignedInt(bytes[22])}"
    val protocolMaxLen: Int = bytes.copyOfRange(31, 33).bytesToUnsignedInt()
    /**
     * A reply of 37 bytes or fewer has no serial, and a length past the end is cut to the bytes
     * present.
     */
    val snLen: Int = if (bytes.size > 37) ByteUtils.toUnsignedInt(bytes[37]) else 0
    val sn: String = if (snLen > 0) HexString.trimStr(String(bytes.copyOfRange(38, minOf(bytes.size, 38 + snLen)))) else ""

    val version: String get() = firmwareVersion
    val deviceCode: String get() = branchCode

    private fun version(start: Int) = (3 downTo 0).joinToString(".") { ByteUtils.toUnsignedInt(bytes[start + it]).toString() }

    override fun toString() = "LepuDevice(sn=$sn, branchCode=$branchCode, fw=$firmwareVersion, type=$deviceType)"
}
