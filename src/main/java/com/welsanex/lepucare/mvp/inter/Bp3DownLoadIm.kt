/*
 * Downloads stored records from a BP3 blood-pressure device and saves the new ones into the local
 * Realm database, one file at a time. downLoad clears the previous session and triggers a
 * file-list request. The ECG-list event filters out records already stored and requests the BP
 * list. The BP-list event builds the pending PPG and BP lists, then starts a chain: each ECG file
 * is read and saved, then each PPG file, then all BP rows are written in one async transaction.
 * Each "read file complete" or timeout event advances the shared counters and re-enters the chain.
 * finish() then clears state and closes the progress dialog.
 */
package com.welsanex.lepucare.mvp.inter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp3BpList
import com.welsanex.blepro.ble.data.Bp3EcgFile
import com.welsanex.blepro.ble.data.LeBp2wEcgList
import com.welsanex.blepro.ble.data.PpgFile
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.model.entity.bp3FileNameToCreateFileName
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvp.ui.activity.MainActivity
import com.welsanex.lepucare.mvp.ui.fragment.Bp3DashboardFragment
import com.welsanex.lepucare.mvvm.data.PpgBleData
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.PpgRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.ble.listener.ReadBleFileListener
import com.evvelor.v2.event.Er1Event

import java.util.Date

import kotlinx.coroutines.Job

import me.jessyan.armscomponent.commonsdk.utils.DateConvert

/**
 * All download state lives in instance fields shared by the bus observers and the download
 * methods, so it only stays consistent while one download chain runs at a time.
 */
class Bp3DownLoadIm(context: FragmentActivity, curModel: Int) : BaseDownLoadIm(context, curModel) {

