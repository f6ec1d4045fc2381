/*
 * Talks to the oximeters through a one-at-a-time command queue. sendOxyCmd adds a frame to
 * waiting, and sendWaiting puts the head in flight with a 3 s timer. hasResponse cuts each checked
 * 0x55 frame and hands it to onResponse, which treats it as the answer to inFlight whatever it
 * carries and then sends the next waiting command. A file read chains through the same queue: each
 * read reply queues the next read command, data goes to memory and to the download cache, and the
 * end reply posts the whole file. Results and errors go out as com.welsanex.ble.oxy.* events.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.OxyBleCmd
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.download.DownloadHelper
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.appendBytes
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toIntLE
import kotlin.experimental.inv
import org.json.JSONObject

/**
 * The oximeters (O2Ring, O2Ring Mini, WearO2, Checkme O2, BabyO2, Oxyfit ...): device info,
 * parameter sync, real-time values and wave, PPG, and reading record files.
 * One command at a time: a new one waits until the reply to the command in flight or its 3 s timeout.
 */
class OxyBleInterface(model: Int) : BleInterface(model) {
    private val tag = "OxyBleInterface"

    private var userId = ""
    private var fileName = ""
    private var fileSize = 0
    private var fileData = ByteArray(0)
    /**
     * Holds the number of the next data packet to ask for. It restarts at 0 with each start
     * command, also when a read continues from kept bytes.
     */
    private var pkgNo = 0

    /** Commands waiting for the one in flight, in order; a frame already waiting is not added again. */
    private val waiting = mutableListOf<Pair<Int, ByteArray>>()

    /** The command whose reply is awaited; kept apart from curCmd, which stopping the real-time task clears. */
    private var inFlight = -1

    /** A file is being read (from its start command to its end or an error). */
    private var reading = false

