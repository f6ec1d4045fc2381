/*
 * Decodes PC-60FW payloads, one class per kind of payload, each parsing its fields in the
 * constructor.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * Payloads of the PC-60FW family of fingertip oximeters (PC-60FW, PF-10AW, POD-1), framed as
 * the Sp20BleCmd/Pc68bBleCmd frames: 0xAA 0x55, type, length, cmd, payload, CRC-8.
 */
class PC60FwBleResponse {

    /**
     * spo2 (1), pr (2 LE), pi x10 (1), status (1: bit 1 probe off, bit 2 pulse searching), a spare byte;
     * the record files keep these 6 bytes whole (Pc60fwRecordHelper.parseSample).
     */
    class RtDataParam(val bytes: ByteArray) {
        val spo2: Int = ByteUtils.toUnsignedInt(bytes[0])
        val pr: Int = toIntLE(bytes.copyOfRange(1, 3))
        val pi: Int = ByteUtils.toUnsignedInt(bytes[3])
        /**
         * A 4-byte payload parses with status 0, so it never reports a warning.
         */
        val status: Int = if (bytes.size > 4) ByteUtils.toUnsignedInt(bytes[4]) else 0
        /**
         * Mask 0x06 covers bits 1 and 2. Status 0x02 (probe off) or 0x04 (searching) raises a
         * warning, and 0x01 does not.
         */
        val isWarning: Boolean get() = status and 0x06 != 0
    }

    /** One unsigned byte per wave sample. */
    class RtDataWave(val bytes: ByteArray) {
        val wave: IntArray = IntArray(bytes.size) { bytes[it].toInt() and 0xFF }
    }

    /** Battery level 0-3. */
    class Battery(val bytes: ByteArray) {
        /**
         * The byte is kept signed, so level would turn values above 127 negative.
         */
        val batteryLevel: Byte = bytes[0]
        val level: Int get() = batteryLevel.toInt()
    }

    /** mode (1: 1 spot check, 2 continuous, 3 menu), step (1: 0 idle, 1 preparing, 2 measuring, 3 done), time in s (2 LE). */
    class WorkingStatus(val bytes: ByteArray) {
        val mode: Int = ByteUtils.toUnsignedInt(bytes[0])
        val step: Int = ByteUtils.toUnsignedInt(bytes[1])
        /**
         * Missing time bytes read as 0, but mode and step still need 2 bytes.
         */
        val time: Int = if (bytes.size >= 4) toIntLE(bytes.copyOfRange(2, 4)) else 0
    }
}
