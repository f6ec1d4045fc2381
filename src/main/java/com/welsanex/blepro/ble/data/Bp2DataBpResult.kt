/*
 * Reads the 9-byte result content. sys, dia, mean and pr are decoded whatever result holds.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * BP result content (wave type 1): [0] result (0 ok, other values an error code),
 * [1..2] sys, [3..4] dia, [5..6] mean, [7..8] pr (all LE, mmHg / bpm).
 */
class Bp2DataBpResult(val bytes: ByteArray) {
    val result: Int = ByteUtils.toUnsignedInt(bytes[0])
    val sys: Int = ByteUtils.bytesToUnsignedShort(bytes[1], bytes[2])
    val dia: Int = ByteUtils.bytesToUnsignedShort(bytes[3], bytes[4])
    val mean: Int = ByteUtils.bytesToUnsignedShort(bytes[5], bytes[6])
    val pr: Int = ByteUtils.bytesToUnsignedShort(bytes[7], bytes[8])

    override fun toString() = "Bp2DataBpResult(result=$result, sys=$sys, dia=$dia, mean=$mean, pr=$pr)"
}
