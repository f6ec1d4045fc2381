/*
 * Handles a 12-lead ECG recorder on a shared request/response protocol. Requests go out through
 * the inherited send with their command ids, and onResponse posts each reply as a
 * com.welsanex.ble.lepod event. A reply with any type other than 1 first goes to postError,
 * whatever its command. The file-list and file-read requests only log.
 */
package com.welsanex.blepro.ble

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.LepodBleCmd
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex

/**
 * The ER3 / Lepod 12-lead ECG recorder (model 96), on the Lepu protocol (LepodBleCmd frames;
 * replies 0xA5, cmd, ~cmd, type 1 = ok, number, length, payload, CRC-8): clock (set as soon as
 * the link is up), device info, real-time run state with the 8-channel wave (RtData), the end of
 * the running measurement (0x08), the resets. Replies are posted as the "com.welsanex.ble.lepod.*"
 * events the ER3 screens observe.
 */
class Er3BleInterface(model: Int) : LepodBleInterface(model) {
    override val tag = "Er3BleInterface"

    override fun getInfo() = send(LpBleCmd.GET_INFO, LepodBleCmd.buildRequestE1())

    override fun syncTime() = send(LpBleCmd.SET_TIME, LepodBleCmd.buildTimeRequest())

    override fun getRtData() = send(RT_DATA, LepodBleCmd.buildRequest03FC())

    /** Ends the measurement the recorder is running; the reply comes as "lepod.ecg.stop". */
    override fun stopMeasure() = send(STOP_MEASURE, LepodBleCmd.buildRequest08())

    override fun reset() = send(LpBleCmd.RESET, LepodBleCmd.buildRequestE2())

    override fun factoryReset() = send(LpBleCmd.FACTORY_RESET, LepodBleCmd.buildRequestE3())

    override fun factoryResetAll() = send(LpBleCmd.FACTORY_RESET_ALL, LepodBleCmd.buildRequestEE())

    /** The app takes the ER3's recordings from its live data, not from files on the recorder. */
    override fun getFileList() = LepuBleLog.debug(tag, "model:$model keeps no file list")

    /**
     * A file read falls back to getFileList, which only logs.
     */
    override fun dealReadFile(userId: String, fileName: String) = getFileList()

    override fun dealContinueRF(userId: String, fileName: String) = getFileList()

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.$key").post(InterfaceEvent(model, data))

    override fun onResponse(response: LepodBleResponse.BleResponse) {
        val cmd = response.cmd
        val ok = response.pkgType == 1
        val content = response.content
        // Every failure is reported here before the command branch. That branch still posts false
        // for the clock and the resets, but nothing for failed info, real-time or stop replies.
        if (!ok) postError(cmd, response.pkgType)
        when (cmd) {
            LpBleCmd.GET_INFO -> if (ok) post("info", LepuDevice(content))
            LpBleCmd.SET_TIME -> post("set.time", ok)
            LpBleCmd.RESET -> post("reset", ok)
            LpBleCmd.FACTORY_RESET -> post("factory.reset", ok)
            LpBleCmd.FACTORY_RESET_ALL -> post("factory.reset.all", ok)
            RT_DATA -> if (ok) post("rtData", LepodBleResponse.RtData(content))
            // Only success is posted, so ecg.stop always carries true.
            STOP_MEASURE -> if (ok) post("ecg.stop", true)
            else -> LepuBleLog.debug(tag, "model:$model reply to no command: ${response.bytes.bytesToHex()}")
        }
    }

    companion object {
        const val RT_DATA = 0x03
        const val STOP_MEASURE = 0x08
    }
}
