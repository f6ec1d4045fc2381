/*
 * Parses the PC-60FW device-info payload at fixed offsets. The serial number's length comes from
 * byte 12, and both text fields pass through HexString.trimStr.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.HexString

/**
 * Device info of the PC-60FW family: firmware version (2: major, minor), hardware version (2),
 * branch code (8 chars), sn length (1), sn.
 */
class BoDeviceInfo(val bytes: ByteArray) {
    val fwVersion: String = "${ByteUtils.toUnsignedInt(bytes[0])}.${ByteUtils.toUnsignedInt(bytes[1])}"
    val hwVersion: String = "${ByteUtils.toUnsignedInt(bytes[2])}.${ByteUtils.toUnsignedInt(bytes[3])}"
    val branchCode: String = HexString.trimStr(String(bytes.copyOfRange(4, 12)))
    /**
     * The sn length is capped by the buffer, so a length of 10 in a 20-byte payload yields 7
     * bytes.
     */
    val sn: String = HexString.trimStr(String(bytes.copyOfRange(13, minOf(bytes.size, 13 + ByteUtils.toUnsignedInt(bytes[12])))))

    override fun toString() = "BoDeviceInfo(sn=$sn, fw=$fwVersion, hw=$hwVersion, branchCode=$branchCode)"
}
