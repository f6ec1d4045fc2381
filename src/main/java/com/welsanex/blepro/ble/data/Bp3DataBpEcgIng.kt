/*
 * Decodes one fixed-layout measuring packet into its duration, lead and signal flags, heart rate
 * and cuff pressure; it needs at least 9 bytes.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * BP3 BP+ECG measuring content (wave type 4): [0..3] seconds measured (LE), [4] flags (bit0 lead
 * off, bit1 poor signal), [5..6] hr (LE), [7..8] cuff pressure mmHg (LE, signed).
 */
class Bp3DataBpEcgIng(val bytes: ByteArray) {
    /**
     * The bytes go in from [3] down to [0], in line with the little-endian layout.
     */
    val curDuration: Int = ByteUtils.unsignedInt(bytes[3], bytes[2], bytes[1], bytes[0])
    val isLeadOff: Boolean = ByteUtils.toUnsignedInt(bytes[4]) and 0x01 != 0
    val isPoorSignal: Boolean = ByteUtils.toUnsignedInt(bytes[4]) and 0x02 != 0
    val hr: Int = ByteUtils.bytesToUnsignedShort(bytes[5], bytes[6])
    /**
     * Read as signed, so the pressure can come out negative.
     */
    val pressure: Int = ByteUtils.bytesToSignedShort(bytes[7], bytes[8]).toInt()

    override fun toString() = "Bp3DataBpEcgIng(curDuration=$curDuration, isLeadOff=$isLeadOff, isPoorSignal=$isPoorSignal, hr=$hr, pressure=$pressure)"
}
