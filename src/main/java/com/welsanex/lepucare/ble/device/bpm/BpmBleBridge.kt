/*
 * Bridges one blood-pressure monitor over BLE. connect builds a fresh BpmBleManager and registers
 * this object as its connection observer and notify listener, and the connection callbacks copy
 * status into the attached BpmViewModel. Incoming notifications are collected in a byte pool, cut
 * into checksummed frames, and routed by response type to EventBus events and Realm storage.
 * Commands go out only while state is true. A history sync holds syncState false until both users'
 * end frames arrive. The one-second RtTask polls 0x18 only while the device is connected and no
 * sync is running.
 */
package com.welsanex.lepucare.ble.device.bpm

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.BpmCmd
import com.welsanex.lepucare.ble.util.appendBytes
import com.welsanex.lepucare.ble.device.bpm.event.BpmCmdEvent
import com.welsanex.lepucare.ble.device.bpm.event.BpmDataEvent
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent
import com.welsanex.blepro.ble.data.BpmDeviceInfo as DeviceInfo
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.utils.Logger
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver
import org.greenrobot.eventbus.EventBus

object BpmBleBridge : ConnectionObserver, BpmBleManager.OnNotifyListener {
    /**
     * Handler() binds to the Looper of the thread that first touches this object, and RtTask runs
     * on that thread.
     */
    private val rtHandler = Handler()
    lateinit var manager: BpmBleManager
    var myDevice: BluetoothDevice? = null
    var macAddress = ""
    /**
     * Holds bytes left over between notifications, such as a partial frame. It is null once
     * everything has been consumed.
     */
    private var pool: ByteArray? = null
    /**
     * True only between a connected or ready callback and the next disconnecting, disconnected or
     * failure callback. Every outgoing command is dropped while it is false.
     */
    var state = false

    var viewModel: BpmViewModel? = null
    private var count = 0
    /**
     * These are sent with the 0x17 request. They are only raised from Realm results, and a result
     * of 0 or less keeps the previous value, which starts at 0.
     */
    var maxStoreId4UserA = 0
    var maxStoreId4UserB = 0

    /**
     * Both flags are cleared when a list request starts. Each is set when a 0xB3 end frame names
     * that user, and the sync completes only when both are true.
     */
    private var isUserAEnd = true
    private var isUserBEnd = true
    /**
     * Receives a record from every 0x17 frame, including the end frames.
     */
    private var list = mutableListOf<BpmRecord>()
    var syncState = true

    /**
     * An empty or malformed address makes this return silently.
     */
    fun connect(context: Context, mac: String) {
        if (mac.isNotEmpty() && BluetoothAdapter.checkBluetoothAddress(mac)) {
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            connect(context, device)
        }
    }

    fun connect(context: Context, device: BluetoothDevice) {
        // check is same device
        if (myDevice != null && device.address == macAddress) {
            // While myDevice is set, a request for the same address is ignored. The disconnected
            // and failure callbacks clear myDevice, which allows a reconnect.
            Logger.debug("BpmBleBridge", "try connect: device.address == ${device.address}")
            Logger.debug("BpmBleBridge", "try connect: myDevice!!.address == $macAddress")
            return
        }

        // if connected, disconnect first
        if (state) {
            Logger.debug("BpmBleBridge", "try connect: state == $state")
            manager.disconnect()
            manager.close()
            state = false
        }

        // bridging new device
        macAddress = device.address
        // A new manager is made for each device. The observer and listener are attached before
        // connect so no early callback is missed.
        manager = BpmBleManager(context)
        myDevice = device
        manager.setConnectionObserver(this)
        manager.setNotifyListener(this)
        // Nordic request: auto-connect, a 5000 ms timeout, and up to 3 retries 100 ms apart.
        manager.connect(device)
            .useAutoConnect(true)
            .timeout(5000)
            .retry(3, 100)
            .done { Logger.debug("BpmBleBridge", "Device Init") }
            .enqueue()
    }

    object RtTask : Runnable {
        override fun run() {
            // The task reschedules before the guard, so skipped ticks still keep the one-second
            // loop alive.
            rtHandler.postDelayed(this, 1000)
            if (!state || !syncState) return

            count += 1

            getRtData()
        }
    }

    private fun getRtData() {
        sendMsgData(0x18)
    }

