/*
 * Walks the scan frame block by block, each Bp2Wifi's size moving the offset on to the next one.
 */
package com.welsanex.blepro.ble.data

/**
 * Wi-Fi networks a BP2 Wi-Fi cuff found in a scan: [0] count, then count Bp2Wifi blocks
 * (state 0, empty password).
 */
class Bp2WifiDevice(val bytes: ByteArray) {
    val wifiList: List<Bp2Wifi> = ArrayList<Bp2Wifi>().also { list ->
        var offset = 1
        // An empty array yields an empty list; the count byte is read as 0..255.
        repeat(if (bytes.isEmpty()) 0 else bytes[0].toInt() and 0xFF) {
            val wifi = Bp2Wifi(0, bytes, offset)
            offset += wifi.size
            list.add(wifi)
        }
    }

    override fun toString() = "Bp2WifiDevice(wifiList=$wifiList)"
}
