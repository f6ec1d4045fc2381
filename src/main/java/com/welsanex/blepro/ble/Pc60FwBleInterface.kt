/*
 * Cuts PC-60FW frames out of the received chunks and dispatches each one by cmd through onFrame,
 * which posts a parsed value under com.welsanex.ble.pc60fw.*. getInfo is the only request that
 * writes to the device; the other BleInterface calls only log. hasResponse is shared with
 * subclasses, which change only onFrame.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.ble.cmd.Sp20BleCmd
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.CrcUtil
import com.welsanex.blepro.utils.LepuBleLog

/**
 * The PC-60FW family (PC-60FW, POD-1, PF-10AW). The device streams its values unasked in
 * 0xAA 0x55 frames: type, length (cmd + payload + CRC), cmd, payload, CRC-8. Data cmds:
 * 0x01 values, 0x02 wave, 0x03 battery, 0x21 working status; 0x81 answers the info request.
 * The PC-100/PC-102 (Pc100BleInterface) frames the same way and reads its own cmds (onFrame).
 */
open class Pc60FwBleInterface(model: Int) : BleInterface(model) {
    private val tag = "Pc60FwBleInterface"

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, ::Sp20BleManager)

    /**
     * This is the only call here that writes to the device, with no timer or queue.
     */
    override fun getInfo() = sendCmd(Sp20BleCmd.buildInfoCmd())

    override fun syncTime() = LepuBleLog.debug(tag, "model:$model keeps no clock")
    override fun getRtData() = LepuBleLog.debug(tag, "model:$model streams its real-time data")
    override fun getFileList() = LepuBleLog.debug(tag, "model:$model stores no files")
    override fun reset() = LepuBleLog.debug(tag, "model:$model has no reset")
    override fun factoryReset() = reset()
    override fun factoryResetAll() = reset()
    override fun dealReadFile(userId: String, fileName: String) = getFileList()
    override fun dealContinueRF(userId: String, fileName: String) = getFileList()

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.$key").post(InterfaceEvent(model, data))

    /**
     * Open so a subclass can read other cmds from the same frames. Cmds not listed are only
     * logged.
     */
    protected open fun onFrame(cmd: Int, payload: ByteArray) {
        when (cmd) {
            0x01 -> post("rt.data.param", PC60FwBleResponse.RtDataParam(payload))
            0x02 -> post("rt.data.wave", PC60FwBleResponse.RtDataWave(payload))
            0x03 -> post("battery", PC60FwBleResponse.Battery(payload))
            0x21 -> post("working.status", PC60FwBleResponse.WorkingStatus(payload))
            0x81 -> post("device.info", BoDeviceInfo(payload))
            else -> LepuBleLog.debug(tag, "model:$model unknown cmd $cmd")
        }
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // Six bytes is the smallest chunk scanned: two marker bytes, type, length, cmd and CRC.
        if (bytes == null || bytes.size < 6) return bytes
        for (i in 0..bytes.size - 6) {
            if (bytes[i] != 0xAA.toByte() || bytes[i + 1] != 0x55.toByte()) continue
            // The length byte counts from cmd to CRC, so four bytes come before it. A length of 3
            // (cmd, one payload byte, CRC) gives a 7-byte frame from i to i + 7.
            val end = i + 4 + (bytes[i + 3].toInt() and 0xFF)
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            // A frame with a bad CRC is dropped silently but still consumed.
            if (frame.last() == CrcUtil.calCrc8(frame)) {
                onFrame(frame[4].toInt() and 0xFF, frame.copyOfRange(5, frame.size - 1))
            }
            // Recurses on the rest. It returns null when the chunk ended exactly on a frame,
            // otherwise the unfinished frame from its marker, or the chunk unchanged when no
            // marker is found.
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }
}
