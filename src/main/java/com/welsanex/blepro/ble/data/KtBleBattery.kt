/*
 * Decodes a four-byte battery payload; mode and level return state and percent under other names.
 * voltage is the millivolt field divided by 1000, so 3850 reads as 3.85.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToUnsignedInt

/**
 * Battery of a Lepu-protocol device: state (0 normal, 1 charging, 2 full, 3 low), percent and
 * voltage in mV (2 bytes LE).
 */
class KtBleBattery(val bytes: ByteArray) {
    val state: Int = ByteUtils.toUnsignedInt(bytes[0])
    val percent: Int = ByteUtils.toUnsignedInt(bytes[1])
    /** Volts. */
    val voltage: Float = bytes.copyOfRange(2, 4).bytesToUnsignedInt() / 1000f

    val mode: Int get() = state
    val level: Int get() = percent

    override fun toString() = "KtBleBattery(state=$state, percent=$percent, voltage=$voltage)"
}
