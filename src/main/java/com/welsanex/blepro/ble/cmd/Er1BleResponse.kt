/*
 * Decodes ER1/DuoEK real-time payloads. RtData splits the payload into a 20-byte parameter block
 * and a wave block, and RtWave turns the wave into millivolts.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * Replies of the ER1/DuoEK ECG recorders (Lepu protocol frames, see LepodBleResponse).
 * Real-time data: a 20-byte RtParam, then the wave (RtWave).
 */
class Er1BleResponse {

    class RtData(val bytes: ByteArray) {
        /**
         * The payload must hold at least 20 bytes for the parameter block.
         */
        val param = RtParam(bytes.copyOfRange(0, 20))
        val wave = RtWave(bytes.copyOfRange(20, bytes.size))
    }

    /**
     * hr (2), status flags (1: bit 2 poor signal, bits 6-7 battery state), battery percent (1),
     * recording time in s (4), run state (1: low nibble current state, high nibble last state),
     * 11 reserved.
     */
    class RtParam(val bytes: ByteArray) {
        val hr: Int = toIntLE(bytes.copyOfRange(0, 2))
        val statusFlags: Int = ByteUtils.toUnsignedInt(bytes[2])
        val percent: Int = ByteUtils.toUnsignedInt(bytes[3])
        val recordTime: Int = toIntLE(bytes.copyOfRange(4, 8))
        val runState: Int = ByteUtils.toUnsignedInt(bytes[8])
        val runStatus: Int get() = runState
    }

    /** Sample count (2 bytes LE), then 2-byte LE signed samples (768 per mV). */
    class RtWave(val bytes: ByteArray) {
        val len: Int = if (bytes.size >= 2) toIntLE(bytes.copyOfRange(0, 2)) else 0
        /**
         * The wave is clipped to the declared count and to the bytes present: a count of 100 with
         * 150 bytes gives bytes 2 to 149, which is 74 samples.
         */
        val waveBytes: ByteArray = if (bytes.size > 2) bytes.copyOfRange(2, minOf(bytes.size, 2 + 2 * len)) else ByteArray(0)
        val waveFs: FloatArray = FloatArray(waveBytes.size / 2) {
            ByteUtils.bytesToSignedShort(waveBytes[2 * it], waveBytes[2 * it + 1]) / 768f
        }
        /**
         * Both getters return the waveFs array itself, not a copy.
         */
        val waveFloats: FloatArray get() = waveFs
        val floatValues: FloatArray get() = waveFs
    }

    /** A record file read from the device. */
    class Er1File(val fileName: String, val content: ByteArray)
}
