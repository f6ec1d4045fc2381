/*
 * Keeps one BLE link to a body fat scale and turns its notifications into EventBus events for the
 * app. connect2 builds an S1BleManager with this object as both connection observer and notify
 * listener. Once the link is ready, a self-rescheduling task polls for real-time data every 500
 * ms. Incoming bytes gather in receiveBuffer, where parseResponses cuts out checked frames and
 * handleResponse dispatches them by type. Run states 5, 6 and 7 trigger a file list request, whose
 * reply starts a download of the first file; the listingFiles and readingFile flags pause polling
 * until that exchange ends.
 */
package com.welsanex.lepucare.ble.bf.bridge

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.app.BaseContext
import com.welsanex.lepucare.ble.Er1BleCRC
import com.welsanex.lepucare.ble.bf.cmd.S1BleCmd
import com.welsanex.lepucare.ble.bf.event.BodyFatEvent
import com.welsanex.lepucare.ble.bf.file.BleFileDownloader
import com.welsanex.lepucare.ble.bf.file.FileList
import com.welsanex.lepucare.ble.bf.file.ReadBleFileListener
import com.welsanex.lepucare.ble.bf.manager.S1BleManager
import com.welsanex.lepucare.ble.bf.parse.BFBleDataParse
import com.welsanex.lepucare.ble.bf.res.S1BleResponse
import com.welsanex.lepucare.ble.util.Utils
import com.welsanex.lepucare.ble.util.appendBytes
import com.welsanex.lepucare.ble.util.readIntLittleEndian
import com.welsanex.lepucare.util.BindDeviceUtils

import kotlin.ExperimentalUnsignedTypes
import kotlin.experimental.inv

import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

import org.greenrobot.eventbus.EventBus

object S1BleBridge: ConnectionObserver, S1BleManager.OnNotifyListener {

    /**
     * Reschedules itself before checking anything, so the 500 ms loop keeps running while polling
     * is paused; only removeCallbacks in onDeviceDisconnected or cleanup stops it.
     */
    class RtTask : Runnable{
        override fun run() {
            handler.postDelayed(this, 500)
            LogUtils.i("RtTask====${connected}====${isNeedGetRtData()}====${!listingFiles}=====${!readingFile}")
            // Polling is skipped while not connected, when real-time data is not wanted, or while
            // a file list or download is in progress, so poll commands do not interleave with that
            // exchange.
            if (connected && isNeedGetRtData() && !listingFiles && !readingFile) {
                counter += 1
                requestRtData()
            }
        }
    }

    /**
     * Guarded by rtTask so repeated ready callbacks start only one loop; the first run comes 500
     * ms after the call.
     */
    fun startRtTask() {
        if (rtTask == null) {
            rtTask = RtTask()
            handler.postDelayed(rtTask!!, 500)
        }
    }

    /**
     * Needs manager to be set by connect2 first; before that the lateinit access throws.
     */
    fun sendCommand(command: ByteArray) {
        manager.sendCmd(command)
    }

    lateinit var manager: S1BleManager

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that first
     * initializes this object.
     */
    private val handler = Handler()
    private val tag = S1BleBridge::class.simpleName

    lateinit var mydevice: BluetoothDevice
    /**
     * Gates RtTask polling; set by connect2 or setIsNeedGetRtData.
     */
    private var needGetRtData = false
    /**
     * Bytes received but not yet parsed into a whole frame; null when everything has been
     * consumed.
     */
    var receiveBuffer: ByteArray? = null
    /**
     * Counts real-time data requests sent by RtTask; nothing here resets it.
     */
    var counter = 0
    var context: Context? = null
    var fileDownloader: BleFileDownloader? = null
    private var connected: Boolean = false
    private var readingFile: Boolean = false
    private var listingFiles: Boolean = false
    private var measuring: Boolean = false
    /**
     * Time of the last file list request, used to allow at most one request per 5 seconds; the
     * initial 0 lets the first request through.
     */
    private var lastListTime: Long = 0

    private var rtTask: RtTask? = null
    var fileListener: ReadBleFileListener?= null


    @SuppressLint("CheckResult")
    fun setIsNeedGetRtData(isNeedGetRtData :Boolean){
        needGetRtData = isNeedGetRtData
        LogUtils.i("setIsNeed GetRtData:$needGetRtData")
    }

    /**
     * isNeedGetRtData and getIsNeedGetRtData both return the same flag.
     */
    fun isNeedGetRtData():Boolean{
        return needGetRtData
    }

