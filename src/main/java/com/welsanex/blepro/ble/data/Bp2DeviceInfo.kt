/*
 * Decodes the BP2 GET_INFO reply at fixed offsets into versions, identifiers, device time and
 * packet limit. The fixed fields need at least 33 bytes. The serial number is optional and read
 * only when byte 37 is present.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.bytesToUnsignedInt
import java.util.Calendar

/**
 * BP2 device info reply (Lepu protocol GET_INFO): [0] hardware version (char), [1..4] firmware
 * and [5..8] bootloader version (last part first), [9..16] branch code, [20..21] device type,
 * [22..23] protocol version, [24..30] device time (year LE, month, day, hour, minute, second),
 * [31..32] max packet length, [37] sn length, [38..] sn.
 */
class Bp2DeviceInfo(val bytes: ByteArray) {
    /**
     * The byte is taken as a character, so 0x41 gives "A".
     */
    val hwVersion: String = bytes[0].toInt().toChar().toString()
    val fwVersion: String = version(1)
    val blVersion: String = version(5)
    val branchCode: String = HexString.trimStr(String(bytes.copyOfRange(9, 17)))
    val deviceType: Int = bytes.copyOfRange(20, 22).bytesToUnsignedInt()
    /**
     * The minor byte comes first in the buffer, so 02 01 gives "1.2".
     */
    val protocolVersion: String = "${unsignedByte(23)}.${unsignedByte(22)}"
    val deviceTime: Long = Calendar.getInstance().run {
        clear()
        set(bytes.copyOfRange(24, 26).bytesToUnsignedInt(), unsignedByte(26) - 1, unsignedByte(27), unsignedByte(28), unsignedByte(29), unsignedByte(30))
        timeInMillis
    }
    val protocolMaxLen: Int = bytes.copyOfRange(31, 33).bytesToUnsignedInt()
    val snLen: Int = if (bytes.size > 37) unsignedByte(37) else 0
    /**
     * snLen 0, or a payload of 37 bytes or fewer, gives an empty sn.
     */
    val sn: String = if (snLen > 0) HexString.trimStr(String(bytes.copyOfRange(38, minOf(bytes.size, 38 + snLen)))) else ""

    val version: String get() = fwVersion

    private fun unsignedByte(i: Int) = bytes[i].toInt() and 0xFF
    private fun version(start: Int) = (3 downTo 0).joinToString(".") { unsignedByte(start + it).toString() }

    override fun toString() = "Bp2DeviceInfo(sn=$sn, branchCode=$branchCode, fw=$fwVersion, type=$deviceType)"
}
