/*
 * Parses the 8-byte run-state block into status, battery and averaging progress. Battery decoding
 * is left to KtBleBattery over bytes 1..4.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * Run state, 8 bytes: [0] status (3 ready, 4 BP measuring, 5 BP end, 6 ECG measuring, 7 ECG end,
 * 15 averaged BP measuring, 17 averaged BP end), [1..4] battery (KtBleBattery layout),
 * [5] count of averaged measurements done, [6] seconds left before the next one, [7] reserved.
 */
class Bp2BleRtState(val bytes: ByteArray) {
    val status: Int = ByteUtils.toUnsignedInt(bytes[0])
    val battery = KtBleBattery(bytes.copyOfRange(1, 5))
    /**
     * During averaged measuring, avgCnt 2 with avgWaitTick 30 means two readings are done and the
     * next comes in 30 s.
     */
    val avgCnt: Int = ByteUtils.toUnsignedInt(bytes[5])
    val avgWaitTick: Int = ByteUtils.toUnsignedInt(bytes[6])

    override fun toString() = "Bp2BleRtState(status=$status, battery=$battery, avgCnt=$avgCnt, avgWaitTick=$avgWaitTick)"
}
