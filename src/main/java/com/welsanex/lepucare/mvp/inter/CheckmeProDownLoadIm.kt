/*
 * Synchronises one device's stored records over BLE into the local Realm database and shows
 * download progress. When the device's file list arrives, temperature records not yet stored are
 * saved in one async transaction, and oxygen records are handed to a helper. ECG records not yet
 * stored are queued in ecgRecords and read one by one. Each complete or error event removes the
 * head of the queue and starts the next read, until an empty queue ends the run. The silent flag,
 * the queue, totalCount and the lazily created progress dialog are shared across these observers,
 * so addLiveDataObserver must run before downLoad triggers the device.
 */
package com.welsanex.lepucare.mvp.inter

import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.EcgFile
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.EcgRecord
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.ListFile
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.OxyRecord
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.TempRecord
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.util.helper.OxyfitRecordHelper
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.TemperatureRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.ble.listener.ReadBleFileListener
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import timber.log.Timber

class CheckmeProDownLoadIm(context: FragmentActivity, curModel: Int) :
    BaseDownLoadIm(context, curModel) {

    /**
     * 格式化时间戳
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的日期字符串，例如 "2023-10-05 14:30:00"
     */
    fun formatTimestamp(timestamp: Long): String {
        // Converts milliseconds to text in the device's current zone; with the zone set to UTC, 0
        // gives "1970-01-01 00:00:00".
        val instant = Instant.ofEpochMilli(timestamp)
        val formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
        return formatter.format(instant)
    }

    // checkMe 需要连接蓝牙下载 ecg 文件

    var ecgRecords: MutableList<EcgRecord> = ArrayList()
    /**
     * Size of the ECG queue when the file list arrived, used only as the "of N" figure in the
     * progress text.
     */
    var totalCount = 0
    /**
     * Reset to 0 per file list; reads always take the head of the queue, because readNextFile
     * removes finished entries from the front.
     */
    var currentIndex = 0
    /**
     * When true, the info, error and completion toasts and the save-time finish() are skipped;
     * downLoad sets it to false.
     */
    var silent = false
    /**
     * Holds the last value posted on "ble_connect_state".
     */
    var bleConnected = false

    override fun addLiveDataObserver() {
        LogUtils.i("fileList=====addLiveDataObserver")
        // Any state value other than 1 ends the progress UI: with records still queued and the
        // dialog showing, it closes with a failure toast; otherwise dismissProgress runs, which
        // may show the success toast.
        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent::class.java)
            .observe(
                activity
            ) {
                if ((it.data as Int) != 1) {
                    if (ecgRecords.isNotEmpty() && progressDialog?.isShowing == true) {
                        keepScreenOn(false)
                        progressDialog?.dismiss()
                        progressDialog = null
                        if (!silent) {
                            ToastHelper.showError(R.string.sync_failed)
                        }
                    } else {
                        dismissProgress()
                    }
                }
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list")
            .observe(
                activity
            ) {
                // Each received file list starts a new pass: temperature and oxygen records are
                // stored first, and then the ECG queue is rebuilt.
                currentIndex = 0
                LogUtils.i("fileList======CheckmeLP")
                val listFile = it.data as ListFile
                val tempRecords = listFile.tempRecords
                listFile.bpRecords
                val oxyList = listFile.oxyRecords
                // Only temperatures whose second-based time has no matching row for this user
                // reach saveTempList.
                saveTempList(filterExistingTemp(tempRecords))
                persistOxyList(oxyList)


                // The ECG queue is replaced, not appended to, and reading starts only when at
                // least one record is new.
                val localList = filterExistingEcg(listFile)
                if (localList.isEmpty()) {
                    if (!silent) {
                        ToastHelper.showInfo(R.string.checkme_download_none)
                    }
                } else {
                    ecgRecords.clear()
                    ecgRecords.addAll(localList)
                    LogUtils.i("filterFile records.size:" + ecgRecords.size)
                    totalCount = ecgRecords.size
                    readBleFile(curModel)
                }
            }
        LiveEventBus.get<Boolean>("ble_connect_state")
            .observe(
                activity
            ) {
                bleConnected = it
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.read.file.error")
            .observe(
                activity
            ) {
                // A failed read is skipped like a finished one, so one bad file does not stop the
                // rest of the queue.
                readNextFile()
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list.error")
            .observe(
                activity
            ) {
                if (!silent) {
                    ToastHelper.showError(R.string.sync_failed)
                }
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.read.file.complete")
            .observe(
                activity
            ) {
                val ecgFile = it.data as EcgFile
                // The queue advances from the save callback whether the save succeeds or fails.
                RealmDataManager.saveCheckmeFile(
                    ecgFile, MemberUtil.getSavedUserId(), object : ReadBleFileListener {
                        override fun onBleReadSuccess(fileName: String?, fileType: Byte, fileBuf: ByteArray?) {
                            readNextFile()
                        }

                        override fun onReadFailed(fileName: String?, fileType: Byte, errCode: Byte) {
                            readNextFile()
                        }
                    }, Constant.getSharedPrefHelper()
                )
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.reading.file.progress")
            .observe(
                activity
            ) {
                // The posted value is shown against a bar maximum of 100, so 42 appears as "42%".
                progress = it.data as Int
                progressText = "下载中 第${currentIndex + 1}条/共${totalCount}条"
                updateProgress()
            }
    }

    /**
     * Does nothing; downloads start only through downLoad.
     */
    override fun autoDownLoad(context: FragmentActivity?) {
    }

    override fun downLoad(context: FragmentActivity) {
        super.downLoad(context)
        val moreVMList = mutableListOf<Any>()
        // Clears silent before the device is triggered, so this run shows its toasts.
        silent = false
        BleUtilService.recoverModel(161)
    }

    fun readBleFile(curModel: Int) {
        LogUtils.i("records.size:" + ecgRecords.size)
        // With an empty queue no read is sent and no completion event follows.
        if (ecgRecords.isNotEmpty()) {
            val userId = LoginUtil.getUserId()
            // fileName supplies the file name passed to the BLE read. The same value is matched against
            // Er2Record.fileName when filtering.
            val currentFileName = ecgRecords[currentIndex].fileName
            BleUtilService.readFile(
                userId, currentFileName, curModel
            ) // 读取数据
        }
    }

    fun readNextFile() {
        // Expects at least one queued record, because removing index 0 from an empty list throws;
        // the finished file is always the head entry that readBleFile read.
        ecgRecords.removeAt(0)
        if (ecgRecords.isEmpty()) {
            readFileFinished()
        } else {
            readBleFile(curModel)
        }
    }

    fun readFileFinished() {
        // Clears the queue and count before notifying "upload_ecg_data" listeners, so a later file
        // list starts from a clean state.
        totalCount = 0
        ecgRecords.clear()
        finish()
        LiveEventBus.get<LivenEventDevice>("upload_ecg_data")
            .post(LivenEventDevice(47))
    }

    /**
     * 根据下载条件筛选符合的 EcgRecord
     */
    fun filterExistingEcg(fileList: ListFile): List<EcgRecord> {
        // A device record is treated as already downloaded when a row has the same fileName and
        // its "UserID" column equals Constant.getDeviceId().
        val realm = Constant.getRealm()
        val filterRecords = mutableListOf<EcgRecord>()
        fileList.ecgRecords.forEach {
            val ecgRecord = realm.where(
                Er2Record::class.java
            )
                .equalTo(
                    "fileName",
                    it.fileName
                ).equalTo("UserID", Constant.getDeviceId()).findFirst()
            if (ecgRecord != null) {
                LogUtils.i(it, "已存在，不需要下载")
            } else {
                filterRecords.add(it)
            }
        }
        LogUtils.i("待蓝牙下载条数", filterRecords.size)
        return filterRecords
    }

    /**
     * 筛选本地尚未保存的 TempRecord
     */
    fun filterExistingTemp(fileList: List<TempRecord>): List<TempRecord> {
        val realm = Constant.getRealm()
        val filterRecords = mutableListOf<TempRecord>()
        fileList.forEach {
            // The device time is in seconds, while measureTime holds milliseconds, so 1700000000
            // is looked up as 1700000000000.
            val ecgRecord = realm.where(
                TemperatureRecord::class.java,
            ).equalTo(
                "measureTime",
                it.time * 1000
            ).equalTo(
                "userId",
                LoginUtil.getUserId()
            ).findFirst()
            if (ecgRecord != null) {
                LogUtils.i(ecgRecord, "已存在，不需要下载")
            } else {
                filterRecords.add(it)
            }
        }
        // The Realm handle is closed before the filtered list is returned, and the records in that
        // list are device objects, not Realm rows.
        realm.close()
        LogUtils.i("待蓝牙下载条数", filterRecords.size)
        return filterRecords
    }

    /**
     * Created on the first progress event and reset to null by dismissProgress or a
     * connection-state change, so the next run builds a new dialog.
     */
    var progressDialog: MaterialDialog? = null
    var progress = 0
    var progressText: String? = null

    var messageView: TextView? = null
    var percentView: TextView? = null
    var progressBar: ProgressBar? = null
    var hideGroup: Group? = null
    var finishGroup: Group? = null
    fun updateProgress() {
        // The first call inflates the layout and caches its views; later calls only update the
        // cached views.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createDialog(
                activity, R.layout.activity_progress, Gravity.CENTER
            )
            val view = progressDialog?.customView
            if (view != null) {
                messageView = view.findViewById(R.id.message)
                percentView = view.findViewById(R.id.percent)
                progressBar = view.findViewById(R.id.progress_horizontal)
                hideGroup = view.findViewById(R.id.hide_group)
                finishGroup = view.findViewById(R.id.finish_group)
                messageView!!.setText(progressText)
                progressBar!!.max = 100
                progressBar!!.progress = progress
                percentView!!.setText(progress.toString() + "%")
            }
        } else {
            messageView!!.setText(progressText)
            progressBar!!.progress = progress
            percentView!!.setText(progress.toString() + "%")
        }
    }

    /**
     * Switches the dialog to its finished view, then dismisses it after 3000 ms; with no dialog
     * built, the groups are null and nothing is scheduled.
     */
    fun finish() {
        hideGroup?.visibility = View.GONE
        finishGroup?.visibility = View.VISIBLE
        finishGroup?.postDelayed({
            dismissProgress()
        }, 3000)
    }

    fun dismissProgress() {
        keepScreenOn(false)
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                // The success toast appears only if the dialog was still showing, so a second call
                // just clears the reference.
                ToastHelper.showSuccess(R.string.download_success)
            }
            progressDialog = null
        }
    }

    /**
     * 保存数据的方法
     */
    fun saveTempList(tempList: List<TempRecord>) {
        // 如果数据不为空，再执行存储操作
        if (tempList is ArrayList<*> && tempList.isNotEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val realm = Constant.getRealm()
            // 执行存储操作
            realm.executeTransactionAsync({
                for (i in tempList.indices) {
                    val temp = tempList[i]
                    if (temp is TempRecord) {
                        // The seconds value is formatted in the system zone and then parsed back
                        // with the same pattern. This yields milliseconds truncated to whole
                        // seconds, which is the same value as time * 1000.
                        val formatTemp = formatTimestamp(temp.time * 1000)
                        LogUtils.i("dateStr======$formatTemp")
                        // Parsed with the default locale's formatter against text made in the
                        // system zone, which gives the millisecond value stored as measureTime.
                        val ts: Long = sdf.parse(formatTemp)!!.time
                        val nextID = it.where(
                            TemperatureRecord::class.java
                        ).max("id")
                        // Ids are max + 1 inside the same transaction, so with existing ids up to
                        // 5 two new rows get 6 and 7; an empty table starts at 1.
                        val newID = if (nextID == null) 1 else nextID.toInt() + 1
                        val localData = it.createObject(
                            TemperatureRecord::class.java,
                            newID
                        )
                        localData.setUserId(LoginUtil.getUserId())
                        localData.setFamilyID(MemberUtil.getSavedUserId())
                        localData.setDeviceType(47)
                        localData.setMeasureTimeString(formatTemp)
                        localData.setMeasureTime(ts)
                        localData.setTemperature(temp.temp)
                        localData.setUploadState("0")
                        Timber.d("CheckMePro 保存成功：$formatTemp | temp:" + temp.temp)
                    }
                }
            }, {
                LogUtils.i("CheckMePro", "save success")
                // On success, a non-silent run closes the progress view and the outer Realm
                // handle; the sync and upload events below are posted in both cases.
                if (!silent) {
                    finish()
                    realm.close()
                }
                // 保存成功后通知同步和上传
                LiveEventBus.get<Boolean>("sync_temp_data").post(true)
                LiveEventBus.get<Boolean>("temp_upload_data").post(true)
            }, { it: Throwable? ->
                LogUtils.i("CheckMePro", "save error")
                // On failure the whole transaction is rolled back, so no temperature from this
                // list is stored.
                realm.close()
            })
        } else {
            // Reached when there are no new temperatures, which also happens on every file list
            // whose temperatures were all stored before.
            LogUtils.i("AOJ20A", "list size:0")
            if (!silent) {
                ToastHelper.showInfo(R.string.checkme_download_none)
            }
        }
    }

    fun persistOxyRecords(
        userId: String,
        serialNumber: String,
        familyId: String,
        oxyRecords: List<OxyRecord>
    ) {
        // The device-type value recorded with the oxygen rows comes from myDevice, not from the
        // file list.
        val oxyDeviceType = myDevice.DeviceType
        OxyfitRecordHelper.insertOxyRecords(
            userId = userId,
            serialNumber = serialNumber,
            familyID = familyId,
            devicetype = oxyDeviceType.toInt(),
            oxyRecords = oxyRecords
        )
    }

    /**
     * Collects the current user id, the device serial number and the saved family id, and passes
     * them on with the list unchanged.
     */
    fun persistOxyList(oxyList: List<OxyRecord>) {
        val userId = LoginUtil.getUserId() // 获取当前用户ID
        val serialNumber = myDevice.getSerialNumber()
        val familyId = MemberUtil.getSavedUserId()
        persistOxyRecords(userId, serialNumber, familyId, oxyList)
    }
}