    /**
     * Connection observer
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        // connectState codes used here: 0 disconnected, 1 connecting, 2 connected, 3 ready, 4
        // disconnecting, 5 failed.
        state = true
        viewModel?.connectState?.value = 2
        // The time command goes out on both connected and ready.
        setTime()
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        state = false
        viewModel?.connectState?.value = 1
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        state = false
        viewModel?.connectState?.value = 0
        myDevice = null
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        state = false
        viewModel?.connectState?.value = 4
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        state = false
        viewModel?.connectState?.value = 5
        myDevice = null
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        state = true
        viewModel?.connectState?.value = 3
        setTime()
    }

    /**
     * Notify Listener
     * Deal pool: append + hasResponse
     */
    override fun onNotify(device: BluetoothDevice?, data: Data?) {
        // The pool is appended to first, so a frame split across notifications is joined before
        // parsing.
        data?.value?.let { pool = appendBytes(pool, it) }
        pool =  hasResponse(pool)
    }

    private fun hasResponse(data: ByteArray?): ByteArray? {
        // Fewer than 5 bytes cannot hold the 3-byte head plus the bytes at i+3 and i+4.
        if (data == null || data.size < 5) return data

        // The loop stops at size-5, so i+4 is always in range.
        for (i in 0 until data.size - 4) {
            // frame head: 0x02 0x40 0xDD
            if (data[i] != 0x02.toByte()) continue
            if (data[i+1] != 0x40.toByte()) continue
            if (data[i+2] != 0xDD.toByte()) continue

            // The byte is signed, so lengths from 0x80 upward come out negative and that position
            // is skipped. A payload is at most 127 bytes.
            val len = data[i+3].toInt()
            if (len < 0) continue

            // if frame is not complete yet, keep data from frame start
            if (i+5+len > data.size) return data.copyOfRange(i, data.size)

            val endPos = data[i+4]

            val frameData = data.copyOfRange(i, i+5+len)
            val crc = frameData.last()

            // last byte of the frame is the checksum
            val checksum = BleCmd.checksum(frameData)

            // A bad checksum rejects only this start position, and the scan resumes at i+1.
            if (crc != checksum) continue
            // Recursing on the remainder handles several frames in one pool. Any bytes before this
            // frame are discarded.
            onResponseReceived(frameData)
            // return remaining data
            // if no remaining data, return null
            return hasResponse(if (i+5+len == data.size) null else data.copyOfRange(i+5+len, data.size))
        }
        // no complete frame found, keep data
        return data
    }

    private fun onResponseReceived(data: ByteArray) {
        // The cases match the request codes sent below: 0x03 info, 0x04 time, 0x17 list, 0x18
        // real-time. 0x1A is never requested here, and any other type is posted sticky as a raw
        // BpmCmdEvent.
        when(BleCmd.parseResponseType(data)) {
            0x03 -> {
                val info = DeviceInfo(data, "BPM-188")
                viewModel?.deviceInfo?.postValue(info)
                // In BpmEvent the first argument tells the kind (0 info, 1 time, 3 sync end, 4
                // single record). The second is 0, or 2 when the sync saved nothing.
                val event = BpmEvent(0, 0)
                EventBus.getDefault().post(event)
            }

            0x04 -> {
                val event = BpmEvent(1, 0)
                EventBus.getDefault().post(event)
            }

            0x17 -> {
                val bpmcmd = BpmCmd(data)
                val record = RealmTools.createBpmRecord(bpmcmd, macAddress)
                record.lpDeviceType = "8"
                list.add(record)
                if (bpmcmd.subOpcode == 0xB3.toByte()) {
                    // Byte 11 of an 0xB3 frame names the finished user: 0x00 for A, 0x01 for B.
                    val response = data[11]
                    if (0x00.toByte() == response) {
                        isUserAEnd = true
                    }
                    if (0x01.toByte() == response) {
                        isUserBEnd = true
                    }
                    if (isUserAEnd && isUserBEnd) {
                        if (list.size > 1) {
                            // Records are sorted newest first, and only the newest one is
                            // considered for saving.
                            list.sortByDescending {
                                it.date.time
                            }
                        }
                        val firstRecord = list.first()

                        // The record is saved only if measureTime is non-empty, does not begin
                        // with "19", and no Realm record for the logged-in user has the same
                        // measureTime. Otherwise BpmEvent(3, 2) is posted.
                        if (firstRecord.measureTime.isNotEmpty() && !firstRecord.measureTime.startsWith("19") && Constant.getRealm().where(BpmRecord::class.java).equalTo("measureTime", firstRecord.measureTime).equalTo("UserID",
                                LoginUtil.getUserId()).findFirst() == null) {
                            RealmTools.saveBpmRecord(firstRecord, macAddress)
                            val data = HashMap<String, Any>()
                            data["record"] = firstRecord
                            val event = BpmEvent(3, 0, data)
                            EventBus.getDefault().post(event)
                        } else {
                            val event = BpmEvent(3, 2)
                            EventBus.getDefault().post(event)
                        }
                        // This releases RtTask polling and allows the next sync.
                        syncState = true
                    }
                }
            }

            0x18 -> {
                // Real-time frames are passed on unparsed.
                val event = BpmDataEvent(2, 0, data)
                EventBus.getDefault().post(event)
            }

            0x1A -> {
                // A 0x1A record is saved at once with no duplicate check. The event carries both
                // the record and the raw frame.
                val record = RealmTools.createBpmRecord(BpmCmd(data), macAddress)
                record.lpDeviceType = "8"
                RealmTools.saveBpmRecord(record, macAddress)
                val map = HashMap<String, Any>()
                map["record"] = record
                map["data"] = data
                val event = BpmEvent(4, 0, map)
                EventBus.getDefault().post(event)
            }

            else -> {
                val event = BpmCmdEvent(data)
                LogUtils.i("bp3 onBpmCmdEvent")
                // Sticky posting lets a subscriber that registers later still receive the latest
                // one.
                EventBus.getDefault().postSticky(event)
            }

        }
    }

