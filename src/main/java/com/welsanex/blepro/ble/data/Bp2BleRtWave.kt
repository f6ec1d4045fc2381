/*
 * Splits the wave block into its type, a fixed 20-byte content area and the variable wave bytes.
 * The content area is read by a different class for each waveDataType.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * Wave block: [0] waveDataType (0 BP measuring, 1 BP result, 2 ECG measuring, 3 ECG result,
 * 4 BP3 BP+ECG measuring), [1..20] waveContent (read by Bp2DataBpIng, Bp2DataBpResult,
 * Bp2DataEcgIng, Bp3DataBpEcgIng by type), [21..22] waveDataLen (LE), then waveDataLen wave bytes.
 */
class Bp2BleRtWave(val bytes: ByteArray) {
    val waveDataType: Int = ByteUtils.toUnsignedInt(bytes[0])
    /**
     * The area is always 20 bytes whatever the type, and each content class reads only its own
     * prefix.
     */
    val waveContent: ByteArray = bytes.copyOfRange(1, 21)
    val waveDataLen: Int = ByteUtils.bytesToUnsignedShort(bytes[21], bytes[22])
    /**
     * The end is capped by the buffer, so on a short frame waveDataLen can exceed waveData.size.
     */
    val waveData: ByteArray = bytes.copyOfRange(23, minOf(23 + waveDataLen, bytes.size))

    override fun toString() = "Bp2BleRtWave(waveDataType=$waveDataType, waveDataLen=$waveDataLen)"
}
