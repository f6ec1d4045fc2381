/*
 * Handles ECG recorders on a shared request/response protocol. Every request goes through
 * sendUntimed, which only records curCmd before writing the frame. Each reply clears curCmd to -1
 * in onResponse and goes first to the inherited onReadReply for file reads; otherwise it is posted
 * under com.welsanex.ble.er2. The last config read from the device is kept so setHrFlag can change
 * one switch and resend the rest unchanged.
 */
package com.welsanex.blepro.ble

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Er2File
import com.welsanex.blepro.ble.cmd.Er2FileList
import com.welsanex.blepro.ble.cmd.Er2RtData
import com.welsanex.blepro.ble.cmd.LepodBleCmd
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog

/**
 * The DuoEK and ER2 ECG recorders (Lepu protocol frames, LepodBleCmd): time sync as soon as the
 * device is ready, device info (0xE1), config / switcher state (0x00 get, 0x04 set), real-time
 * data (0x03), the file list (0xF1) and file reads (0xF2 start with the name and offset, 0xF3
 * content from an offset, 0xF4 end), resets (0xE2, 0xE3, 0xEE). Replies reach the app as the
 * com.welsanex.ble.er2.* events.
 */
class Er2BleInterface(model: Int) : LepodBleInterface(model) {
    override val tag = "Er2BleInterface"

    /** The recorders' commands are answered or superseded; none times out. */
    private fun sendUntimed(cmd: Int, frame: ByteArray) {
        // curCmd holds the request in flight until onResponse or readError sets it to -1.
        curCmd = cmd
        sendCmd(frame)
    }

    override fun getInfo() = sendUntimed(LpBleCmd.GET_INFO, LepodBleCmd.buildRequestE1())
    override fun syncTime() = sendUntimed(LpBleCmd.SET_TIME, LepodBleCmd.buildTimeRequest())
    override fun getRtData() = sendUntimed(CMD_RT_DATA, LepodBleCmd.buildRequest03FC())
    override fun getFileList() = sendUntimed(CMD_FILE_LIST, LpBleCmd.buildCmd(CMD_FILE_LIST, ByteArray(0), null))
    override fun reset() = sendUntimed(LpBleCmd.RESET, LepodBleCmd.buildRequestE2())
    override fun factoryReset() = sendUntimed(LpBleCmd.FACTORY_RESET, LepodBleCmd.buildRequestE3())
    override fun factoryResetAll() = sendUntimed(LpBleCmd.FACTORY_RESET_ALL, LepodBleCmd.buildRequestEE())

    override fun getConfig() = sendUntimed(CMD_GET_CONFIG, LpBleCmd.buildCmd(CMD_GET_CONFIG, ByteArray(0), null))

    /** The switcher state is the hrSwitch of the config. */
    override fun getSwitcherState() = getConfig()

    fun setConfig(config: Er2Config) = sendUntimed(CMD_SET_CONFIG, LpBleCmd.buildCmd(CMD_SET_CONFIG, config.getDataBytes(), null))

    /** The config the recorder last reported (its defaults before any); setHrFlag changes only its heart-rate switch. */
    private var lastConfig = Er2Config()

    /**
     * Copies lastConfig through its bytes so the stored config stays as reported. Before any
     * getConfig answer, the Er2Config defaults go out with the new flag.
     */
    fun setHrFlag(hrFlag: Boolean) = setConfig(Er2Config(lastConfig.getDataBytes()).apply { hrSwitch = hrFlag })

    /**
     * READ_START sends the file name bytes and the offset, and READ_DATA the offset alone; any
     * other command sends the end request.
     */
    override fun requestRead(cmd: Int) = sendUntimed(cmd, when (cmd) {
        READ_START -> LepodBleCmd.buildDataPacket(fileName.toByteArray(), offset)
        READ_DATA -> LepodBleCmd.buildRequestWithValue(offset)
        else -> LepodBleCmd.buildRequestF4()
    })

    /**
     * Progress is in tenths of a percent, capped at 1000; offset 3000 of 12000 gives 250.
     */
    override fun readProgress() = post("file.reading.progress", minOf(1000, offset * 1000 / fileSize))

    override fun readComplete() = post("file.read.complete", Er2File(fileName, fileData))

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er2.$key").post(InterfaceEvent(model, data))

    override fun readError() {
        post("file.read.error", fileName)
        // Clears the command in flight so a failed read leaves nothing pending.
        curCmd = -1
    }

    /**
     * A frame that fails its CRC is only logged, and no event reaches the app.
     */
    override fun onBadFrame(frame: ByteArray) = LepuBleLog.debug(tag, "model:$model frame with a bad CRC dropped")

    override fun onResponse(response: LepodBleResponse.BleResponse) {
        // Any reply ends the command in flight, even a reply to some other command.
        curCmd = -1
        val ok = response.pkgType == 1
        val content = response.content
        if (onReadReply(response.cmd, ok, content)) return
        when (response.cmd) {
            LpBleCmd.SET_TIME -> post("set.time", ok)
            LpBleCmd.GET_INFO -> if (ok) post("info", Er2DeviceInfo(device?.name, device?.address, content))
            CMD_GET_CONFIG -> if (ok) {
                // Stored before posting so a later setHrFlag starts from what the recorder
                // reported.
                lastConfig = Er2Config(content)
                post("get.config", lastConfig)
            }
            CMD_SET_CONFIG -> post("set.config", ok)
            CMD_RT_DATA -> if (ok) post("realtime.data", Er2RtData(content))
            CMD_FILE_LIST -> if (ok) post("file.list", Er2FileList(content))
            LpBleCmd.RESET -> post("reset", ok)
            LpBleCmd.FACTORY_RESET, LpBleCmd.FACTORY_RESET_ALL -> post("factory.reset", ok)
            else -> LepuBleLog.debug(tag, "model:$model reply to cmd ${response.cmd}")
        }
    }

    companion object {
        const val CMD_GET_CONFIG = 0x00
        const val CMD_RT_DATA = 0x03
        const val CMD_SET_CONFIG = 0x04
        const val CMD_FILE_LIST = 0xF1
    }
}
