/*
 * Runs a one-at-a-time Bluetooth file download for a device, driven by LiveEventBus channels, and
 * keeps a queue of the records still to fetch. A file-list event drops records already stored in
 * Realm and fills the queue. It then starts reading, or first asks the user to match device users
 * to members. Each completed file is saved under a member ID taken from the stored match. A save
 * success, a save failure or a read error each call readNextFile, which pops the queue head.
 * Progress events feed a dialog that is built lazily, switches to a completed view when the queue
 * empties and closes three seconds later.
 */
package com.welsanex.lepucare.mvp.inter

import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.PulsebitBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvvm.ui.UserMatchData
import com.welsanex.lepucare.mvvm.util.PreferenceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.ble.listener.ReadBleFileListener
import io.realm.Realm

class CheckmeDownLoadIm(context: FragmentActivity, curModel: Int) : BaseDownLoadIm(context, curModel) {

    /**
     * Built on the first progress event by updateProgress and nulled by dismissProgress, so null
     * means no dialog exists.
     */
    var progressDialog: MaterialDialog? = null

    var dialogProgress = 0
    var dialogMsg: String? = null

    /**
     * Queue of records left to download. The head (index 0) is the file being read, and
     * readNextFile removes it once that read ends.
     */
    var records: MutableList<PulsebitBleResponse.Record> = ArrayList()
    /**
     * fileCount is the queue length when a batch starts, and indexFile counts reads that have
     * ended. With 3 files and one done, the message shows item 2 of 3.
     */
    var fileCount = 0
    var indexFile = 0
    /**
     * True only for a download started by autoDownLoad; it suppresses the empty-list and
     * list-error toasts.
     */
    var isAutoDownLoad = false
    var bleStatue: Boolean = false

    /**
     * Views cached from the dialog layout in updateProgress; they stay null until the first dialog
     * is built.
     */
    var progress: ProgressBar? = null
    var downloadNum: TextView? = null
    var progressTextView: TextView? = null
    var groupProgress: Group? = null
    var groupCompleted: Group? = null

    private var userMatchDialog: QMUIDialog? = null   //弹出用户绑定弹框

