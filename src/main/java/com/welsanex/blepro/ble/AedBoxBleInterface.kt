/*
 * Talks to an AED box over Bluetooth LE: it sends commands built by LpBleCmd with the AES key,
 * cuts incoming byte streams into frames and reports the results. initManager sets up or reuses a
 * Pf10Aw1BleManager, registers this object as its connection and notify listener, and then queues
 * the connect. hasResponse finds each frame that starts with 0xA5 and passes the length and CRC
 * checks, then hands it to onResponseReceived. onResponseReceived posts a ResponseError or an
 * InterfaceEvent on LiveEventBus, with the key chosen by the command number.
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
import com.welsanex.blepro.ble.data.Bp2Server
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

import kotlin.ExperimentalUnsignedTypes
import kotlin.experimental.inv

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The model given here goes to the base class and is copied into each ResponseError and
 * InterfaceEvent that this class posts.
 */
class AedBoxBleInterface(model: Int) : BleInterface(model) {

    val logTag = "AedBoxBleInterface"

    override fun getRtData() {
        LepuBleLog.d(logTag, "getRtData not yet implemented")
    }

    override fun getInfo() {
        // The reply comes back later through hasResponse as command 225, which is posted as a
        // LepuDevice under the device.info key.
        val cmd = LpBleCmd.getInfo(aesEncryptKey)
        sendCmd(cmd)
    }

