/*
 * Cuts the frames the doppler streams out of each received chunk and posts their contents on the
 * bus: status under com.welsanex.ble.fhr.device.info and raw audio payloads under
 * com.welsanex.ble.fhr.audio.data. Bytes pass only through hasResponse, which checks, dispatches
 * and consumes one frame at a time. Every request method of BleInterface only writes a log line,
 * because nothing is ever written to the device after the link is made.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.FhrBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.toIntLE

/**
 * The fetal heart rate doppler. Once connected it streams, unasked, 0xAA frames: type, payload
 * length (LE16), payload, CRC-8. Type 0x01 is its status about once a second (heart rate, signal
 * strength: FhrBleResponse.DeviceInfo), type 0x02 an audio packet as FhrBleFile describes it
 * (body length, IMA ADPCM), which the app appends to the recording's voice file as it comes.
 * It takes no commands.
 */
class FhrBleInterface(model: Int) : BleInterface(model) {
    private val tag = "FhrBleInterface"

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, ::Ad5FhrBleManager)

    /**
     * Each command method ends in a log line. dealReadFile and dealContinueRF fall through to the
     * file-list log, and both factory resets fall through to the reset log.
     */
    override fun getInfo() = LepuBleLog.debug(tag, "model:$model streams its status")
    override fun syncTime() = LepuBleLog.debug(tag, "model:$model keeps no clock")
    override fun getRtData() = getInfo()
    override fun getFileList() = LepuBleLog.debug(tag, "model:$model stores no files")
    override fun reset() = LepuBleLog.debug(tag, "model:$model has no reset")
    override fun factoryReset() = reset()
    override fun factoryResetAll() = reset()
    override fun dealReadFile(userId: String, fileName: String) = getFileList()
    override fun dealContinueRF(userId: String, fileName: String) = getFileList()

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.fhr.$key").post(InterfaceEvent(model, data))

    /**
     * Consumes whole frames one at a time and recurses on the rest. It returns null when every
     * byte was used, and the unfinished frame from its marker on when the chunk ends mid-frame. It
     * returns the chunk unchanged when no 0xAA with a known type appears before its last five
     * bytes.
     */
    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 5) return bytes
        for (i in 0..bytes.size - 5) {
            if (bytes[i] != 0xAA.toByte() || (bytes[i + 1] != TYPE_STATUS && bytes[i + 1] != TYPE_AUDIO)) continue
            // The 4 header bytes and the CRC add 5 to the payload length. A length field of 0x10
            // 0x00 (16) gives a 21-byte frame ending at i + 21.
            val end = i + 5 + toIntLE(bytes.copyOfRange(i + 2, i + 4))
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            // A frame whose CRC doesn't match is dropped without a post but still consumed, so the
            // scan goes on after it.
            if (frame.last() == BleCRC.calCRC8(frame)) {
                val payload = frame.copyOfRange(4, frame.size - 1)
                // A status payload shorter than two bytes is consumed without a post.
                if (frame[1] == TYPE_STATUS && payload.size >= 2) post("device.info", FhrBleResponse.DeviceInfo(payload))
                else if (frame[1] == TYPE_AUDIO) post("audio.data", payload)
            }
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    companion object {
        const val TYPE_STATUS: Byte = 0x01
        const val TYPE_AUDIO: Byte = 0x02
    }
}