    private val timeout = Handler(Looper.getMainLooper())
    /**
     * Ends the read only when a read command timed out during a read; other timeouts leave a read
     * going. Clearing inFlight and sending the next waiting command keeps the queue from stalling.
     * The timed-out command is not sent again.
     */
    private val onTimeout = Runnable {
        LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").post(inFlight)
        LepuBleLog.debug(tag, "model:$model cmd $inFlight timed out")
        if (reading && inFlight in listOf(OxyBleCmd.OXY_CMD_READ_START, OxyBleCmd.OXY_CMD_READ_CONTENT, OxyBleCmd.OXY_CMD_READ_END)) readError()
        inFlight = -1
        curCmd = -1
        sendWaiting()
    }

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, ::OxyBleManager)

    /** The oximeter's clock is set on each connect; the bind screens ask for the info once it answers. */
    override fun onDeviceReady(device: BluetoothDevice) {
        // Whatever was queued or in flight on the old link is dropped before the ready handling,
        // so the parameter sync below is the first command on the new link.
        waiting.clear()
        done()
        reading = false
        super.onDeviceReady(device)
        syncTime()
    }

    /** Sends now when nothing is in flight, else waits behind the commands already waiting. */
    private fun sendOxyCmd(cmd: Int, frame: ByteArray) {
        // The duplicate check compares bytes. Two identical syncData calls queue one frame, while
        // a frame with the same cmd but other content queues behind the first.
        if (waiting.none { it.second.contentEquals(frame) }) waiting.add(cmd to frame)
        // inFlight is -1 when idle, so the test on <= 0 treats that as free.
        if (inFlight <= 0) sendWaiting()
    }

    private fun done() {
        timeout.removeCallbacks(onTimeout)
        inFlight = -1
        curCmd = -1
    }

    private fun sendWaiting() {
        // Takes from the head, so commands go out in the order they were asked for. An empty list
        // leaves nothing in flight.
        val (cmd, frame) = waiting.removeFirstOrNull() ?: return
        inFlight = cmd
        curCmd = cmd
        timeout.removeCallbacks(onTimeout)
        timeout.postDelayed(onTimeout, 3000)
        sendCmd(frame)
    }

    /** Not asked while a file is read: the screens read the list again on each info and would restart the read. */
    override fun getInfo() {
        // A getInfo made during a read is dropped, not queued.
        if (!reading) sendOxyCmd(OxyBleCmd.OXY_CMD_INFO, OxyBleCmd.getInfo())
    }

    override fun syncTime() = sendOxyCmd(OxyBleCmd.OXY_CMD_PARA_SYNC, OxyBleCmd.syncTime())

    /** Real-time wave with the values; both the wave and the values are posted. */
    override fun getRtData() = sendOxyCmd(OxyBleCmd.OXY_CMD_RT_WAVE, OxyBleCmd.getRtWave())

    fun getRtParam() = sendOxyCmd(OxyBleCmd.OXY_CMD_RT_PARAM, OxyBleCmd.getRtParam())

    fun getPpgRt() = sendOxyCmd(OxyBleCmd.OXY_CMD_PPG_RT, OxyBleCmd.getPpgRt())

    /** The file list comes with the device info (OxyInfo.fileList). */
    override fun getFileList() = getInfo()

    override fun factoryReset() = sendOxyCmd(OxyBleCmd.OXY_CMD_FACTORY_RESET, OxyBleCmd.factoryReset())

    override fun factoryResetAll() = factoryReset()

    override fun reset() {
        LepuBleLog.debug(tag, "model:$model has no reset command")
    }

    /** Sets one parameter, e.g. ("SetOxiThr", 90). */
    fun syncData(type: String, value: Any) {
        // ("SetOxiThr", 90) sends the JSON {"SetOxiThr":90} in one sync frame.
        sendOxyCmd(OxyBleCmd.OXY_CMD_PARA_SYNC, OxyBleCmd.syncParam(JSONObject().put(type, value)))
    }

    /** Sets several parameters in one sync. */
    fun updateSetting(types: Array<String>, values: IntArray) {
        val json = JSONObject()
        // Values pair with types by index, so values must be at least as long as types. A repeated
        // name keeps its last value in the JSON.
        types.forEachIndexed { i, type -> json.put(type, values[i]) }
        sendOxyCmd(OxyBleCmd.OXY_CMD_PARA_SYNC, OxyBleCmd.syncParam(json))
    }

    override fun dealReadFile(userId: String, fileName: String) {
        // A new read first drops the cached bytes of this file.
        DownloadHelper.clearFile(model, userId, fileName, "dat")
        startRead(userId, fileName, ByteArray(0))
    }

    /** Goes on from the bytes kept by an interrupted read. */
    override fun dealContinueRF(userId: String, fileName: String) {
        startRead(userId, fileName, DownloadHelper.loadFileData(model, userId, fileName))
    }

    private fun startRead(userId: String, fileName: String, kept: ByteArray) {
        this.userId = userId
        this.fileName = fileName
        fileData = kept
        offset = kept.size
        pkgNo = 0
        reading = true
        // The start frame carries offset, the kept length, so a continued read asks from where the
        // cache ends.
        sendOxyCmd(OxyBleCmd.OXY_CMD_READ_START, OxyBleCmd.readFileStart(fileName, offset))
    }

    private fun readError() {
        reading = false
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.read.file.error").post(InterfaceEvent(model, true))
    }

    private fun onResponse(response: OxyBleResponse.OxyResponse) {
        // handle gets inFlight rather than the cmd in the frame. A reply that arrives with nothing
        // in flight, such as one after a timeout, falls to the logging branch.
        handle(inFlight, response)
        // When handle has already sent the next read command, inFlight is set and nothing more
        // goes out here.
        if (inFlight <= 0) sendWaiting()
    }

    private fun handle(cmd: Int, response: OxyBleResponse.OxyResponse) {
        // done() runs first so a read reply can send its follow-up at once through sendOxyCmd. If
        // other commands are waiting, they go first, because the follow-up joins the end of the
        // list.
        done()
        when (cmd) {
            OxyBleCmd.OXY_CMD_INFO -> {
                // A failed info reply posts nothing.
                if (!response.state) return
                val info = OxyBleResponse.OxyInfo(response.content).apply { macAddress = device?.address ?: "" }
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").post(InterfaceEvent(model, info))
            }
            OxyBleCmd.OXY_CMD_PARA_SYNC ->
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").post(InterfaceEvent(model, response.state))
            OxyBleCmd.OXY_CMD_FACTORY_RESET ->
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.factory.reset").post(InterfaceEvent(model, response.state))
            OxyBleCmd.OXY_CMD_RT_PARAM -> if (response.state) {
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rt.param.Data")
                    .post(InterfaceEvent(model, OxyBleResponse.RtParam(response.content)))
            }
            OxyBleCmd.OXY_CMD_RT_WAVE -> if (response.state) {
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rt.param.Data")
                    .post(InterfaceEvent(model, OxyBleResponse.RtParam(response.content)))
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rtData")
                    .post(InterfaceEvent(model, OxyBleResponse.RtWave(response.content)))
            }
            OxyBleCmd.OXY_CMD_PPG_RT -> if (response.state) {
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.ppg.data")
                    .post(InterfaceEvent(model, OxyBleResponse.PPGData(response.content)))
            }
            OxyBleCmd.OXY_CMD_READ_START -> {
                // The file size is the first four content bytes, little-endian. A failed or short
                // reply gives 0 and ends the read.
                fileSize = if (response.state && response.len >= 4) toIntLE(response.content.copyOfRange(0, 4)) else 0
                if (fileSize <= 0) {
                    readError()
                } else if (offset >= fileSize) {
                    sendOxyCmd(OxyBleCmd.OXY_CMD_READ_END, OxyBleCmd.readFileEnd())
                } else {
                    sendOxyCmd(OxyBleCmd.OXY_CMD_READ_CONTENT, OxyBleCmd.readFileContent(pkgNo))
                }
            }
            OxyBleCmd.OXY_CMD_READ_CONTENT -> {
                if (!response.state || response.len == 0) {
                    readError()
                    return
                }
                // Each packet goes to memory and to the cache file, so an interrupted read keeps
                // what arrived so far.
                fileData = appendBytes(fileData, response.content)
                offset += response.len
                pkgNo++
                DownloadHelper.appendFileData(model, userId, fileName, "dat", response.content)
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.reading.file.progress")
                    .post(InterfaceEvent(model, minOf(1000, offset * 1000 / fileSize)))
                if (offset < fileSize) {
                    sendOxyCmd(OxyBleCmd.OXY_CMD_READ_CONTENT, OxyBleCmd.readFileContent(pkgNo))
                } else {
                    sendOxyCmd(OxyBleCmd.OXY_CMD_READ_END, OxyBleCmd.readFileEnd())
                }
            }
            OxyBleCmd.OXY_CMD_READ_END -> {
                // The read state ends here whether or not the file came out whole.
                reading = false
                // The complete event carries the bytes held in memory, and the cached copy is
                // removed after it.
                if (offset >= fileSize && fileSize > 0) {
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.read.file.complete")
                        .post(InterfaceEvent(model, OxyBleResponse.OxyFile(fileName, fileData)))
                    DownloadHelper.clearFile(model, userId, fileName, "dat")
                } else {
                    readError()
                }
            }
            else -> LepuBleLog.debug(tag, "model:$model reply without a command: ${response.bytes.bytesToHex()}")
        }
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0..bytes.size - 8) {
            // The layout matches the Lepu frames: 7 header bytes and 1 CRC byte, with the length
            // little-endian at i + 5. A length of 10 gives an 18-byte frame.
            if (bytes[i] != 0x55.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            val end = i + 8 + toIntLE(bytes.copyOfRange(i + 5, i + 7))
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() == BleCRC.calCRC8(frame)) {
                onResponse(OxyBleResponse.OxyResponse(frame))
            } else {
                // A frame with a bad CRC never reaches onResponse, so the command in flight stays
                // in flight until its timer fires.
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = curCmd
                    it.type = 2
                })
            }
            // Recurses on the rest. It returns null when the chunk ended exactly on a frame,
            // otherwise the unfinished frame from its marker, or the chunk unchanged when no
            // marker is found.
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }
}
