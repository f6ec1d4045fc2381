/*
 * Keeps one BLE link to a device as a process-wide singleton: connect builds a fresh Er2BleManager
 * and registers this object as its connection observer and notify listener. Connection callbacks
 * set state and publish a numeric code to viewModel, and sendMsgData drops each command while
 * state is false. Notifications are buffered in pool, cut into CRC-checked frames by hasResponse
 * and dispatched by command byte to LiveData, Realm and EventBus. A 200 ms Handler loop polls
 * realtime data while both state and syncState are true; listFiles pauses it and resetSync resumes
 * it.
 */
package com.welsanex.lepucare.ble.device.er2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.lepucare.ble.util.appendBytes
import com.welsanex.lepucare.ble.device.base.bytesToIntLe
import com.welsanex.lepucare.ble.device.er2.event.Er2DataEvent
import com.welsanex.lepucare.ble.device.er2.event.Er2Event
import com.welsanex.lepucare.ble.device.er2.file.BleFileDownloader
import com.welsanex.lepucare.ble.device.er2.file.FileList
import com.welsanex.lepucare.ble.device.er2.file.ReadBleFileListener
import com.welsanex.lepucare.ble.device.er2.file.RespPkg
import com.welsanex.lepucare.ble.device.er2.objs.SwitcherConfig
import com.welsanex.lepucare.ble.device.er2.protocol.CRCUtils
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools
import com.evvelor.lib.duoek.model.Er2File
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.ble.item.RealtimeData
import com.evvelor.v2.utils.Logger
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver
import org.greenrobot.eventbus.EventBus
import kotlin.experimental.inv

