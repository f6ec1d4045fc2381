/*
 * Reads the 5-byte measuring content from the wave block's content area.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * BP measuring content (wave type 0): [0] flags (bit0 deflating, bit1 pulse wave present),
 * [1..2] cuff pressure mmHg (LE, signed), [3..4] pulse rate (LE).
 */
class Bp2DataBpIng(val bytes: ByteArray) {
    val isDeflate: Boolean = ByteUtils.toUnsignedInt(bytes[0]) and 0x01 != 0
    val isPulseWave: Boolean = ByteUtils.toUnsignedInt(bytes[0]) and 0x02 != 0
    /**
     * Read signed: FF FF gives -1, not 65535.
     */
    val pressure: Int = ByteUtils.bytesToSignedShort(bytes[1], bytes[2]).toInt()
    val pr: Int = ByteUtils.bytesToUnsignedShort(bytes[3], bytes[4])

    override fun toString() = "Bp2DataBpIng(isDeflate=$isDeflate, isPulseWave=$isPulseWave, pressure=$pressure, pr=$pr)"
}
