/*
 * Drives a cuff blood-pressure monitor over its own GATT service and frame format. Requests come
 * from BpmBleCmd by command id. Notification bytes go through hasResponse, which finds frames by
 * their three-byte header, checks them with BpmBleCmd.computeChecksum and dispatches them in
 * onFrame as LiveEventBus posts. The clock is set each time the link becomes ready. Record
 * download tracks two users: getFileList clears both end flags, a 0xB3 record frame sets the flag
 * of the user named in byte 11, and record.end is posted once both flags are set again.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.ble.cmd.BpmBleCmd
import com.welsanex.blepro.ble.cmd.BpmBleResponse
import com.welsanex.blepro.ble.data.BpmDeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID

/**
 * The BPM cuff (model 26, paired with an ER2 as device type 8). Commands are BpmBleCmd frames
 * (0x02 0x40 0xDC ...); the cuff answers in 0x02 0x40 0xDD frames: length (type byte plus payload),
 * type, payload, checksum (BpmBleCmd.computeChecksum). BpmBleCmd.getCommandId names the reply:
 * 3 device info, 4 time set, 23 a stored record (type 0xB3: the last one of the user in byte 11),
 * 24 the cuff's state, 25 the cuff pressure while measuring, 26 the result, 27 a measuring error.
 * Requests as the app sends them: 3 info, 4 set time, 21 start, 22 stop, 24 state, 23 (store ids)
 * records after the given store ids of users A and B.
 */
class BpmBleInterface(model: Int) : BleInterface(model), BpCuff {
    private val tag = "BpmBleInterface"
    /**
     * True when no record download is pending for that user. Each flag is false from getFileList
     * until that user's last-record frame, and a disconnect sets it back to true.
     */
    private var userAEnd = true
    private var userBEnd = true

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, ::Manager)

    /** The cuff keeps the phone's time: it is set as soon as the link is up. */
    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        syncTime()
    }

    override fun getInfo() = sendCmd(BpmBleCmd.getCommand(3))
    override fun syncTime() = sendCmd(BpmBleCmd.getCommand(4))
    override fun getRtData() = sendCmd(BpmBleCmd.getCommand(24))
    override fun startBp() = sendCmd(BpmBleCmd.getCommand(21))
    override fun stopBp() = sendCmd(BpmBleCmd.getCommand(22))

    /** All records: from store id 0 of both users. */
    override fun getFileList() = getFileList(hashMapOf("storeIdA" to 0, "storeIdB" to 0))

    /** The records after the store ids "storeIdA" and "storeIdB" (Integers). */
    fun getFileList(params: Map<String, Any>) {
        // Both flags are cleared before the request, so record.end fires only after the
        // last-record frames of both users have arrived.
        userAEnd = false
        userBEnd = false
        sendCmd(BpmBleCmd.getCommandWithParams(23, params))
    }

    /** The cuff sends its records whole with the list; it has no files to read. */
    override fun dealReadFile(userId: String, fileName: String) = getFileList()
    override fun dealContinueRF(userId: String, fileName: String) = getFileList()

    override fun reset() = LepuBleLog.debug(tag, "model:$model has no reset")
    override fun factoryReset() = reset()
    override fun factoryResetAll() = reset()

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bpm.$key").post(InterfaceEvent(model, data))

    private fun onFrame(frame: ByteArray) {
        when (BpmBleCmd.getCommandId(frame)) {
            3 -> post("info", BpmDeviceInfo(frame, device?.name ?: ""))
            4 -> post("sync.time", true)
            23 -> {
                post("record.data", BpmBleResponse.RecordData(frame))
                // Type 0xB3 marks the last record of a user: byte 11 is 0 for user A and any other
                // value for user B.
                if (frame[4] == 0xB3.toByte()) {
                    if (frame[11].toInt() == 0) userAEnd = true else userBEnd = true
                    if (userAEnd && userBEnd) post("record.end", true)
                }
            }
            24 -> post("state", BpmBleResponse.RtState(frame))
            // Pressure frames and error frames share the rtData event and its parser.
            25, 27 -> post("rtData", BpmBleResponse.RtData(frame))
            26 -> {
                // The result is posted twice, as a live frame and as a record.
                post("rtData", BpmBleResponse.RtData(frame))
                post("measure.result", BpmBleResponse.RecordData(frame))
            }
            else -> LepuBleLog.debug(tag, "model:$model unknown frame type ${frame[4]}")
        }
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // Six bytes is the smallest frame: three header bytes, length, type and checksum.
        if (bytes == null || bytes.size < 6) return bytes
        for (i in 0..bytes.size - 6) {
            if (bytes[i] != 0x02.toByte() || bytes[i + 1] != 0x40.toByte() || bytes[i + 2] != 0xDD.toByte()) continue
            // The length byte counts the type byte and payload. For example, 0x03 at i = 0 gives
            // end = 8: header, length, type, two payload bytes and checksum.
            val end = i + 5 + (bytes[i + 3].toInt() and 0xFF)
            // A partial frame is returned from its header so later notification bytes can complete
            // it.
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            // A bad checksum drops the frame without an event, and scanning continues after its
            // end.
            if (frame.last() == BpmBleCmd.computeChecksum(frame)) onFrame(frame)
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        // Marks both users finished, so no download counts as pending after the link drops.
        userAEnd = true
        userBEnd = true
        super.onDeviceDisconnected(device, reason)
    }

    /** The cuff's GATT service: writes to 2AF1, notifications from 2AF0. */
    private class Manager(context: Context) : LpBleManager(context) {
        /**
         * These are 16-bit UUIDs placed on the Bluetooth base UUID.
         */
        override fun initUuids() {
            serviceUuid = UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB")
            writeUuid = UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB")
            notifyUuid = UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB")
        }
    }
}

/** A monitor with a cuff: the app starts and stops its measurement. */
interface BpCuff {
    fun startBp()
    fun stopBp()
}
