/*
 * Downloads the recording files stored on a pulse-oximetry BLE device, saves each one, and for
 * some device types turns the recording into a night sleep record. Info events carry the device's
 * comma-separated file list. calNewDataList removes the names already stored in the O2 Realm for
 * the user, and callNewData puts the rest into fileList, stops the real-time task and reads the
 * first file. Every read-complete or read-error event ends in readNextFile, which drops the head
 * of the queue and reads the next, so the head is always the file being read. When the queue
 * empties, onReadFileFinished restarts real-time and requests info again, and the progress dialog
 * fed by progress events switches to its completed view.
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyFile
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.ble.data.OxyBleFile
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.db.realm.RealmManager
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils
import com.welsanex.lepucare.mvp.ui.activity.MainActivity
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2S2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeO2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.OxyfitDashboardFragment
import com.welsanex.lepucare.mvvm.data.SleepBean
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.util.ext.isSameDay
import com.welsanex.lepucare.mvvm.util.ext.sleepScoreOxy
import com.welsanex.lepucare.mvvm.util.ext.sleepTypeToCustomType
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.util.helper.OxyfitRecordHelper
import com.welsanex.lepucare.vals.getDeviceName
import com.welsanex.lepucare.vals.setDeviceName
import com.welsanex.lepucare.vals.setFlag
import com.welsanex.lepucare.vals.setPinCode
import com.welsanex.utilpro.AlgorithmUtil
import com.evvelor.lib.duoek.model.WatchSleepRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.DataConvert
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.armscomponent.commonsdk.listener.ReadBleFileListener
import me.jessyan.armscomponent.commonsdk.utils.ArrayUtils
import org.apache.commons.io.FileUtils

class OxyfitDownLoadIm : BaseDownLoadIm() {

    /**
     * Null while no dialog is showing: updateProgress creates it on the first positive progress
     * event, and dismissProgress sets it back to null.
     */
    var progressDialog: MaterialDialog? = null
    /**
     * The "n of m" text from getPerNumStr, rebuilt on each progress event.
     */
    private var dialogMsg: String? = null
    /**
     * Raw value from the last progress event; it is divided by 10 for the 0–100 bar, so 455 shows
     * as 45.
     */
    private var dialogProgress: Int = 0
    /**
     * Batch size captured when callNewData starts reading. Together with the remaining fileList
     * size it gives the position of the file in flight.
     */
    private var fileInitSize: Int = 0
    /**
     * Download queue; index 0 is the file being read, and readNextFile removes it once that file
     * is done.
     */
    var fileList: ArrayList<String>? = null
    /**
     * Cleared by an empty first result in callNewData or by onReadFileFinished. While it is true,
     * the info observer does not apply its hidden/paused filter.
     */
    private var isFirst = true

    /**
     * Set when calNewDataList finds new files. It makes an info event arriving while paused be
     * dropped, and makes the next empty comparison show "no new data" once before it is reset.
     */
    private var isDownLoad = false
    //是否有新数据
    private var hasNewData = false
    /**
     * When true, callNewData returns before reading, and info events are dropped once new data is
     * pending.
     */
    private var isHidden = false

    companion object {
        @Volatile
        private var singleton: OxyfitDownLoadIm? = null
        fun getInstance(): OxyfitDownLoadIm? {
            if (singleton == null) {
                synchronized(OxyfitDownLoadIm::class.java) {
                    if (singleton == null) {
                        singleton = OxyfitDownLoadIm()
                    }
                }
            }
            return singleton
        }

        var isSynced = false
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this instance, so
     * the runnable runs on that thread.
     */
    private val handler = Handler()
    // 延时检查：设备仍满足条件时提示并再次重连
    private val runnable = Runnable {
        if (activity == null) return@Runnable
        if (BleUtilService.isDeviceUnbound(myDevice)) {
            ToastHelper.showText(activity.getString(R.string.ble_device_connect_error))
            BleUtilService.reconnect(curModel, myDevice.getDeviceName())
        }
    }

    override fun autoDownLoad(context: FragmentActivity) {
    }

    /**
     * Reads nothing itself. For each known device type it checks the matching dashboard's
     * probe-disconnect flag and shows that type's status dialog; types 34, 9, 37, 45 and 50
     * otherwise toast "no new data", and other types do nothing.
     */
    override fun downLoad(context: FragmentActivity) {
        super.downLoad(context)
        when (val deviceType = Integer.parseInt(myDevice.deviceType)) {
            20 -> {
                if (BabyO2DashboardFragment.isProbeDisconnect) {
                    DialogUtil.showStatusDialog(activity, 20)
                }
            }
            22 -> {
                if (OxyfitDashboardFragment.isProbeDisconnect) {
                    DialogUtil.showStatusDialog(activity, 22)
                }
            }
            24 -> {
                if (BabyO2S2DashboardFragment.isProbeDisconnect) {
                    DialogUtil.showStatusDialog(activity, 24)
                }
            }
            34 -> {
                if (CheckmeO2DashboardFragment.isProbeDisconnect) {
                    DialogUtil.showStatusDialog(activity, 34)
                } else {
                    showToast(context.getString(R.string.no_new_data))
                }
            }
            9, 37, 45, 50 -> {
                if (O2RingDashboardFragment.isProbeDisconnect) {
                    DialogUtil.showStatusDialog(activity, deviceType)
                } else {
                    showToast(context.getString(R.string.no_new_data))
                }
            }
            else -> {
            }
        }
    }

    /**
     * The observer keeps isPaused in step with the activity; callNewData and the info observer
     * read it to avoid starting a download in the background.
     */
    override fun setData(context: FragmentActivity, curModel: Int) {
        super.setData(context, curModel)
        reconnectBle()
        activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isPaused = false
                Lifecycle.Event.ON_PAUSE -> isPaused = true
                else -> {}
            }
        })

    }

    /**
     * Only acts for an unbound device. Removing the pending runnable first leaves a single check
     * 20 s after the latest reconnect.
     */
    private fun reconnectBle() {
        if (BleUtilService.isDeviceUnbound(myDevice)){
            handler.removeCallbacks(runnable)
            BleUtilService.reconnect(curModel, myDevice.DeviceName)
            handler.postDelayed(runnable, 20000)
        }
    }

    /**
     * The read-complete handler uses java.time (LocalDateTime, Duration, ChronoUnit), which needs
     * API 26.
     */
    @RequiresApi(26)
    override fun addLiveDataObserver() {
        // A sync event only asks for info, and the reply comes back through the info observer
        // below.
        LiveEventBus.get<Any>("com.welsanex.ble.oxy.sync").observe(activity, {
            if (!myDevice.isBonded) {
                return@observe
            }
            BleUtilService.getInfo(curModel)
        })

        // Filters run in order: the main screen must be on top, a paused download is left alone,
        // the device must be bonded, and an empty event only triggers a new info request.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(activity, {
            if (ActivityUtils.getTopActivity() !is MainActivity) {
                return@observe
            }
            LogUtils.i(" o2 fragment, EventOxyInfo isPaused" + isPaused)
            if (isPaused && isDownLoad) {
                return@observe
            }
            if (!myDevice.isBonded) {
                return@observe
            }

            // Info is requested again only when an info event arrives without data while connected.
            if (it.data == null && BleUtilService.isConnected(curModel)) {
                BleUtilService.getInfo(curModel)
            }

            if (it.data == null) {
                return@observe
            }
            LogUtils.i("isSynced======$isSynced", isFirst, isPaused, isHidden, hasNewData)
            // After the first round, once new data is pending, info is ignored while hidden or
            // paused. hasNewData stays true until onReadFileFinished.
            if (!isFirst && (hasNewData && isHidden || hasNewData && isPaused)) {
                return@observe
            }
            // Pin code, flag and device name are stored from every accepted info event before the
            // file list is compared.
            val info = it.data as OxyInfo
            setPinCode(info.pinCode)
            setFlag(true)
            setDeviceName(info.deviceName)
            val deviceName = getDeviceName()
            LogUtils.i("branchCode:=====$deviceName")
            onReceiveInfo(it.data)
        })

        // Shows a read-error toast and moves on, so one failed file does not stall the rest of the
        // queue.
        LiveEventBus.get<Any>("com.welsanex.ble.oxy.read.file.error").observe(activity, {
            LogUtils.i("EventOxyReadFileError")
            ToastHelper.showText("读取出错")
            readNextFile()
        })
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.read.file.complete").observe(activity, {
            if(it == null) return@observe
            LogUtils.i("EventOxyReadFileComplete")
            var file = it.data as OxyFile

            //保存文件入库
            LogUtils.i(
                "userId:${LoginUtil.getUserId()} fileName:${file.fileName} serialNumber" +
                        "${myDevice.getSerialNumber()} familyId:${MemberUtil.getSavedUserId()} "
            )
            // Saving also advances the queue: the listener given to OxyfitRecordHelper calls
            // readNextFile on success and on failure.
            insertRecord(
                LoginUtil.getUserId(),
                file.fileName,
                myDevice.serialNumber,
                MemberUtil.getSavedUserId(),
                file.fileContent
            )
            // Only types 9, 34, 37, 45 and 50 go on to sleep analysis; the others stop after the
            // raw file save.
            if(
                Integer.parseInt(myDevice.deviceType) != 9 &&
                Integer.parseInt(myDevice.deviceType) != 45 &&
                Integer.parseInt(myDevice.deviceType) != 34 &&
                Integer.parseInt(myDevice.deviceType) != 37 &&
                Integer.parseInt(myDevice.deviceType) != 50
            ){
                return@observe
            }

            //每4秒有一条睡眠数据
            var unit = 4
            // Replaced below by the seconds per sample, rint(recordingTime / points); for example
            // 28800 s over 7200 points gives 4, and over 14400 points gives 2.
            var selectUnit = 1

            var sleepBeans = ArrayList<SleepBean>()
            var sleepStates = ArrayList<Int>()
            var oxyFile = OxyBleFile(file.fileContent)
            var eachData = oxyFile.dataList
            var duration = oxyFile.recordingTime
            selectUnit = Math.rint(duration.toDouble() / eachData.size).toInt()
            LogUtils.i("eachData start", oxyFile.startTime.toInt(),duration,selectUnit)
            LogUtils.i("eachData start", oxyFile.startTime.toInt())
            // The algorithm is seeded with the start time, then given the SpO2 and pulse-rate
            // arrays, the seconds-per-sample step, and a last argument of 1 for types 9, 37 and 45
            // and 0 for 34 and 50.
            AlgorithmUtil.sleepAlgInit(oxyFile.startTime.toInt())
            AlgorithmUtil.sleepAlgMain(
                eachData.map { it.spo2 }.toIntArray(),
                eachData.map { it.pr }.toIntArray(),
                intArrayOf(1),
                intArrayOf(selectUnit),
                if (Integer.parseInt(myDevice.getDeviceType()) == 9 ||
                    Integer.parseInt(myDevice.getDeviceType()) == 37 ||
                    Integer.parseInt(myDevice.getDeviceType()) == 45
                ) 1 else 0
            )
            LogUtils.i("eachData end")
            LogUtils.i("OyxBleFile_EachData",sleepBeans.toString())
            var result = AlgorithmUtil.sleepAlgGetResult()
            val sleep = DataConvert.formatSeconds(result.sleepTime)
            val deep = DataConvert.formatSeconds(result.deepTime)
            val light = DataConvert.formatSeconds(result.lightTime)
            val rem = DataConvert.formatSeconds(result.remTime)
            // A night with under 10800 s (3 h) of algorithm sleep time yields no sleep record,
            // though the raw file was already saved above.
            if(result.sleepTime < 3 * 3600)return@observe
            sleepStates.addAll(result.sleepState.toList())
            LogUtils.i("OyxBleFile_EachData_sleepText",eachData.size,eachData.size,oxyFile.startTime.toInt(),selectUnit,result.toString())

            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            // The file name is the start timestamp in yyyyMMddHHmmss; a name in another form makes
            // parse throw ParseException.
            val date: Date = sdf.parse(file.fileName)    // 测试开始时间
            var sleepStartTime = date.time
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date.time
            // Start 22:00 ending the next day keeps 22, while start 01:00 ending the same day
            // becomes 25, so only evening starts before 19 are trimmed below.
            var hour = calendar.get(Calendar.HOUR_OF_DAY)
            if(isSameDay(date.time,date.time+(duration*1000))){ // 同一天
                hour += 24
            }
            var hasFromZeroStart = 0L
            var hasFromZeroEnd = 0L
            //前面多了，需要删除一些四秒点
            if(hour < 19){
                val fmt = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
                val ldt = LocalDateTime.parse(file.fileName, fmt)
                // Example: a start at 17:30 gives 5400 s / 4 + 1 = 1351 points removed and 5404 s
                // added to the start offset.
                val diff = Duration.between(ldt, LocalDateTime.of(ldt.year, ldt.month, ldt.dayOfMonth, 19, 0)).seconds / unit + 1 //得到几个四秒
                sleepStates.subList(0,diff.toInt()).clear()
                hasFromZeroStart += diff*unit
            }
            //后面多了，需要删除一些四秒点
            val sdf2 = SimpleDateFormat("yyyyMMddHHmmss")
            val format = sdf2.format(Date(date.time + duration*1000))
            // Characters 8..10 of the end timestamp are the hour; a recording that starts before
            // 10:00 of its end day (a same-day one carries hour + 24) and ends at or after 10:00
            // gets its points past 10:00 removed.
            if(hour < 24 + 10 && format.substring(8,10).toInt() >= 10){
                val endDateTime = LocalDateTime.parse(
                    format, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
                )
                val endTime = endDateTime.withHour(10).withMinute(0).withSecond(0)
                // Example: an end at 11:00 gives 3600 s / 4 + 1 = 901 points removed from the tail
                // and 3604 s added to the end offset.
                val diff = abs(ChronoUnit.SECONDS.between(endDateTime, endTime))/unit + 1 //得到几个四秒
                hasFromZeroEnd += diff*unit
                sleepStates.subList(sleepStates.size-diff.toInt(),sleepStates.size).clear()
            }
            //去掉开头连续为3的状态
            while (sleepStates.isNotEmpty() && sleepStates.first() == 3){
                // Each dropped leading state 3 moves the start later by selectUnit seconds,
                // whereas the clock trims above count unit = 4 s per point.
                hasFromZeroStart += selectUnit
                sleepStates.removeAt(0)
            }
            //去掉结尾连续为3的状态
            while (sleepStates.isNotEmpty() && sleepStates.last() == 3){
                // Each dropped trailing state 3 shortens the end by selectUnit seconds.
                hasFromZeroEnd += selectUnit
                sleepStates.removeAt(sleepStates.lastIndex)
            }

            LogUtils.i("OyxBleFile_EachData_sleepStates", sleepStates.size, sleepStates.toString())

            // sum collects seconds of states other than 3, count is the length of the current run
            // of equal states, and -1 means no run has started.
            var sum = 0
            var lastState = -1
            var count = 0

            // Closes the current run as a SleepBean lasting count * selectUnit seconds, with the
            // state mapped through sleepTypeToCustomType, and starts a new count.
            fun putBeans(){
                sleepBeans.add(SleepBean(count * selectUnit, sleepTypeToCustomType(lastState, 9)))
                count = 0
            }

            // Example with selectUnit 4 and states [1,1,2]: the change to 2 emits (8 s, state 1),
            // the run of 2 is emitted by the final putBeans as (4 s, state 2), and sum = 12.
            sleepStates.forEach {
                if (lastState != -1 && lastState != it) {
                    putBeans()
                }
                count ++
                lastState = it
                if(lastState != 3)sum += selectUnit
            }
            LogUtils.i("duration====", sum)
            // A second 3-hour check runs on the trimmed non-3 time. An empty state list gives sum
            // 0 and returns here, so putBeans never sees lastState -1.
            if(sum < 3 * 3600)return@observe
            // The loop only closes a run when the next state differs, so the last run has to be
            // closed here.
            putBeans()

            LogUtils.i("OyxBleFile_EachData_sleepBeans",sleepBeans.toString())
            //保存数据库
            val sleepJson = Gson().toJson(sleepBeans)
            //保存原始文件
            sleepStartTime += hasFromZeroStart*1000L
            // Example: a 17:30 start with 5404 s trimmed gives a sleep start of 19:00:04; the end
            // is the raw end minus the trimmed tail seconds.
            val endTime: Long = date.time + duration*1000 - (hasFromZeroEnd*1000) //测试结束时间
            val sdf3 = SimpleDateFormat("yyyyMMddHHmmss")
            // The name holds the user id, the adjusted start and the device name; saveOxySleep
            // reads the file back under this name.
            var sleepFileName =
                "uid-" + LoginUtil.getUserId() + "-data-" + sdf3.format(Date(sleepStartTime)) + "-source-" + myDevice.DeviceName

            val bytes = file.fileContent
            // Drops the first 40 bytes plus 5 bytes per 4-second point trimmed from the start;
            // 5404 s gives 5404 / 4 * 5 + 40 = 6795 bytes. The Long division discards remainders
            // from the selectUnit-based trims.
            val replaceBytes = bytes.copyOfRange((40+hasFromZeroStart/unit*5).toInt(),(file.fileContent.size)) //去头
            // Drops 5 bytes per trimmed tail point; 3604 s gives 901 * 5 = 4505 bytes.
            val replaceBytes2 =  replaceBytes.copyOfRange(0,(replaceBytes.size-hasFromZeroEnd/unit*5).toInt()) //去尾
            LogUtils.i("OyxBleFile_EachData_fileName",sleepFileName)
            val sleepFile = File(ProtoBufSleepSqlUtils.rootPath + "/lepucare/sleep/" + sleepFileName + ".dat")
            if (!sleepFile.exists()) {
                sleepFile.parentFile.mkdirs()
                sleepFile.createNewFile()
            }

            // Written before saveOxySleep because that method reads this file to compute the
            // score.
            val rf2 = RandomAccessFile(sleepFile, "rw")
            rf2.write(replaceBytes2)
            rf2.close()

            // The stored duration is sum, the seconds of non-3 states, not the recording time.
            saveOxySleep(sleepStartTime, endTime, sum, sleepJson, "$sleepFileName.dat")

        })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.reading.file.progress").observe(activity, {
            if(it == null) return@observe
            dialogProgress = it.data as Int
            // With 5 files queued and 3 still in fileList this gives getPerNumStr(3, 5), the third
            // file. The !! needs a batch already started by callNewData.
            var perNumStr = getPerNumStr(fileInitSize - fileList!!.size + 1, fileInitSize)
            dialogMsg = perNumStr
            LogUtils.i("正在读取", perNumStr, "${dialogProgress / 10.0}%")
            if (dialogProgress > 0) updateProgress()
        })

    }

    private fun onReceiveInfo(oxyInfo: OxyInfo?) {
        // The list is used only when it contains a comma. A trailing comma such as "a,b," leaves a
        // blank entry that callNewData skips.
        if (oxyInfo == null || oxyInfo.fileList == null || (!oxyInfo.fileList.contains(","))) return
        val files = oxyInfo.fileList.split(",").toTypedArray()
        if (files.isNotEmpty()) calNewDataList(files)
    }

    /**
     * On success the buffer is appended to a per-type directory as userId + trimmed name + ".dat".
     * Seeking to the end keeps any existing content, and readNextFile follows on both success and
     * failure.
     */
    private fun insertRecord(
        userId: String,
        fileName: String,
        serialNumber: String,
        familyId: String,
        fileContent: ByteArray
    ) {
        OxyfitRecordHelper.insertRecord(
            activity.application,
            userId,
            fileName,
            serialNumber,
            familyId,
            fileContent,
            Integer.parseInt(myDevice.DeviceType),
            object :
                ReadBleFileListener {
                override fun onBleReadSuccess(
                    fileName: String,
                    fileType: Byte,
                    fileBuf: ByteArray
                ) {
                    LogUtils.i("onBleReadSuccess")
                    // Types 34, 24, 37 and 22 have their own directories; 9, 20, 45, 50 and any
                    // other type share O2_FILE_DIR.
                    val fileSavePath = when (Integer.parseInt(myDevice.deviceType)) {
                        34-> {//checkme o2
                            Constants.PATH.CHECKME_O2_DIR
                        }
                        24 -> {
                            Constants.PATH.BABY_O2_S2_DIR
                        }
                        45 -> {
                            Constants.PATH.O2_FILE_DIR
                        }
                        50 -> {
                            Constants.PATH.O2_FILE_DIR
                        }
                        37 -> {
                            Constants.PATH.NIGHT_BELL_DIR
                        }
                        9 -> {
                            Constants.PATH.O2_FILE_DIR
                        }
                        22-> {//Oxy
                            Constants.PATH.OXYFIT_DIR
                        }
                        20 -> {//BABYO2
                            Constants.PATH.O2_FILE_DIR
                        }
                        else -> {
                            Constants.PATH.O2_FILE_DIR
                        }
                    }
                    val tmpFilePath = "$userId${fileName.trim()}.dat"
                    val file = File(fileSavePath, tmpFilePath)
                    if (!file.exists()) {
                        file.parentFile.mkdirs()
                        file.createNewFile()
                    }

                    val rf = RandomAccessFile(file, "rw")
                    rf.seek(rf.length())
                    rf.write(fileBuf)
                    rf.close()
                    readNextFile()
                }

                override fun onReadFailed(
                    fileName: String,
                    fileType: Byte,
                    errCode: Byte
                ) {
                    LogUtils.i("onReadFailed")
                    readNextFile()
                }
            })
    }

    /**
     * Stored records are matched by UserID only. The Realm is closed on both paths: after
     * callNewData when nothing is stored, before it otherwise.
     */
    fun calNewDataList(files: Array<String>){
        val o2Realm: Realm = RealmManager.realmManager.o2Realm
        LogUtils.i(o2Realm.isClosed)
        val deviceList: RealmResults<*>?
        deviceList = o2Realm.where(O2RingRecord::class.java)
            .equalTo("UserID", LoginUtil.getUserId()).findAll()
        if (deviceList == null || deviceList.size == 0) {
            LogUtils.i("PO6 要下载的数据条数", files.size)
            // With nothing stored for the user every file is downloaded, and isDownLoad is left as
            // it was.
            callNewData(files)
            o2Realm.close()
            return
        }
        LogUtils.i("查到的该设备数据库条数", deviceList.size)
        val oldFiles: Array<String?> = arrayOfNulls(deviceList.size)
        for (i in 0 until deviceList.size) {
            val user = deviceList.get(i)!!
            oldFiles[i] = user.fileName //获取该用户在数据库中的 fileName
        }
        LogUtils.i("查到的该设备数据库", oldFiles)
        // Example: stored [a,b] and device [a,b,c] give the intersection [a,b] and the difference
        // [c], so only c is read.
        val intersect = ArrayUtils.intersect(oldFiles, files) //两个数组的交集
        val waitMoveArray = ArrayUtils.difference(files, intersect) //求差集
        LogUtils.i("要下载的数据条数", waitMoveArray)
        o2Realm.close()
        if (waitMoveArray.size > 0){
            isDownLoad = true
            callNewData(waitMoveArray)
        }else{
            // The "no new data" toast appears only on the first empty result after a round that
            // found files.
            if(isDownLoad){
                ToastHelper.showTextRes(R.string.no_new_data)
                isDownLoad = false
            }
            callNewData(null)
        }
    }

    /**
     * The first call with an empty list only clears isFirst. Later calls with files mark
     * hasNewData, and hidden or paused state stops here before anything is queued.
     */
    fun callNewData(files: Array<String>?){
        if(isFirst){
            if (files == null || files!!.isEmpty()){
                isFirst = false
                return
            }
        }else{
            if (files == null || files!!.isEmpty()) return //无新数据
            //有新数据
            hasNewData = true
        }
        //当前fragment显示且未暂停时才真正去获取数据
        if (isHidden) return
        if (isPaused) return
        // Null or blank names are dropped. The real-time interface is stopped before the first
        // read, and onReadFileFinished restarts it.
        fileList = ArrayList()
        for (file in files) {
            if (file != null && !file.isBlank()) {
                fileList!!.add(file)
            }
        }
        if (fileList!!.size > 0) {
            fileInitSize = fileList!!.size
            LogUtils.i(fileList!!.size)
            BleUtilService.stopInterface(curModel)
            BleUtilService.readFile(
                LoginUtil.getUserId(),
                fileList!![0], curModel
            )
        }
    }

    /**
     * The head removed here is the file that just finished. With no queue it finishes at once;
     * after the last file it finishes and then posts the upload and get-data events.
     */
    fun readNextFile() {
        LogUtils.i(fileList?.size)
        if(fileList == null) {
            onReadFileFinished()
            return
        }
        fileList!!.removeAt(0)
        if (fileList!!.isEmpty()) {
            onReadFileFinished()
            LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
            LiveEventBus.get<Boolean>("oxy_get_data").post(true)
            return
        }
        BleUtilService.readFile(
            LoginUtil.getUserId(),
            fileList!![0], curModel
        )
    }

    /**
     * Inside one Realm transaction it looks for a record with the same user, member and start
     * string. Only when none exists is a new one inserted and the two events posted, so the same
     * night is not stored twice.
     */
    private fun saveOxySleep(
        startTime: Long,
        endTime: Long,
        duration: Int,
        sleepJson: String,
        fileName: String
    ) {

        val mainRealm: Realm = Constant.getRealm()
        mainRealm.executeTransaction {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var endDateStr = sdf.format(Date(endTime))
            val startDateStr = sdf.format(Date(startTime))
            val watchSleepRecord = it.where(WatchSleepRecord::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("memberId", MemberUtil.getSavedUserId())
                .equalTo("testTime", startDateStr).findFirst()
            if (watchSleepRecord == null) {
                val record = WatchSleepRecord()
                record.userID = LoginUtil.getUserId()
                record.memberId = MemberUtil.getSavedUserId()

                record.testTime = startDateStr
                // Device type, name and serial come from BindDeviceUtils.findCurrentDevice rather
                // than from myDevice.
                record.dataType = Integer.valueOf(BindDeviceUtils.findCurrentDevice().DeviceType)
                record.deviceName = BindDeviceUtils.findCurrentDevice().DeviceName
                record.deviceSn = BindDeviceUtils.findCurrentDevice().SerialNumber
                record.time = endTime
                record.startTime = startDateStr
                record.endTime = endDateStr
                record.fileName = fileName
                record.lastFileName = fileName
                val path = ProtoBufSleepSqlUtils.rootPath + "/lepucare/sleep/" + record.fileName
                val file = File(path)
                // The score needs the trimmed file written by the read-complete handler under this
                // same name.
                val bytes = FileUtils.readFileToByteArray(file)
                record.score = sleepScoreOxy(startDateStr, duration, sleepJson, endDateStr, bytes)
                record.duration = duration
                record.isUpload = (false)
                record.isDelete = (false)
                record.isDownload = (true)
                record.sleep = sleepJson
                it.insertOrUpdate(record)
                LiveEventBus.get<Boolean>("upload_sleep_upload").post(true)
                LiveEventBus.get<Boolean>("sync_sleep_Complete").post(true)

            }
        }
        mainRealm.close()
    }

    private fun onReadFileFinished() {
        // Resets the download state so the next info event compares against stored files from
        // scratch, and hands the link back to the real-time task that callNewData stopped.
        fileInitSize = 0
        hasNewData = false
        isFirst = false
        BleUtilService.startRealtime(curModel)
        BleUtilService.getInfo(curModel)
        finish()
    }

    /**
     * Bound from layout_download when the dialog is created, then reused by updateProgress and
     * finish.
     */
    var progress: ProgressBar? = null
    var downloadNum: TextView? = null
    var groupProgress: Group? = null
    var groupCompleted: Group? = null

    /**
     * The first call creates the dialog and binds its views; later calls only refresh the text and
     * the bar.
     */
    fun updateProgress() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createDialog(activity, R.layout.layout_download, Gravity.CENTER)
            val v = progressDialog?.getCustomView()
            if (v != null) {
                downloadNum = v.findViewById(R.id.download_num)
                progress = v.findViewById(R.id.progress)
                groupProgress = v.findViewById(R.id.group_progress)
                groupCompleted = v.findViewById(R.id.group_completed)
                downloadNum!!.text = dialogMsg
                progress!!.max = 100
                progress!!.progress = dialogProgress / 10
            }
        } else {
            downloadNum!!.text = dialogMsg
            progress!!.progress = dialogProgress / 10
        }
    }

    /**
     * Shows the completed group and dismisses after 3000 ms. If no dialog was ever bound the safe
     * calls do nothing and no dismiss is scheduled.
     */
    private fun finish() {
        groupProgress?.visibility = View.GONE
        groupCompleted?.visibility = View.VISIBLE
        groupCompleted?.postDelayed({
            dismissProgress()
        }, 3000)
    }

    /**
     * Turns the keep-screen-on flag off and clears the dialog so the next batch creates a fresh
     * one.
     */
    private fun dismissProgress() {
        keepScreenOn(false)
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }
}
