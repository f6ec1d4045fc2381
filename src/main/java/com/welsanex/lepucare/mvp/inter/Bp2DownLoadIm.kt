/*
 * Downloads stored files from a bonded BLE device and saves them to Realm, as one shared instance.
 * A manual download (downLoad, then showDownloadPop, then getEr2Files) or autoDownLoad checks the
 * dashboard status and bonding, then stops the device interface. After one second it calls
 * BleUtilService.recoverModel, with a six-second timeout in case no file list arrives. The
 * LiveEventBus observers from addLiveDataObserver take the list, drop files already stored, and
 * fetch the rest one at a time by currentFileNum, moving on after each success, failure or error.
 * When the index passes the end, the progress dialog shows completion, the model is prepared again
 * and sync and upload events are posted.
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.KtBleFileList
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvp.ui.fragment.Bp2pDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2ADashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2DashboardFragment
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.model.Bp2BpResult
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.ble.listener.ReadBleFileListener
import com.evvelor.v2.event.Er1Event
import com.evvelor.v2.utils.Logger
import java.util.stream.Collectors
import javax.inject.Inject
import kotlin.jvm.JvmField
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.xutils.common.util.LogUtil

class Bp2DownLoadIm : BaseBpDownloadIm() {

    var TAG = "Bp2DwonLoadIm"

    /**
     * Index into ecgFileNames of the file now being read; it is reset to 0 when the batch ends or
     * is cancelled.
     */
    private var currentFileNum = 0
    /**
     * Stays null until the first file-list event arrives. The progress, error and cancel observers
     * dereference it with !!, so they rely on a list having been received first.
     */
    var ecgFileNames: MutableList<String>? = null
    /**
     * Set to true by autoDownLoad and to false by getEr2Files; when true it suppresses the "no new
     * file" toast in dealFileList.
     */
    var isAuto = false
    var selectDataPosition: List<String> = arrayListOf()
    private var mEcgListLoadingDialog: DialogHelper? = null
    /**
     * Bound to the main looper, so every delayed step below runs on the UI thread.
     */
    var mHandler = Handler(Looper.getMainLooper())
    /**
     * Marks a pending list request. It is set when recoverModel is scheduled and cleared either by
     * the list event or by the six-second timeout, and whichever runs first stops the other from
     * acting.
     */
    private var isListLoad = false

    @Inject
    @JvmField
    var mErrorHandler: RxErrorHandler? = null


    override fun addLiveDataObserver() {
        LogUtils.i("addLiveDataObserver======")
        // Fires when the device reports its file list. It closes the loading dialog and clears
        // isListLoad so the pending timeout does nothing.
        LiveEventBus.get("com.welsanex.ble.bp2.fileList", InterfaceEvent::class.java).observe(activity) {
            dismissEcgListLoadingDialog()

            LogUtils.i("addLiveDataObserver", "get File List")
            isListLoad = false
            val fileList = (it as InterfaceEvent).data as KtBleFileList
            // Duplicate names are removed first; the rest are then kept only if nothing matching
            // them is already in Realm.
            ecgFileNames = fileList.fileList.stream().distinct().filter { s ->
                // 文件名前 12 位为 yyyyMMddHHmm
                val fileName = "${'R'}${s.trim()}"

                val ecgUserID = Constant.getDeviceId()
                // Looks for an ECG record saved under the same R-prefixed name for the current
                // device id.
                val results = Constant.getRealm()
                    .where(Er2Record::class.java)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", Constant.getDeviceId())
                    .findAll()
                for (i in results.indices) {
                    LogUtil.d("ecgFileNames===" + (results[i] as Er2Record).userID + "===" + (results[i] as Er2Record).fileName)
                }
                // Indices are shifted by one because of the added 'R', so year is chars 1-4, month
                // 5-6, day 7-8, hour 9-10 and minute 11-12. A trimmed name needs at least 12
                // characters for copyOfRange to succeed.
                val sName = fileName.toCharArray()
                val mYear = String(sName.copyOfRange(1, 5))
                val mMonth = String(sName.copyOfRange(5, 7))
                val mDay = String(sName.copyOfRange(7, 9))
                val mHour = String(sName.copyOfRange(9, 11))
                val mMinute = String(sName.copyOfRange(11, 13))
                // Builds a "yyyy-MM-dd HH:mm:00" string with seconds fixed at zero, so it can
                // match a BP record saved at that minute.
                val measureTime =
                    "$mYear-$mMonth-$mDay $mHour:$mMinute:00"
                LogUtil.d("ecgFileNames===$ecgUserID===$fileName===$measureTime")
                val bpmRecord = Constant.getRealm()
                    .where(BpmRecord::class.java)
                    .equalTo("UserID", Constant.getDeviceId())
                    .equalTo("measureTime", measureTime).findFirst()

                // A file is downloaded only when neither a BP record at that minute nor an ECG
                // record with that name exists for this device.
                if (bpmRecord != null) {
                    return@filter false
                } else if (results.size == 0) {
                    return@filter true
                } else {
                    return@filter false
                }

            }.collect(Collectors.toList())
            dealFileList()
        }
        LiveEventBus.get("com.welsanex.ble.bp2.reading.file.progress", InterfaceEvent::class.java).observe(activity) {
            LogUtils.i("addLiveDataObserver", "get File Progress")

            val dataPart = (it as InterfaceEvent).data as Bp2FilePart
            // percent is a fraction, so 0.42 becomes 42 on the 0-100 progress bar.
            dialogProgress = (dataPart.percent * 100).toInt()
            // Shows a one-based position, for example "2/5" while the second of five files is
            // being read.
            dialogMsg = "${currentFileNum + 1}/${ecgFileNames!!.size}"
            updateProgress()
        }

        LiveEventBus.get("com.welsanex.ble.bp2.read.file.complete", InterfaceEvent::class.java).observe(activity) {
            LogUtils.i("addLiveDataObserver", "get File End")

            val file = (it as InterfaceEvent).data as Bp2BleFile
            file.toString()
            // Type 2 files are stored as ECG files. Any other type is parsed as a blood pressure
            // result.
            if (file.type == 2) {
                // Both callbacks go on to the next file, so a failed save does not stop the batch;
                // a failure first records the error for that file name.
                RealmHelper.saveBp2EcgFile(file, object : ReadBleFileListener {
                    override fun onReadFailed(fileName: String, fileType: Byte, errCode: Byte) {
                        insertRecordError(fileName)
                        readNextFile()
                    }

                    override fun onBleReadSuccess(fileName: String, fileType: Byte, fileBuf: ByteArray) {
                        Er1Event.post("load_new_data");
                        readNextFile()
                    }
                }, Constant.getSharedPrefHelper())
            } else {
                val bp = Bp2BpResult(file)
                val record = BpmRecord()
                // Saves the parsed result into the new record, tagged with the device MAC address,
                // before the record is posted for upload.
                RealmTools.saveBp2BpResult(bp, record, myDevice.MacAddress)
                val params: MutableMap<String?, Any?> = HashMap()
                params["record"] = record
                LiveEventBus.get<Any>("upload_hJmr_bp_data_comp").post(record)
                readNextFile()
            }
            // Resets the bar so the next file starts from zero.
            dialogProgress = 0
        }
        LiveEventBus.get("com.welsanex.ble.bp2.read.file.error", InterfaceEvent::class.java).observe(activity) {
            // Tells the user which file could not be read, then skips it and carries on with the
            // next one.
            ToastHelper.showTextToast(ecgFileNames!![currentFileNum].trim() + activity!!.getString(R.string.er2_file_lost_error))
            currentFileNum++
            downloadEcgFiles()
        }

        LiveEventBus.get<Any>("com.welsanex.ble.download.cancel").observe(activity) {
            // With the list cleared, downloadEcgFiles sees 0 < 0 as false and takes its completion
            // branch, so a cancel also finishes the UI and posts the sync events.
            currentFileNum = 0
            ecgFileNames!!.clear()
            downloadEcgFiles()
        }
        LiveEventBus.get<Any>("com.welsanex.ble.download.paused").observe(activity) {
            LogUtils.i("EventIsPaused")
        }
    }

    override fun autoDownLoad(activity: FragmentActivity) {

        LogUtils.i("bp2p 开始获取ecg数据");
        // Model 19 reads the BpmBp2 dashboard status; every other model reads the BpmBp2A status.
        val bleStatue = if (curModel == 19) BpmBp2DashboardFragment.bleStatue else BpmBp2ADashboardFragment.bleStatue
        if ((bleStatue == Bp2pDashboardFragment.STATUS_READY ||
                    bleStatue == Bp2pDashboardFragment.STATUS_BP_END ||
                    bleStatue == Bp2pDashboardFragment.STATUS_ECG_END)
        ) {
        } else {
            return
        }
        if (!BleUtilService.isBonded(curModel)) {
            return
        }
        // Stops the interface first so the device is free for the file-list request scheduled
        // below.
        BleUtilService.stopInterface(curModel);
        isAuto = true

        // The guard keeps repeated calls from scheduling recoverModel more than once while a list
        // request is pending.
        if (!isListLoad) {
            isListLoad = true
            mHandler.postDelayed({
                LogUtils.i("开始获取ecg数据");
                BleUtilService.recoverModel(curModel)
            }, 1000)
        }
        // This timeout is posted on every call. If no list has arrived within six seconds, it
        // clears the flag and prepares the model again without a toast.
        mHandler.postDelayed({
            if (isListLoad) {
                isListLoad = false
                BleUtilService.prepareModelWithDelay(curModel, 200)
            }
        }, 6000)
    }

    override fun downLoad(activity: FragmentActivity) {
        super.downLoad(activity)
        showDownloadPop()
    }

    private fun dealFileList() {
        // A non-empty list stops the interface and starts the sequential download half a second
        // later. An empty list restores the device and closes the dialog.
        if (ecgFileNames!!.size > 0) {
            LogUtils.i("开启选择下载弹窗")
            BleUtilService.stopInterface(curModel)
            mHandler.postDelayed({ downloadEcgFiles() }, 500)
        } else {
            LogUtils.i("listFile no new file")
            if (!isAuto) {
                ToastHelper.showToast(R.string.no_new_file)
            }
            BleUtilService.prepareModelWithDelay(curModel, 200)
            dismissEcgListLoadingDialog()
        }
    }


    private fun dismissEcgListLoadingDialog() {
        keepScreenOn(false)

        if (activity != null) {
            mEcgListLoadingDialog?.dismiss()
        }
    }

    private fun dismissProgress() {
        keepScreenOn(false)

        // Setting the field to null makes the next updateProgress build a new dialog and bind its
        // views again.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * 下载单个文件
     */
    private fun downloadEcgFileItem(ecgFileName: String) {
        dialogProgress = 0
        val mUserID = LoginUtil.getUserId()


        // The current list entry is passed to readFileData, and the size of its result is passed
        // to readFileByDevice. Callers pass that same entry as ecgFileName, so both calls refer to
        // one file.
        val mData =
            BleUtilService.readFileData(curModel, mUserID, ecgFileNames!![currentFileNum].trim())
        BleUtilService.readFileByDevice(LoginUtil.getUserId(), ecgFileName.trim(), myDevice, mData.size)
    }

    private fun downloadEcgFiles() {
        Logger.info("BpmEr2Record", "currentFileNum == $currentFileNum====${ecgFileNames!!.size}")
        // Reading is driven by the events, not a loop: each completion, failure or error raises
        // currentFileNum and calls this method again.
        if (currentFileNum < ecgFileNames!!.size) {
            downloadEcgFileItem(ecgFileNames!![currentFileNum])
        } else {
            Logger.info("BpmEr2Record", "all ecg files have downloaded. ")
            // Resets the index for the next batch before the completion UI and sync events run.
            currentFileNum = 0
            this.finish()
            dismissEcgListLoadingDialog()
            BleUtilService.prepareModelWithDelay(curModel, 200)
            LiveEventBus.get<Any>("sync_data").post(true)
            LiveEventBus.get<Any>("upload_ecg_data").post(LivenEventDevice(12))
            LiveEventBus.get<Any>("sync_bp_data").post(true)
            Er1Event.post("er2_load_new_data");
        }
    }

    private fun finish() {
        // Swaps the bar for the completion view and closes the dialog three seconds later. If the
        // dialog was never built, the groups are null and neither step runs.
        groupProgress?.visibility = View.GONE
        groupCompleted?.visibility = View.VISIBLE
        groupCompleted?.postDelayed(
            { dismissProgress() },
            3000
        )
    }

    private fun getEr2Files() {
        if (activity == null) return
        if (!BleUtilService.isBonded(curModel)) {
            MaterialDialog.Builder(activity!!).title(R.string.downfirst).positiveText(R.string.ok)
                .onPositive { dialog, which -> dialog.dismiss() }
                .show()
            return
        }
        showEcgListLoadingDialog()
        BleUtilService.stopInterface(curModel)
        // Marks this as a manual request, so dealFileList may show the "no new file" toast.
        isAuto = false
        if (!isListLoad) {
            isListLoad = true
            mHandler.postDelayed({
                LogUtils.i("开始获取ecg数据");
                BleUtilService.recoverModel(curModel)
            }, 1000)
        }
        // Unlike the automatic timeout, the manual one also tells the user that no new file was
        // found and closes the loading dialog.
        mHandler.postDelayed({
            if (isListLoad) {
                isListLoad = false
                ToastHelper.showToast(R.string.no_new_file)
                dismissEcgListLoadingDialog()
                BleUtilService.prepareModelWithDelay(curModel, 200)
            }
        }, 6000)

    }

    private fun showEcgListLoadingDialog() {
        if (activity != null) {
            mEcgListLoadingDialog =
                DialogHelper.newInstance(activity, R.layout.dialog_loading_default)
            mEcgListLoadingDialog!!
                .setStyle(R.style.DialogDownload)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .setText(R.id.tv_dialog_cancel, R.string.cancel)
                .setText(R.id.tv_dialog_ok, R.string.background)
                .setOnClickListener(R.id.tv_btn_confirm) { v -> mEcgListLoadingDialog!!.dismissDialog() }
            val loadingText: TextView =
                mEcgListLoadingDialog!!.findView<TextView>(R.id.tv_dialog_message) as TextView
            var userName = MemberUtil.getSavedFamilyId()
            // Falls back to the logged-in user's nickname when no family id is saved and the saved
            // user id is "-1".
            if (TextUtils.isEmpty(userName) && MemberUtil.getSavedUserId() == "-1") {
                userName = LoginUtil.getUser().NickName
            }
            loadingText
                .text = activity!!.getString(R.string.loading_message, userName)
            val loadingAniView: ImageView =
                mEcgListLoadingDialog!!.findView<ImageView>(R.id.iv_dialog_gif) as ImageView
            Glide.with(activity!!)
                .asGif()
                .load(R.drawable.loadinganim)
                .into(loadingAniView)
            if (activity != null) {
                // Showing the dialog only when it is not already shown, and keeping the screen on
                // while it is up, prevents a second copy.
                if (!mEcgListLoadingDialog!!.isShowing()) {
                    keepScreenOn(true)
                    mEcgListLoadingDialog!!.show(activity!!.supportFragmentManager, "dialogDLMsg")
                }
            }
        }
    }

    private fun updateProgress() {
        keepScreenOn(true)
        // The dialog is built and its views bound on the first progress event. Later events only
        // update the text and bar, which relies on those views having been bound.
        if (progressDialog == null) {
            progressDialog =
                DialogUtil.createDialog(activity, R.layout.dialog_download_progress, Gravity.CENTER)
            if (progressDialog?.getCustomView() != null) {
                val v: View = progressDialog?.getCustomView()!!
                downloadNum = v.findViewById<TextView>(R.id.tv_download_num)
                progress = v.findViewById<ProgressBar>(R.id.progressBar)
                groupProgress = v.findViewById<Group>(R.id.progress_group)
                groupCompleted = v.findViewById<Group>(R.id.complete_group)
                downloadNum!!.text = dialogMsg
                progress!!.max = 100
                progress!!.progress = dialogProgress
            }
        } else {
            downloadNum!!.text = dialogMsg
            progress!!.progress = dialogProgress
        }
    }

    fun readNextFile() {
        currentFileNum++
        downloadEcgFiles()
    }

    override fun setData(context: FragmentActivity?, curModel: Int) {
        super.setData(context, curModel)
        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent::class.java).observe(activity) {
            // Any state value other than 1 closes the progress dialog. The disconnection toast
            // appears only if that dialog was showing.
            if (it.data as Int != 1) {
                LogUtils.i("mEcgListLoadingDialog===" + progressDialog + "====" + activity)
                if (progressDialog != null && progressDialog!!.isShowing) {
                    ToastHelper.showErrorToast(R.string.ble_disconnection)

                }
                dismissProgress()
            }
        }
    }


    fun showDownloadPop() {
        // Only models 23 and 19 are handled, each checking its own dashboard status; any other
        // model does nothing.
        if (curModel == 23) {
            if ((BpmBp2ADashboardFragment.bleStatue == Bp2pDashboardFragment.STATUS_READY ||
                        BpmBp2ADashboardFragment.bleStatue == Bp2pDashboardFragment.STATUS_BP_END ||
                        BpmBp2ADashboardFragment.bleStatue == Bp2pDashboardFragment.STATUS_ECG_END)
            ) {
                getEr2Files()
            } else {
                DialogUtil.showStatusDialog(activity, 13)
            }
        } else if (curModel == 19) {
            if ((BpmBp2DashboardFragment.bleStatue == Bp2pDashboardFragment.STATUS_READY ||
                        BpmBp2DashboardFragment.bleStatue == Bp2pDashboardFragment.STATUS_BP_END ||
                        BpmBp2DashboardFragment.bleStatue == Bp2pDashboardFragment.STATUS_ECG_END)
            ) {
                getEr2Files()
            } else {
                DialogUtil.showStatusDialog(activity, 12)
            }
        }


    }

    companion object {

        //volatile修饰的成员变量在每次被线程访问时，都强迫从共享内存中重读该成员变量的值。而且
        //，当成员变量发生变化时，强迫线程将变化值回写到共享内存。这样在任何时刻，两个不同的
        //线程总是拥有相同的值。
        @Volatile
        private var singleton: Bp2DownLoadIm? = null

        /**
         * The first null check avoids locking once the instance exists. The second, inside the
         * lock, makes sure only one instance is ever created.
         */
        fun getInstance(): Bp2DownLoadIm? {
            if (singleton == null) {
                synchronized(Bp2DownLoadIm::class.java) {
                    if (singleton == null) {
                        singleton = Bp2DownLoadIm()
                    }
                }
            }
            return singleton
        }
    }
}
