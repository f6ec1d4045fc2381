/*
 * Downloads blood-pressure and PPG records from a BP3 device over BLE and stores only those not
 * yet in Realm. downLoad resets the per-download state and reconnects the device. The file-list
 * observer then keeps only records that are not stored locally, fills ppgList and bpList, and
 * starts downloadPpgFiles. PPG files are read one at a time: each save result, or each command
 * error that is not type 251 during a read, advances currentPpgFileNum and calls downloadPpgFiles
 * again. When the list is exhausted, saveBpFile writes the blood-pressure records and finish
 * restores the device mode.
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
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.Bp3BpList
import com.welsanex.blepro.ble.data.Bp3BpList.BpRecord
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
import com.evvelor.lib.duoek.model.PpgRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.ble.listener.ReadBleFileListener
import io.realm.Realm
import kotlinx.coroutines.Job
import me.jessyan.armscomponent.commonsdk.utils.DateConvert
import java.util.Date

/**
 * The four observers and the download steps share the fields below, which downLoad resets, so they
 * carry state from one event to the next.
 */
class Bp3BpDownLoadIm(context: FragmentActivity, curModel: Int):
    BaseDownLoadIm(context, curModel) {

    private var Tag = "Bp3DownLoadIm"

    /**
     * Uses the main looper, so the delayed reconnect, the loading timeout and the mode restore all
     * run on the UI thread.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var tipDialog: QMUITipDialog? = null
    private var job: Job? = null

    private var currentFileNum  = 0
    /**
     * Index into ppgList of the PPG file being read; it is advanced after each save callback or
     * skipping error, and reset to 0 once the list is done.
     */
    private var currentPpgFileNum = 0
    /**
     * Blood-pressure records from the latest file list that are not in Realm; null until a list
     * arrives, and set back to null by downLoad.
     */
    private var bpList: List<BpRecord>? = null
    /**
     * PPG files held on the device with no matching local PpgRecord, read in list order; only
     * downLoad and the end of downloadPpgFiles clear it.
     */
    private var ppgList: MutableList<PpgBleData> = mutableListOf()
    private var progressDialog: MaterialDialog? = null
    private var groupProgress: Group? = null
    private var groupCompleted: Group? = null
    private var downloadNum: TextView? = null
    private var progress: ProgressBar? = null

    /**
     * Last reported read percentage on a 0–100 scale, matching the bar's max of 100 in
     * updateProgress.
     */
    private var dialogProgress = 0
    private var dialogMsg: String? = null
    /**
     * True only while a PPG file is being read; it gates progress updates, error skipping and the
     * PPG sync in finish.
     */
    private var isPpgReading = false
    /**
     * Suppresses the no-data toast when true; downLoad sets it false.
     */
    private var isAutoDownload = false

    /**
     * Registers four observers bound to the activity's lifecycle; together they drive every step
     * of the download after downLoad reconnects the device.
     */
    override fun addLiveDataObserver() {
        LogUtils.i(Tag, "EventBp3FileList EventBp2wFileList")
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.file.list").observe(activity) {
            if (!isTopActivity()) return@observe
            val data = it.data
            LogUtils.i(Tag, "Bp3bp EventBp2wFileList")
            if (data is Bp2BleFile) {
                LogUtils.i(Tag, "Bp3bp EventBp2wFileList", data.fileType)
                // Type 0x01 carries the record list; PPG file contents arrive later through the
                // complete event as type 0x07.
                if (data.fileType.toInt() == 0x01) {
                    val list = Bp3BpList(data.content)
                    val realm = Constant.getRealm()

                    LogUtils.i(Tag, "bp2p 开始过滤bp数据，size:${list}===+")

                    // 过滤当前没有下载的ppg数据
                    list.fileList.filter { it.hasPpg() }.forEach {
                        // Drops the first two characters and prefixes BP, so a name like xx1234
                        // becomes BP1234; that name is queued for readFile and, after conversion,
                        // matched as fileCreateTime.
                        val timeString = it.fileName.substring(2)
                        val bp = "BP$timeString"
                        val ppg = realm.where(PpgRecord::class.java)
                            .equalTo("fileCreateTime", bp.bp3FileNameToCreateFileName())
                            .equalTo("UserID", Constant.getDeviceId())
                            .findFirst()
                        // Only PPG files missing for the current device id are queued.
                        if (ppg == null)
                        {
                            LogUtils.i("Bp3 本地不存在ppg数据：$bp")
                            ppgList.add(PpgBleData(it.uid, bp))
                        }else{
                            LogUtils.i("Bp3 本地存在ppg数据：$bp")
                        }
                    }

                    // 过滤本地已经保存的bp数据
                    val filterBpList = list.fileList.filter { item ->
                        realm.where(BpmRecord::class.java)
                            .equalTo("UserID", Constant.getDeviceId())
                            .equalTo("lpDeviceType", "48")
                            .equalTo(
                                "measureTime",
                                DateConvert.formatDateByPattern(
                                    Date(item.time * 1000), "yyyy-MM-dd HH:mm:ss"
                                )
                            )
                            .findFirst()
                            ?.run {
                                // run yields false for a stored record, so the elvis branch runs
                                // only when findFirst returns null, and that record is kept.
                                LogUtils.i(Tag,"bp2p 本地存在bp数据：${item.time}")
                                false
                            } ?: true.apply {
                            LogUtils.i(Tag,"bp2p 本地不存在bp数据：${item.time}")
                        }
                    }


                    // A record counts as stored when device id, type "48" and measureTime match;
                    // measureTime is time in seconds times 1000, formatted to the second.
                    // saveBpFile writes the same key, so a saved record is not offered again.
                    bpList = filterBpList

                    // 过滤之后存在bp,或者ppg数据才会显示，判断是否显示传输数据对话框
                    if(!(filterBpList.isEmpty() && ppgList.isEmpty())){
                        // When anything is new, the loading tip closes and the PPG chain starts;
                        // blood pressure is saved only after that chain ends.
                        dismissLoading()
                        downloadPpgFiles()
                    }else{
                        if(! isAutoDownload){
                            ToastHelper.showTextRes(R.string.device_no_data)
                        }
                        dismissLoading()
                        // Nothing new: no dialog is shown, and the device is put back into its
                        // mode after 200 ms.
                        BleUtilService.prepareModelWithDelay(curModel, 200L)
                    }

                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.reading.file.process").observe(activity) {
            if (!isTopActivity()) return@observe
            val data = it.data as Bp2FilePart
            if(isPpgReading)
            {
                // Multiplying percent by 100 fills the 100-step bar, e.g. 0.42 gives 42; events
                // that arrive when no PPG read is running are ignored.
                dialogProgress = (data.percent * 100).toInt()
                LogUtils.i(Tag, "bp3bp progress:$dialogProgress")
                updateProgress()
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.read.file.complete").observe(activity) {
            if (!isTopActivity()) return@observe
            LogUtils.i(Tag, "bp3bp EventLeBp2wReadFileComplete")
            val data = it.data
            if (data is Bp2BleFile) {
                LogUtils.i(Tag, "bp3bp EventLeBp2wReadFileComplete", data.fileType)
                // A type 0x07 file is paired with ppgList[currentPpgFileNum], the file that
                // downloadPpgFiles last requested.
                if (data.fileType.toInt() == 0x07) {
                    LogUtils.i(Tag, "data.name======${data.fileName}")
                    val userList = MemberUtil.listMembers()
                    // Stays "-1" when no member's FamilyID equals the record's uid; if several
                    // match, the last one wins.
                    var displayUserId = "-1"
                    userList.forEach { item->
                        if(item.FamilyID == ppgList[currentPpgFileNum].uid.toString())
                            displayUserId = item.FamilyID
                    }
                    val ppgFile = PpgFile(data.fileName, data.content)
                    LogUtils.i(Tag, "ppgFile======$ppgFile")
                    // Both callbacks advance the index and request the next file, so a failed save
                    // still moves the chain on.
                    RealmHelper.savePpgFileAsync(ppgFile, data.content, displayUserId, object : ReadBleFileListener {
                        override fun onBleReadSuccess(
                            fileName: String?, fileType: Byte, fileBuf: ByteArray?
                        ) {
                            currentPpgFileNum++
                            downloadPpgFiles()
                        }
                        override fun onReadFailed(fileName: String?, fileType: Byte, errCode: Byte) {
                            currentPpgFileNum++
                            downloadPpgFiles()
                        }
                    }, "48")
                }
            }
        }

        // Unlike the other observers, this one has no top-activity check. Commands 241–244 are
        // handled alike: type 251 ends the download at once, and any other error during a PPG read
        // skips to the next file.
        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").observe(activity) {  e->
            when(e.cmd){
                241, 242, 243, 244->{
                    ToastHelper.showText(activity.getString(R.string.txt_bp_read_fail_bp))
                    if(e.type == 251){
                        finish()
                    }else if(isPpgReading){
                        currentPpgFileNum++
                        downloadPpgFiles()
                    }
                }
            }
        }

    }

    override fun downLoad(context: FragmentActivity?) {
        super.downLoad(context)

        // Starts only when the dashboard status is none of the measuring states listed here,
        // including raw codes 21 and 23; otherwise a hint dialog is shown instead.
        if (Bp3DashboardFragment.bleStatue != Bp3DashboardFragment.STATUS_BP_ING && Bp3DashboardFragment.bleStatue != Bp3DashboardFragment.STATUS_ECG_ING && Bp3DashboardFragment.bleStatue != Bp3DashboardFragment.STATUS_BP_AVG_ING && Bp3DashboardFragment.bleStatue != Bp3DashboardFragment.STATUS_BP_AVG_WAIT && Bp3DashboardFragment.bleStatue != 21 && Bp3DashboardFragment.bleStatue != 23){
            bpList = null
            ppgList.clear()

            currentFileNum  = 0
            currentPpgFileNum = 0
            isAutoDownload = false

            // Shows a loading tip that timeOut dismisses after 10 s if no file list has closed it
            // first.
            showLoading()
            timeOut()

            // Stops the device interface first, then reconnects it in mode 1 after 1 s.
            BleUtilService.stopInterface(curModel)
            mHandler.postDelayed({
                BleUtilService.connectModelType(curModel, 1)

            }, 1000)
        }else{
            context?.let {
                MaterialDialog.Builder(context)
                    .title(R.string.wait_hint)
                    .positiveText(R.string.bp_download_hint)
                    .onPositive {dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }
    }

    /**
     * Automatic download does nothing in this class.
     */
    override fun autoDownLoad(context: FragmentActivity?) {
    }

    /**
     * Creates one QMUITipDialog per instance on first use and reuses it on later calls.
     */
    fun showLoading(){
        if (tipDialog == null) {
            tipDialog = QMUITipDialog.Builder(activity)
                .setIconType(1)
                .setTipWord(activity.getString(R.string.public_loading))
                .create()
        }
        tipDialog!!.show()

    }

    /**
     * Cancels any pending job and hides the loading tip; dismissing a tip that was never created
     * is a no-op.
     */
    fun dismissLoading(){
        job?.cancel()
        tipDialog?.dismiss()
    }

    /**
     * Events that arrive while another activity is on top are dropped by the observers that call
     * this check.
     */
    private fun isTopActivity(): Boolean {
        return ActivityUtils.getTopActivity() is MainActivity
    }

    /**
     * progressDialog is nulled only when it was showing, so the next updateProgress call builds a
     * fresh dialog.
     */
    private fun dismissProgress(){
        keepScreenOn(false)
        progressDialog?.run {
            if (isShowing) {
                dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Each call either requests one PPG file or, when none remain, finishes the PPG phase and
     * hands bpList to saveBpFile.
     */
    private fun downloadPpgFiles(){
        LogUtils.i(Tag,"ppgList=====${ppgList.size}")
        if(ppgList.isNotEmpty()){
            // Example: with three queued files, indices 0, 1 and 2 each trigger readFile; at index
            // 3 the sync and upload events are posted and blood pressure is saved.
            if(currentPpgFileNum < ppgList.size){
                var fileName = ppgList[currentPpgFileNum].fileName
                dialogProgress = 0
                isPpgReading = true
                val userId = LoginUtil.getUserId()
                // 读取指定的心电文件
                BleUtilService.readFile(userId,fileName, curModel, 0)
            }else{
                // 同步数据
                LiveEventBus.get<Boolean>("sync_ppg_data").post(true)
                // 上传数据
                LiveEventBus.get<LivenEventDevice>("upload_ppg_data").post(
                    LivenEventDevice(
                        48
                    )
                )
                LogUtils.i(Tag,"bp2p ecg下载完成，开始保存血压", bpList)
                // Resets the PPG state before saveBpFile, so finish sees isPpgReading as false and
                // does not post the PPG sync a second time.
                currentPpgFileNum = 0
                ppgList.clear()
                isPpgReading = false

                dismissLoading()
                saveBpFile(bpList, true)
            }
        }else{
            // With no PPG queued, blood pressure is saved straight away, and finish skips the PPG
            // sync.
            LogUtils.i(Tag,"bp2p 直接下载血压")
            dismissLoading()
            saveBpFile(bpList, false)
        }
    }

    /**
     * Ends every download path: shows the completed view, then restores the device mode.
     */
    private fun finish(){
        groupProgress?.visibility = View.GONE
        groupCompleted?.visibility = View.VISIBLE

        // The completed view stays up for 1.5 s before the dialog closes; the device mode is
        // restored after 2.5 s.
        groupCompleted?.postDelayed({
            dismissProgress()
        },1500)

        // 同步数据
        if(isPpgReading){
            // 同步数据
            LiveEventBus.get<Boolean>("sync_ppg_data").post(true)
            // 上传数据
            LiveEventBus.get<LivenEventDevice>("upload_ppg_data").post(
                LivenEventDevice(48)
            )
        }
        // The PPG sync above fires only when finish is reached during a read, such as after a type
        // 251 error.
        isPpgReading = false
        mHandler.postDelayed({
            BleUtilService.prepareModelWithDelay(curModel, 200L)
        }, 2500)
    }

    /**
     * An empty or null list goes straight to finish, with no Realm work.
     */
    private fun saveBpFile(bpList: List<BpRecord>?, hasEcg: Boolean){
        if(bpList.isNullOrEmpty()){
            finish()
            return
        }

        val realm = Constant.getRealm()
        val device = BindDeviceUtils.findCurrentDevice()
        // Filters again against Realm on the calling thread, dropping records stored since the
        // list was filtered.
        val bpListRecord = bpList.filter { item ->
            realm.where(BpmRecord::class.java)
                .equalTo("UserID", Constant.getDeviceId())
                .equalTo("lpDeviceType", "48")
                .equalTo(
                    "measureTime",
                    DateConvert.formatDateByPattern(
                        Date(item.time * 1000),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
                .findFirst() == null
        }
        // The writes run in an async transaction; the outer realm is closed in both the success
        // and the error callbacks.
        realm.executeTransactionAsync(
            { transactionRealm: Realm ->
                bpListRecord.forEach {
                    // 处理用户名
                    val userList = MemberUtil.listMembers()
                    // Stays "-1" when no family member matches the record's uid.
                    var displayUserId = "-1"
                    userList.forEach { item->
                        if(item.FamilyID == it.uid.toString())
                            displayUserId = item.FamilyID
                    }
                    // Ids are assigned as max plus 1, e.g. max 7 gives 8, or 1 on an empty table;
                    // each object created here raises max for the next record in the same
                    // transaction.
                    var bpm = transactionRealm.where(BpmRecord::class.java).max("id")
                        ?.let { transactionRealm.createObject(BpmRecord::class.java, it.toInt() + 1)}
                        ?: transactionRealm.createObject(BpmRecord::class.java, 1)
                    // time is in seconds, so it is scaled to milliseconds for Date.
                    val localTime = it.time * 1000L
                    bpm.apply {
                        this.lpDeviceType = "48"
                        this.serialNumber = device.serialNumber
                        this.userID = LoginUtil.getUserId()
                        this.familyID = displayUserId
                        this.sys = it.sys
                        this.dia = it.dia
                        this.pr = it.pr
                        this.date = Date(localTime)
                        // 保存到秒
                        this.measureTime = DateConvert.formatDateByPattern(Date(localTime), "yyyy-MM-dd HH:mm:ss")
                        this.recordIsDeleted = 0
                        // Marked "0" so the record counts as not yet uploaded.
                        this.isUploadService = "0"
                        this.mode = it.mode
                    }
                }
            },
            {
                // Posts the sync and upload events only after the transaction has committed.
                realm.close()
                LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                LiveEventBus.get<Boolean>("upload_hJmr_bp_data_comp").post(null)

                finish()
            },  {
                // On failure the sync event is still posted and the dialog is closed before
                // finish.
                LogUtils.i(Tag,"bp2p 血压数据保存失败")
                realm.close()
                // 保存失败也同步数据
                LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                dismissProgress()

                finish()
            }
        )
    }

    /**
     * 判断超时逻辑， 10秒之后弹窗消失
     */
    private fun timeOut(){
        // The dismissal is posted, not cancellable: it hides the tip 10 s later, even if a later
        // download is showing it.
        job?.cancel()
        mHandler.postDelayed({
            tipDialog?.dismiss()
        }, 10 *1000)

    }

    /**
     * Builds the dialog lazily and binds its views once; later calls only update the count text
     * and the bar, and both branches keep the screen on.
     */
    private fun updateProgress() {
        keepScreenOn(true)
        if (progressDialog == null) {
            progressDialog =
                DialogUtil.createDialog(activity, R.layout.dialog_download_progress, Gravity.CENTER)
            progressDialog?.getCustomView()?.run {
                downloadNum = findViewById(R.id.tv_num)
                progress = findViewById(R.id.progress)
                groupProgress = findViewById(R.id.group_progress)
                groupCompleted = findViewById(R.id.group_completed)
                downloadNum!!.text = dialogMsg
                progress!!.max = 100
                progress!!.progress = dialogProgress
            }
        } else {
            downloadNum!!.text = dialogMsg
            progress!!.progress = dialogProgress
        }
    }

}