    fun resetDevice() {
        // Only fields are cleared here. The manager and any live connection are left untouched.
        myDevice = null
        macAddress = ""
        state = false
        syncState = true
    }

    fun disconnect() {
        // The manager is lateinit and exists only after the first connect. Reading it earlier
        // would throw.
        if (::manager.isInitialized) {
            manager.disconnect()
            manager.close()
            myDevice?.let {
                // The callback is invoked directly so the view model shows 0 after a manual
                // disconnect.
                onDeviceDisconnected(it, 0)
                myDevice = null
            }
        }
    }

    private fun sendFileListMsg(cmd: ByteArray) {
        if (!state) return
        manager.sendData(cmd)
    }

    private fun sendMsgData(msgType: Int) {
        if (!state) return
        val cmd = BleCmd.buildCommand(msgType)
        manager.sendData(cmd)
    }

    fun getBpmFileList() {
        // This clears the end flags but leaves syncState alone, and it sends 0x17 without store
        // ids.
        isUserAEnd = false
        isUserBEnd = false
        sendMsgData(0x17)
    }

    fun getBpmFileListAfterStoreId() {
        // Only one sync at a time; syncState stays false until the closing 0x17 frame arrives, or
        // is restored at once when no device is connected.
        if (!syncState) return
        syncState = false

        Logger.debug("BpmBleBridge", " getBpmFileListAfterStoreId :  macAddress == ${macAddress}")
        // The maximum stored ids are read per device user for this address.
        val j1 = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_A, macAddress)
        if (j1 > 0) {
            maxStoreId4UserA = j1
        }
        val j2 = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_B, macAddress)
        if (j2 > 0) {
            maxStoreId4UserB = j2
        }
        Logger.debug("BpmBleBridge", " getBpmFileListAfterStoreId :  maxStoreId4UserA == ${maxStoreId4UserA}")
        Logger.debug("BpmBleBridge", " getBpmFileListAfterStoreId :  maxStoreId4UserB == ${maxStoreId4UserB}")

        // The flags are cleared even when nothing will be sent.
        isUserAEnd = false
        isUserBEnd = false
        // When disconnected, no request is sent, so syncState is restored right away.
        if (!state) {
            syncState = true
            return
        }
        val map = hashMapOf<String, Any>()
        map.put("storeIdA", maxStoreId4UserA)
        map.put("storeIdB", maxStoreId4UserB)
        // Both ids are carried as parameters of the 0x17 request.
        val cmd = BleCmd.buildCommandWithParams(0x17, map)
        sendFileListMsg(cmd)
    }

    fun getInfo() {
        sendMsgData(0x03)
    }

    fun isConnected() = state

    fun runRtTask() {
        // Each call posts another copy. Two calls give two self-rescheduling chains and two polls
        // per second.
        rtHandler.postDelayed(RtTask, 1000)
    }

    fun setTime() {
        sendMsgData(0x04)
    }

    fun startBp() {
        sendMsgData(0x15)
    }

    fun stopBp() {
        sendMsgData(0x16)
    }

}
