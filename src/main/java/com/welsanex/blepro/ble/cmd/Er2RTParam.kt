/*
 * Reads ER2 real-time parameters at fixed offsets, so the array must hold at least 9 bytes.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * ER2 real-time parameters, 20 bytes: hr (2 LE, 0xFFFF none), status flags (1: bit 2 poor signal,
 * bits 6-7 battery state), battery percent (1), recording time in s (4 LE), run state (1: low
 * nibble current state, high nibble last state), 11 reserved.
 */
class Er2RTParam(val bytes: ByteArray) {
    val hr: Int = toIntLE(bytes.copyOfRange(0, 2))
    val statusFlags: Int = ByteUtils.toUnsignedInt(bytes[2])
    val percent: Int = ByteUtils.toUnsignedInt(bytes[3])
    val recordTime: Int = toIntLE(bytes.copyOfRange(4, 8))
    /**
     * The current state is runState and 0x0F; the last state is runState shr 4.
     */
    val runState: Int = ByteUtils.toUnsignedInt(bytes[8])
}
