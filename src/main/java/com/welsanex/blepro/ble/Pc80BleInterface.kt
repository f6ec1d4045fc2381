/*
 * Frames the PC-80B's replies and unasked packets out of the received bytes and posts each by its
 * token under com.welsanex.ble.pc80b.*. The three requests go out directly, with no queue or
 * timeout. Replies are matched by token only, and the clock reply is only logged. File reading and
 * resets end in a log line.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.ble.cmd.Pc80BleCmd
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.CrcUtil
import com.welsanex.blepro.utils.LepuBleLog

/**
 * The PC-80B handheld ECG (Pc80BleCmd frames: 0xA5, token, payload length, payload, CRC-8).
 * The app asks for the device info (0x11), sets the time (0x33) and, as its real-time task,
 * sends the query (0xFF), which the device answers with its battery level (0 to 3). While the
 * user measures, the device sends unasked its track packets (0xDD, PC80BleResponse.RtTrackData),
 * continuous packets (0xDE, RtContinuousData) and the end of a continuous run (0xDF). Replies
 * reach the app as the com.welsanex.ble.pc80b.* events.
 */
class Pc80BleInterface(model: Int) : BleInterface(model) {
    private val tag = "Pc80BleInterface"

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, ::Pc80BleManager)

    /**
     * Each of these calls writes one frame at once; a reply, if any, is handled by token in
     * onFrame.
     */
    override fun getInfo() = sendCmd(Pc80BleCmd.buildInfoCmd())
    override fun syncTime() = sendCmd(Pc80BleCmd.buildTimeCmd())

    /** The query keeps the link alive and brings the battery level. */
    override fun getRtData() = sendCmd(Pc80BleCmd.buildQueryCmd())

    // The recorder sends its recordings itself and has no reset over BLE.
    override fun getFileList() = LepuBleLog.debug(tag, "model:$model sends its files itself")
    /**
     * The factory resets fall through to this log, and the two read calls fall through to the
     * file-list log.
     */
    override fun reset() = LepuBleLog.debug(tag, "model:$model has no reset")
    override fun factoryReset() = reset()
    override fun factoryResetAll() = reset()
    override fun dealReadFile(userId: String, fileName: String) = getFileList()
    override fun dealContinueRF(userId: String, fileName: String) = getFileList()

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc80b.$key").post(InterfaceEvent(model, data))

    /**
     * Each token maps to one event key. The packets 0xDD to 0xDF are handled the same way whether
     * or not a request came first.
     */
    private fun onFrame(token: Int, payload: ByteArray) {
        when (token) {
            TOKEN_INFO -> post("device.info", PC80BleResponse.DeviceInfo(payload))
            TOKEN_TIME -> LepuBleLog.debug(tag, "model:$model time set")
            // A query reply without payload posts nothing. The battery level is payload[0] read
            // unsigned.
            TOKEN_QUERY -> if (payload.isNotEmpty()) post("bat.level", payload[0].toInt() and 0xFF)
            TOKEN_TRACK -> post("track.data", PC80BleResponse.RtTrackData(payload))
            TOKEN_CONTINUOUS -> post("continuous.data", PC80BleResponse.RtContinuousData(payload))
            TOKEN_CONTINUOUS_END -> post("continuous.data.end", true)
            else -> LepuBleLog.debug(tag, "model:$model unknown token $token")
        }
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // Four bytes is the smallest frame: marker, token, length and CRC around an empty payload.
        if (bytes == null || bytes.size < 4) return bytes
        for (i in 0..bytes.size - 4) {
            if (bytes[i] != 0xA5.toByte()) continue
            // The length byte counts only the payload. A length of 1, as in the battery reply,
            // gives a 5-byte frame from i to i + 5.
            val end = i + 4 + (bytes[i + 2].toInt() and 0xFF)
            // A chunk that ends inside the frame is returned from the marker on, and the bytes
            // before it are dropped.
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            // A frame with a bad CRC is not consumed, unlike in the other interfaces. The scan
            // goes on from the next byte, so a 0xA5 inside that frame can start a new candidate.
            if (frame.last() != CrcUtil.calCrc8(frame)) continue
            onFrame(frame[1].toInt() and 0xFF, frame.copyOfRange(3, frame.size - 1))
            // Recurses on the bytes after the frame and returns null when the chunk ended exactly
            // on it.
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    companion object {
        /**
         * Token values are read from byte 1 of each frame and matched in onFrame.
         */
        const val TOKEN_INFO = 0x11
        const val TOKEN_TIME = 0x33
        const val TOKEN_QUERY = 0xFF
        const val TOKEN_TRACK = 0xDD
        const val TOKEN_CONTINUOUS = 0xDE
        const val TOKEN_CONTINUOUS_END = 0xDF
    }
}