    override fun addLiveDataObserver() {
        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent::class.java).observe(activity) {
            // Any state other than 1 dismisses the dialog first, so dismissProgress finds it not
            // showing and clears the reference without the success toast.
            if (it.data as Int != 1) {
                progressDialog?.dismiss()
                dismissProgress()
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.get.file.list").observe(activity) {
            // The counter restarts on every list, but the queue is replaced only when the filtered
            // list is non-empty.
            indexFile = 0
            val fType = it.data as PulsebitBleResponse.FileList
            val newRecords = filterFile(fType)
            // With nothing new to fetch, the earlier queue is left as it was and no read is
            // started.
            if (newRecords.isEmpty()) {
                if (!isAutoDownLoad) ToastHelper.showInfo(R.string.str_0774)
                return@observe
            }
            records.clear()
            records.addAll(newRecords)
            LogUtils.i("filterFile records.size:" + records.size)
            fileCount = records.size
            val localMatchStr = PreferenceUtils.getString(activity, "key_check_me_user_match")
            // A missing preference leaves userMatchData null, which sends control to the no-match
            // branch below.
            val userMatchData = if (localMatchStr != null) UserMatchData.parse(localMatchStr) else null
            var hasUser1 = false
            var hasUser2 = false
            // Only user numbers 1 and 2 are tracked; other values set neither flag.
            for (record in newRecords) {
                if (record.user == 1) {
                    hasUser1 = true
                }
                if (record.user == 2) {
                    hasUser2 = true
                }
                LogUtils.i("user:" + record.user)
            }
            // Records of both device users need a member assignment unless the current user already has one
            if (userMatchData != null) {
                val localMatch = userMatchData.data.find { item -> item.userId == LoginUtil.getUserId() }
                // A match already saved for the logged-in user starts reading at once, even when
                // both device users appear.
                if (localMatch != null) {
                    readBleFile(curModel)
                    return@observe
                }
                if (hasUser1 && hasUser2) {
                    LogUtils.i("showUserMatchDialog()2")
                    showUserMatchDialog()
                    return@observe
                }
                readBleFile(curModel)
                return@observe
            }
            // Without a stored match, a batch with a single device user is read right away. When
            // both users appear, readBleFile is next called from the checkme_lite_download_start
            // observer.
            if (hasUser1 && hasUser2) {
                LogUtils.i("showUserMatchDialog()")
                showUserMatchDialog()
            } else {
                readBleFile(curModel)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.get.file.list.error").observe(activity) {
            if (!isAutoDownLoad) ToastHelper.showError(R.string.get_file_list_err)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.read.file.error").observe(activity) {
            // A failed read skips that file and advances the queue, so the rest of the batch still
            // downloads.
            readNextFile()
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.read.file.complete").observe(activity) {
            val ecgFile = it.data as PulsebitBleResponse.EcgFile
            // The file is matched to the queue by name; if no record matches, nothing is saved and
            // readNextFile is not called.
            val record = records.find { o -> o.fileName == ecgFile.fileName }

            if (record != null) {
                var localMatch : UserMatchData.DataEachDevice? = null
                val localMatchStr = PreferenceUtils.getString(activity, "key_check_me_user_match")
                if (localMatchStr!= null) {
                    val userMatchData = UserMatchData.parse(localMatchStr)
                    if (userMatchData != null) {
                        val dataList = userMatchData.data
                        if (dataList != null) {
                            for (item in dataList) {
                                if (item.userId == LoginUtil.getUserId()) {
                                    localMatch = item
                                    break
                                }
                            }
                        }
                    }
                }
                // Device user 1 maps to memberId1 and user 2 to memberId2 of the current login's
                // match entry. A missing entry, a null ID or any other user number falls back to
                // MemberUtil.getSavedUserId(). For example, user 2 with memberId2 null is saved
                // under the saved user ID.
                val memberID = when(record.user){
                    1 -> localMatch?.memberId1 ?: MemberUtil.getSavedUserId()
                    2 -> localMatch?.memberId2 ?: MemberUtil.getSavedUserId()
                    else -> MemberUtil.getSavedUserId()
                }
                LogUtils.i("localMatch:"+ localMatch + " record.user:"+record.user + " memberID:" + memberID + " " )
                // The save runs asynchronously, and readNextFile runs from its callback on either
                // outcome, so the next file is requested only after this one has been handled.
                RealmHelper.savePulsebitEcgAsync(ecgFile, memberID, object : ReadBleFileListener {
                    override fun onBleReadSuccess(str: String?, type: Byte, bytes: ByteArray?) {
                        readNextFile()
                    }

                    override fun onReadFailed(s: String?, i: Byte, b: Byte) {
                        readNextFile()
                    }
                }, Constant.getSharedPrefHelper())
            }
        }


        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.reading.file.progress").observe(activity) {
            dialogProgress = it.data as Int
            // indexFile is zero-based, hence the +1; the first file shows as 1 of fileCount.
            dialogMsg = "下载中 第" + (indexFile + 1) + "条/共" + fileCount + "条"
            updateProgress()
        }

        LiveEventBus.get<Boolean>("ble_connect_state").observe(activity) { b -> bleStatue = b }

        // Posted after user matching; it closes the match dialog and reads the queue kept from the
        // last file list.
        LiveEventBus.get<Boolean>("checkme_lite_download_start").observe(activity) {
            LogUtils.i("CHECKME_LITE_DOWNLOAD_START")
            userMatchDialog?.dismiss()
            LogUtils.i("readBleFile()")
            readBleFile(curModel)

        }
    }

    /**
     * Keeps only entries with no Er2Record of the same fileName whose UserID equals the device ID,
     * so files already stored are not fetched again.
     */
    private fun filterFile(fType: PulsebitBleResponse.FileList): List<PulsebitBleResponse.Record> {
        val mRealm: Realm = Constant.getRealm()
        val records: MutableList<PulsebitBleResponse.Record> = java.util.ArrayList()
        for (r in fType.list) {
            val er2Record = mRealm.where(Er2Record::class.java).equalTo("fileName", r.fileName).equalTo("UserID", Constant.getDeviceId()).findFirst()
            if (er2Record != null) {
                LogUtils.i(r, "已存在，不需要下载")
            } else {
                records.add(r)
            }
        }
        LogUtils.i("待蓝牙下载条数", records.size)
        return records
    }

