/*
 * Drives cuff monitors that share one protocol. Each model gets a family of event names (keys),
 * and the family also decides which payload formats are parsed. Requests go out as LpBleCmd or
 * Bp3BleCmd frames built with aesEncryptKey. Every decoded reply reaches onResponse, which first
 * offers it to the inherited file-read logic (onReadReply, with requestRead, readProgress,
 * readComplete and readError as its hooks) and otherwise posts it under the family's keys. Writing
 * the user list is a chain driven by replies: setUserList stores the bytes, each write
 * acknowledgment sends the next chunk, and the last acknowledgment sends write-end.
 */
package com.welsanex.blepro.ble

import android.content.Context
import com.welsanex.blepro.base.LpBleManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Bp3BleCmd
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.Bp2WifiDevice
import com.welsanex.blepro.ble.data.Bp3TimingInfo
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.ble.data.KtBleFileList
import com.welsanex.blepro.ble.data.LeBp2wEcgFile
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.intToFourBytes

/**
 * The cuff monitors of the Lepu protocol (LpBleCmd frames; replies 0xA5, cmd, ~cmd, type 1 = ok,
 * packet number, length, payload, CRC-8): BP2 and BP2A (models 19, 23, family "bp2"), BP2 Pro
 * (52, 177, "le.bp2w", with Wi-Fi) and BP3 / BP3-BP (136, 137, 155, "bp3", with Wi-Fi but 137,
 * and measuring plans). Each family posts its replies under its own event names ([Keys]).
 *
 * Commands besides LpBleCmd's common ones: 0x00 get config, 0x08 real-time data (Bp2BleRtData),
 * 0x09 switch state (1 byte: 4 measure BP, 3 ready), 0x0B set config, 0x10 set bound status,
 * 0x11 switch BP unit, 0x12 set Wi-Fi config, 0x13 get Wi-Fi config (option), 0x14 set measuring
 * plan (Bp3TimingInfo), 0x15 list Wi-Fi networks (an empty answer: still scanning), 0x33 get
 * measuring plan; files: 0xF1 list (BP2: names, KtBleFileList; the others: [file type, start time
 * (4 LE)], answered by the list file itself), 0xF2 read start (name, 16 bytes, offset 4 LE;
 * answers the size), 0xF3 read data (offset; answers up to 512 bytes), 0xF4 read end, 0xF5 write
 * start (name, size), 0xF6 write data, 0xF7 write end (answers FileListCrc), 0xF8 delete files.
 * Config: [0] sound on, [1] volume, [2] unit, [3] averaging interval.
 */
open class Bp2BleInterface(model: Int) : LepodBleInterface(model), BpCuff {
    override val tag = "Bp2BleInterface"

    /** Event names of a family: "com.welsanex.ble." + family + "." + name. */
    class Keys(
        val family: String, val info: String, val syncTime: String, val rtData: String, val fileList: String,
        val progress: String, val complete: String, val error: String, val getConfig: String, val setConfig: String,
        val factoryReset: String,
    )

    /**
     * Models 52 and 177 map to le.bp2w and 136, 137 and 155 to bp3; every other model falls back
     * to the bp2 names. The family string also selects payload parsers and event names elsewhere
     * in this class, so a new model must be placed here.
     */
    val keys: Keys = when (model) {
        52, 177 -> Keys("le.bp2w", "info", "sync.utc.time", "rtData", "fileList", "reading.file.progress",
            "read.file.complete", "read.file.error", "get.config", "set.config", "factory.reset")
        136, 137, 155 -> Keys("bp3", "get.info", "set.utc.time", "rt.data", "file.list", "reading.file.process",
            "read.file.complete", "read.file.error", "get.config", "set.config", "factory.reset")
        else -> Keys("bp2", "info", "sync.time", "rtData", "fileList", "reading.file.progress",
            "read.file.complete", "read.file.error", "get.config.result", "set.config.result", "factory.reset")
    }

    /** BP2 and BP2A name their files; the others hand over list files. */
    private val isBp2 get() = keys.family == "bp2"

    /**
     * Holds the file being written and the count of its bytes already sent. setUserList resets
     * both, and only write acknowledgments in onResponse advance them.
     */
    private var writing = ByteArray(0)
    private var written = 0

    override fun newManager(context: Context): LpBleManager = Bp3BleManager(context)

    /**
     * Builds a frame for any command byte, with an empty payload by default.
     */
    private fun command(cmd: Int, data: ByteArray = ByteArray(0)) = sendCmd(LpBleCmd.buildCmd(cmd, data, aesEncryptKey))

