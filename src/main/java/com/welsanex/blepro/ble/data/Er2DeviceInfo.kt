/*
 * Picks fixed-offset fields out of the info payload and turns them into readable strings; name and
 * macAddress are kept as passed in.
 */
package com.welsanex.blepro.ble.data

/**
 * ER2 device info reply (cmd 0xE1). Payload layout, as the app's own er2 objs reader takes it:
 * [0] hardware version (ASCII char), [1..3] firmware version (lowest part first),
 * [5..7] bootloader version (lowest part first), [9..16] branch code (ASCII),
 * [38..55] serial number (ASCII, NUL padded).
 */
class Er2DeviceInfo(val name: String?, val macAddress: String?, val bytes: ByteArray) {
    val hwVersion: String = bytes[0].toInt().toChar().toString()
    /**
     * Each part is the byte's value, highest part first: bytes [1..3] of 3, 2, 1 give "1.2.3".
     */
    val fwVersion: String = "${bytes[3]}.${bytes[2]}.${bytes[1]}"
    val blVersion: String = "${bytes[7]}.${bytes[6]}.${bytes[5]}"
    val branchCode: String = String(bytes.copyOfRange(9, 17)).trim('\u0000', ' ')
    /**
     * The end is capped at the payload size, and NUL padding and spaces are trimmed from both
     * ends.
     */
    val serialNumber: String = String(bytes.copyOfRange(38, minOf(56, bytes.size))).trim('\u0000', ' ')

    override fun toString(): String =
        "Er2DeviceInfo(name=$name, mac=$macAddress, hw=$hwVersion, fw=$fwVersion, bl=$blVersion, branch=$branchCode, sn=$serialNumber)"
}
