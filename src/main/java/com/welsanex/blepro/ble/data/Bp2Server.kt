/*
 * Holds a server address and port, either parsed from the device's length-prefixed bytes or
 * encoded back by toBytes in the same layout.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.intToTwoBytes

/**
 * The data server a Wi-Fi device uploads to: address length, address text, port (2 bytes LE).
 * state is the connection state the device reports with it.
 */
class Bp2Server() {
    var state = 0
    var addr = ""
    var port = 0

    constructor(state: Int, bytes: ByteArray) : this() {
        this.state = state
        // The length byte is read unsigned, allowing up to 255 address bytes.
        val len = bytes[0].toInt() and 0xFF
        addr = String(bytes.copyOfRange(1, 1 + len))
        port = bytes.copyOfRange(1 + len, 3 + len).bytesToUnsignedInt()
    }

    fun toBytes(): ByteArray {
        val a = addr.toByteArray()
        // Mirrors the parsing layout: "a.b" gives 03 61 2E 62, then the two port bytes.
        return byteArrayOf(a.size.toByte()) + a + intToTwoBytes(port)
    }

    override fun toString() = "Bp2Server(state=$state, addr=$addr, port=$port)"
}
