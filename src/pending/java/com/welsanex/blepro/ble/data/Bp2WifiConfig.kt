package com.welsanex.blepro.ble.data

/**
 * Network settings of a BP2 Wi-Fi cuff: option (which parts to set), the Wi-Fi network and the
 * data server. c() is the Wi-Fi network, as the app calls it.
 */
class Bp2WifiConfig {
    var option = 0
    var wifi = Bp2Wifi()
    var server = Bp2Server()

    fun c() = wifi
}