    fun getIsNeedGetRtData():Boolean{
        return needGetRtData
    }

   /**
    * Any earlier manager is disconnected and closed first, which also runs the disconnect events
    * and cleanup, before a new manager is made for the device. The request auto-connects, times
    * out after 10 seconds and retries 3 times 100 ms apart; the outcome arrives only through the
    * observer callbacks.
    */
   fun connect2(context:Context,device: BluetoothDevice, isNeedGetRtData : Boolean) {
       LogUtils.i("连接设备: ${device.name}")
        needGetRtData = isNeedGetRtData
       this.context = context
       if (::manager.isInitialized){
           disconnect2()
       }
        manager = S1BleManager(context)
        mydevice = device
        manager
            .setConnectionObserver(this)
        manager.setNotifyListener(this)
        manager
            .connect(device)
            .useAutoConnect(true)
            .timeout((10 * 1000).toLong())
            .retry(3, 100)
            .done { device -> this.onDeviceInit(device) }
            .enqueue()
    }

    /**
     * Clears connected before the manager calls so RtTask stops sending at once, then runs
     * onDeviceDisconnected by hand with reason 0, so listeners get the disconnect events and
     * cleanup runs right away.
     */
    fun disconnect2(){
        connected = false
        if (::manager.isInitialized) {
            manager.disconnect()
            manager.close()
            LogUtils.i("manager.disconnect===${this.isManagerConnected()}")
        }
        if (::mydevice.isInitialized) {
            this.onDeviceDisconnected(mydevice, 0)
        }
    }

    fun isManagerConnected():Boolean {
        return if (::manager.isInitialized) manager.isConnected else false
    }

    private fun onDeviceInit(device: BluetoothDevice) {
        LogUtils.i("Device Init")
    }

    /**
     * The connected flag makes the event and the listener registration happen once per connection;
     * the downloader is released on every call.
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        if (!connected) {
            connected = true
            LogUtils.i("$tag${device.name} : Connected")
            EventBus.getDefault().post(BodyFatEvent("connected"))
            manager.setNotifyListener(this)
        }

        fileDownloader?.release()
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        LogUtils.i("$tag${device.name} : Connecting")
    }

    /**
     * Posts read_file_end as well as disConnected, so a file read still in progress is reported as
     * ended; then stops polling and resets the flags.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        connected = false
        LogUtils.i("$tag${device.name} : Disconnected")
        EventBus.getDefault().post(BodyFatEvent("disConnected"))
        EventBus.getDefault().post(BodyFatEvent("read_file_end"))
        rtTask?.let {
            handler.removeCallbacks(it)
            rtTask = null
        }
        cleanup()
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        LogUtils.i("$tag${device.name} : Disconnecting")
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        LogUtils.i("$tag${device.name} : FailedToConnect")
    }

    /**
     * Polling starts only here, once the manager reports the link ready.
     */
    override fun onDeviceReady(device: BluetoothDevice) {
        LogUtils.i("$tag${device.name} : Ready")
        startRtTask()
    }


    /**
     * Appends each notification to receiveBuffer and keeps only what parseResponses leaves
     * unparsed, so a frame split over several notifications is completed by later ones.
     */
    @ExperimentalUnsignedTypes
    override fun onNotify(device: BluetoothDevice?, data: Data?) {
        data?.value?.let {
            receiveBuffer = appendBytes(receiveBuffer, it)
        }
        receiveBuffer = receiveBuffer?.let { parseResponses(it) }
    }


