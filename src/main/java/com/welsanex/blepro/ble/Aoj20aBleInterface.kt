/*
 * Drives a thermometer over a wrapped frame format, mainly by reading the measurement records it
 * has stored. Once the link is ready it sets the clock, and real-time polling just re-requests the
 * record list. A 3-second timeout frees the single pending-command slot curCmd if no reply comes.
 * hasResponse finds frames by their wrap, checks them, and passes each command's data to onFrame.
 * onFrame turns it into objects posted on the bus under the model's key prefix.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.BtpBleCmd
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import kotlin.experimental.inv

/**
 * The AOJ-20A infrared thermometer. Frames are BtpBleCmd's: a 4-byte wrap (total length, 0, 0,
 * CRC-8 of the wrap) around 0xA5, cmd, ~cmd, 0, index, data length (LE16), data, CRC-8; a reply
 * carries the cmd it answers. The clock is set as soon as the link is ready (the app binds on that
 * answer); info gives battery and version; the records are the measurements the thermometer kept
 * ([0] count, then 11 bytes each, Aoj20aBleResponse.TempRecord), and clearing empties its memory.
 */
class Aoj20aBleInterface(model: Int) : BleInterface(model) {
    private val tag = "Aoj20aBleInterface"
    /**
     * Separate from the base class's polling handler; it only runs the reply timeout.
     */
    private val timeout = Handler(Looper.getMainLooper())
    /**
     * Frees the slot so the next getFileList sends again after a lost reply.
     */
    private val onTimeout = Runnable { curCmd = -1 }

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, ::Sp20BleManager)

    override fun onDeviceReady(device: BluetoothDevice) {
        // super runs first so state is already connected; otherwise sendCmd would drop the time
        // frame.
        super.onDeviceReady(device)
        syncTime()
    }

    override fun getInfo() = sendCmd(BtpBleCmd.buildGetInfo())

    override fun syncTime() = sendCmd(BtpBleCmd.buildSetTimeFrame())

    /**
     * Each poll re-reads the stored records; with rtDelayMillis at 1000 that is one request per
     * second, skipped while a reply is pending.
     */
    override fun getRtData() = getFileList()

    /** The measurements kept in the thermometer (temp.list); a request already waiting for its reply is not sent twice. */
    override fun getFileList() {
        if (curCmd == CMD_RECORDS) return
        curCmd = CMD_RECORDS
        timeout.removeCallbacks(onTimeout)
        // Restarts the 3000 ms window for each request sent, so an older request's timer cannot
        // free the slot early.
        timeout.postDelayed(onTimeout, 3000)
        sendCmd(BtpBleCmd.buildGetRecordCount())
    }

    /** Empties the thermometer's memory once its records are saved (delete.data). */
    fun clearRecords() = sendCmd(BtpBleCmd.buildFrame(CMD_CLEAR, ByteArray(0)))

    /** Drops what a command left half-done, as after Bluetooth was switched off and on. */
    override fun reset() {
        // The pending reply timer is left running; it only sets curCmd to -1 again.
        curCmd = -1
        stopRtTask()
    }

    /**
     * Both resets only clear the record memory.
     */
    override fun factoryReset() = clearRecords()
    override fun factoryResetAll() = clearRecords()
    /**
     * The file name is ignored; any file request reads the record list.
     */
    override fun dealReadFile(userId: String, fileName: String) = getFileList()
    override fun dealContinueRF(userId: String, fileName: String) = getFileList()

    /**
     * Example: key "temp.list" posts on "com.welsanex.ble.aoj20a.temp.list", with the model number
     * attached.
     */
    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aoj20a.$key").post(InterfaceEvent(model, data))

    private fun onFrame(cmd: Int, data: ByteArray) {
        when (cmd) {
            // True only when the first data byte is 0; empty data posts false.
            CMD_SET_TIME -> post("set.time", data.isNotEmpty() && data[0].toInt() == 0)
            // Shorter info data is dropped without an event.
            CMD_INFO -> if (data.size >= 3) post("device.data", Aoj20aBleResponse.DeviceData(data))
            CMD_RECORDS -> {
                timeout.removeCallbacks(onTimeout)
                curCmd = -1
                val list = ArrayList<Aoj20aBleResponse.TempRecord>()
                // Example: a count of 2 with 23 data bytes gives records from bytes 1 to 11 and 12
                // to 22.
                val n = if (data.isEmpty()) 0 else data[0].toInt() and 0xFF
                for (i in 0 until n) {
                    val from = 1 + i * RECORD_SIZE
                    // A count larger than the data holds stops at the last whole record instead of
                    // failing.
                    if (from + RECORD_SIZE > data.size) break
                    list.add(Aoj20aBleResponse.TempRecord(data.copyOfRange(from, from + RECORD_SIZE)))
                }
                post("temp.list", list)
            }
            CMD_CLEAR -> post("delete.data", data.isNotEmpty() && data[0].toInt() == 0)
            else -> LepuBleLog.debug(tag, "model:$model unknown cmd $cmd")
        }
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // 12 bytes is the smallest wrapped frame: 4 wrap bytes, 7 header bytes and the CRC, with
        // no data.
        if (bytes == null || bytes.size < 12) return bytes
        for (i in 0..bytes.size - 12) {
            // A start needs 0xA5 right after the wrap and a wrap check byte that matches BleCRC
            // over the wrap; bytes before the first start that passes are discarded.
            if (bytes[i + 4] != 0xA5.toByte() || bytes[i + 3] != BleCRC.computeCrc(bytes.copyOfRange(i, i + 4))) continue
            // The wrap's first byte is the whole length, wrap included, so a length of 14 puts end
            // at i + 14.
            val end = i + (bytes[i].toInt() and 0xFF)
            // A length below the 12-byte minimum cannot be a frame, so the scan moves one byte on.
            if (end < i + 12) continue
            // An incomplete frame is kept from its start so the next notification can complete it.
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i + 4, end)
            val cmd = frame[1].toInt() and 0xFF
            // A frame that fails the ~cmd or CRC check is still consumed, so the scan does not
            // retry inside it.
            if (frame.size >= 8 && frame[2] == frame[1].inv() && frame.last() == BleCRC.computeCrc(frame)) {
                // The data starts after the 7 header bytes and stops before the CRC; a 10-byte
                // frame gives 2 bytes.
                onFrame(cmd, frame.copyOfRange(7, frame.size - 1))
            }
            // Recursion handles several frames in one buffer; null tells onNotify that nothing is
            // left.
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        // No start found: everything is kept, and the next call scans it again with the new bytes.
        return bytes
    }

    /**
     * Command codes matched against the cmd byte of each reply, and the byte size of one stored
     * record.
     */
    companion object {
        const val CMD_RECORDS = 0x02
        const val CMD_CLEAR = 0x03
        const val CMD_INFO = 0xE3
        const val CMD_SET_TIME = 0xEC
        const val RECORD_SIZE = 11
    }
}
