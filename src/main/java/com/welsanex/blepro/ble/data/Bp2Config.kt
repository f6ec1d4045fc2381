/*
 * Holds four settings that default to 0 or false. The class does no parsing or encoding of its
 * own.
 */
package com.welsanex.blepro.ble.data

/**
 * Settings of a BP2/BP3/LeBP2W cuff as the setting screens read and write them:
 * interval (index of the averaging interval list), soundSwitch (prompt on/off), unit (0 mmHg,
 * 1 kPa) and volume (0..15).
 */
class Bp2Config {
    var interval: Int = 0
    var soundSwitch: Boolean = false
    var unit: Int = 0
    var volume: Int = 0

    override fun toString() = "Bp2Config(interval=$interval, soundSwitch=$soundSwitch, unit=$unit, volume=$volume)"
}