    override fun getInfo() = sendCmd(LpBleCmd.getInfo(aesEncryptKey))
    override fun syncTime() = sendCmd(LpBleCmd.setTime(aesEncryptKey))
    override fun reset() = sendCmd(LpBleCmd.reset(aesEncryptKey))
    override fun factoryReset() = sendCmd(LpBleCmd.factoryReset(aesEncryptKey))
    override fun factoryResetAll() = sendCmd(LpBleCmd.factoryResetAll(aesEncryptKey))
    override fun getRtData() = sendCmd(Bp3BleCmd.frameCmd8(aesEncryptKey))
    override fun getConfig() = sendCmd(Bp3BleCmd.frameCmd0(aesEncryptKey))
    override fun startBp() = sendCmd(Bp3BleCmd.frameCmd9(STATE_BP, aesEncryptKey))
    override fun stopBp() = sendCmd(Bp3BleCmd.frameCmd9(STATE_READY, aesEncryptKey))

    /**
     * Config goes out as four bytes in the order onResponse reads them back: the sound switch as 1
     * or 0, then volume, unit and interval, each cut to one byte.
     */
    fun setConfig(config: Bp2Config) = sendCmd(Bp3BleCmd.frameCmd11(byteArrayOf(
        (if (config.soundSwitch) 1 else 0).toByte(), config.volume.toByte(), config.unit.toByte(), config.interval.toByte()),
        aesEncryptKey))

    fun setBoundStatus(status: Int) = sendCmd(Bp3BleCmd.frameCmd16(status, aesEncryptKey))
    fun setBpUnit(unit: Int) = sendCmd(Bp3BleCmd.frameCmd17(unit, aesEncryptKey))
    fun setWifiConfig(config: Bp2WifiConfig) = sendCmd(Bp3BleCmd.frameCmd18(config.toBytes(), aesEncryptKey))
    /** The network settings (option: bit0 Wi-Fi, bit1 server), and the networks in reach for the screens that pick one. */
    fun getWifiConfig(option: Int) {
        // The two requests go out back to back, and their replies arrive separately as
        // get.wifi.config and the Wi-Fi list events.
        sendCmd(Bp3BleCmd.frameCmd19(option, aesEncryptKey))
        sendCmd(Bp3BleCmd.frameCmd21(aesEncryptKey))
    }

    fun setTimingInfo(info: Bp3TimingInfo) = sendCmd(Bp3BleCmd.frameCmd20(info.getDataBytes(), aesEncryptKey))
    fun getTimingInfo() = sendCmd(Bp3BleCmd.frameCmd51(aesEncryptKey))

    override fun getFileList() = getFileList(null, 0L)

    /** BP2/BP2A list their file names; the others send the list file of fileType (1 BP, 2 ECG, 6 users) from startTime (s). */
    fun getFileList(fileType: Int?, startTime: Long) {
        // The bp2 family takes no payload. The others get 5 bytes: the file type (1 when null) and
        // then startTime, narrowed to Int, as four bytes from intToFourBytes.
        if (isBp2) command(CMD_FILE_LIST)
        else command(CMD_FILE_LIST, byteArrayOf((fileType ?: 1).toByte()) + intToFourBytes(startTime.toInt()))
    }

    /** Deletes the named file, or every record file when fileName is null. */
    fun deleteFile(fileName: String?) = command(CMD_DELETE, fileName?.let { name(it) } ?: ByteArray(0))

    /** Writes the user list file (type 6) to the monitor. */
    fun setUserList(userList: LeBp2wUserList) {
        // Replaces any write already under way. The start frame carries the fixed name user.list
        // and the total size, and chunks follow only after the monitor acknowledges it.
        writing = userList.toBytes()
        written = 0
        command(CMD_WRITE_START, name("user.list") + intToFourBytes(writing.size))
    }

    override fun requestRead(cmd: Int) = when (cmd) {
        // READ_START sends the 16-byte name and the offset to resume from, and READ_DATA sends
        // only the offset. Any other command goes without a payload. fileName and offset are the
        // inherited read state.
        READ_START -> command(cmd, name(fileName) + intToFourBytes(offset))
        READ_DATA -> command(cmd, intToFourBytes(offset))
        else -> command(cmd)
    }

    /**
     * Posts the name, the total size and the offset reached so far.
     */
    override fun readProgress() = post(keys.progress, Bp2FilePart(fileName, fileSize, offset))

    override fun readComplete() {
        val file = Bp2BleFile(fileName, fileData, device?.name ?: "")
        // For le.bp2w, a file whose Bp2BleFile type is 2 (ECG) is parsed again as LeBp2wEcgFile;
        // every other file is posted as the Bp2BleFile.
        post(keys.complete, if (keys.family == "le.bp2w" && file.fileType == 2) LeBp2wEcgFile(fileName, fileData) else file)
    }

    /**
     * Trims the name, encodes it as UTF-8 and pads it with zeros or cuts it to exactly 16 bytes,
     * so a 20-byte name loses its last 4 bytes.
     */
    private fun name(fileName: String) = fileName.trim().toByteArray().copyOf(16)

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.${keys.family}.$key").post(InterfaceEvent(model, data))

    /** The answer to a command that changes the monitor: BP2 takes 1 / 0, the others true / false. */
    private fun ack(key: String, ok: Boolean) = post(key, if (isBp2) (if (ok) 1 else 0) else ok)

