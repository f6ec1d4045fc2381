/*
 * Splits one real-time frame into its state and wave parts and parses both at construction.
 */
package com.welsanex.blepro.ble.data

/**
 * Real-time frame of a BP2/BP3 cuff: the first 8 bytes are the run state (Bp2BleRtState), the rest
 * the wave block (Bp2BleRtWave).
 */
class Bp2BleRtData(val bytes: ByteArray) {
    /**
     * Needs at least 8 bytes, and the wave part then needs 23 more or its parser throws.
     */
    val rtState = Bp2BleRtState(bytes.copyOfRange(0, 8))
    val rtWave = Bp2BleRtWave(bytes.copyOfRange(8, bytes.size))

    override fun toString() = "Bp2BleRtData(rtState=$rtState, rtWave=$rtWave)"
}
