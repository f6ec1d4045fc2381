/*
 * Splits an ER2 real-time payload into its parameter block and its wave, converting the wave to
 * millivolts.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * ER2 real-time reply (cmd 0x03): 20 bytes of Er2RTParam, then the wave block: sample count
 * (2 bytes LE) and 2-byte LE signed samples (768 per mV).
 */
class Er2RtData(val bytes: ByteArray) {
    val param = Er2RTParam(bytes.copyOfRange(0, 20))
    val waveLen: Int = if (bytes.size >= 22) toIntLE(bytes.copyOfRange(20, 22)) else 0
    /**
     * The wave is clipped to the declared count and to the bytes present, so a payload under 23
     * bytes gives an empty wave.
     */
    val wave: ByteArray = if (bytes.size > 22) bytes.copyOfRange(22, minOf(bytes.size, 22 + 2 * waveLen)) else ByteArray(0)
    val waveFs: FloatArray = FloatArray(wave.size / 2) { ByteUtils.bytesToSignedShort(wave[2 * it], wave[2 * it + 1]) / 768f }
}
