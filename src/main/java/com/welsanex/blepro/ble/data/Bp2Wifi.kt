/*
 * Reads one network block at a given offset and writes it back in the same field order, leaving
 * out the state byte, which the enclosing frame carries. size lets a caller step to the next block
 * in a list or config frame.
 */
package com.welsanex.blepro.ble.data

/**
 * A Wi-Fi network as a BP2 Wi-Fi cuff reports and takes it. Block layout: [0] rssi (signed dBm),
 * [1] ssid length n, [2..2+n) ssid (UTF-8), [2+n] password length m, then m bytes of password
 * (0 in scan results). state is the connection state the device reports with it (2 connected,
 * 255/253 failed).
 */
class Bp2Wifi() {
    var state = 0
    var rssi = 0
    var ssid = ""
    var pwd = ""
    /** Bytes this network took in the frame it was read from. */
    var size = 0

    /**
     * n and m are masked to 0..255, so a length byte of 0x80 means 128, while rssi keeps its sign,
     * e.g. 0xC4 gives -60. An ssid "ab" with no password gives size 3 + 2 + 0 = 5.
     */
    constructor(state: Int, bytes: ByteArray, offset: Int = 0) : this() {
        this.state = state
        rssi = bytes[offset].toInt()
        val n = bytes[offset + 1].toInt() and 0xFF
        ssid = String(bytes, offset + 2, n)
        val m = bytes[offset + 2 + n].toInt() and 0xFF
        pwd = String(bytes, offset + 3 + n, m)
        size = 3 + n + m
    }

    fun toBytes(): ByteArray {
        val s = ssid.toByteArray()
        val p = pwd.toByteArray()
        return byteArrayOf(rssi.toByte(), s.size.toByte()) + s + byteArrayOf(p.size.toByte()) + p
    }

    override fun toString() = "Bp2Wifi(state=$state, ssid=$ssid, rssi=$rssi)"
}
