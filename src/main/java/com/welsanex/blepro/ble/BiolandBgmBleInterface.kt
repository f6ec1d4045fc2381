/*
 * Talks to a glucose meter over BLE. Outgoing requests are built by frame. Incoming notification
 * bytes pass through hasResponse, which cuts them into CRC-checked frames and hands each one to
 * onFrame. onFrame posts each frame to LiveEventBus by its command byte. hasResponse returns any
 * bytes of an unfinished frame, and the caller must put them in front of the next notification.
 * Requests this meter has no command for only log, and file reads fall back to asking for the
 * stored readings.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog

/**
 * The Bioland blood glucose meter. Frames both ways: 0x5A, cmd, payload length, payload, CRC-8.
 * 0x01 asks for / answers with the device info (BiolandBgmBleResponse.DeviceInfo); while a strip
 * reacts the meter sends 0x02 with the seconds left, then the reading as 0x03 (GluData); 0x04 asks
 * for the readings in its memory, which come as 0x03 frames, then 0x04 with their count.
 */
class BiolandBgmBleInterface(model: Int) : BleInterface(model) {
    private val tag = "BiolandBgmBleInterface"

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, ::Sp20BleManager)

    override fun getInfo() = sendCmd(frame(CMD_INFO, ByteArray(0)))

    override fun syncTime() = LepuBleLog.debug(tag, "model:$model sets its clock on the meter")
    override fun getRtData() = getInfo()

    /** The readings kept in the meter (glu.data each). */
    override fun getFileList() = sendCmd(frame(CMD_MEMORY, ByteArray(0)))

    override fun reset() = LepuBleLog.debug(tag, "model:$model has no reset")
    override fun factoryReset() = reset()
    override fun factoryResetAll() = reset()
    override fun dealReadFile(userId: String, fileName: String) = getFileList()
    override fun dealContinueRF(userId: String, fileName: String) = getFileList()

    /**
     * The event name is the fixed prefix plus key, and each event carries the model number next to
     * the data.
     */
    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.$key").post(InterfaceEvent(model, data))

    private fun onFrame(cmd: Int, payload: ByteArray) {
        when (cmd) {
            // A payload shorter than its parser needs produces no event: device info needs 9 bytes
            // and a reading needs 7.
            CMD_INFO -> if (payload.size >= 9) post("device.info", BiolandBgmBleResponse.DeviceInfo(payload))
            CMD_COUNT_DOWN -> if (payload.isNotEmpty()) post("count.down", payload[0].toInt() and 0xFF)
            CMD_GLU -> if (payload.size >= 7) post("glu.data", BiolandBgmBleResponse.GluData(payload))
            CMD_MEMORY -> LepuBleLog.debug(tag, "model:$model sent ${payload.firstOrNull()?.toInt()?.and(0xFF)} readings")
            else -> LepuBleLog.debug(tag, "model:$model unknown cmd $cmd")
        }
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 4) return bytes
        // Scans for the header byte and skips the bytes before it. The loop stops 4 bytes short of
        // the end, because a frame needs at least the header, cmd, length and CRC.
        for (i in 0..bytes.size - 4) {
            if (bytes[i] != HEAD) continue
            // Frame end is start + 4 + payload length. With the head at 0 and a length of 7, the
            // frame is bytes 0..10, 11 bytes in all.
            val end = i + 4 + (bytes[i + 2].toInt() and 0xFF)
            // An incomplete frame is returned from its head onward so later bytes can finish it.
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            // A frame with a bad CRC produces no event, but parsing still resumes after the end
            // its length byte claims.
            if (frame.last() == BleCRC.calCRC8(frame)) {
                onFrame(frame[1].toInt() and 0xFF, frame.copyOfRange(3, frame.size - 1))
            }
            // Parses the rest recursively and yields null once the buffer is used up exactly.
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    companion object {
        const val HEAD = 0x5A.toByte()
        const val CMD_INFO = 0x01
        const val CMD_COUNT_DOWN = 0x02
        const val CMD_GLU = 0x03
        const val CMD_MEMORY = 0x04

        @JvmStatic
        fun frame(cmd: Int, payload: ByteArray): ByteArray {
            val f = ByteArray(payload.size + 4)
            f[0] = HEAD
            f[1] = cmd.toByte()
            // Only the low 8 bits of the payload size are kept.
            f[2] = payload.size.toByte()
            System.arraycopy(payload, 0, f, 3, payload.size)
            // The CRC byte is written last, from BleCRC.calCRC8 over the array while its final
            // byte is still zero.
            f[f.size - 1] = BleCRC.calCRC8(f)
            return f
        }
    }
}
