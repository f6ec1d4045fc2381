/*
 * Pulls temperature records from the device over BLE and saves them to Realm. downLoad asks
 * BleUtilService to recover model 18. The list then arrives on a LiveEventBus channel, where each
 * TempRecord becomes a TemperatureRecord inside one async transaction. After a successful save,
 * the code builds the progress dialog, posts two refresh events and clears records for model 18.
 * autoDownload starts true, and every downLoad call sets it to false.
 */
package com.welsanex.lepucare.mvp.inter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.TemperatureRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.ExperimentalUnsignedTypes
import timber.log.Timber

@ExperimentalUnsignedTypes
class Aoj20aDownloadIm(context: FragmentActivity, curModel: Int) : BaseDownLoadIm(context, curModel) {
    /**
     * Built once by updateProgress and released by dismissProgress; while it is non-null,
     * updateProgress reuses it and does not rebind the view fields.
     */
    var progressDialog: MaterialDialog? = null
    private var currentProgress: Int = 0
    var downloadNum: TextView? = null
    var progressBar: ProgressBar? = null
    var groupProgress: Group? = null
    var groupCompleted: Group? = null

    /**
     * True until the first downLoad call; it gates the completion view, the Realm close on success
     * and the empty-list toast.
     */
    private var autoDownload = true

    @SuppressLint("CheckResult")
    override fun addLiveDataObserver() {
        LiveEventBus
                .get<InterfaceEvent>("com.welsanex.ble.aoj20a.temp.list")
                .observe(activity, Observer { event: InterfaceEvent? ->

                    val any = event!!.data
                    // Only a non-empty ArrayList is saved; any other payload, including an empty
                    // list, falls to the else branch.
                    if (any is ArrayList<*> && any.isNotEmpty()) {
                        val size = any.size
                        LogUtils.i("AOJ20A", "list size:$size")
                        // 保存
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val realm = Constant.getRealm()
                        // The block runs on a background Realm; an exception from any record, such
                        // as a failed parse, cancels the whole batch and reaches OnError.
                        realm.executeTransactionAsync(Realm.Transaction { bgRealm ->
                            val currentTimeMills = System.currentTimeMillis()  //手机当前时间毫秒值
                            for (index in 0 until size) {
                                val it = any[index]
                                if (it is Aoj20aBleResponse.TempRecord) {
                                    val add: Long = it.num
                                    // Minutes are the finest unit the record gives, so seconds are
                                    // fixed at :00; the string must match sdf's pattern or parse
                                    // throws.
                                    val timeStr =
                                            it.year.toString() + "-" + Utils.padZero(it.month) + "-" + Utils.padZero(it.day) + " " +
                                                    Utils.padZero(it.hour) + ":" + Utils.padZero(it.minute) + ":00"
                                    val measureTime = sdf.parse(timeStr) //测量时间 timestamp
                                    val measureMills: Long = measureTime.time

                                    // Ids are the max plus one, queried inside the same
                                    // transaction so earlier records of this batch count: with a
                                    // stored max of 41, three records get 42, 43 and 44, and an
                                    // empty table starts at 1.
                                    val aNumber: Number? =
                                            it.run {
                                                bgRealm.where(TemperatureRecord::class.java).max("id")
                                            }
                                    val aMax = if (aNumber == null) 1 else aNumber.toInt() + 1
                                    val record = bgRealm.createObject(TemperatureRecord::class.java, aMax)
                                    record.setUserId(LoginUtil.getUserId())
                                    record.setFamilyID(MemberUtil.getSavedUserId())
                                    record.setDeviceType(25)
                                    record.setMeasureTimeString(timeStr)
                                    record.setMeasureTime(measureMills)

                                    // Offsets the shared timestamp by the record's num, so records
                                    // with a different num get different download times: at
                                    // 1,000,000 ms, num 3 gives 999,997.
                                    val downloadTime = currentTimeMills - add
                                    record.setDownloadTime(downloadTime)

                                    record.setTemperature(it.tatm)
                                    record.setUploadState("0")
                                    Timber.d("AOJ20A 保存成功：" + timeStr + " | num:" + it.num + " | temp:" + it.tatm)
                                }

                            }
                        }, Realm.Transaction.OnSuccess {
                            LogUtils.i("AOJ20A", "save success")
                            updateProgress()
                            if (!autoDownload) {
                                finish()
                                realm.close()
                            }
                            // These events and the clearRecords call happen only after the batch
                            // has been committed.
                            LiveEventBus.get<Boolean>("sync_temp_data").post(true)
                            LiveEventBus.get<Boolean>("temp_upload_data").post(true)
                            BleUtilService.clearRecords(18)
                        }, Realm.Transaction.OnError { error ->
                            LogUtils.i("AOJ20A", "save error")
                            // On failure the Realm is closed, and neither the events nor
                            // clearRecords run.
                            realm.close()
                        })

                    } else {
                        LogUtils.i("AOJ20A", "list size:0")
                        if (!autoDownload) {
                            ToastHelper.showCenteredRes(R.string.no_accessible_data_waring2)
                        }
                    }
                })

        LiveEventBus
                .get<InterfaceEvent>("com.welsanex.ble.aoj20a.delete.data")
                .observe(activity, Observer { event: InterfaceEvent? ->
                    LogUtils.i("AOJ20A", "EventAOJ20aDeleteData")
                })
    }

    /**
     * Runs only while model 18 is connected; the flag set here is reset to false inside downLoad.
     */
    override fun autoDownLoad(context: FragmentActivity) {
        if (BleUtilService.isConnected(18)) {
            autoDownload = true
            downLoad(context)
        }
    }

    /**
     * Always turns off keep-screen-on, but clears the dialog reference only when the dialog is
     * showing.
     */
    fun dismissProgress() {
        keepScreenOn(false)
        if (progressDialog != null) {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        }

    }

    override fun downLoad(context: FragmentActivity) {
        super.downLoad(context)
        autoDownload = false
        LogUtils.i("AOJ20A", "getFileList(Bluetooth.MODEL_AOJ20A)")
        BleUtilService.recoverModel(18)
    }

    /**
     * Switches the dialog to its completed group and dismisses it 3000 ms later; if the dialog
     * views were never bound, nothing is scheduled.
     */
    fun finish() {
        groupProgress?.visibility = View.GONE
        groupCompleted?.visibility = View.VISIBLE
        groupCompleted?.postDelayed({
            dismissProgress()
        }, 3000)
    }

    /**
     * Keeps the screen on and, on the first call, creates the dialog and binds its views, with the
     * bar on a 0 to 100 scale.
     */
    fun updateProgress() {

        keepScreenOn(true)
        if (progressDialog == null) {
            progressDialog = DialogUtil.createDialog(activity, R.layout.dialog_aoj20a_download, Gravity.CENTER)
            progressDialog?.getCustomView()?.run {
                downloadNum = findViewById(R.id.tv_num)
                progressBar = findViewById(R.id.progress)
                groupProgress = findViewById(R.id.group_progress)
                groupCompleted = findViewById(R.id.group_completed)
                progressBar?.max = 100
                progressBar?.progress = currentProgress
            }
        }


    }
}
