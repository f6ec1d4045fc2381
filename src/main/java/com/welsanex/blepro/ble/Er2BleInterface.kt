package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.Er2File
import com.welsanex.blepro.ble.cmd.Er2FileList
import com.welsanex.blepro.ble.cmd.Er2RtData
import com.welsanex.blepro.ble.cmd.LepodBleCmd
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.download.DownloadHelper
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.appendBytes
import com.welsanex.blepro.utils.toIntLE
import kotlin.experimental.inv

/**
 * The DuoEK and ER2 ECG recorders (Lepu protocol frames, LepodBleCmd): time sync as soon as the
 * device is ready, device info (0xE1), config / switcher state (0x00 get, 0x04 set), real-time
 * data (0x03), the file list (0xF1) and file reads (0xF2 start with the name and offset, 0xF3
 * content from an offset, 0xF4 end), resets (0xE2, 0xE3, 0xEE). Replies reach the app as the
 * com.welsanex.ble.er2.* events.
 */
class Er2BleInterface(model: Int) : BleInterface(model) {
    private val tag = "Er2BleInterface"

    private var userId = ""
    private var fileName = ""
    private var fileSize = 0
    private var fileData = ByteArray(0)

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        if (!isManagerInitialized || manager.bluetoothDevice == null) {
            manager = Er1BleManager(context)
        }
        manager.setUpdater(isUpdater)
        manager.setConnectionObserver(this)
        manager.setBleInterface(this)
        manager.connect(device).useAutoConnect(false).timeout(10000).retry(3, 100).enqueue()
    }

    /** The first step of the app's bind chain: the time is set, then the config, then the info. */
    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        if (!manager.isUpdater) syncTime()
    }

    private fun send(cmd: Int, frame: ByteArray) {
        curCmd = cmd
        sendCmd(frame)
    }

    override fun getInfo() = send(LpBleCmd.GET_INFO, LepodBleCmd.buildRequestE1())
    override fun syncTime() = send(LpBleCmd.SET_TIME, LepodBleCmd.buildTimeRequest())
    override fun getRtData() = send(CMD_RT_DATA, LepodBleCmd.buildRequest03FC())
    override fun getFileList() = send(CMD_FILE_LIST, LpBleCmd.buildCmd(CMD_FILE_LIST, ByteArray(0), null))
    override fun reset() = send(LpBleCmd.RESET, LepodBleCmd.buildRequestE2())
    override fun factoryReset() = send(LpBleCmd.FACTORY_RESET, LepodBleCmd.buildRequestE3())
    override fun factoryResetAll() = send(LpBleCmd.FACTORY_RESET_ALL, LepodBleCmd.buildRequestEE())

    override fun getConfig() = send(CMD_GET_CONFIG, LpBleCmd.buildCmd(CMD_GET_CONFIG, ByteArray(0), null))

    /** The switcher state is the hrSwitch of the config. */
    override fun getSwitcherState() = getConfig()

    fun setConfig(config: Er2Config) = send(CMD_SET_CONFIG, LpBleCmd.buildCmd(CMD_SET_CONFIG, config.getDataBytes(), null))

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
        send(CMD_READ_START, LepodBleCmd.buildDataPacket(this.fileName.toByteArray(), offset))
    }

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er2.$key").post(InterfaceEvent(model, data))

    private fun readError() {
        post("file.read.error", fileName)
        curCmd = -1
    }

    private fun onResponse(response: LepodBleResponse.BleResponse) {
        curCmd = -1
        val ok = response.pkgType == 1
        val content = response.content
        when (response.cmd) {
            LpBleCmd.SET_TIME -> post("set.time", ok)
            LpBleCmd.GET_INFO -> if (ok) post("info", Er2DeviceInfo(device?.name, device?.address, content))
            CMD_GET_CONFIG -> if (ok) post("get.config", Er2Config(content))
            CMD_SET_CONFIG -> post("set.config", ok)
            CMD_RT_DATA -> if (ok) post("realtime.data", Er2RtData(content))
            CMD_FILE_LIST -> if (ok) post("file.list", Er2FileList(content))
            LpBleCmd.FACTORY_RESET, LpBleCmd.FACTORY_RESET_ALL -> post("factory.reset", ok)
            CMD_READ_START -> {
                fileSize = if (ok && content.size >= 4) toIntLE(content.copyOfRange(0, 4)) else 0
                when {
                    fileSize <= 0 -> readError()
                    offset >= fileSize -> send(CMD_READ_END, LepodBleCmd.buildRequestF4())
                    else -> send(CMD_READ_CONTENT, LepodBleCmd.buildRequestWithValue(offset))
                }
            }
            CMD_READ_CONTENT -> {
                if (!ok || content.isEmpty()) {
                    readError()
                    return
                }
                fileData = appendBytes(fileData, content)
                offset += content.size
                DownloadHelper.appendFileData(model, userId, fileName, "dat", content)
                post("file.reading.progress", minOf(1000, offset * 1000 / fileSize))
                if (offset < fileSize) {
                    send(CMD_READ_CONTENT, LepodBleCmd.buildRequestWithValue(offset))
                } else {
                    send(CMD_READ_END, LepodBleCmd.buildRequestF4())
                }
            }
            CMD_READ_END -> {
                if (fileSize > 0 && offset >= fileSize) {
                    post("file.read.complete", Er2File(fileName, fileData))
                    DownloadHelper.clearFile(model, userId, fileName, "dat")
                } else {
                    readError()
                }
            }
            else -> LepuBleLog.debug(tag, "model:$model reply to cmd ${response.cmd}")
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
                LepuBleLog.debug(tag, "model:$model frame with a bad CRC dropped")
            }
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    companion object {
        const val CMD_GET_CONFIG = 0x00
        const val CMD_RT_DATA = 0x03
        const val CMD_SET_CONFIG = 0x04
        const val CMD_FILE_LIST = 0xF1
        const val CMD_READ_START = 0xF2
        const val CMD_READ_CONTENT = 0xF3
        const val CMD_READ_END = 0xF4
    }
}