    fun readNextFile() {
        // indexFile is incremented before removal so that progress counts the next file. The
        // removed head is the file whose read just ended.
        indexFile++
        records.removeAt(0)
        // An empty queue ends the batch; otherwise the new head is requested.
        if (records.isEmpty()) {
            readFileFinished()
        } else {
            readBleFile(curModel)
        }
    }

    override fun downLoad(context: FragmentActivity) {
        super.downLoad(context)
        // A manual download re-enables the toasts and calls recoverModel(9). No file is requested
        // here; reading starts from the file-list observer.
        isAutoDownLoad = false
        BleUtilService.recoverModel(9)
    }

    override fun autoDownLoad(context: FragmentActivity?) {
        if (context == null) return
        // An automatic download does nothing without an activity or while the model is not
        // connected.
        if (!BleUtilService.isConnected(curModel)) return
        isAutoDownLoad = true
        BleUtilService.recoverModel(9)
    }

    private fun finish() {
        groupProgress?.visibility = View.GONE
        groupCompleted?.visibility = View.VISIBLE
        // The completed group stays visible for 3000 ms before a callback posted on that view
        // closes the dialog.
        groupCompleted?.postDelayed({ dismissProgress() }, 3000)
    }

    private fun dismissProgress() {
        // The success toast appears only if the dialog is still showing, so a dialog that a state
        // change already dismissed ends silently.
        keepScreenOn(false)
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                ToastHelper.showSuccess(R.string.setup_checkme_lite_sync_complete_text)
            }
            progressDialog = null
        }
    }

    fun readBleFile(curModel: Int) {
        LogUtils.i("records.size:" + records.size)
        if (records.isNotEmpty()) {
            // Only the queue head is requested; later files follow one by one through
            // readNextFile.
            BleUtilService.readFile(LoginUtil.getUserId(), records[0].fileName, curModel)
        }
    }

    fun updateProgress() {
        // The first call builds the dialog and caches its views, and later calls reuse those views
        // to refresh the text and the bar.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createDialog(activity, R.layout.item_setup_checkme_lite_config_dialog, Gravity.CENTER)
            val view = progressDialog?.getCustomView()
            if (view != null) {
                downloadNum = view.findViewById(R.id.downloadNum)
                progressTextView = view.findViewById(R.id.tv_progress)
                progress = view.findViewById(R.id.pg_progress)
                groupProgress = view.findViewById(R.id.groupProgress)
                groupCompleted = view.findViewById(R.id.groupCompleted)
                downloadNum!!.text = dialogMsg
                progress!!.max = 100
                progress!!.progress = dialogProgress
                progressTextView!!.text = "$dialogProgress%"
            }
        } else {
            downloadNum!!.text = dialogMsg
            progress!!.progress = dialogProgress
            progressTextView!!.text = "$dialogProgress%"
        }
    }

    private fun readFileFinished() {
        // Batch state is reset before completion is shown, then LivenEventDevice(33) is posted on
        // upload_ecg_data.
        fileCount = 0
        records.clear()
        finish()
        LiveEventBus.get<LivenEventDevice>("upload_ecg_data").post(LivenEventDevice(33))
    }

    private fun showUserMatchDialog() {
        // Any earlier match dialog is closed first, so userMatchDialog holds only the current one.
        userMatchDialog?.dismiss()
        userMatchDialog = QMUIDialog.CustomDialogBuilder(activity)
                .setLayout(R.layout.layout_match_user)
                .create(Const.CHECKME_LITE_MATCH_DIALOG_BG_NONE)
        // The button opens the match screen by route and closes the dialog; the download resumes
        // only when checkme_lite_download_start is posted.
        userMatchDialog!!.findViewById<TextView>(R.id.tvToMatch)?.setOnClickListener {
            ARouter.getInstance().build("/app/UserMatchActivity").navigation()
            userMatchDialog?.dismiss()
        }
        userMatchDialog!!.show()
    }
}
