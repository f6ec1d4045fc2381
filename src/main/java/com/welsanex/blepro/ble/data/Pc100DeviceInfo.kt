/*
 * Reads fixed single-byte fields and the trailing serial from the info payload; it needs at least
 * 5 bytes.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * Device info of the PC-100/PC-102 monitor (payload of its info reply): [0] battery level (0-3),
 * [1] charge flag (1 charging), [2] hardware version (ASCII char), [3] firmware major, [4] firmware
 * minor, [5..] serial number (ASCII, zero padded).
 */
class Pc100DeviceInfo(val bytes: ByteArray) {
    val battery: Int = ByteUtils.toUnsignedInt(bytes[0])
    val charging: Int = ByteUtils.toUnsignedInt(bytes[1])
    val hwVersion: String = (bytes[2].toInt() and 0xFF).toChar().toString()
    /**
     * Major, then minor: 1 and 12 give "1.12".
     */
    val fwVersion: String = "${ByteUtils.toUnsignedInt(bytes[3])}.${ByteUtils.toUnsignedInt(bytes[4])}"
    /**
     * Trimming every char up to space removes NUL padding and blanks from both ends.
     */
    val sn: String = if (bytes.size > 5) String(bytes.copyOfRange(5, bytes.size)).trim { it <= ' ' } else ""

    override fun toString() = "Pc100DeviceInfo(sn=$sn, hw=$hwVersion, fw=$fwVersion, battery=$battery, charging=$charging)"
}
