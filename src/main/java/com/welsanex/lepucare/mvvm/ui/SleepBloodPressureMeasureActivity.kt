/*
 * Runs a night of blood-pressure sampling from the bound device's PPG stream. startCollect opens a
 * 60-second window that requests real-time PPG packets and appends them to bytes. The window
 * closes on the first packet after 60 s or on a timer, whichever comes first, and uploadSample
 * then writes the bytes to a file, asks OxyViewModel for an estimate against the stored
 * calibration values and schedules the next window. Estimates come back on LiveEventBus and
 * collect in results. The once-a-second tick, the back dialog and the end button all lead to
 * end(), which reports results; the report response opens the end page.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.cmd.OxyBleResponse.PPGData
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvvm.data.BpBean
import com.welsanex.lepucare.mvvm.data.OxySleepBpBean
import com.welsanex.lepucare.mvvm.data.OxySleepUserInfo
import com.welsanex.lepucare.mvvm.data.OxyToBpDataBean
import com.welsanex.lepucare.mvvm.data.PpgBpResultBean
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel
import com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.superluo.textbannerlibrary.TextBannerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.jessyan.armscomponent.commonsdk.core.Constants

/**
 * 描述：睡眠血压测量。整夜每隔一段时间采集 60 秒 PPG，与校准文件一起上传换算血压；
 * 结束后上报整夜结果并打开自动结束页。
 */
@Route(path = "/app/SleepBloodPressureMeasureActivity")
@AndroidEntryPoint
class SleepBloodPressureMeasureActivity : Hilt_SleepBloodPressureMeasureActivity() {

    val oxyViewModel: OxyViewModel by viewModels()
    val reportViewModel: ReportViewModel by viewModels()

