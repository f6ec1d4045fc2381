/*
 * Decodes oximeter replies into typed fields. OxyResponse unwraps the common 0x55 frame. OxyInfo
 * reads an info payload as JSON text, while RtParam, RtWave and PPGData read binary real-time
 * payloads. RtWave reuses RtParam for its leading fields. All parsing happens in the constructors,
 * so each object is a fixed snapshot of one reply, apart from the settings fields that stay
 * writable.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.toIntLE
import org.json.JSONObject

/**
 * Replies of the oximeters (O2Ring family) to OxyBleCmd. OxyInfo is a JSON object whose keys
 * match the SetXxx keys of a parameter sync without the "Set" (OxiThr, Motor, HRSwitch, ...) plus
 * SN, BootloaderVer, SoftwareVer, HardwareVer, CurBAT, CurBatState, PinCode and FileList (file
 * names joined by commas). Real-time frames are little-endian binary, laid out below.
 */
class OxyBleResponse {

    /** A 0x55 frame: state byte (0 = ok), packet number, payload length, payload, CRC-8. */
    class OxyResponse(val bytes: ByteArray) {
        /**
         * Any non-zero state byte counts as failure. Byte 2, the inverted command, is not checked.
         */
        val state: Boolean = bytes[1].toInt() == 0
        /**
         * The frame needs at least 7 bytes, or copyOfRange throws.
         */
        val no: Int = toIntLE(bytes.copyOfRange(3, 5))
        val len: Int = toIntLE(bytes.copyOfRange(5, 7))
        /**
         * The length field decides how much is copied. A frame shorter than 7 + len throws rather
         * than being truncated, and the trailing CRC stays out of content.
         */
        val content: ByteArray = bytes.copyOfRange(7, 7 + len)
    }

    class OxyInfo(val bytes: ByteArray) {
        /** Address of the device that sent this info; the BLE interface fills it in. */
        var macAddress: String = ""
        /**
         * Characters at or below space, such as NUL padding, are cut from both ends before
         * parsing. Text that is not a JSON object makes the constructor throw.
         */
        private val json = JSONObject(String(bytes, Charsets.UTF_8).trim { it <= ' ' })

        /**
         * optInt gives 0 for a missing or non-numeric key, so an absent setting reads as 0 instead
         * of failing.
         */
        var motor: Int = json.optInt("Motor")
        var oxiSwitch: Int = json.optInt("OxiSwitch")
        var oxiThr: Int = json.optInt("OxiThr")
        var hrSwitch: Int = json.optInt("HRSwitch")
        var hrLowThr: Int = json.optInt("HRLowThr")
        var hrHighThr: Int = json.optInt("HRHighThr")
        // The pulse-rate alarm: the app sets it with SetHRSwitch/SetHRLowThr/SetHRHighThr.
        var prSwitch: Int = hrSwitch
        var prLowThr: Int = hrLowThr
        var prHighThr: Int = hrHighThr
        var buzzer: Int = json.optInt("Buzzer")
        var lightingMode: Int = json.optInt("LightingMode")
        var lightStr: Int = json.optInt("LightStr")
        var mtSw: Int = json.optInt("MtSW")
        var invalidRemind: Int = json.optInt("IvThr")
        val battery: Int = json.optInt("CurBAT")
        val batteryState: Int = json.optInt("CurBatState")
        val sn: String = json.optString("SN")
        var blVersion: String = json.optString("BootloaderVer")
        var fwVersion: String = json.optString("SoftwareVer")
        val hwVersion: String = json.optString("HardwareVer")
        val pinCode: String = json.optString("PinCode")
        val fileList: String = json.optString("FileList")
        /** The device's branch code, which the download flow keeps as the device name. */
        val deviceName: String = json.optString("BranchCode")

        /**
         * These aliases read the backing field each time, so they follow later writes to
         * fwVersion, oxiThr, prLowThr or prHighThr.
         */
        val swVersion: String get() = fwVersion
        val version: String get() = fwVersion
        val batteryValue: Int get() = battery
        val oxiThreshold: Int get() = oxiThr
        val spo2Threshold: Int get() = oxiThr
        val prLowThreshold: Int get() = prLowThr
        val prHighThreshold: Int get() = prHighThr

        override fun toString() = json.toString()
    }

    /**
     * Real-time values: spo2 (1), pr (2), battery (1), batteryState (1), pi x10 (1), state (1:
     * 0 not worn, 1 measuring, 2 lead off), motion (1), invalidIvState (1).
     */
    class RtParam(val bytes: ByteArray) {
        val spo2: Int = unsignedByte(0)
        /**
         * Unlike the single-byte fields, pr has no length guard: fewer than 3 bytes throws.
         */
        val pr: Int = toIntLE(bytes.copyOfRange(1, 3))
        val battery: Int = unsignedByte(3)
        val batteryState: Int = unsignedByte(4)
        /**
         * The raw value is PI times ten, so 25 means 2.5.
         */
        val pi: Int = unsignedByte(5)
        val state: Int = unsignedByte(6)
        val motion: Int = unsignedByte(7)
        val invalidIvState: Int = unsignedByte(8)

        /**
         * An index past the end yields 0, so a short frame parses with zeros in its trailing
         * fields.
         */
        private fun unsignedByte(i: Int) = if (i < bytes.size) bytes[i].toInt() and 0xFF else 0

        override fun toString() = "RtParam(spo2=$spo2, pr=$pr, pi=$pi, state=$state, battery=$battery)"
    }

    /** The RtParam fields, then the wave length (2 bytes at 10) and one byte per wave sample. */
    class RtWave(val bytes: ByteArray) {
        /**
         * It parses the same bytes, so the first 9 bytes mean the same in RtParam and RtWave.
         */
        private val param = RtParam(bytes)
        val spo2 = param.spo2
        val pr = param.pr
        val battery = param.battery
        val batteryState = param.batteryState
        val pi = param.pi
        val state = param.state
        /**
         * The length field sits at 10..11 and the samples start at 12, with the end capped by the
         * buffer. A length of 100 in a 60-byte frame yields 48 samples, and frames under 12 bytes
         * give no wave.
         */
        val waveByte: ByteArray =
            if (bytes.size >= 12) bytes.copyOfRange(12, minOf(bytes.size, 12 + toIntLE(bytes.copyOfRange(10, 12)))) else ByteArray(0)
        /**
         * Each sample is widened to 0..255 rather than read as a signed byte.
         */
        val wFs: IntArray = IntArray(waveByte.size) { waveByte[it].toInt() and 0xFF }
    }

    /** PPG samples, 4 bytes each (little-endian). */
    class PPGData(val bytes: ByteArray) {
        /**
         * A trailing partial sample is dropped, so 10 bytes give 2 values.
         */
        val irArray: IntArray = IntArray(bytes.size / 4) { toIntLE(bytes.copyOfRange(it * 4, it * 4 + 4)) }
        val irByteArray: ByteArray get() = bytes
    }

    /** A file read from the device: its name (the start time, yyyyMMddHHmmss) and content. */
    class OxyFile(val fileName: String, val fileContent: ByteArray)
}
