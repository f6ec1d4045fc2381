/*
 * Rebuilds framed packets from the bytes the device streams in, checks them, and turns known
 * replies into LiveEventBus events. hasResponse scans the buffer for a 0xA5 head, cuts out one
 * complete packet and passes it to handleResponse, then recurses on the bytes that follow.
 * handleResponse posts device info, battery and set-time results under their own keys, and posts
 * any non-OK reply as a ResponseError. initManager creates or reuses the manager, registers this
 * object for connection and GATT callbacks, and starts the connection. Outgoing commands are built
 * by LpBleCmd with aesEncryptKey and sent through sendCmd.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.KtBleBattery
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import kotlin.ExperimentalUnsignedTypes
import kotlin.experimental.inv
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AedBleInterface(model: Int) : BleInterface(model) {
    val tag = "AedBleInterface"

    // ----------------------------------------------------------------------------------------------
    // functions

    /**
     * @return       返回剩余需要处理的字节数组
     */
    @ExperimentalUnsignedTypes
    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // A null buffer returns null, which also ends the recursion once every byte has been
        // consumed.
        bytes?: return bytes
        // A zero-length frame is 8 bytes: the head, the command, its inverse and a two-byte length
        // at offsets 5 and 6, with the checksum as the last byte.
        if (bytes.size >= 8) {
            // Stopping before size - 7 keeps i + 6 inside the buffer, so the two length bytes can
            // always be read.
            for (i in 0 until bytes.size - 7) {
                // packet head 0xA5, followed by a command byte and its inverse
                if (bytes[i] == 0xA5.toByte() && bytes[i + 1] == bytes[i + 2].inv()) {
                    val len = bytesToUnsignedInt(bytes.copyOfRange(i + 5, i + 7))
                    // For example, a head at i = 2 with len = 4 needs bytes 2 through 13, so the
                    // buffer must hold at least 14 bytes; if it holds fewer, the packet is
                    // incomplete and the scan moves to the next offset.
                    if (i + 8 + len <= bytes.size) {    // 完整数据包
                        val buf = bytes.copyOfRange(i, i + 8 + len)
                        if (buf.size >= 7) {
                            // The frame's last byte must equal BleCRC.checksum of the frame; on a
                            // mismatch, a ResponseError of type 2 is posted and scanning continues
                            // from the next offset.
                            if (buf[buf.size - 1] == BleCRC.checksum(buf)) {
                                handleResponse(LepodBleResponse.BleResponse(buf))
                                // Bytes before i are dropped and bytes after the packet are kept
                                // for the next pass; in the example above, a 17-byte buffer leaves
                                // bytes 14 to 16, while an exact fit leaves null.
                                val left: ByteArray? = if (i + 8 + len == bytes.size) null
                                else bytes.copyOfRange(i + 8 + len, bytes.size)
                                return hasResponse(left)
                            } else {            // 数据有误
                                val err = ResponseError().apply {
                                    this.setModel(this@AedBleInterface.model)
                                    this.setCmd(ByteUtils.toUnsignedInt(buf[1]))
                                    this.setType(2)     // crc error
                                }
                                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(err)
                            }
                        }
                    }
                }
            }
        }
        // No complete, valid packet was found, so the whole buffer is returned unchanged for the
        // caller to extend with later data.
        return bytes
    }


    @ExperimentalUnsignedTypes
    fun handleResponse(response: LepodBleResponse.BleResponse) {
        LepuBleLog.info(tag, "onResponseReceived cmd: ${response.getCmd()}, bytes: ${bytesToHex(response.getBytes())}")

        // Type 1 marks a successful reply; a successful reply whose command is not 225, 228 or 236
        // is only logged.
        when (response.getType()) {
            1 -> {  // CMD.RESP_OK
                when (response.getCmd()) {
                    225 -> {    // GET_INFO
                        LepuBleLog.info(tag, "model:$model, GET_INFO => success")
                        val device = LepuDevice(response.getData())
                        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.device.info")
                            .post(InterfaceEvent(model, device))
                    }
                    228 -> {    // GET_BATTERY
                        LepuBleLog.info(tag, "model:$model, GET_BATTERY => success")
                        val d = KtBleBattery(response.getData())
                        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.battery")
                            .post(InterfaceEvent(model, d))
                    }
                    236 -> {    // SET_TIME
                        LepuBleLog.info(tag, "model:$model, SET_TIME => success")
                        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.set.time")
                            .post(InterfaceEvent(model, true))
                    }
                }
            }
            else -> {
                // Any other type becomes a ResponseError that carries the model, the command and
                // the reply's own type code, posted on the same key as checksum failures.
                val err = ResponseError().apply {
                    this.setModel(this@AedBleInterface.model)
                    this.setCmd(response.getCmd())
                    this.setType(response.getType())
                }
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(err)
                LepuBleLog.info(tag, "model:$model," +
                        "ResponseError => $err")
            }
        }
    }

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        // An existing manager is kept while it still holds a device; otherwise a new one replaces
        // it.
        if (this.isManagerInitialized) {
            if (manager.bluetoothDevice == null) {
                manager = Er1BleManager(context)
                LepuBleLog.info(tag, "isManagerInitialized, manager.bluetoothDevice == null")
                LepuBleLog.info(tag, "isManagerInitialized, manager.create done")
            } else {
                LepuBleLog.info(tag, "isManagerInitialized, manager.bluetoothDevice != null")
            }
        } else {
            manager = Er1BleManager(context)
            LepuBleLog.info(tag, "!isManagerInitialized, manager.create done")
        }
        manager.setUpdater(isUpdater)
        // Both observers are registered before connect is enqueued, so this object receives the
        // events of this connection attempt.
        manager.setConnectionObserver(this)
        manager.setGattCallbacks(this)

        // Connects directly instead of through auto-connect, waits up to 10000 ms, and retries up
        // to 3 times with 100 ms between attempts.
        manager.connect(device)
            .useAutoConnect(false)
            .timeout(10000)
            .retry(3, 100)
            .done { LepuBleLog.info(tag, "manager.connect done") }
            .enqueue()
    }

    // ----------------------------------------------------------------------------------------------
    // APIs

    override fun syncTime() {
        // Runs on GlobalScope, so the call returns at once and the set-time command goes out about
        // 3000 ms later.
        GlobalScope.launch {
            delay(3000)
            sendCmd(LpBleCmd.setTime(aesEncryptKey))
        }
    }

    override fun getInfo() {
        sendCmd(LpBleCmd.getInfo(aesEncryptKey))
    }

    /**
     * This override and the ones that follow send nothing to the device; they only write a debug
     * log.
     */
    override fun factoryReset() {
        LepuBleLog.debug(tag, "factoryReset not yet implemented")
    }

    override fun factoryResetAll() {
        LepuBleLog.debug(tag, "factoryResetAll not yet implemented")
    }

    override fun reset() {
        LepuBleLog.debug(tag, "reset not yet implemented")
    }

    override fun getRtData() {
        LepuBleLog.debug(tag, "getRtData not yet implemented")
    }

    override fun getFileList() {
        LepuBleLog.debug(tag, "getFileList not yet implemented")
    }

    override fun dealContinueRF(userId: String, fileName: String) {
        LepuBleLog.debug(tag, "dealContinueRF not yet implemented")
    }

    override fun dealReadFile(userId: String, fileName: String) {
        LepuBleLog.debug(tag, "dealReadFile not yet implemented")
    }

}