    //BP3
    private var ecgList: List<LeBp2wEcgList.EcgRecord>? = null
    /**
     * Index into ecgList of the ECG file being read; the complete handler relies on it still
     * pointing at the file that downloadEcgFiles requested.
     */
    private var currentFileNum: Int = 0
    /**
     * BP records not yet stored locally; saved in one batch only after every ECG and PPG file is
     * handled.
     */
    private var bpList: List<Bp3BpList.BpRecord>? = null
    /**
     * Filled from BP records that carry PPG data and are missing locally; cleared by downLoad, by
     * the end of the PPG phase and by finish().
     */
    private var ppgList = ArrayList<PpgBleData>()
    private var currentPpgFileNum = 0//ppg文件下载进度
    /**
     * Tells the progress and error observers which phase is running; set when a read is requested
     * and cleared when the phase ends or finish() runs.
     */
    private var isEcgReading: Boolean = false
    private var isPpgReading: Boolean = false
    /**
     * Set to false in downLoad, which lets the "no data" toast show; nothing else in this class
     * sets it.
     */
    private var isAutoDownload: Boolean = false
    /**
     * Last progress value from the device, shown on a bar whose max is 100; reset to 0 before each
     * file request.
     */
    private var dialogProgress = 0
    private var dialogMsg: String? = null
    private var progressDialog: MaterialDialog? = null
    private var downloadNum: TextView? = null
    private var progress: ProgressBar? = null
    private var groupProgress: Group? = null
    private var groupCompleted: Group? = null
    /**
     * Runs the delayed callbacks on the main thread, where the dialogs and BLE calls below are
     * issued.
     */
    private val mHandler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }

    private var tipDialog: QMUITipDialog? = null
    private var job: Job? = null
    private var Tag = "Bp3DownLoadIm"

    @Suppress("CheckResult")
    override fun addLiveDataObserver() {
        LogUtils.i("EventBp3FileList EventBp2wFileList")
        // Observing with the activity as lifecycle owner ties every callback to that activity's
        // lifecycle; the list handler also returns early unless MainActivity is on top.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.file.list")
            .observe(activity, Observer { event ->
                if (!isTopActivity()){
                    return@Observer
                }
                LogUtils.i("Bp3 EventBp3FileList")
                // Only Bp2BleFile payloads are handled: type 2 carries the ECG list and type 1 the
                // BP list; other types are ignored.
                when (val data = event.data) {
                    is Bp2BleFile -> {
                        LogUtils.i("Bp3 EventBp3FileList", data.type)
                        when (data.type) {
                            2 -> {
                                //截取ecg类型
                                var leBp2wEcgList = LeBp2wEcgList(data.content)
                                // When the device reports no ECG files, ecgList keeps the null set
                                // by downLoad, and downloadEcgFiles treats that as empty.
                                if (leBp2wEcgList.fileList.size > 0) {
                                    val realm = Constant.getRealm()
                                    val list = ArrayList<LeBp2wEcgList.EcgRecord>()
                                    val recordList = leBp2wEcgList.fileList

                                    LogUtils.i(" 开始过滤ecg数据，" + "size:" + recordList.size)

                                    for (record: LeBp2wEcgList.EcgRecord in recordList) {
                                        var isNeedDownLoadEcg = false
                                        // A file counts as already stored when an Er2Record with
                                        // the same fileName exists under the current device id.
                                        if (realm.where(Er2Record::class.java).equalTo("fileName", record.fileName)
                                                .equalTo("UserID", Constant.getDeviceId()).findFirst() != null
                                        ) {
                                            //本地存在lp ecg数据
                                            LogUtils.i(
                                                "Bp3 本地" + "存在ecg数据：" + record.fileName
                                            )
                                        } else {
                                            //本地不存在
                                            LogUtils.i(
                                                "Bp3 " + "本地不存在ecg数据：" + record.fileName
                                            )
                                            isNeedDownLoadEcg = true
                                        }
                                        if (isNeedDownLoadEcg) {
                                            list.add(record)
                                        }
                                    }
                                    ecgList = list
                                    // Restart the ECG index, because the freshly filtered list
                                    // replaces any earlier one.
                                    currentFileNum = 0
                                    realm.close()
                                }
                                LogUtils.i("Bp3 过滤ecg数据完成，开始获取血压数据")
                                // Runs whether or not ECG files were found, so the BP-list branch
                                // below is always reached and the download chain starts from
                                // there.
                                BleUtilService.connectModelType(curModel, 1)
                            }
                            1 -> {
                                val bpList = Bp3BpList(data.content)
                                val realm = Constant.getRealm()
                                LogUtils.i(
                                    "Bp3 开始过滤bp数据，" + "size:" + bpList + "===+"
                                )

                                // Only BP records that carry PPG data can add to ppgList.
                                val validRecords = bpList.fileList.filter { it.hasPpg() }

                                for (bpInfo in validRecords) {
                                    // Replaces the first two characters of the device file name
                                    // with "BP"; for example "ab123" becomes "BP123". This value
                                    // is also used as the PPG file name to read later.
                                    var fileCreateTime = "BP" + bpInfo.fileName.substring(2)
                                    val ppgRecord = realm.where(PpgRecord::class.java)
                                        .equalTo(
                                            "fileCreateTime",
                                            fileCreateTime.bp3FileNameToCreateFileName()
                                        )
                                        .equalTo("UserID", Constant.getDeviceId()).findFirst()
                                    if (ppgRecord != null) {
                                        //本地存在lp ppg数据
                                        LogUtils.i("Bp3 本地" + "存在ppg数据：" + "BP" + bpInfo.fileName.substring(2))
                                        LogUtils.i("Bp3 " + "本地" + "存在ppg数据：" + ppgRecord.familyID)
                                    } else {
                                        //本地不存在
                                        LogUtils.i("Bp3 " + "本地不存在ppg数据：" + "BP" + bpInfo.fileName.substring(2))
                                        // Queue the PPG file by the record's uid and derived name,
                                        // so the complete handler can later find the family member
                                        // from the uid.
                                        ppgList.add(PpgBleData(bpInfo.uid, fileCreateTime))
                                    }
                                }

                                val list = ArrayList<Bp3BpList.BpRecord>()
                                val recordList = bpList.fileList

                                for (record: Bp3BpList.BpRecord in recordList) {
                                    var isNeedDownLoadEcg = false
                                    // BP rows are matched on device id, device type "51" and
                                    // measureTime. record.time is in seconds, so it is multiplied
                                    // by 1000 for Date; time 60 becomes the local time string for
                                    // 60000 ms after the epoch.
                                    val bp3Record =
                                        realm.where(BpmRecord::class.java).equalTo("UserID", Constant.getDeviceId())
                                            .equalTo("lpDeviceType", "51")
                                            .equalTo(
                                                "measureTime", DateConvert.formatDateByPattern(
                                                    Date(record.time * 1000),
                                                    "yyyy-MM-dd HH:mm:ss"
                                                )
                                            ).findFirst()
                                    if (bp3Record != null) {
                                        //本地存在lp bp3数据
                                        LogUtils.i(
                                            "Bp3 " + "本地存在bp数据：" + record.fileName
                                        )
                                    } else {
                                        //本地不存在
                                        LogUtils.i(
                                            "Bp3 " + "本地不存在bp数据：" + record.fileName
                                        )
                                        isNeedDownLoadEcg = true
                                    }
                                    if (isNeedDownLoadEcg) {
                                        list.add(record)
                                    }
                                }
                                this.bpList = list

                                //没有ECG，PPG，BP3数据，直接进行测量
                                if (ecgList.isNullOrEmpty() && this.bpList.isNullOrEmpty() && ppgList.isEmpty()) {
                                    //静默同步数据不需要显示
                                    if (!isAutoDownload) {
                                        ToastHelper.showShortRes(R.string.bpm_no_data)
                                    }
                                    dismissLoading()
                                    // Hands the device back with prepareModelWithDelay after 200,
                                    // the same call finish() makes.
                                    BleUtilService.prepareModelWithDelay(curModel, 200)
                                    return@Observer
                                }
                                dismissLoading()
                                // Start the sequential chain: ECG first, then PPG, then BP.
                                downloadEcgFiles()
                            }
                        }
                    }
                }
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.reading.file.process")
            .observe(activity, Observer { event ->
                LogUtils.i(
                    "EventBp3ReadingFileProgress, isEcgReading = " + isEcgReading + ", isPpgReading = " + isPpgReading
                )
                // Progress events outside an ECG or PPG read are ignored, so stray values never
                // open the dialog. The payload is cast to Int and would throw if it were anything
                // else.
                if (isEcgReading || isPpgReading) {
                    dialogProgress = event.data as Int
                    LogUtils.i("EventBp3ReadingFileProgress progress:" + dialogProgress)
                    updateProgress()
                }
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.read.file.complete")
            .observe(activity, androidx.lifecycle.Observer { event ->
                LogUtils.i("Bp3 EventLeBp2wReadFileComplete")
                when (val data = event.data) {
                    is Bp2BleFile -> {
                        LogUtils.i("Bp3 EventLeBp2wReadFileComplete", data.type)
                        // Type 2 is a finished ECG file and type 7 a finished PPG file; each
                        // handler saves the file and then advances its counter.
                        when (data.type) {
                            2 -> {
                                LogUtils.i("Bp3 EventLeBp2wReadFileComplete")
                                ecgList?.let {
                                    //获取fileName
                                    val ecgRecord = it.get(currentFileNum)
                                    //获取file
                                    val ecgFile = Bp3EcgFile(data.name, data.content, data.deviceName)
                                    //获取用户信息
                                    var userList = MemberUtil.listMembers()
                                    //用户id
                                    var familyID = "-1"
                                    // The last member whose FamilyID equals the record's uid wins.
                                    // If none matches, the file is saved under "-1".
                                    for (beanMember in userList) {
                                        if (beanMember.FamilyID == ecgRecord.uid.toString()
                                        ) {
                                            familyID = beanMember.FamilyID
                                        }
                                    }
                                    LogUtils.i(
                                        "Bp3 下载到用户：" + familyID
                                    )
                                    //开始解析和保存
                                    RealmHelper.saveBp3EcgAsync(activity,
                                        ecgFile,
                                        ecgRecord,
                                        familyID,
                                        object : ReadBleFileListener {
                                            override fun onBleReadSuccess(
                                                fileName: String?,
                                                fileType: Byte,
                                                fileBuf: ByteArray?
                                            ) {
                                                Er1Event.post("load_new_data")
                                                // Advancing and re-entering downloadEcgFiles from
                                                // the save callback asks for the next file only
                                                // after this one is stored.
                                                currentFileNum++
                                                downloadEcgFiles()
                                            }

                                            override fun onReadFailed(
                                                fileName: String?,
                                                fileType: Byte,
                                                errCode: Byte
                                            ) {
                                                // A failed save also advances the index, so one bad
                                                // file doesn't stop the rest of the chain.
                                                currentFileNum++
                                                downloadEcgFiles()
                                            }
                                        }, Constant.getSharedPrefHelper(), "51"
                                    )
                                }
                            }
                            7 -> {
                                LogUtils.i("data.name======" + data.name + ", currentPpgFileNum = " + currentPpgFileNum)

                                var familyID = "-1"
                                val userInfoList = MemberUtil.listMembers()
                                for (item in userInfoList) {
                                    // Reads the current PPG entry by index; currentPpgFileNum must
                                    // still be inside ppgList when this event arrives.
                                    if (item.FamilyID == ppgList[currentPpgFileNum].uid.toString()) {
                                        familyID = item.FamilyID
                                    }
                                }
                                val ppgFile = PpgFile(data.name, data.content)
                                LogUtils.i("ppgFile======$ppgFile")
                                RealmHelper.savePpgFileAsync(ppgFile,
                                    data.content,
                                    familyID,
                                    object : ReadBleFileListener {
                                        override fun onBleReadSuccess(
                                            fileName: String?,
                                            fileType: Byte,
                                            fileBuf: ByteArray?
                                        ) {

                                            // Announces new PPG data after each saved file;
                                            // downloadPpgFiles posts it once more when the list is
                                            // done.
                                            LiveEventBus.get<LivenEventDevice>("upload_ppg_data")
                                                .post(LivenEventDevice(51))
                                            currentPpgFileNum++
                                            downloadPpgFiles()
                                        }

                                        override fun onReadFailed(
                                            fileName: String?,
                                            fileType: Byte,
                                            errCode: Byte
                                        ) {
                                            currentPpgFileNum++
                                            downloadPpgFiles()
                                        }
                                    }, "51")

                            }
                        }
                    }
                }
            })

        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error")
            .observe(activity, Observer { e ->
                LogUtils.i(
                    "Bp3 EventCmdResponseError, " + "${e.cmd} ${e.type}"
                )
                when (e.cmd) {
                    // For command codes 241–244 the user always sees a read-timeout toast. Error
                    // type 251 ends the whole session. Any other type skips the current file in
                    // whichever phase is active.
                    241,
                    242,
                    243,
                    244 -> {
                        ToastHelper.showShortText(activity.getString(R.string.interface_read_time_out))
                        if (e.type == 251) {
                            finish()
                        } else {
                            if (isEcgReading) {
                                currentFileNum++
                                downloadEcgFiles()
                            } else if (isPpgReading) {
                                currentPpgFileNum++
                                downloadPpgFiles()
                            }

                        }
                    }
                }
            })
    }

    @SuppressLint("WrongConstant", "ResourceAsColor")
    override fun autoDownLoad(context: FragmentActivity?) {
    }

    override fun downLoad(context: FragmentActivity?) {
        super.downLoad(context)
        // Refuses to download while the dashboard reports a measurement or averaging state,
        // including the raw values 21 and 23; the user only gets an OK dialog.
        if (Bp3DashboardFragment.bleStatue == Bp3DashboardFragment.STATUS_BP_ING ||
            Bp3DashboardFragment.bleStatue == Bp3DashboardFragment.STATUS_ECG_ING ||
            Bp3DashboardFragment.bleStatue == Bp3DashboardFragment.STATUS_BP_AVG_ING ||
            Bp3DashboardFragment.bleStatue == Bp3DashboardFragment.STATUS_BP_AVG_WAIT ||
            Bp3DashboardFragment.bleStatue == 21 ||
            Bp3DashboardFragment.bleStatue == 23
        ) {
            //血压测量中，请稍后
            context?.let {
                MaterialDialog.Builder(context)
                    .content(R.string.interface_stop_measure_first)
                    .positiveText(R.string.public_ok)
                    .onPositive { materialDialog, _ ->
                        materialDialog.dismiss()
                    }
                    .show()
            }
        } else {

            // Drop lists and counters from any earlier run so the new file-list events rebuild
            // them from scratch.
            ecgList = null
            bpList = null
            ppgList.clear()
            currentFileNum = 0
            currentPpgFileNum = 0
            isAutoDownload = false
            showLoading()
            // Arms the 10-second fallback that hides the loading dialog if no list ever arrives.
            timeOut()
            BleUtilService.stopInterface(curModel)
            // Waits 1000 ms after stopInterface before connectModelType with 2 starts the list
            // request.
            mHandler.postDelayed({
                //start
                LogUtils.i("Bp3 click getFileList")
                BleUtilService.connectModelType(curModel, 2)
            }, 1000)
        }
    }

    @SuppressLint("ResourceAsColor")
    fun showLoading() {
        // The loading dialog is built once and reused on later downloads.
        if (tipDialog == null) {
            tipDialog = QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(activity.getString(R.string.public_loading))
                .create()
        }
        tipDialog?.show()
    }

    fun dismissLoading() {
        job?.cancel()
        tipDialog?.dismiss()
    }

    private fun dismissProgress() {
        keepScreenOn(false)
        // progressDialog is nulled only if it was showing; otherwise the same instance is reused
        // by updateProgress. The screen-on flag is cleared either way.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    private fun downloadEcgFiles() {
        LogUtils.i(
            "downloadEcgFiles" + " ecgList = " + ecgList?.size + " bpList = " + bpList?.size + ", ppgList = " + ppgList.size
        )
        LogUtils.i("downloadEcgFiles currentFileNum = $currentFileNum")
        // No ECG files (null or empty) skips straight to the PPG phase.
        if (ecgList.isNullOrEmpty()) {
            //直接开始下载ppg
            downloadPpgFiles()
        } else {
            if (currentFileNum < ecgList!!.size) {
                isEcgReading = true
                // The counter spans both phases: with 2 ECG and 3 PPG files, the first ECG file
                // shows "1/5".
                dialogMsg =
                    "${(currentFileNum + 1)}/${(ecgList!!.size + ppgList.size)}"
                LogUtils.i("downloadEcgFiles $dialogMsg")
                val fileName = ecgList!![currentFileNum].fileName
                dialogProgress = 0
                val userId = LoginUtil.getUserId()
                // Only requests the file; the next step happens when the "read file complete"
                // event arrives.
                BleUtilService.readFile(
                    userId, fileName, curModel, 0
                )

            } else {
                //最后一个ecg
                downloadPpgFiles()
                isEcgReading = false
                LiveEventBus.get<Boolean>("sync_data").post(true)
                LiveEventBus.get<LivenEventDevice>("upload_ecg_data")
                    .post(LivenEventDevice(51))
            }
        }
    }

    private fun downloadPpgFiles() {
        LogUtils.i(
            "ppgList=====" + ppgList.size + ", currentPpgFileNum = " + currentPpgFileNum
        )
        // With no PPG files the BP rows are saved at once. isPpgReading is left as it was.
        if (ppgList.isEmpty()) {
            //直接保存血压
            LogUtils.i("Bp3 直接下载血压")

            dismissLoading()
            saveBpFile(bpList)
            return
        }
        if (currentPpgFileNum < ppgList.size) {
            val fileName = ppgList[currentPpgFileNum].fileName
            isPpgReading = true
            dialogProgress = 0
            dialogMsg =
                "${(currentFileNum + currentPpgFileNum + 1)}/${(ecgList?.size ?: 0) + ppgList.size}"
            val userId = LoginUtil.getUserId()
            BleUtilService.readFile(
                userId, fileName, curModel, 0
            )
        } else {
            //最后一个ppg
            LiveEventBus.get<Boolean>("sync_ppg_data").post(true)
            LiveEventBus.get<LivenEventDevice>("upload_ppg_data")
                .post(LivenEventDevice(51))
            LogUtils.i(
                "Bp3 ppg下载完成，开始保存血压", bpList
            )
            // Reset PPG state before saving BP, so late progress or error events no longer count
            // as a PPG read.
            currentPpgFileNum = 0
            ppgList.clear()
            isPpgReading = false
            dismissLoading()
            //下载完成后，开始保存血压
            saveBpFile(bpList)


        }
    }

    private fun finish() {
        // Posts the sync events only for the phase still marked as running, and ECG takes
        // precedence. A normal completion has already cleared both flags and posted these.
        if (isEcgReading) {
            LiveEventBus.get<Boolean>("sync_data").post(true)
            LiveEventBus.get<LivenEventDevice>("upload_ecg_data")
                .post(LivenEventDevice(51))
        } else if (isPpgReading) {
            LiveEventBus.get<Boolean>("sync_ppg_data").post(true)
            LiveEventBus.get<LivenEventDevice>("upload_ppg_data")
                .post(LivenEventDevice(51))
        }
        // Switches the progress dialog to its completed view, which stays visible for 1500 ms
        // before the dialog closes.
        groupProgress?.visibility = View.GONE
        groupCompleted?.visibility = View.VISIBLE
        groupCompleted?.postDelayed({ dismissProgress() }, 1500)
        // currentFileNum and currentPpgFileNum are not reset here; downLoad resets them before the
        // next run.
        ecgList = null
        bpList = null
        ppgList.clear()
        isEcgReading = false
        isPpgReading = false
        // Hands the device back 2500 ms later, after the completed view has closed.
        mHandler.postDelayed({
            BleUtilService.prepareModelWithDelay(curModel, 200)
        }, 2500)
    }

    private fun isTopActivity(): Boolean {
        // Events that arrive while another activity is on top are dropped by the file-list
        // observer.
        return ActivityUtils.getTopActivity() is MainActivity
    }

    /**
     *保存bp3 bp
     */
    private fun saveBpFile(bpList: List<Bp3BpList.BpRecord>?) {
        // No BP rows to save still ends the session through finish().
        if (bpList.isNullOrEmpty()) {
            finish()
            return
        }
        val realm = Constant.getRealm()
        val device = BindDeviceUtils.findCurrentDevice()
        val list = ArrayList<Bp3BpList.BpRecord>()

        val recordList = bpList

        for (record: Bp3BpList.BpRecord in recordList) {

            val bp3Record =
                realm.where(BpmRecord::class.java).equalTo("UserID", Constant.getDeviceId())
                    .equalTo("lpDeviceType", "51")
                    .equalTo(
                        "measureTime", DateConvert.formatDateByPattern(
                            Date(record.time * 1000),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    ).findAll()
            // Re-checks each record against the stored rows just before inserting, so a row
            // already present by measureTime is not written twice.
            if (bp3Record.isNullOrEmpty()) {
                list.add(record)
            }
        }
        // The transaction runs on a background Realm passed in as the lambda parameter. The outer
        // realm is only used for the checks above and is closed in either callback.
        realm.executeTransactionAsync(
            { realm ->
                list.forEach {
                    // The member list is read again for every record; the last match wins, and
                    // "-1" means no member matched.
                    var userList = MemberUtil.listMembers()
                    //用户id
                    var familyID = "-1"
                    for (beanMember in userList) {
                        if (beanMember.FamilyID == it.uid.toString()
                        ) {
                            familyID = beanMember.FamilyID
                        }
                    }
                    //自增
                    val bpRecord = realm.createObject(
                        BpmRecord::class.java,
                        realm.where(BpmRecord::class.java).max("id")?.toInt()?.plus(1) ?: 1
                    )

                    bpRecord.lpDeviceType = "51"
                    bpRecord.serialNumber = device.serialNumber
                    bpRecord.userID = LoginUtil.getUserId()
                    bpRecord.familyID = familyID
                    bpRecord.sys = it.sys
                    bpRecord.dia = it.dia
                    bpRecord.pr = it.pr
                    bpRecord.date = Date(it.time * 1000)
                    bpRecord.measureTime = DateConvert.formatDateByPattern(
                        Date(it.time * 1000),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    // New rows start as not deleted and not uploaded ("0"), so the upload side can
                    // pick them up after "upload_hJmr_bp_data_comp".
                    bpRecord.setRecordIsDeleted(0)
                    bpRecord.isUploadService = "0"
                    bpRecord.mode = it.mode

                }
            },
            {
                realm.close()
                // "sync_bp_data" is posted on both success and failure, so listeners refresh
                // either way.
                LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                LiveEventBus.get<Any?>("upload_hJmr_bp_data_comp").post(null)
                LogUtils.i("血压数据保存成功")
                finish()
            },
            { error ->
                LogUtils.i("Bp3 血压数据保存失败")
                realm.close()
                LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                // finish() also schedules a dismissProgress; closing here first just hides the
                // dialog at once on failure.
                dismissProgress()
                finish()
            }
        )
    }

    private fun timeOut() {
        // The handler callback below is not cancelled by dismissLoading; it only hides the tip
        // dialog and never stops the chain.
        job?.cancel()
        mHandler.postDelayed({
            tipDialog?.dismiss()
        }, 10000)
    }

    @SuppressLint("WrongConstant")
    private fun updateProgress() {
        LogUtils.i("updateProgress")
        // Keeps the screen on while files transfer; dismissProgress turns it off again.
        keepScreenOn(true)
        // The first progress event builds the dialog and binds its views; later events only
        // refresh the counter text and the bar.
        if (progressDialog == null) {
            progressDialog =
                DialogUtil.createDialog(activity, R.layout.dialog_download_file, Gravity.CENTER)
            if (progressDialog != null) {
                val view = progressDialog!!.customView
                if (view != null) {
                    downloadNum = view.findViewById(R.id.download_number)
                    progress = view.findViewById(R.id.progress)
                    groupProgress = view.findViewById(R.id.group_progress)
                    groupCompleted = view.findViewById(R.id.group_completed)
                    downloadNum?.text = dialogMsg
                    progress?.max = 100
                    progress?.progress = dialogProgress
                }
            }
        } else {
            downloadNum?.text = dialogMsg
            progress?.progress = dialogProgress
        }
        progressDialog?.show()
    }

}
