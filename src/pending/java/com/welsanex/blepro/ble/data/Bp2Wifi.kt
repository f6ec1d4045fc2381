package com.welsanex.blepro.ble.data

/**
 * A Wi-Fi network as a BP2 Wi-Fi cuff reports and takes it: state (connection state the device
 * reports), ssid and password. d() is the ssid, as the app calls it.
 */
class Bp2Wifi {
    var state = 0
    var ssid = ""
    var pwd = ""

    fun d() = ssid
}