    /**
     * Binds the shared downloader to the current manager and reads the named file. Both result
     * callbacks clear readingFile, post read_file_end and set this bridge back as the notify
     * listener, so polling and frame parsing resume.
     */
    fun downloadFile(fileName:String){
        fileDownloader = BleFileDownloader.getInstance()
        fileDownloader?.bindManager(manager)
        val listener = object : ReadBleFileListener {
            override fun onBleReadPartFinished(fileName: String?, fileType: Byte, percentage: Float) {
                LogUtils.i("${tag}download onBleReadPartFinished ${fileName} == $percentage")
            }

            override fun onBleReadSuccess(fileName: String?, fileType: Byte, fileBuf: ByteArray) {
                fileDownloader?.release()
                readingFile = false
                EventBus.getDefault().post(BodyFatEvent("read_file_end"))
                LogUtils.i("${tag}download onBleReadSuccess ${fileName}")
                manager.setNotifyListener(S1BleBridge)

                val fileData = S1BleResponse.FileData(fileBuf)
                LogUtils.e("S1BleBridge filedata:$fileData")
                if (fileData.hasScaleData()) {
                    val scaleData = fileData.scaleData
                    // Only scale data with measure mask 0xAA is reported as a finished measurement
                    // and parsed; any file with scale data still posts read_file_end_tip.
                    if (scaleData?.measureMask == 0xAA.toByte()) {
                        LogUtils.e("${tag}体脂秤端数据定格了")
                        EventBus.getDefault().post(BodyFatEvent("bfMeasureFinishState", true))

                        BFBleDataParse.getInstance().parseFileData(context, fileData)
                    }
                    LiveEventBus.get<Boolean>("read_file_end_tip").post(true)
                }else{
                    // A file without scale data is reported as a failed measurement, with a
                    // localized message.
                    EventBus.getDefault().post(BodyFatEvent("bfMeasureFailState",BaseContext.getInstance()
                        .getString(R.string.str_failed_floating_tips)))
                }

            }

            override fun onReadFailed(fileName: String?, fileType: Byte, errCode: Byte) {
                LogUtils.i("${tag}download onReadFailed ${fileName}" + "errCode==" + errCode)
                fileDownloader?.release()
                readingFile = false
                EventBus.getDefault().post(BodyFatEvent("read_file_end"))
                manager.setNotifyListener(S1BleBridge)
                EventBus.getDefault().post(BodyFatEvent("fileDownloadFail",fileName))
            }
        }

        fileListener = listener
        fileDownloader?.readFile(fileName, 0, 20 * 100L, listener)
    }

