/*
 * Handles a single-lead ECG patch on a shared request/response frame protocol. Each request goes
 * through the inherited send with its command id, and every decoded reply comes back in
 * onResponse. Failures of commands other than file reads go to postError. Reads are passed to the
 * inherited onReadReply and its hooks, and everything else is posted under com.welsanex.ble.er1. A
 * read command that times out becomes a read error, so a stalled download ends with
 * read.file.error.
 */
package com.welsanex.blepro.ble

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.welsanex.blepro.ble.cmd.LepodBleCmd
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex

/**
 * The ER1 single-lead ECG patch and its VBeat variants (models 7, 127, 145-148), on the Lepu
 * protocol (LepodBleCmd frames; replies 0xA5, cmd, ~cmd, type 1 = ok, number, length, payload,
 * CRC-8): device info, clock, real-time HR and wave, the heart-rate alert config, the file list
 * (a count, then 16-byte names) and reading a file (start with name and offset, data from an
 * offset, end). Replies are posted as the "com.welsanex.ble.er1.*" events.
 */
class Er1BleInterface(model: Int) : LepodBleInterface(model) {
    override val tag = "Er1BleInterface"

    override fun onTimedOut(cmd: Int) {
        // Only read commands react to a timeout; other timed-out requests are ignored here.
        if (cmd in READ_CMDS) readError()
    }

    override fun getInfo() = send(LpBleCmd.GET_INFO, LepodBleCmd.buildRequestE1())

    override fun syncTime() = send(LpBleCmd.SET_TIME, LepodBleCmd.buildTimeRequest())

    override fun getRtData() = send(RT_DATA, LepodBleCmd.buildRequest03FC())

    /**
     * Built by LpBleCmd with a null key, as are the config requests.
     */
    override fun getFileList() = send(FILE_LIST, LpBleCmd.buildCmd(FILE_LIST, ByteArray(0), null))

    override fun reset() = send(LpBleCmd.RESET, LepodBleCmd.buildRequestE2())

    override fun factoryReset() = send(LpBleCmd.FACTORY_RESET, LepodBleCmd.buildRequestE3())

    override fun factoryResetAll() = send(LpBleCmd.FACTORY_RESET_ALL, LepodBleCmd.buildRequestEE())

    /** The alert config: high-rate switch and thresholds, battery, wave and low-rate switches (Er1Config). */
    override fun getConfig() = send(GET_CONFIG, LpBleCmd.buildCmd(GET_CONFIG, ByteArray(0), null))

    /** The ER1's switches are part of its config. */
    override fun getSwitcherState() = getConfig()

    fun setConfig(config: Er1Config) = send(SET_CONFIG, LpBleCmd.buildCmd(SET_CONFIG, config.getDataBytes(), null))

    /**
     * READ_START carries the file name bytes and the offset to resume from, and READ_DATA only the
     * offset. Any other command sends the read-end request.
     */
    override fun requestRead(cmd: Int) = send(cmd, when (cmd) {
        READ_START -> LepodBleCmd.buildDataPacket(fileName.toByteArray(), offset)
        READ_DATA -> LepodBleCmd.buildRequestWithValue(offset)
        else -> LepodBleCmd.buildRequestF4()
    })

    /**
     * Progress is in tenths of a percent, capped at 1000; offset 5000 of fileSize 20000 gives 250.
     */
    override fun readProgress() = post("reading.file.progress", minOf(1000, offset * 1000 / fileSize))

    override fun readComplete() = post("read.file.complete", Er1BleResponse.Er1File(fileName, fileData))

    override fun readError() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.read.file.error").post(InterfaceEvent(model, fileName))
    }

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.$key").post(InterfaceEvent(model, data))

    override fun onResponse(response: LepodBleResponse.BleResponse) {
        val cmd = response.cmd
        val ok = response.pkgType == 1
        val content = response.content
        // Failures of commands other than reads go to postError before dispatch; read failures are
        // left to onReadReply.
        if (!ok && cmd !in READ_CMDS) postError(cmd, response.pkgType)
        if (onReadReply(cmd, ok, content)) return
        when (cmd) {
            LpBleCmd.GET_INFO -> if (ok) post("info", LepuDevice(content))
            LpBleCmd.SET_TIME -> post("set.time", ok)
            LpBleCmd.RESET -> post("reset", ok)
            LpBleCmd.FACTORY_RESET -> post("reset.factory", ok)
            LpBleCmd.FACTORY_RESET_ALL -> post("reset.factory.all", ok)
            RT_DATA -> if (ok) post("rtData", Er1BleResponse.RtData(content))
            GET_CONFIG -> if (ok) post("vibrate.config", Er1Config(content))
            SET_CONFIG -> post("set.config", ok)
            // The names are joined with commas into one string.
            FILE_LIST -> if (ok) post("fileList", fileNames(content).joinToString(","))
            else -> LepuBleLog.debug(tag, "model:$model reply to no command: ${response.bytes.bytesToHex()}")
        }
    }

    /** File list payload: a count, then one 16-byte name per file, NUL padded. */
    private fun fileNames(content: ByteArray): List<String> {
        // An empty payload yields no files.
        val count = if (content.isEmpty()) 0 else content[0].toInt() and 0xFF
        // The count is capped by the number of whole 16-byte names the payload holds, so a count
        // of 5 with 50 payload bytes yields 3 names.
        return (0 until minOf(count, (content.size - 1) / 16)).map {
            // Decoded with the default charset, with the NUL padding and any character up to a
            // space trimmed from both ends.
            String(content, 1 + it * 16, 16).trim { c -> c <= ' ' }
        }
    }

    companion object {
        const val GET_CONFIG = 0x00
        const val RT_DATA = 0x03
        const val SET_CONFIG = 0x04
        const val FILE_LIST = 0xF1
        private val READ_CMDS = intArrayOf(READ_START, READ_DATA, READ_END)
    }
}
