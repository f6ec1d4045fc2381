package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.welsanex.blepro.ble.cmd.LepodBleCmd
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.download.DownloadHelper
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.appendBytes
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toIntLE
import kotlin.experimental.inv

/**
 * The ER1 single-lead ECG patch and its VBeat variants (models 7, 127, 145-148), on the Lepu
 * protocol (LepodBleCmd frames; replies 0xA5, cmd, ~cmd, type 1 = ok, number, length, payload,
 * CRC-8): device info, clock, real-time HR and wave, the heart-rate alert config, the file list
 * (a count, then 16-byte names) and reading a file (start with name and offset, data from an
 * offset, end). Replies are posted as the "com.welsanex.ble.er1.*" events.
 */
class Er1BleInterface(model: Int) : BleInterface(model) {
    private val tag = "Er1BleInterface"

    private var userId = ""
    private var fileName = ""
    private var fileSize = 0
    private var fileData = ByteArray(0)

    private val timeout = Handler(Looper.getMainLooper())
    private val onTimeout = Runnable {
        LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").post(curCmd)
        LepuBleLog.debug(tag, "model:$model cmd $curCmd timed out")
        if (curCmd in READ_CMDS) readError()
        curCmd = -1
    }

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        if (!isManagerInitialized || manager.bluetoothDevice == null) {
            manager = Er1BleManager(context)
        }
        manager.setUpdater(isUpdater)
        manager.setConnectionObserver(this)
        manager.setBleInterface(this)
        manager.connect(device)
            .useAutoConnect(false)
            .timeout(10000)
            .retry(3, 100)
            .done { LepuBleLog.debug(tag, "model:$model connect done") }
            .enqueue()
    }

    /** The patch's clock is set as soon as the link is up; the app asks for the info once it is ("er1.set.time"). */
    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        if (!manager.isUpdater) syncTime()
    }

    private fun send(cmd: Int, frame: ByteArray) {
        curCmd = cmd
        timeout.removeCallbacks(onTimeout)
        timeout.postDelayed(onTimeout, 3000)
        sendCmd(frame)
    }

    override fun getInfo() = send(LpBleCmd.GET_INFO, LepodBleCmd.buildRequestE1())

    override fun syncTime() = send(LpBleCmd.SET_TIME, LepodBleCmd.buildTimeRequest())

    override fun getRtData() = send(RT_DATA, LepodBleCmd.buildRequest03FC())

    override fun getFileList() = send(FILE_LIST, LpBleCmd.buildCmd(FILE_LIST, ByteArray(0), null))

    override fun reset() = send(LpBleCmd.RESET, LepodBleCmd.buildRequestE2())

    override fun factoryReset() = send(LpBleCmd.FACTORY_RESET, LepodBleCmd.buildRequestE3())

    override fun factoryResetAll() = send(LpBleCmd.FACTORY_RESET_ALL, LepodBleCmd.buildRequestEE())

    /** The alert config: high-rate switch and thresholds, battery, wave and low-rate switches (Er1Config). */
    override fun getConfig() = send(GET_CONFIG, LpBleCmd.buildCmd(GET_CONFIG, ByteArray(0), null))

    /** The ER1's switches are part of its config. */
    override fun getSwitcherState() = getConfig()

    fun setConfig(config: Er1Config) = send(SET_CONFIG, LpBleCmd.buildCmd(SET_CONFIG, config.getDataBytes(), null))

    override fun dealReadFile(userId: String, fileName: String) {
        DownloadHelper.clearFile(model, userId, fileName, "dat")
        startRead(userId, fileName, ByteArray(0))
    }

    /** Goes on from the bytes kept by an interrupted read. */
    override fun dealContinueRF(userId: String, fileName: String) {
        startRead(userId, fileName, DownloadHelper.loadFileData(model, userId, fileName))
    }

    private fun startRead(userId: String, fileName: String, kept: ByteArray) {
        this.userId = userId
        this.fileName = fileName.trim()
        fileData = kept
        offset = kept.size
        fileSize = 0
        send(READ_START, LepodBleCmd.buildDataPacket(this.fileName.toByteArray(), offset))
    }

    private fun readError() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.read.file.error").post(InterfaceEvent(model, fileName))
    }

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.$key").post(InterfaceEvent(model, data))

    private fun onResponse(response: LepodBleResponse.BleResponse) {
        val cmd = response.cmd
        if (cmd == curCmd) {
            timeout.removeCallbacks(onTimeout)
            curCmd = -1
        }
        val ok = response.pkgType == 1
        val content = response.content
        if (!ok && cmd !in READ_CMDS) {
            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                it.model = model
                it.cmd = cmd
                it.type = response.pkgType
            })
        }
        when (cmd) {
            LpBleCmd.GET_INFO -> if (ok) post("info", LepuDevice(content))
            LpBleCmd.SET_TIME -> post("set.time", ok)
            LpBleCmd.RESET -> post("reset", ok)
            LpBleCmd.FACTORY_RESET -> post("reset.factory", ok)
            LpBleCmd.FACTORY_RESET_ALL -> post("reset.factory.all", ok)
            RT_DATA -> if (ok) post("rtData", Er1BleResponse.RtData(content))
            GET_CONFIG -> if (ok) post("vibrate.config", Er1Config(content))
            SET_CONFIG -> post("set.config", ok)
            FILE_LIST -> if (ok) post("fileList", fileNames(content).joinToString(","))
            READ_START -> {
                fileSize = if (ok && content.size >= 4) toIntLE(content.copyOfRange(0, 4)) else 0
                when {
                    fileSize <= 0 -> readError()
                    offset >= fileSize -> send(READ_END, LepodBleCmd.buildRequestF4())
                    else -> send(READ_DATA, LepodBleCmd.buildRequestWithValue(offset))
                }
            }
            READ_DATA -> {
                if (!ok || content.isEmpty()) {
                    readError()
                    return
                }
                fileData = appendBytes(fileData, content)
                offset += content.size
                DownloadHelper.appendFileData(model, userId, fileName, "dat", content)
                post("reading.file.progress", minOf(1000, offset * 1000 / fileSize))
                if (offset < fileSize) {
                    send(READ_DATA, LepodBleCmd.buildRequestWithValue(offset))
                } else {
                    send(READ_END, LepodBleCmd.buildRequestF4())
                }
            }
            READ_END -> {
                if (fileSize > 0 && offset >= fileSize) {
                    post("read.file.complete", Er1BleResponse.Er1File(fileName, fileData))
                    DownloadHelper.clearFile(model, userId, fileName, "dat")
                } else {
                    readError()
                }
            }
            else -> LepuBleLog.debug(tag, "model:$model reply to no command: ${response.bytes.bytesToHex()}")
        }
    }

    /** File list payload: a count, then one 16-byte name per file, NUL padded. */
    private fun fileNames(content: ByteArray): List<String> {
        val count = if (content.isEmpty()) 0 else content[0].toInt() and 0xFF
        return (0 until minOf(count, (content.size - 1) / 16)).map {
            String(content, 1 + it * 16, 16).trim { c -> c <= ' ' }
        }
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0..bytes.size - 8) {
            if (bytes[i] != 0xA5.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            val end = i + 8 + toIntLE(bytes.copyOfRange(i + 5, i + 7))
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() == BleCRC.calCRC8(frame)) {
                onResponse(LepodBleResponse.BleResponse(frame))
            } else {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = frame[1].toInt() and 0xFF
                    it.type = 2
                })
            }
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    companion object {
        const val GET_CONFIG = 0x00
        const val RT_DATA = 0x03
        const val SET_CONFIG = 0x04
        const val FILE_LIST = 0xF1
        const val READ_START = 0xF2
        const val READ_DATA = 0xF3
        const val READ_END = 0xF4
        private val READ_CMDS = intArrayOf(READ_START, READ_DATA, READ_END)
    }
}