    @SuppressLint("CheckResult")
    fun requestFileList() {
        // Only one list request is outstanding at a time: listingFiles stays set until the 0xF1
        // reply or cleanup.
        if (listingFiles) {
            return
        }

        // Example: a request at 10000 ms blocks further ones until after 15000 ms, so a call at
        // 14000 ms does nothing.
        if (System.currentTimeMillis() - lastListTime > 5000) {
            listingFiles = true
            lastListTime = System.currentTimeMillis()
            EventBus.getDefault().post(BodyFatEvent("read_file_start"))
            LogUtils.i("${tag}发送开始读取文件命令....")
            val command = S1BleCmd.listFiles()
            sendCommand(command)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestRtData() {
        val command = S1BleCmd.getRtData()
        sendCommand(command)
    }

    /**
     * Scans for a frame that starts with 0xA5 followed by two bytes that are each other's bitwise
     * inverse, checks its last byte against Er1BleCRC, handles it and recurses on the rest;
     * returns the unparsed tail, or null when all bytes were used.
     */
    @ExperimentalUnsignedTypes
    fun parseResponses(bytes: ByteArray?): ByteArray? {
        // Fewer than 8 bytes cannot hold a frame, so they are kept for the next notification.
        if (bytes==null || bytes.size < 8)return bytes
        var i = 0
        val length = bytes.size
        // Stopping before length-7 leaves at least 8 bytes from any candidate start.
        while (i < length-7) {
            // 帧头为 0xA5，其后两个字节互为取反
            if (bytes[i] == 0xA5.toByte() && bytes[i + 1]==bytes[i+2].inv()) {
                // Bytes 5 and 6 hold the payload length, little-endian, and 8 bytes of framing are
                // added; a length field of 0x10 0x00 gives a 24-byte frame.
                val len = 8 + readIntLittleEndian(bytes.copyOfRange(i + 5, i + 7))
                val next = i + len
                // A frame running past the buffer is not complete yet; scanning moves on, and if
                // nothing later matches, the whole buffer is kept.
                if (next > length) {
                    i++
                    continue
                }

                val data = bytes.copyOfRange(i, next)
                val tail = data.last()
                // A checksum mismatch also falls through to i++, treating this 0xA5 as a false
                // start.
                val crc = Er1BleCRC.computeCrc(data)//计算校验值
                if (tail == crc) {
                    // 数据校验通过
                    val response = S1BleResponse.S1Response(data)

                    LogUtils.i("接收到的指令onResponseReceived: ${response.type}")
                    handleResponse(response)
                    LogUtils.i("${tag}onResponseReceived == ${Utils.bytesToHex(data)}")
                    // 递归处理剩余的字节
                    val remaining = if (next == length) null else bytes.copyOfRange(next, length)
                    return parseResponses(remaining)
                }
            }
            i++ // 移动到下一个字节
        }
        // 如果没有找到完整的包，保留剩余的字节
        return bytes
    }

    @ExperimentalUnsignedTypes
    fun handleResponse(response: S1BleResponse.S1Response) {
        // Every response is ignored unless a current bound device exists and is bonded.
        val device = BindDeviceUtils.findCurrentDevice()
        device?.let {
            if (it.isBonded){
                when (response.type) {
                    S1BleCmd.GET_INFO -> {
                        // Stores the serial number from the info payload on the current bound
                        // device.
                        var deviceInfo = S1BleResponse.DeviceInfo(response.payload)
                        BindDeviceUtils.findCurrentDevice()?.setSerialNumber(deviceInfo.deviceSn?.serialNum)
                        LogUtils.i("$tag" + "deviceInfo :" + deviceInfo?.let { it })
                        LogUtils.i("$tag" + "deviceInfo serialNum :" + deviceInfo?.deviceSn?.serialNum)
                    }

                    S1BleCmd.RT_DATA -> {
                        // The payload must hold a 16-byte RtParam and an 11-byte ScaleData;
                        // anything after byte 27 is wave data, used by state 4.
                        if (response.payload.size < 16 + 11) {
                            LogUtils.i("${tag}RT_DATA payload too short: ${response.payload.size}")
                            return
                        }

                        val rtParam =
                            S1BleResponse.RtParam(response.payload.copyOfRange(0, 16))
                        val scaleData =
                            S1BleResponse.ScaleData(response.payload.copyOfRange(16, 16 + 11))


                        LogUtils.i( "device runStatus：" + rtParam.type.toInt(),
                            "rtParam.leadOn:" + rtParam.isFlag())
                        EventBus.getDefault().post(BodyFatEvent("ecgLeadState",rtParam.isFlag()))
                        // measuring is reset on each frame and set again only while the run state
                        // is 1.
                        measuring = false
                        // 按设备运行状态分发
                        when (rtParam.type.toInt()) {
                            1 -> {
                                measuring = true
                                EventBus.getDefault().post(BodyFatEvent("bfMeasuringState",scaleData.getResultWeight()))
                            }

                            5 -> {
                                    requestFileList()
                            }
                            6, 7 -> {
                                requestFileList()
                            }

                            3 -> EventBus.getDefault().post(BodyFatEvent("ecgReadyState"))
                            // State 4 posts wave and heart-rate values only when wave samples are
                            // present, but always posts the time value.
                            4 -> run {
                                var waveData = S1BleResponse.RtWave(
                                    response.payload.copyOfRange(
                                        16 + 11,
                                        response.payload.size
                                    )
                                )
                                LogUtils.i("waveData: ${waveData.sequence}")
                                if (waveData.waveData.isNotEmpty()) {
                                    EventBus.getDefault().post(BodyFatEvent("ecgMeasuringState",waveData.waveData))
                                    EventBus.getDefault().post(BodyFatEvent("ecgMeasureHrValue",rtParam.shortValue))
                                }
                                EventBus.getDefault().post(BodyFatEvent("ecgMeasureTimeState",rtParam.intValue.toInt()))
                            }
                        }
                    }

                    // Reply to the list command: clears listingFiles, then downloads the first
                    // listed file, setting readingFile to pause polling; an empty payload ends the
                    // read instead.
                    0xF1 -> {
                        listingFiles = false
                        response.payload.takeIf { it.isNotEmpty() }?.also {
                            var fileList = FileList(response.payload).listFileName()
                            LogUtils.i("${tag}文件名 : ${fileList[0]}")
                            readingFile = true
                            downloadFile(fileList[0] as String)
                        }?:run{
                            LogUtils.i("${tag}没有文件")
                            readingFile = false
                            EventBus.getDefault().post(BodyFatEvent("read_file_end"))}
                    }
                }
            }

        }
    }
    /**
     * Releases the downloader, stops polling and detaches this bridge from the manager, so
     * notifications go unparsed until connect2 or onDeviceConnected registers it again. Requires
     * manager to be set.
     */
    fun cleanup() {
        fileDownloader?.release()
        rtTask?.let {
            handler.removeCallbacks(it)
            rtTask = null
        }
        manager.setNotifyListener(null)
        listingFiles = false
        readingFile = false
    }
}