    override fun readError() = post(keys.error, fileName)

    override fun onResponse(response: LepodBleResponse.BleResponse) {
        // pkgType 1 means success, and any other type counts as a failure.
        val ok = response.pkgType == 1
        val content = response.content
        // When the shared read logic takes the reply, nothing more is posted here.
        if (onReadReply(response.cmd, ok, content)) return
        when (response.cmd) {
            // bp2 uses its own device-info parser, and the other families share LepuDevice.
            LpBleCmd.GET_INFO -> if (ok) post(keys.info, if (isBp2) Bp2DeviceInfo(content) else LepuDevice(content))
            LpBleCmd.SET_TIME -> post(keys.syncTime, ok)
            LpBleCmd.RESET -> post("reset", ok)
            LpBleCmd.FACTORY_RESET, LpBleCmd.FACTORY_RESET_ALL -> ack(keys.factoryReset, ok)
            CMD_RT_DATA -> if (ok) {
                val rt = Bp2BleRtData(content)
                post(keys.rtData, rt)
                // Only the bp2 family also gets the run state as a separate event.
                if (isBp2) post("state", rt.rtState)
            }
            // Expects the four-byte layout setConfig writes, and reads volume, unit and interval
            // unsigned (0..255).
            CMD_GET_CONFIG -> if (ok) post(keys.getConfig, Bp2Config().apply {
                soundSwitch = content[0].toInt() == 1
                volume = content[1].toInt() and 0xFF
                unit = content[2].toInt() and 0xFF
                interval = content[3].toInt() and 0xFF
            })
            CMD_SET_CONFIG -> ack(keys.setConfig, ok)
            CMD_SWITCH_STATE -> post("switch.state", ok)
            CMD_SET_BOUND -> post("set.bound.status", ok)
            CMD_BP_UNIT -> post("switch.bp.unit", ok)
            CMD_SET_WIFI -> post("set.wifi.config", ok)
            CMD_GET_WIFI -> if (ok) post("get.wifi.config", Bp2WifiConfig(content))
            CMD_SET_TIMING -> post("set.timing.info", ok)
            CMD_GET_TIMING -> if (ok) post("get.timing.info", Bp3TimingInfo(content))
            CMD_WIFI_LIST -> if (ok) {
                // An empty payload is posted as wifi.scanning instead of a list, and bp3 posts the
                // list under a different name than le.bp2w.
                if (content.isEmpty()) post("wifi.scanning", true)
                else post(if (keys.family == "bp3") "get.wifi.list" else "wifi.device", Bp2WifiDevice(content))
            }
            CMD_FILE_LIST -> if (ok) {
                // bp2 gets a list of names; the other families get the list file itself, parsed as
                // a Bp2BleFile with an empty name.
                post(keys.fileList, if (isBp2) KtBleFileList(content) else Bp2BleFile("", content, device?.name ?: ""))
            }
            CMD_WRITE_START, CMD_WRITE_DATA -> {
                // A refused start or chunk posts an error and sends nothing further.
                if (!ok) {
                    post("write.file.error", false)
                    return
                }
                // A 1300-byte user list goes out in chunks of 512, 512 and 276. The acknowledgment
                // of the third chunk finds written equal to the size, so write-end is sent.
                if (written < writing.size) {
                    val end = minOf(writing.size, written + CHUNK)
                    val part = writing.copyOfRange(written, end)
                    written = end
                    command(CMD_WRITE_DATA, part)
                } else {
                    command(CMD_WRITE_END)
                }
            }
            // A successful end reply carries the file list CRC.
            CMD_WRITE_END -> if (ok) post("write.file.complete", FileListCrc(content)) else post("write.file.error", false)
            CMD_DELETE -> post("delete.file", ok)
            else -> LepuBleLog.debug(tag, "model:$model reply to unknown command ${response.cmd}")
        }
    }

    companion object {
        /**
         * These are the values of the switch-state command: startBp sends 4 and stopBp sends 3.
         */
        const val STATE_READY = 3
        const val STATE_BP = 4
        /**
         * The largest payload of one write-data frame.
         */
        private const val CHUNK = 512
        const val CMD_GET_CONFIG = 0x00
        const val CMD_RT_DATA = 0x08
        const val CMD_SWITCH_STATE = 0x09
        const val CMD_SET_CONFIG = 0x0B
        const val CMD_SET_BOUND = 0x10
        const val CMD_BP_UNIT = 0x11
        const val CMD_SET_WIFI = 0x12
        const val CMD_GET_WIFI = 0x13
        const val CMD_SET_TIMING = 0x14
        const val CMD_WIFI_LIST = 0x15
        const val CMD_GET_TIMING = 0x33
        const val CMD_FILE_LIST = 0xF1
        const val CMD_WRITE_START = 0xF5
        const val CMD_WRITE_DATA = 0xF6
        const val CMD_WRITE_END = 0xF7
        const val CMD_DELETE = 0xF8
    }
}
