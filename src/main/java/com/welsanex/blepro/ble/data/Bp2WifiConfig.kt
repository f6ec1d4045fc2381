/*
 * Splits a config frame into option, the Wi-Fi block and the server block, using wifi.size to find
 * where the server part starts; toBytes rebuilds the frame in the same order.
 */
package com.welsanex.blepro.ble.data

/**
 * Network settings of a BP2 Wi-Fi cuff (get/set Wi-Fi config). Layout: [0] option (bit0 the
 * Wi-Fi part, bit1 the server part: 3 both), [1] Wi-Fi state, then the Bp2Wifi block, then
 * [.] server state and the Bp2Server block.
 */
class Bp2WifiConfig() {
    var option = 0
    var wifi = Bp2Wifi()
    var server = Bp2Server()

    constructor(bytes: ByteArray) : this() {
        option = bytes[0].toInt() and 0xFF
        wifi = Bp2Wifi(bytes[1].toInt() and 0xFF, bytes, 2)
        // The server state byte follows the Wi-Fi block: a 4-byte ssid and an 8-byte password give
        // wifi.size 15, so it sits at index 17.
        val s = 2 + wifi.size
        server = Bp2Server(bytes[s].toInt() and 0xFF, bytes.copyOfRange(s + 1, bytes.size))
    }

    fun toBytes(): ByteArray =
        byteArrayOf(option.toByte(), wifi.state.toByte()) + wifi.toBytes() + byteArrayOf(server.state.toByte()) + server.toBytes()

    override fun toString() = "Bp2WifiConfig(option=$option, wifi=$wifi, server=$server)"
}
