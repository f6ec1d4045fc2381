package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.LepodBleCmd
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toIntLE
import kotlin.experimental.inv

/**
 * The ER3 / Lepod 12-lead ECG recorder (model 96), on the Lepu protocol (LepodBleCmd frames;
 * replies 0xA5, cmd, ~cmd, type 1 = ok, number, length, payload, CRC-8): clock (set as soon as
 * the link is up), device info, real-time run state with the 8-channel wave (RtData), the end of
 * the running measurement (0x08), the resets. Replies are posted as the "com.welsanex.ble.lepod.*"
 * events the ER3 screens observe.
 */
class Er3BleInterface(model: Int) : BleInterface(model) {
    private val tag = "Er3BleInterface"

    private val timeout = Handler(Looper.getMainLooper())
    private val onTimeout = Runnable {
        LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").post(curCmd)
        LepuBleLog.debug(tag, "model:$model cmd $curCmd timed out")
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

    /** The recorder's clock is set as soon as the link is up; the bind screen asks for the info once it is ("lepod.set.time"). */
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

    /** Ends the measurement the recorder is running; the reply comes as "lepod.ecg.stop". */
    override fun stopMeasure() = send(STOP_MEASURE, LepodBleCmd.buildRequest08())

    override fun reset() = send(LpBleCmd.RESET, LepodBleCmd.buildRequestE2())

    override fun factoryReset() = send(LpBleCmd.FACTORY_RESET, LepodBleCmd.buildRequestE3())

    override fun factoryResetAll() = send(LpBleCmd.FACTORY_RESET_ALL, LepodBleCmd.buildRequestEE())

    /** The app takes the ER3's recordings from its live data, not from files on the recorder. */
    override fun getFileList() = LepuBleLog.debug(tag, "model:$model keeps no file list")

    override fun dealReadFile(userId: String, fileName: String) = getFileList()

    override fun dealContinueRF(userId: String, fileName: String) = getFileList()

    private fun post(key: String, data: Any) =
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.$key").post(InterfaceEvent(model, data))

    private fun onResponse(response: LepodBleResponse.BleResponse) {
        val cmd = response.cmd
        if (cmd == curCmd) {
            timeout.removeCallbacks(onTimeout)
            curCmd = -1
        }
        val ok = response.pkgType == 1
        val content = response.content
        if (!ok) {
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
            LpBleCmd.FACTORY_RESET -> post("factory.reset", ok)
            LpBleCmd.FACTORY_RESET_ALL -> post("factory.reset.all", ok)
            RT_DATA -> if (ok) post("rtData", LepodBleResponse.RtData(content))
            STOP_MEASURE -> if (ok) post("ecg.stop", true)
            else -> LepuBleLog.debug(tag, "model:$model reply to no command: ${response.bytes.bytesToHex()}")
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
        const val RT_DATA = 0x03
        const val STOP_MEASURE = 0x08
    }
}
