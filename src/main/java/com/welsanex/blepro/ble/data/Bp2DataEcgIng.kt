/*
 * Reads the 7-byte ECG measuring content from the wave block's content area.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * ECG measuring content (wave type 2): [0..3] seconds measured (LE), [4] flags (bit0 lead off,
 * bit1 poor signal), [5..6] hr (LE).
 */
class Bp2DataEcgIng(val bytes: ByteArray) {
    /**
     * The bytes are passed high byte first, which reads the field as LE: 3C 00 00 00 gives 60 s.
     */
    val curDuration: Int = ByteUtils.unsignedInt(bytes[3], bytes[2], bytes[1], bytes[0])
    val isLeadOff: Boolean = ByteUtils.toUnsignedInt(bytes[4]) and 0x01 != 0
    val isPoorSignal: Boolean = ByteUtils.toUnsignedInt(bytes[4]) and 0x02 != 0
    val hr: Int = ByteUtils.bytesToUnsignedShort(bytes[5], bytes[6])

    override fun toString() = "Bp2DataEcgIng(curDuration=$curDuration, isLeadOff=$isLeadOff, isPoorSignal=$isPoorSignal, hr=$hr)"
}