object Er2BleBridge:
    ConnectionObserver,
    Er2BleManager.OnNotifyListener
{

    // Optional sink for UI state; when null, the callbacks skip their LiveData updates but still
    // post EventBus events.
    var viewModel: Er2ViewModel? = null

    // Only assigned in connect(device), so resetSync and downloadFile need an earlier connect or
    // they throw on the uninitialized property.
    lateinit var manager : Er2BleManager
    lateinit var fileDownloader: BleFileDownloader
    var myDevice: BluetoothDevice? = null

    // Notification bytes not yet consumed as a complete frame, carried across notifications; null
    // means nothing is buffered.
    private var pool: ByteArray? = null
    // True after onDeviceConnected or onDeviceReady and false on every other connection callback;
    // it gates sendMsgData and the realtime poll.
    var state : Boolean = false
    // While false, RtTask stops sending realtime queries, so they do not interleave with the
    // file-list exchange.
    var syncState : Boolean = true

    // Filled by the file-list response, after filtering out names already stored locally.
    var fileNames: List<String>? = null
    var macAddress : String = ""

    fun setTime(){
        val cmd = BleCmd.buildTimeSync()
        sendMsgData(cmd)
    }

    fun getDeviceInfo(){
        val cmd = BleCmd.buildResetRequest()
        sendMsgData(cmd)
    }

    fun factoryReset(){
        val cmd = BleCmd.buildSetupRequest()
        sendMsgData(cmd)
    }

    fun getSwitcherState(){
        val cmd = BleCmd.buildStatusRequest()
        sendMsgData(cmd)
    }

    fun setSwitcherState(hrFlag: Boolean){
        val cmd = BleCmd.buildSwitcherConfig(hrFlag)
        sendMsgData(cmd)
    }

    fun listFiles(){
        // Cleared before sending so the poll loop stops at its next tick; it stays false until
        // resetSync.
        syncState = false
        val cmd = BleCmd.buildDataRequest()
        sendMsgData(cmd)
    }

    fun resetSync(){
        syncState = true
        // Re-registers this object as notify listener on the current manager, which must already
        // exist.
        resetListener()
    }

    // The no-argument Handler binds to the looper of the thread that first touches this object, so
    // that thread needs a Looper.
    private val rtHandler = Handler()
    private var count: Int = 0
    fun runRtTask(){
        // Removing first keeps repeated calls from starting several parallel loops.
        rtHandler.removeCallbacks(RtTask)
        rtHandler.postDelayed(RtTask, 200)
    }

    object RtTask : Runnable {
        override fun run() {
            // Reposting before the check keeps the loop ticking while disconnected or paused, so
            // queries resume as soon as both flags are true again.
            rtHandler.postDelayed(this, 200)
            if(state && syncState) {
                count++
                getRtData()
            }
        }
    }
    private fun getRtData(){
        val cmd: ByteArray = BleCmd.buildQueryRequest()
        sendMsgData(cmd)
    }

    // Each call replaces fileDownloader with a new one on the current manager. Progress and
    // failures pass straight to the caller; a non-empty result goes to RealmTools.saveEr2FileData
    // with the caller's listener instead of reaching onBleReadSuccess here.
    fun downloadFile(fileName: String, fileListener: ReadBleFileListener){
        Logger.debug("BleFileDownloader", "downloadFile == $fileName")
        fileDownloader = BleFileDownloader(manager)
        fileDownloader.readFile(fileName, 0, 2000, object :ReadBleFileListener{
            override fun onBleReadPartFinished(
                fileName: String?,
                type: Byte,
                percent: Float,
                partFileBuf: ByteArray?,
                endOffset: Int
            ) {
                fileListener.onBleReadPartFinished(fileName, type, percent, partFileBuf, endOffset)
            }

            override fun onBleReadSuccess(fileName: String?, fileType: Byte, fileBuf: ByteArray?) {
                // A null buffer throws here; an empty one is reported to the caller without
                // saving.
                if(fileBuf!!.isNotEmpty()) {
                    RealmTools.saveEr2FileData(fileName, fileType, fileBuf, fileListener)
                } else {
                    fileListener.onBleReadSuccess(fileName, fileType, fileBuf)
                }
            }

            override fun onReadFailed(fileName: String?, fileType: Byte, sdkError: Byte) {
                fileListener.onReadFailed(fileName, fileType, sdkError)
            }

        })
    }

    fun connect(context: Context, mac: String){
        // checkBluetoothAddress rejects lowercase hex digits, so such an address is ignored
        // silently, as is an empty string.
        if(mac.isNotEmpty() && BluetoothAdapter.checkBluetoothAddress(mac)) {
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            connect(context, device)
        }
    }

    fun isConnected(): Boolean{
        return state
    }

    // A second call for the device already held is ignored. If a link is up, it is disconnected
    // and closed before the new device is connected.
    fun connect(context: Context, device: BluetoothDevice){
        // myDevice is cleared on disconnect and failed connect, so the same address can reconnect
        // after either.
        if(myDevice != null && device.address == macAddress){
            return
        }

        if(state){
            manager.disconnect()
            manager.close()
            state = false
        }

        // Closing an earlier manager even when not connected keeps it from holding a GATT link
        // beside the new one.
        if (::manager.isInitialized) {
            manager.close()
        }
        macAddress = device.address
        val er2BleManager = Er2BleManager(context)
        manager = er2BleManager

        manager.disconnect()
        manager.close()

        myDevice = device

        // Both listeners are attached before connect, so the first connection callbacks and
        // notifications reach this object.
        er2BleManager.setConnectionObserver(this)
        er2BleManager.setNotifyListener(this)

        // Auto-connect lets the link come back when the device is in range; each attempt times out
        // after 5000 ms and is retried up to 3 times, 100 ms apart.
        er2BleManager.connect(device)
            .useAutoConnect(true)
            .timeout(5000)
            .retry(3, 100)
            .done {
                Logger.debug("Er2BleBridge", "Device Init")
            }.enqueue()
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        state = true
        // Codes written by these callbacks: 0 disconnected, 1 connecting, 2 connected, 3 ready, 4
        // disconnecting, 5 failed. setValue is used, which LiveData only accepts on the main
        // thread.
        viewModel?.connectState?.value = 2
        "${device.name} : Connected"
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        state = false
        viewModel?.connectState?.value = 1
        "${device.name} : Connecting"
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        state = false
        viewModel?.connectState?.value = 0
        "${device.name} : Disconnected"
        myDevice = null
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        state = false
        viewModel?.connectState?.value = 4
        "${device.name} : Disconnecting"
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        state = false
        viewModel?.connectState?.value = 5
        "${device.name} : FailedToConnect"
        myDevice = null
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        state = true
        viewModel?.connectState?.value = 3
        "${device.name} : Ready"
    }

    // Appends first, then parses; any partial frame left over stays in pool for the next
    // notification.
    override fun onNotify(device: BluetoothDevice?, data: Data?) {
        data?.value?.let {
            pool = appendBytes(pool, it)
        }
        pool?.let {
            pool = hasResponse(it)
        }
    }

    private fun resetListener() {
        manager.setNotifyListener(this)
    }

    // Commands sent while not connected are dropped with no error or queueing.
    private fun sendMsgData(cmd: ByteArray){
        if(!state){
            return
        }
        manager.sendData(cmd)
    }

    // Frame layout as parsed: byte 0 is 0xA5, byte 1 equals the bitwise complement of byte 2,
    // bytes 5 and 6 hold the payload length, and the whole frame is 8 + length bytes with its CRC
    // in the last byte. Example: a length of 2 at i = 0 gives dataEnd = 10, so bytes 0 to 9 form
    // the frame.
    fun hasResponse(bytes: ByteArray?): ByteArray? {
        var pool = bytes
        //至少8字节数据
        if (pool == null || pool.size < 8) {
            return pool
        }
        val end = pool.size - 7
        // Stopping at size - 7 keeps i + 7 within the buffer for the header reads.
        for (i in 0 until end) {
            //检测A5为头部
            if (pool[i] == (-0x5a).toByte() && pool[i + 1] == pool[i + 2].inv()) {
                val content = pool.copyOfRange(i + 5, i + 7)
                val dataLength = content.bytesToIntLe()
                val dataEnd = i + 8 + dataLength
                // An incomplete frame or a CRC mismatch is not dropped; scanning moves on to the
                // next byte.
                if (dataEnd <= pool.size) {
                    val data = pool.copyOfRange(i, dataEnd)
                    val crc = data.last()
                    val sum = CRCUtils.calCRC8(data)
                    //校验CRC 如果校验成功，才解析
                    if (crc == sum) {
                        onResponseReceived(RespPkg(data))
                        val rest = if (dataEnd == pool.size) {
                            null
                        } else {
                            pool.copyOfRange(dataEnd, pool.size)
                        }
                        // Bytes before i are discarded and each further frame in the rest is
                        // handled by one more recursive call.
                        return hasResponse(rest)
                    }
                }
            }
        }
        // With no complete valid frame, the whole buffer comes back unchanged, leading bytes
        // included, to wait for more data.
        return pool
    }

    private fun onResponseReceived(respPkg: RespPkg) {
        // cmd is a signed byte, so values above 0x7F arrive negative, e.g. 0xE1 as -31.
        when (respPkg.cmd().toInt()) {
            // device info
            -31 -> {
                // The info object is built only while myDevice is set, but the event is posted
                // either way.
                myDevice?.let {
                    val deviceInfo = Er2DeviceInfo(it.name, it.address, respPkg.content())
                    viewModel?.deviceInfo?.postValue(deviceInfo)
                    RealmTools.saveDeviceInfoAsync(deviceInfo, respPkg)
                }
                EventBus.getDefault().post(Er2Event(0, 0))
            }
            -20 -> {
                EventBus.getDefault().post(Er2Event(1, 0))
            }
            // switcher state
            0 -> {
                val config = SwitcherConfig.parseSwitcherConfig(respPkg.content())
                // postValue lets this run off the main thread.
                viewModel?.switcherState?.postValue(config.isEnabled)
                EventBus.getDefault().post(Er2Event(2, 0))
            }
            -29 -> {
                EventBus.getDefault().post(Er2Event(4, 0))
            }
            // realtime data
            3 -> {
                val entity = RealtimeData(respPkg.content())
                EventBus.getDefault().post(Er2DataEvent(entity))
            }
            // file list: keep only files not stored locally yet
            -15 -> {
                val list = FileList(respPkg.content()).listFileName()
                // Names containing R are de-duplicated and then kept only when the database has no
                // matching Er2Record for this user and no Er2File for this user and current device
                // id.
                fileNames = list.filter { it.contains("R") }.distinct().filter { fileName ->
                    var res = false
                    if(fileName.contains("R")) {
                        val file = Constant.getRealm().where(Er2File::class.java)
                            .equalTo("fileName", fileName)
                            .equalTo("UserID", Constant.getDeviceId())
                            .equalTo("deviceInfo.id", Constant.getSharedPrefHelper().getInt("currentEr2DeviceId"))
                            .findAll()
                        val record =
                            Constant.getRealm().where(Er2Record::class.java)
                                .equalTo("fileName", fileName)
                                .equalTo("UserID", Constant.getDeviceId())
                                .findFirst()

                        // Any matching record excludes the name, whatever the device; otherwise it
                        // is kept only when the file query returned no rows.
                        res = if(record != null) {
                            false
                        } else {
                            file.size == 0
                        }
                    }
                    res
                }
                // Posted after fileNames is assigned, so subscribers read the filtered list.
                EventBus.getDefault().post(Er2Event(5, 0))
            }
            4 -> {
                EventBus.getDefault().post(Er2Event(3, 0))
            }
        }
    }

    fun disconnect(){
        if (::manager.isInitialized) {
            manager.disconnect()
            manager.close()

            myDevice?.let {
                // Calling the disconnect callback directly updates state, viewModel and myDevice
                // right away; nothing happens if connect was never called.
                onDeviceDisconnected(it, 0)
            }
        }
    }

    // Clears only the bridge's fields without touching the manager, so any open link stays up,
    // while the empty macAddress stops connect from treating the next device as already held.
    fun resetDevice(){
        myDevice = null
        macAddress = ""
        state = false
    }
}