    override fun reset() {
        val cmd = LpBleCmd.reset(aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.info(logTag, "reset...")
    }

    /**
     * A successful reply arrives as command 227 and is posted under the factory.reset key.
     */
    override fun factoryReset() {
        val cmd = LpBleCmd.factoryReset(aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.info(logTag, "factoryReset...")
    }

    /**
     * A successful reply arrives as command 238 and is posted under the factory.reset.all key.
     */
    override fun factoryResetAll() {
        val cmd = LpBleCmd.factoryResetAll(aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.info(logTag, "factoryResetAll...")
    }

    override fun getFileList() {
        LepuBleLog.d(logTag, "getFileList not yet implemented")
    }

    override fun dealReadFile(userId: String, fileName: String) {
        LepuBleLog.d(logTag, "dealReadFile not yet implemented")
    }

    override fun dealContinueRF(userId: String, fileName: String) {
        LepuBleLog.d(logTag, "dealContinueRF not yet implemented")
    }

    /**
     * Returns the bytes still left to parse, or null when every byte was used up by valid frames.
     * Input that is null or shorter than 8 bytes comes back unchanged.
     */
    override fun hasResponse(value: ByteArray?): ByteArray? {
        val array = value
        if (array != null && array.size >= 8) {
            var index = 0
            // With index below size - 7, index + 6 stays in range, so the two length bytes can
            // always be read.
            val maxLen = array.size - 7
            while (index < maxLen) {
                // frame head 0xA5, followed by a command byte and its complement
                if (array[index] == 0xA5.toByte() && array[index + 1] == array[index + 2].inv()) {
                    // receive host validation frame
                    val len = (index + 8 + bytesToUnsignedInt(array.copyOfRange(index + 5, index + 7)))
                    // A frame whose length runs past the buffer is skipped without an error, and
                    // the scan moves on. If nothing else matches, the whole array is returned so
                    // more bytes can be added to it.
                    if (len <= array.size) { // only a complete frame is checked
                        // trim a frame from head
                        val frame = array.copyOfRange(index, len)
                        if (frame.size >= 7) { // crc
                            // Example: at index 0, if the length bytes read 10, then len is 18 and
                            // bytes 0 to 17 form the frame. For a 25-byte buffer, the 7 bytes
                            // after it are parsed by the recursive call and returned unchanged,
                            // because that is fewer than 8.
                            if (frame.last() == BleCRC.calCRC8(frame)) { // valid frame
                                // deal with a valid frame
                                onResponseReceived(LepodBleResponse.BleResponse(frame))
                                // trim valid frame and go next loop
                                return hasResponse(if (len == array.size) null else array.copyOfRange(len, array.size))
                            } else {
                                // A CRC mismatch is posted as error type 2, with the command taken
                                // from frame[1]. Scanning then goes on from the next byte, so one
                                // bad frame does not hide a later good one.
                                val error = ResponseError().also {
                                    it.model = model
                                    it.cmd = ByteUtils.byte2UInt(frame[1])
                                    it.type = 2
                                }
                                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(error)
                            }
                        }
                    }
                }
                index += 1
            }
        }
        // This line is reached only when no valid frame was found. The original array is returned
        // as it was.
        return array
    }

    /**
     * A new manager is built when none exists or when the existing one has no bluetoothDevice.
     * Otherwise the existing manager is reused.
     */
    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        if (!isManagerInitialized) {
            manager = Pf10Aw1BleManager(context)
            LepuBleLog.info(logTag, "!isManagerInitialized, manager.create done")
        }else{
            if(manager.bluetoothDevice == null) {
                manager = Pf10Aw1BleManager(context)
                LepuBleLog.info(logTag, "isManagerInitialized, manager.bluetoothDevice == null")
                LepuBleLog.info(logTag, "isManagerInitialized, manager.create done")
            }else{
                LepuBleLog.info(logTag, "isManagerInitialized, manager.bluetoothDevice != null")
            }
        }
        // The listeners are set before connect is queued, so connection callbacks and
        // notifications reach this object. The connect does not use autoConnect, times out after
        // 10 s and retries 3 times, 100 ms apart.
        manager.setUpdater(isUpdater)
        manager.setConnectionObserver(this)
        manager.setNotifyListener(this)
        manager.connect(device)
            .useAutoConnect(false)
            .timeout(10 * 1000)
            .retry(3, 100)
            .done(::onConnectDone)
            .enqueue()
    }
    private fun onConnectDone(device: BluetoothDevice) {
        LepuBleLog.info(logTag, "manager.connect done")
    }

    override fun syncTime() {
        // Returns at once. The set-time command is sent after a 3 s delay on GlobalScope, and its
        // reply arrives as command 236 under the set.time key.
        GlobalScope.launch {
            delay(3000)
            sendCmd(LpBleCmd.setTime(aesEncryptKey))
        }
    }

    /**
     * Any pkgType other than 1 is posted as a ResponseError that carries that pkgType as its type.
     * Command numbers not listed below are dropped without an event.
     */
    @ExperimentalUnsignedTypes
    fun onResponseReceived(response: LepodBleResponse.BleResponse) {
        LepuBleLog.info(logTag, "onResponseReceived cmd: ${response.cmd}, bytes: ${response.bytes.bytesToHex()}")
        if (response.pkgType != 1) {
            val error = ResponseError().also {
                it.model = model
                it.cmd = response.cmd
                it.type = response.pkgType
            }
            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(error)
            LepuBleLog.info(logTag, "model:$model,ResponseError => $error")
        } else {
            when (response.cmd) {
                227 -> {
                    LepuBleLog.info(logTag, "model:$model, FACTORY_RESET => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.factory.reset").post(InterfaceEvent(model,true))
                }
                238 -> {
                    LepuBleLog.info(logTag, "model:$model, FACTORY_RESET_ALL => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.factory.reset.all").post(InterfaceEvent(model,true))
                }
                234 -> {
                    LepuBleLog.info(logTag, "model:$model, BURN_FACTORY_INFO => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.burn.factory.info").post(InterfaceEvent(model,true))
                }
                23 -> {
                    // The reply content is parsed as a Bp2Server with 0 as its first argument, and
                    // that object is the event payload.
                    val bs = Bp2Server(0, response.content)
                    LepuBleLog.info(logTag, "model:$model, GET_SERVER => success, $bs")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.get.server").post(InterfaceEvent(model,bs))
                }
                24 -> {
                    LepuBleLog.info(logTag, "model:$model, SET_SERVER => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.set.server").post(InterfaceEvent(model,true))
                }
                225 -> {
                    val deviceInfo = LepuDevice(response.content)
                    LepuBleLog.info(logTag, "model:$model, GET_INFO => success, $deviceInfo")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.device.info").post(InterfaceEvent(model, deviceInfo))
                }
                226 -> {
                    LepuBleLog.info(logTag, "model:$model, SET_TIME => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.reset").post(InterfaceEvent(model,true))
                }
                236 -> {
                    LepuBleLog.info(logTag, "model:$model, SET_TIME => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.set.time").post(InterfaceEvent(model,true))
                }
            }
        }
    }
}
