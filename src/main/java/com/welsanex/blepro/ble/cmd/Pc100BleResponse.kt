/*
 * Decodes PC-100 payloads: a BP result or error, the cuff pressure during a measurement, and SpO2
 * parameters. Each class reads fixed offsets in its constructor and throws if the payload is
 * shorter than it needs.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * Payloads of the PC-100/PC-102 monitor (blood pressure and SpO2), framed like the PC-60FW
 * family: 0xAA 0x55, type, length, cmd, payload, CRC-8.
 */
class Pc100BleResponse {

    /**
     * BP result: [0] result (0 ok), [1..2] sys (LE), [3] mean, [4] dia, [5] pr, [6] irregular
     * heartbeat (1).
     */
    class BpResult(val bytes: ByteArray) {
        val result: Int = ByteUtils.toUnsignedInt(bytes[0])
        /**
         * sys takes 2 bytes, while mean, dia and pr are single bytes and so top out at 255.
         */
        val sys: Int = toIntLE(bytes.copyOfRange(1, 3))
        val mean: Int = ByteUtils.toUnsignedInt(bytes[3])
        val dia: Int = ByteUtils.toUnsignedInt(bytes[4])
        val pr: Int = ByteUtils.toUnsignedInt(bytes[5])
        /**
         * Only exactly 1 counts as irregular.
         */
        val irregular: Boolean = bytes[6].toInt() == 1
    }

    /** BP error: [0] error type, [1] error code (1-6, 15 ...). */
    class BpResultError(val bytes: ByteArray) {
        val errorType: Int = ByteUtils.toUnsignedInt(bytes[0])
        val errorCode: Int = ByteUtils.toUnsignedInt(bytes[1])
    }

    /** Cuff pressure while measuring: [0..1] pressure (mmHg, LE), [2] heartbeat sign (1). */
    class RtBpData(val bytes: ByteArray) {
        val pressure: Int = toIntLE(bytes.copyOfRange(0, 2))
        /**
         * The heartbeat byte is optional, so a 2-byte payload reads as no beat.
         */
        val heartbeat: Boolean = bytes.size > 2 && bytes[2].toInt() == 1
    }

    /**
     * SpO2 parameters: [0] spo2, [1..2] pr (LE), [3] pi x10, [4] status (bit0 probe detecting,
     * bit1 pulse searching). A record keeps the whole payload (bytes).
     */
    class RtBoParam(val bytes: ByteArray) {
        val spo2: Int = ByteUtils.toUnsignedInt(bytes[0])
        val pr: Int = toIntLE(bytes.copyOfRange(1, 3))
        val pi: Int = ByteUtils.toUnsignedInt(bytes[3])
        /**
         * The payload needs all 5 bytes.
         */
        private val status: Int = ByteUtils.toUnsignedInt(bytes[4])

        /**
         * Status 3 sets both flags, and 0 sets neither.
         */
        val isDetecting: Boolean get() = status and 1 != 0
        val isSearching: Boolean get() = status and 2 != 0
    }
}