    /**
     * Replaced in onCreate by the bound device's model; every PPG request and connection check
     * uses it.
     */
    var curModel = 4
    /**
     * Wall-clock start, used only to print times; the end time is this value plus the elapsed
     * span.
     */
    var startMillis = 0L
    /** Durations run on the elapsed-time clock (SystemClock.elapsedRealtime), which a change of the phone's clock does not move. */
    var startElapsed = 0L
    var startTime = ""
    /**
     * Once set, startCollect, tick, end and onBackPressed all return at once. Late packets are
     * ignored as well, because end also clears collecting.
     */
    var ended = false
    /**
     * Gates incoming packets. Both the packet path and the timer clear it before calling
     * uploadSample, so each window is uploaded once.
     */
    var collecting = false
    var collectStart = 0L
    /**
     * 0 means connected; any other value is the elapsed time at which the tick first saw the
     * device disconnected.
     */
    var disconnectedSince = 0L
    var bytes = ByteArray(0)
    val results: MutableList<BpBean> = ArrayList()
    private val handler = Handler(Looper.getMainLooper())
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun getLayoutId(): Int = R.layout.activity_sleep_blood_pressure_measure

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.app_blood_pressure_24)
        curModel = Bluetooth.getDeviceModel(BindDeviceUtils.findCurrentDevice().DeviceName)
        startMillis = System.currentTimeMillis()
        startElapsed = SystemClock.elapsedRealtime()
        startTime = sdf.format(Date(startMillis))
        findViewById<Button>(R.id.end_monitoring_btn).setOnClickListener { onBackPressed() }
        initText()
        initLivent()
        startCollect()
        handler.post(tick)
    }

    private fun initLivent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.ppg.data").observe(this) {
            if (!collecting) return@observe
            // += copies into a new array for each packet; startCollect resets the window's bytes.
            bytes += (it.data as PPGData).bytes
            // Keep asking for samples until the collection window is over.
            if (SystemClock.elapsedRealtime() - collectStart < COLLECT_MS) {
                BleServiceHelper.getInstance().getPpgRt(curModel)
            } else {
                collecting = false
                uploadSample()
            }
        }
        // Each sample is estimated against the calibration file; the result comes back on the bus.
        LiveEventBus.get<Any>("ppg_upload_data_data").observe(this) {
            if (it is PpgBpResultBean) {
                results.add(BpBean(it.systolicPressure, it.diastolicPressure, it.createTime))
                LogUtils.i("sleep bp sample ${results.size}: $it")
            }
        }
        observe(oxyViewModel.dataReport) {
            // Loading states are ignored. A returned record is saved locally, and either a record
            // or an error ends the screen.
            if (it.isLoading) return@observe
            it.data?.let { record -> reportViewModel.saveLocal(record) }
            if (it.data != null || it.throwable != null) openEndPage(it.isErrorState)
        }
    }

    private fun startCollect() {
        if (ended) return
        // While the device is disconnected, the next try comes only after the full 30-minute
        // interval.
        if (!BleUtilService.isConnected(curModel)) {
            handler.postDelayed({ startCollect() }, INTERVAL_MS)
            return
        }
        bytes = byteArrayOf()
        collecting = true
        collectStart = SystemClock.elapsedRealtime()
        BleServiceHelper.getInstance().getPpgRt(curModel)
        // Close the window even when packets stop arriving.
        handler.postDelayed({
            // If the packet path already closed the window, collecting is false here and the timer
            // does nothing.
            if (collecting) {
                collecting = false
                uploadSample()
            }
        }, COLLECT_MS)
    }

    private fun uploadSample() {
        val folder = File(Constants.PATH.PPG_DIR)
        if (!folder.exists()) folder.mkdirs()
        val measureFile: File = RecordUtil.getUFile("${LoginUtil.getUserId()}_measure")
        // Each window replaces the previous measure file, so only the current window's bytes are
        // on disk.
        if (measureFile.exists()) measureFile.delete()
        FileOutputStream(measureFile).use { out -> out.write(bytes) }
        val systolic = SharedPrefHelper.getInstance(this).getString("oxy_bp_systolic")
        val diastolic = SharedPrefHelper.getInstance(this).getString("oxy_bp_diastolic")
        // Without the reference values of a calibration no sample can be estimated.
        val sbp = systolic?.toIntOrNull() ?: return
        val dbp = diastolic?.toIntOrNull() ?: return
        oxyViewModel.ppgBpAlignment(sbp, dbp, 9)
        // Counted from the upload, so windows start about every 31 minutes: 60 s of collection
        // plus the 30-minute interval.
        handler.postDelayed({ startCollect() }, INTERVAL_MS)
    }

    /**
     * Once a second: shows the elapsed time and ends the night on a long Bluetooth loss (isBleEnd
     * 1) or when the longest recording is reached (isBleEnd 2).
     */
    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (ended) return
            val now = SystemClock.elapsedRealtime()
            // Example: 3725 s shows as 01:02:05.
            val seconds = (now - startElapsed) / 1000
            findViewById<TextView>(R.id.oxy_blood_pressure_measurement_page_time_tv).text =
                String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            if (BleUtilService.isConnected(curModel)) {
                disconnectedSince = 0
            } else if (disconnectedSince == 0L) {
                disconnectedSince = now
            }
            when {
                // Disconnection is checked first. If the device is lost at 2:00:00 and never comes
                // back, the night ends at the first tick after 2:10:00 with isBleEnd 1.
                disconnectedSince != 0L && now - disconnectedSince > BLE_TIMEOUT_MS -> end(1)
                // 12 hours after the start, at 43,200,000 ms, the night ends with isBleEnd 2.
                now - startElapsed > MAX_MS -> end(2)
                else -> handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Sends the night's readings as one report. isBleEnd tells the end page why it stopped.
     */
    fun end(isBleEnd: Int) {
        if (ended) return
        ended = true
        collecting = false
        // Cancels the pending tick, the collection timeout and any scheduled startCollect, so no
        // new window opens after the report.
        handler.removeCallbacksAndMessages(null)
        // Start plus elapsed span. Example: a start at 22:00:00 with 8 h elapsed gives 06:00:00 on
        // the next day.
        val endMillis = startMillis + SystemClock.elapsedRealtime() - startElapsed
        val endTime = sdf.format(Date(endMillis))
        val user = LoginUtil.getUser()
        val bean = OxySleepBpBean(
            OxySleepUserInfo(
                user.NickName ?: "",
                user.DateBirth ?: "",
                user.Gender?.toIntOrNull() ?: 0,
                startTime,
                (endMillis - startMillis) / 1000
            ),
            results
        )
        val json = Gson().toJson(bean)
        // Kept until the upload succeeds; MainActivity sends a left-over report on its next start.
        SPUtils.getInstance().put("noUploadBpData", Gson().toJson(OxyToBpDataBean(json, startTime, endTime)))
        val device = BindDeviceUtils.findCurrentDevice()
        showLoading()
        oxyViewModel.dataReportUpload(
            1, startTime, endTime, json,
            device.DeviceType?.toIntOrNull() ?: 0, device.SerialNumber ?: "", isBleEnd
        )
    }

    private fun openEndPage(isBleEnd: Int) {
        hideLoading()
        // Only a returned record clears the saved report; after an error the report is left in
        // place.
        if (oxyViewModel.dataReport.value?.data != null) SPUtils.getInstance().remove("noUploadBpData")
        ARouter.getInstance().build("/app/MeasurementAutoEndPageActivity")
            .withInt("isBleEnd", isBleEnd)
            .withString("startTime", startTime)
            .navigation(this)
        // Finishing after navigating removes this screen from the back stack.
        finish()
    }

    fun initText() {
        val bannerDatas: MutableList<String> = ArrayList()
        bannerDatas.add("测量过程中请勿摘下设备")
        bannerDatas.add("开启记录后，请将手机放置床头或枕边")
        bannerDatas.add("请保持手机蓝牙开启并与设备连接")
        bannerDatas.add("佩戴期间避免手部运动较大幅度")
        // These are the tips shown by the rotating banner during the night.
        findViewById<TextBannerView>(R.id.tv_banner).setDatas(bannerDatas)
    }

    override fun onDestroy() {
        // Stops all pending callbacks so that none runs on a destroyed activity, even when end()
        // was never called.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Back does not leave directly: after the user confirms, the night is ended and reported.
     */
    override fun onBackPressed() {
        // After end(), back does nothing, so the report cannot be sent twice.
        if (ended) return
        MaterialDialog.Builder(this)
            .content("确认结束睡眠血压测量")
            .positiveText("确认")
            .negativeText("取消")
            .onPositive { dialog: MaterialDialog, _: DialogAction ->
                dialog.dismiss()
                // isBleEnd 0 marks a stop by the user.
                end(0)
            }
            .onNegative { dialog: MaterialDialog, _: DialogAction -> dialog.dismiss() }.show()
    }

    companion object {
        const val COLLECT_MS = 60 * 1000L
        const val INTERVAL_MS = 30 * 60 * 1000L
        const val BLE_TIMEOUT_MS = 10 * 60 * 1000L
        const val MAX_MS = 12 * 60 * 60 * 1000L
    }
}
