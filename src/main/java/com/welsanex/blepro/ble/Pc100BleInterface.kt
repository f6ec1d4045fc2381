/*
 * Adds cuff control and the PC-100's own reply handling on top of the PC-60FW framing. startBp and
 * stopBp send frames of type 0xF0, and onFrame replaces the parent's, so each checked frame is
 * posted under com.welsanex.ble.pc100.* by its cmd. The PC-60FW data cmds 0x01 to 0x03 and 0x21
 * are not posted here; they reach only the unknown-cmd log.
 */
package com.welsanex.blepro.ble

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Pc100BleResponse
import com.welsanex.blepro.ble.cmd.Sp20BleCmd
import com.welsanex.blepro.ble.data.Pc100DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog

/**
 * The PC-100/PC-102 monitor (model 17): blood pressure on request and SpO2 streamed while a finger
 * is in, in the 0xAA 0x55 frames of the PC-60FW family (its link, framing and info request are
 * Pc60FwBleInterface's). The tree names no command codes of this monitor: the BP ones here (0x30
 * start, 0x31 stop, answered with the same cmd; 0x32 cuff pressure, 0x33 result, 0x34 error) and
 * the SpO2 ones (0x41 parameters, 0x42 finger out) are this SDK's; 0x81 answers the info request.
 */
class Pc100BleInterface(model: Int) : Pc60FwBleInterface(model), BpCuff {
    private val tag = "Pc100BleInterface"

    /**
     * Both frames carry an empty payload and go straight out with sendCmd, with no queue or timer.
     */
    override fun startBp() = sendCmd(Sp20BleCmd.buildFrame(0xF0, CMD_BP_START, byteArrayOf()))
    override fun stopBp() = sendCmd(Sp20BleCmd.buildFrame(0xF0, CMD_BP_STOP, byteArrayOf()))

    /**
     * The bus here is typed Any, unlike the InterfaceEvent bus of the parent, although the posted
     * value is still an InterfaceEvent.
     */
    private fun post(key: String, data: Any) =
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.$key").post(InterfaceEvent(model, data))

    override fun onFrame(cmd: Int, payload: ByteArray) {
        when (cmd) {
            // The info reply is parsed as Pc100DeviceInfo instead of the parent's BoDeviceInfo.
            0x81 -> post("device.info", Pc100DeviceInfo(payload))
            // A start or stop reply posts true without reading its payload.
            CMD_BP_START -> post("bp.start", true)
            CMD_BP_STOP -> post("bp.stop", true)
            CMD_BP_RT -> post("bp.rtdata", Pc100BleResponse.RtBpData(payload))
            CMD_BP_RESULT -> post("bp.result", Pc100BleResponse.BpResult(payload))
            CMD_BP_ERROR -> post("bp.error.result", Pc100BleResponse.BpResultError(payload))
            CMD_BO_PARAM -> post("bo.rtparam", Pc100BleResponse.RtBoParam(payload))
            CMD_BO_FINGER_OUT -> post("bo.finger.out", true)
            else -> LepuBleLog.debug(tag, "model:$model unknown cmd $cmd")
        }
    }

    companion object {
        const val CMD_BP_START = 0x30
        const val CMD_BP_STOP = 0x31
        const val CMD_BP_RT = 0x32
        const val CMD_BP_RESULT = 0x33
        const val CMD_BP_ERROR = 0x34
        const val CMD_BO_PARAM = 0x41
        const val CMD_BO_FINGER_OUT = 0x42
    }
}
