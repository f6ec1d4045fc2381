/*
 * Drives a Pulsebit device through a one-command-at-a-time exchange. send() records in curCmd what
 * it asks, and hasResponse() cuts each reply frame out of the incoming bytes and hands it to
 * onReply(), which uses curCmd to read the payload and pick the next frame. A file read is a chain
 * kept in fileName, fileSize, fileData and offset: the name frame returns the size, data frames
 * repeat until the collected bytes reach it, and the stop frame ends the read and posts the file.
 * Starting a new read overwrites the state of any read in progress.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.PulsebitBleCmd
import com.welsanex.blepro.ble.cmd.PulsebitBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.toIntLE
import kotlin.experimental.inv

/**
 * The Pulsebit / Checkme Lite family (model 9) on the Checkme data service. Requests are the
 * PulsebitBleCmd frames (0xAA, cmd, ~cmd, packet number, length, payload, CRC-8); replies are
 * 0x55, state (0 = done), ~state, packet number (2 LE), length (2 LE), payload, CRC-8. The clock
 * is set (SetTIME JSON) as soon as the link is up; 0x14 asks the device info; a file is read by
 * its name (text cmd: answers the size), then packet by packet (start cmd, numbered), then the end
 * (stop cmd). The file list is the file [LIST_FILE]. Replies are posted as the
 * "com.welsanex.ble.pulsebit.*" events the Checkme Lite screens observe.
 */
class PulsebitBleInterface(model: Int) : BleInterface(model) {
    private val tag = "PulsebitBleInterface"

    /**
     * State of the single file read in progress, set by startRead() and filled by onReply().
     * fileSize stays 0 until the size reply arrives.
     */
    private var fileName = ""
    private var fileSize = 0
    private var fileData = ByteArray(0)

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, ::OxyBleManager)

    /** The bind screen waits for the answer to the clock before it asks the info. */
    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        // An updater connection skips the clock sync, so no SET_TIME reply is awaited on it.
        if (!manager.isUpdater) syncTime()
    }

    /**
     * onReply() matches the next reply against curCmd, so it is set before the frame is sent.
     */
    private fun send(cmd: Int, frame: ByteArray) {
        curCmd = cmd
        sendCmd(frame)
    }

    override fun syncTime() = send(SET_TIME, PulsebitBleCmd.buildTimeSyncCmd())

    override fun getInfo() = send(GET_INFO, PulsebitBleCmd.buildQueryCmd())

    override fun getFileList() = startRead(LIST_FILE)

    override fun dealReadFile(userId: String, fileName: String) = startRead(fileName)

    /** The device reads a file only from its start, so an interrupted read starts over. */
    override fun dealContinueRF(userId: String, fileName: String) = startRead(fileName)

    override fun getRtData() = LepuBleLog.debug(tag, "model:$model has no real-time data")
    override fun reset() = LepuBleLog.debug(tag, "model:$model has no reset command")
    override fun factoryReset() = reset()
    override fun factoryResetAll() = reset()

    /**
     * Clears everything left from an earlier read, including the shared offset field, so the bytes
     * of two files never mix.
     */
    private fun startRead(name: String) {
        fileName = name
        fileSize = 0
        fileData = ByteArray(0)
        offset = 0
        send(READ_START, PulsebitBleCmd.buildTextCmd(name))
    }

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.$key").post(InterfaceEvent(model, data))

    private fun readFailed() {
        curCmd = -1
        // The list file and an ordinary file report failure on different events, each with the
        // file name as data.
        post(if (fileName == LIST_FILE) "get.file.list.error" else "read.file.error", fileName)
    }

    private fun onReply(ok: Boolean, payload: ByteArray) {
        val cmd = curCmd
        // A reply answers one command; the observers may send the next one from the event.
        if (cmd == SET_TIME || cmd == GET_INFO) curCmd = -1
        when (cmd) {
            SET_TIME -> post("set.time", ok)
            GET_INFO -> if (ok) post("device.info", PulsebitBleResponse.DeviceInfo(payload))
            READ_START -> {
                // A failed state, or a payload under 4 bytes, leaves no size to read.
                if (!ok || payload.size < 4) return readFailed()
                fileSize = toIntLE(payload.copyOfRange(0, 4))
                // An empty file goes straight to the stop frame, which also keeps the progress
                // division below from dividing by zero.
                if (fileSize == 0) send(READ_END, PulsebitBleCmd.buildStopCmd())
                else send(READ_DATA, PulsebitBleCmd.buildStartCmd())
            }
            READ_DATA -> {
                if (!ok) return readFailed()
                fileData += payload
                offset = fileData.size
                // Progress in percent: 1,024 of 4,096 bytes gives 25. minOf caps it at 100 if more
                // bytes arrive than were announced.
                if (fileName != LIST_FILE) post("reading.file.progress", minOf(100, offset * 100 / fileSize))
                // Asks for the next packet until the collected bytes reach the announced size,
                // then asks to stop.
                if (offset < fileSize) send(READ_DATA, PulsebitBleCmd.buildStartCmd())
                else send(READ_END, PulsebitBleCmd.buildStopCmd())
            }
            READ_END -> {
                // The read is over whatever the stop reply says, so curCmd is cleared before the
                // outcome is posted.
                curCmd = -1
                if (!ok) return readFailed()
                if (fileName == LIST_FILE) post("get.file.list", PulsebitBleResponse.FileList(fileData))
                else post("read.file.complete", PulsebitBleResponse.EcgFile(fileName, fileData))
                return
            }
            else -> LepuBleLog.debug(tag, "model:$model reply to no command")
        }
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // Fewer than 8 bytes cannot hold a frame (7 header bytes plus the CRC), so they are
        // returned whole to wait for more.
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0..bytes.size - 8) {
            if (bytes[i] != 0x55.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            // The frame end comes from the LE payload length. Length bytes 0x10 0x00 at i+5 and
            // i+6 give 16, so the frame spans i to i+24.
            val end = i + 8 + ((bytes[i + 5].toInt() and 0xFF) or ((bytes[i + 6].toInt() and 0xFF) shl 8))
            // An incomplete frame is kept from its header on, and any bytes before that header are
            // dropped.
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            // A frame whose CRC does not match is skipped without a reply. State byte 0 means
            // success, and the payload is the bytes between the header and the CRC.
            if (frame.last() == BleCRC.calCrc8(frame)) onReply(frame[1].toInt() == 0, frame.copyOfRange(7, frame.size - 1))
            // Parses the rest recursively and returns null once the buffer ends exactly on a frame
            // boundary.
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        // No header was found. The last 7 bytes are kept because a header may begin in them and
        // finish in the next chunk.
        return bytes.copyOfRange(bytes.size - 7, bytes.size)
    }

    /**
     * The command constants are the values curCmd holds to show which reply is awaited; -1 means
     * none.
     */
    companion object {
        const val LIST_FILE = "ecglist.dat"
        private const val SET_TIME = 0x16
        private const val GET_INFO = 0x14
        private const val READ_START = 0x03
        private const val READ_DATA = 0x04
        private const val READ_END = 0x05
    }
}
