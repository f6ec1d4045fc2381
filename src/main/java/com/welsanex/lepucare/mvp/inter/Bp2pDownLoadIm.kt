/*
 * Downloads stored blood-pressure readings and ECG files from a BP2-type device and saves the new
 * ones into the local Realm database. A download starts by requesting the ECG file list (type 2).
 * That handler filters out files already stored and then requests the BP list (type 1), whose
 * handler filters out readings that already exist. ECG files are then fetched one at a time, each
 * advancing currentFileNum on save, failure or error. BP readings are saved in one async
 * transaction only after the ECG queue is exhausted, while a progress dialog shows an "n/m"
 * counter and per-file percentage.
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.LeBp2wBpList
import com.welsanex.blepro.ble.data.LeBp2wEcgFile
import com.welsanex.blepro.ble.data.LeBp2wEcgList
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvp.ui.activity.MainActivity
import com.welsanex.lepucare.mvp.ui.fragment.Bp2pDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.ble.listener.ReadBleFileListener
import com.evvelor.v2.event.Er1Event
import io.realm.Realm
import kotlinx.coroutines.Job
import me.jessyan.armscomponent.commonsdk.utils.DateConvert
import java.util.ArrayList
import java.util.Date

//血压数据下载
class Bp2pDownLoadIm : BaseDownLoadIm() {
    /**
     * Index into ecgList of the ECG file being read; it is advanced after each save, failure or
     * error event and reset to 0 when a new list arrives or the queue finishes.
     */
    private var currentFileNum = 0
    /**
     * BP readings from the device that were not found locally, set by the type-1 list handler and
     * saved only after all ECG files are handled.
     */
    private var bpList: List<LeBp2wBpList.BpRecord>? = null
    /**
     * ECG files from the device with no matching local Er2Record; it is nulled once every file has
     * been processed.
     */
    private var ecgList: List<LeBp2wEcgList.EcgRecord>? = null
    private var job: Job? = null

    private var tipDialog: QMUITipDialog? = null
    private var progressDialog: MaterialDialog? = null
    private var downloadNum: TextView? = null
    private var progress: ProgressBar? = null
    private var groupProgress: Group? = null
    private var groupCompleted: Group? = null
    private var dialogMsg: String? = null               // n/m
    /**
     * Percentage from 0 to 100 shown in the progress bar; it is reset to 0 before each file read.
     */
    private var dialogProgress = 0                      // process
    /**
     * Suppresses the "no data" toast when the download was started automatically rather than by
     * the user.
     */
    private var isAutoDownload = false
    /**
     * Set only while the ECG queue is being read; the progress and error observers ignore events
     * when it is false.
     */
    private var isEcgReading = false
    /**
     * Bound to the main looper so delayed device commands and dialog dismissals run on the UI
     * thread.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * With an empty list, the completed state is shown only when ECG files were downloaded
     * (hasEcg), since otherwise no progress dialog was opened.
     */
    private fun saveBpFile(bpList: List<LeBp2wBpList.BpRecord>?, hasEcg: Boolean) {
        if (bpList.isNullOrEmpty()) {
            if (hasEcg) {
                finish()
            }
            return
        }
        val realm = Constant.getRealm()
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        val results = ArrayList<LeBp2wBpList.BpRecord>()
        // Readings are checked again against stored records by measure time, so a reading already
        // saved since the list was filtered is not inserted twice.
        for (bp in bpList) {
            val record = realm.where(BpmRecord::class.java)
                    .equalTo("UserID", Constant.getDeviceId())
                    .equalTo("lpDeviceType", "21")
                    .equalTo("measureTime", DateConvert.formatDateByPattern(Date(bp.time * 1000), "yyyy-MM-dd HH:mm:ss"))
                    .findFirst()
            if (record == null) {
                results.add(bp)
            }
        }
        realm.executeTransactionAsync({ realm1 ->
            for (bp in results) {
                // A reading is assigned to a family member whose FamilyID equals the device's
                // memberId; if none matches, the familyID stays "-1".
                val bpList = MemberUtil.listMembers()
                var findFamily = "-1"
                bpList.forEach {
                    if (it.FamilyID == bp.memberId.toString()) {
                        findFamily = it.FamilyID
                    }
                }
                // IDs are allocated by hand as the current max plus one, e.g. max 41 gives 42, and
                // an empty table gives 1; this runs inside the transaction so consecutive inserts
                // see each other.
                val bpmRecordNumber = realm1.where(BpmRecord::class.java).max("id")
                val bpId = bpmRecordNumber?.toInt()?.plus(1) ?: 1
                val record = realm1.createObject(BpmRecord::class.java, bpId)
                record.lpDeviceType = "21"
                record.serialNumber = currentDevice.serialNumber
                record.userID = LoginUtil.getUserId()
                record.familyID = findFamily
                record.sys = bp.sys
                record.dia = bp.dia
                record.pr = bp.pr
                // Device times are in seconds, so they are multiplied by 1000 for Date
                // milliseconds.
                record.date = Date(bp.time * 1000)
                record.measureTime = DateConvert.formatDateByPattern(Date(bp.time * 1000), "yyyy-MM-dd HH:mm:ss")
                record.recordIsDeleted = 0
                record.isUploadService = "0"
                record.mode = bp.mode
            }
        }, {
            // The success callback closes the realm that the duplicate check opened, notifies
            // listeners to sync the new BP data, and switches the dialog to its completed state.
            realm.close()
            LiveEventBus.get<Boolean>("sync_bp_data").post(true)
            LiveEventBus.get<Any?>("upload_hJmr_bp_data_comp").post(null)
            finish()
        }, {
            // On failure the sync event is still posted, and the progress dialog is dismissed
            // without showing the completed state.
            LogUtils.i("bp2p 血压数据保存失败")
            realm.close()
            LiveEventBus.get<Boolean>("sync_bp_data").post(true)
            dismissProgress()
        })
    }


    /**
     * Reads one ECG file per call and is re-entered from the completion and error callbacks until
     * currentFileNum reaches the list size, then saves the BP readings.
     */
    private fun downloadEcgFiles() {
        if (ecgList.isNullOrEmpty()) {
            // With no ECG files, the counter shows 0 out of the number of BP readings, and the
            // readings are saved straight away.
            LogUtils.i("bp2p 直接下载血压")
            dismissLoading()
            dialogMsg = "0/${bpList!!.size}"
            saveBpFile(bpList, false)
            BleUtilService.prepareModelWithDelay(curModel, 200)
            return
        }
        // All ECG files have been handled, so the listeners are notified, the queue state is reset
        // and the BP readings are saved.
        if (currentFileNum >= ecgList!!.size) {
            isEcgReading = false
            LiveEventBus.get<Boolean>("sync_data").post(true)
            LiveEventBus.get<LivenEventDevice>("upload_ecg_data").post(LivenEventDevice(21))
            LogUtils.i("bp2p ecg下载完成，开始保存血压")
            currentFileNum = 0
            ecgList = null
            finish()
            dismissLoading()
            saveBpFile(bpList, true)
            BleUtilService.prepareModelWithDelay(curModel, 200)
            return
        }
        isEcgReading = true
        // The total counts both kinds of record: with 3 ECG files and 4 BP readings, the second
        // file shows "2/7".
        dialogMsg = "${currentFileNum + 1}/${ecgList!!.size + bpList!!.size}"
        LogUtils.i("bp2p $dialogMsg")
        //下载心电
        val fileName = ecgList!![currentFileNum].fileName
        dialogProgress = 0
        // The bytes readFileData returns for this file are looked up first, and their size is
        // passed to readFile for the same file.
        val data = BleUtilService.readFileData(curModel, LoginUtil.getUserId(), fileName)
        BleUtilService.readFile(LoginUtil.getUserId(), fileName, curModel, data.size)
    }

    /**
     * Builds the progress dialog on first use and binds its views; later calls only refresh the
     * counter text and bar from dialogMsg and dialogProgress.
     */
    private fun updateProgress() {
        keepScreenOn(true)
        if (progressDialog == null) {
            progressDialog = DialogUtil.createDialog(activity, R.layout.dialog_bp2w_downloading, Gravity.CENTER)
            val view = progressDialog?.getCustomView()
            if (null != view) {
                downloadNum = view.findViewById(R.id.tvProcess)
                progress = view.findViewById(R.id.progressBar)
                groupProgress = view.findViewById(R.id.groupProgress)
                groupCompleted = view.findViewById(R.id.groupCompleted)
                downloadNum!!.text = dialogMsg
                progress!!.max = 100
                progress!!.progress = dialogProgress
            }
        } else {
            downloadNum!!.text = dialogMsg
            progress!!.progress = dialogProgress
        }
    }

    /**
     * The reference is cleared only when the dialog was showing, so a hidden dialog keeps being
     * reused by updateProgress.
     */
    private fun dismissProgress() {
        keepScreenOn(false)
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Shows the completed view in the progress dialog and dismisses the dialog three seconds
     * later.
     */
    private fun finish() {
        groupProgress?.visibility = View.GONE
        groupCompleted?.visibility = View.VISIBLE
        groupCompleted?.postDelayed({
            dismissProgress()
        }, 3000)
    }

    /**
     * Each observer except the error one exits unless MainActivity is on top, so events are not
     * handled while another screen is in front.
     */
    private fun isTopActivity(): Boolean {
        return ActivityUtils.getTopActivity() is MainActivity
    }

    override fun addLiveDataObserver() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.fileList").observe(activity) {
            if (!isTopActivity()) {
                return@observe
            }
            LogUtils.i("bp2pro EventBp2wFileList")
            if (it.data is Bp2BleFile) {
                val bp2BleFile = it.data
                // Type 2 is the ECG file list and type 1 is the BP list; the type-2 handler
                // requests the BP list afterwards, so the ECG list is ready before downloading
                // starts.
                when (bp2BleFile.fileType) {
                    1 -> {
                        val bpFileList = LeBp2wBpList(bp2BleFile.content)
                        val realm = Constant.getRealm()
                        val filterBpList = bpFileList.records
                        LogUtils.i("bp2p 开始过滤bp数据，size:${filterBpList.size}")
                        val newBpList = ArrayList<LeBp2wBpList.BpRecord>()
                        for (bp in filterBpList) {
                            // A BP reading is treated as stored when a type "21" record with the
                            // same formatted measure time exists for the current device ID.
                            val record = realm.where(BpmRecord::class.java)
                                    .equalTo("UserID", Constant.getDeviceId())
                                    .equalTo("lpDeviceType", "21")
                                    .equalTo("measureTime", DateConvert.formatDateByPattern(Date(bp.time * 1000), "yyyy-MM-dd HH:mm:ss"))
                                    .findFirst()
                            if (record != null) {
                                LogUtils.i("bp2p 本地存在bp数据：${bp.recordId}")
                            } else {
                                LogUtils.i("bp2p 本地不存在bp数据：${bp.recordId}")
                                newBpList.add(bp)
                            }
                        }
                        realm.close()
                        bpList = newBpList
                        //数据为空
                        if (ecgList.isNullOrEmpty() && bpList.isNullOrEmpty()) {
                            if (!isAutoDownload) {
                                ToastHelper.showToastRes(R.string.home_no_data)
                            }
                            dismissLoading()
                            BleUtilService.prepareModelWithDelay(curModel, 200)
                        } else {
                            dismissLoading()
                            downloadEcgFiles()
                        }

                    }
                    2 -> {
                        val ecgFileListResponse = LeBp2wEcgList(bp2BleFile.content)
                        // When the device reports no ECG files, ecgList and currentFileNum are not
                        // reassigned here.
                        if (ecgFileListResponse.fileList.isNotEmpty()) {
                            val realm = Constant.getRealm()
                            val filterEcgList = ecgFileListResponse.fileList
                            LogUtils.i("bp2p 开始过滤ecg数据，size:${filterEcgList.size}")
                            val newEcgList = ArrayList<LeBp2wEcgList.EcgRecord>()
                            for (ecg in filterEcgList) {
                                // An ECG file counts as stored when an Er2Record with the same
                                // file name exists for the current device ID.
                                val record = realm.where(Er2Record::class.java)
                                        .equalTo("fileName", ecg.fileName)
                                        .equalTo("UserID", Constant.getDeviceId())
                                        .findFirst()
                                if (record != null) {
                                    LogUtils.i("bp2p 本地存在ecg数据：${ecg.fileName}")
                                } else {
                                    LogUtils.i("bp2p 本地不存在ecg数据：${ecg.fileName}")
                                    newEcgList.add(ecg)
                                }
                            }
                            ecgList = newEcgList
                            currentFileNum = 0
                            realm.close()
                        }
                        LogUtils.i("bp2p 过滤ecg数据完成，开始获取血压数据")
                        // Requests the BP list, whose reply comes back as a type-1 file event
                        // handled above.
                        BleUtilService.connectModelType(curModel, 1)
                    }
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.reading.file.progress").observe(activity) {
            if (!isTopActivity()) {
                return@observe
            }
            val filePart = (it.data as Bp2FilePart)
            if (isEcgReading) {
                // The part's percent is a fraction, so 0.42 is shown as 42.
                dialogProgress = (filePart.percent * 100).toInt()
                LogUtils.i("bp2p progress:$dialogProgress")
                updateProgress()
            }

        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.read.file.complete").observe(activity) { event ->
            if (!isTopActivity()) {
                return@observe
            }
            LogUtils.i("bp2p EventLeBp2wReadFileComplete")
            val data = event.data
            if (data is LeBp2wEcgFile) {
                LogUtils.i("bp2p EventLeBp2wReadFileComplete")
                if (ecgList != null) {
                    // The record at currentFileNum is the file just read, because the index only
                    // moves after the save callback or an error.
                    val ecgRecord = ecgList!![currentFileNum]
                    val bpList = MemberUtil.listMembers()
                    var findFamily = "-1"
                    bpList.forEach {
                        if (it.FamilyID == ecgRecord.memberId.toString()) {
                            findFamily = it.FamilyID
                        }
                    }
                    LogUtils.i("bp2p 下载到用户：$findFamily")
                    // Success and failure both advance to the next file, so one bad file does not
                    // stop the rest of the queue.
                    RealmHelper.saveLeBp2wEcgAsync(activity, data, ecgRecord, findFamily,
                            object : ReadBleFileListener {
                                override fun onBleReadSuccess(fileName: String?, fileType: Byte, fileBuf: ByteArray?) {
                                    Er1Event.post("load_new_data")
                                    currentFileNum += 1
                                    downloadEcgFiles()
                                }

                                override fun onReadFailed(fileName: String?, fileType: Byte, errCode: Byte) {
                                    currentFileNum += 1
                                    downloadEcgFiles()
                                }
                            }
                            ,Constant.getSharedPrefHelper(),"21")
                }
            }
        }

        // Unlike the other observers, this one does not check the top activity; it acts only while
        // ECG files are being read.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.read.file.error").observe(activity) {
            LogUtils.i("bp2p EventLeBp2wReadFileError")
            if (!isEcgReading) {
                return@observe
            }
            if (ecgList != null) {
                val fileName = ecgList!![currentFileNum].fileName
                // Names the failed file in a toast and then moves on to the next file.
                ToastHelper.showToastText(fileName + activity!!.getString(R.string.ecg_download_failed))
            }
            currentFileNum += 1
            downloadEcgFiles()
        }
    }

    /**
     * Does nothing when the device is not bonded, or when the dashboard status is 4, 5, 6 or
     * STATUS_BP_AVG_ING, so an automatic download does not interrupt that activity.
     */
    override fun autoDownLoad(context: FragmentActivity?) {
        if (!BleUtilService.isBonded(curModel)) {
            return
        }
        super.autoDownLoad(context)
        isAutoDownload = true
        if (Bp2pDashboardFragment.bleStatue == 6
                || Bp2pDashboardFragment.bleStatue == 4
                || Bp2pDashboardFragment.bleStatue == 5
                || Bp2pDashboardFragment.bleStatue == Bp2pDashboardFragment.STATUS_BP_AVG_ING) {
            return
        }
        timeOut()
        // After a one-second delay, the device's current interface is stopped and the ECG file
        // list is requested, starting the chain in addLiveDataObserver.
        mHandler.postDelayed({
            LogUtils.i("bp2p auto getFileList")
            BleUtilService.stopInterface(curModel)
            BleUtilService.connectModelType(curModel, 2)
        }, 1000)
    }

    /**
     * Dismisses the loading dialog after ten seconds even if the device never answers.
     */
    private fun timeOut() {
        job?.cancel()
        mHandler.postDelayed({
            tipDialog?.dismiss()
        }, 10 * 1000)
    }

    /**
     * A manual download shows the loading dialog and stops the current interface at once, then
     * requests the ECG file list one second later.
     */
    override fun downLoad(context: FragmentActivity?) {
        super.downLoad(context)
        isAutoDownload = false
        showLoading()
        //10s后自动消失
        timeOut()
        BleUtilService.stopInterface(curModel)
        mHandler.postDelayed({
            LogUtils.i("bp2p click getFileList")
            BleUtilService.connectModelType(curModel, 2)
        }, 1000)
    }

    /**
     * The loading dialog is built once and reused on later calls.
     */
    fun showLoading() {
        if (tipDialog == null) {
            tipDialog = QMUITipDialog.Builder(activity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(activity.getString(R.string.public_loading)).create()
        }
        tipDialog!!.show()
    }

    fun dismissLoading() {
        job?.cancel()
        if (tipDialog != null) {
            tipDialog!!.dismiss()
        }
    }


}
