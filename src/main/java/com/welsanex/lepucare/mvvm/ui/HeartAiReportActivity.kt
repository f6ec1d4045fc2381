/*
 * Runs a timed pulse-wave measurement from a Bluetooth oximeter, draws the live waveform, and
 * submits the recording for cardiac analysis. onCreate first registers the BLE event observers,
 * then picks the device model and starts the drawing loop, sizes the waveform view after layout,
 * and builds the loading dialog. Incoming wave samples always feed OxyDataController for display.
 * They are appended to collectIntsData only after the bottom button's text has become start_test.
 * The measurement ends by button press, by the five-minute timer, or by a disconnect. Each path
 * calls savePpgData, which writes a PpgFile, uploads it, and polls for the result once a second.
 * mainViewModel.isTesting gates the event handlers and the drawing loop.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.ble.data.PpgFile
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.OxyDataController
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.data.CardiacAnalysisReport
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.ext.parseTimeToSeconds
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.view.OxyView
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel
import com.welsanex.lepucare.mvvm.viewmodel.MainViewModel
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomPopWindow
import com.welsanex.lepucare.util.FileUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.floor
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper
import org.xutils.common.util.DensityUtil
import org.xutils.common.util.LogUtil

/****
 * 心脏AI报告
 *
 */
@AndroidEntryPoint
@Route(path = "/app/HeartAiReportActivity")
class HeartAiReportActivity : Hilt_HeartAiReportActivity(), BleChangeObserver {

    /**
     * 动画效果
     */
    var collapseAnimator: ObjectAnimator? = null
    /**
     * Spins the cartoon image in the loading dialog. Both animators are created in initView only
     * when the dialog has a custom view; otherwise they stay null and the ?. calls in dialogStart
     * and dialogEnd do nothing.
     */
    var rotationAnimator: ObjectAnimator? = null
    override fun getLayoutId() = R.layout.ac_heart_ai_report


    /**
     * Set in initTask only when the device's bound state is 1. savePpgData uses it for the PpgFile
     * sampleTime, in seconds, and for the date part of the uploaded file name.
     */
    var startCollectTime = 0L
    /**
     * Resolved once at construction; every DeviceType switch reads it. savePpgData looks up the
     * current device again, but only for its serial number.
     */
    private val myDevice: MyDevice = BindDeviceUtils.findCurrentDevice()
    //设备类型
    var curModel = 4

    /**
     * Parses the cardiacAnalysisReport intent extra and serialises the analysis result passed to
     * the result screen.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var transferManager: TransferManager

    var disposable: Disposable? = null

    //测量时长s:分析报告需要使用
    var durationTime: Int = 0

    var numberOfReceptions: Int = 0

    /**
     * All three view models are activity-scoped. mainViewModel.isTesting is the shared flag read
     * by the event handlers, OxyWaveTask and onBleStateChanged.
     */
    private val mainViewModel : MainViewModel by viewModels()
    private val viewModel: DashboardViewModel by viewModels()
    private val oxyViewModel: OxyViewModel by viewModels()

    /**
     * Created in initOxyView, which runs from a post after layout, so the dataOxySrc observer
     * checks isInitialized before touching it.
     */
    private lateinit var oxyView: OxyView
    /**
     * Holds the samples that will be written to the PpgFile. Each append with plus builds a new
     * array holding the old samples and the new ones.
     */
    private var collectIntsData = intArrayOf()
    private var collectBytesData = byteArrayOf()
    /**
     * Created in initTask before startWave posts it, so the let in startWave has a task to post.
     */
    var oxyWaveTask: OxyWaveTask? = null

    /**
     * Makes the one-minute toast appear at most once per activity instance.
     */
    var isShowTipMin = false

    var progressDialog: MaterialDialog? = null

    /**
     * Polls queryPpg once a second after a successful upload. It is cancelled when a terminal
     * status arrives, on upload error, after 30 seconds, or in onDestroy.
     */
    var timerQueryResult: Timer? = null

    /**
     * Counts up rather than down: elapsed = 300000 − millisUntilFinished is formatted as hh:mm:ss
     * into the title. For example, 234000 left gives 66000 elapsed, shown as 00:01:06. The title
     * text is later parsed back into seconds, both for the one-minute checks and for durationTime.
     */
    val timer = object : CountDownTimer(300000, 1000) {
        private val totalMillis = 300000L

        override fun onTick(millisUntilFinished: Long) {
            val elapsedMillis = totalMillis - millisUntilFinished
            val hours = elapsedMillis / (1000 * 60 * 60)
            val minutes = (elapsedMillis % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (elapsedMillis % (1000 * 60)) / 1000
            val timeFormatted = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            findViewById<TextView>(R.id.heart_ai_report_title_tv).text = timeFormatted
            LogUtils.i("isShowTipMin", "isShowTipMin = $isShowTipMin, minutes = $minutes")
            // minutes becomes 1 once 60000 ms have elapsed, so the hint toast appears on the first
            // tick after one minute.
            if (!isShowTipMin && minutes >= 1) {
                showToast(
                    "测量超过一分钟，点击下方按钮即可提交分析"
                )
                isShowTipMin = true
            }
        }

        // Reached after five minutes without a manual stop. Clearing isTesting stops the drawing
        // loop and the event handlers before the recording is saved and uploaded.
        override fun onFinish() {
            mainViewModel.isTesting = false
            savePpgData()
            println("Timer finished!")
        }
    }

    /**
     * Created during construction on the main thread, so posted OxyWaveTask runs execute there and
     * can touch views and LiveData directly.
     */
    private val waveHandler = Handler()
    val TAG = "OxyActivity"

    /**
     * 启动数据动画
     */
    private fun dialogStart() {
        // Requires initView to have run first; before that progressDialog is null and nothing is
        // shown.
        progressDialog?.show()
        collapseAnimator?.start()
        rotationAnimator?.start()
    }

    /**
     * 停止动画
     */
    fun dialogEnd() {
        progressDialog?.dismiss()
        collapseAnimator?.cancel()
        rotationAnimator?.cancel()
    }

    /**
     * Builds the analysis-progress dialog that savePpgData shows and dialogEnd dismisses.
     */
    fun initView() {
        progressDialog = DialogUtil.createDialogFromBuilder(
            this,
            R.layout.dialog_loading_report_analysis,
            Gravity.CENTER
        )
        val customView = progressDialog!!.getCustomView()

        if (customView != null) {
            val context = customView.findViewById<TextView>(R.id.context)
            context.text = getString(R.string.research_report_after_analysis)
            // Moves the text down 180 px and back over 4 seconds, repeating until dialogEnd
            // cancels it.
            collapseAnimator = ObjectAnimator.ofFloat(context, "translationY", 0f, 180f, 0f)
            collapseAnimator?.duration = 4000  // 动画时间，单位为毫秒
            collapseAnimator?.repeatCount = ObjectAnimator.INFINITE
            rotationAnimator =
                ObjectAnimator.ofFloat(customView.findViewById<ImageView>(R.id.iv_cartoon), "rotation", 0f, 359f)
            rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
            rotationAnimator?.duration = 2000
            rotationAnimator?.interpolator = LinearInterpolator() // 设置为匀速转动
            val titleTv = customView.findViewById<TextView>(R.id.title_tv)
            val timeTitleTv = customView.findViewById<TextView>(R.id.time_title_tv)
            titleTv.text = "分析中，请耐心等待"
            timeTitleTv.text = "分析预计需要10秒左右，请勿离开页面"
        }
        // When the big_size_model preference is on, the SpO2 and pulse-rate readings and their
        // units use smaller fixed sizes to fit.
        val big_size_model = SPUtils.getInstance().getBoolean("big_size_model", false)
        if (big_size_model) {
            findViewById<TextView>(R.id.spo2_data_tv).textSize = 18f
            findViewById<TextView>(R.id.pr_data_tv).textSize = 18f
            findViewById<TextView>(R.id.spo2_data_unit_tv).textSize = 10f
            findViewById<TextView>(R.id.pr_data_unit_tv).textSize = 10f
        }
    }

    /**
     * Maps the bound device's DeviceType to a curModel value and starts the drawing loop.
     */
    fun initTask() {
        oxyWaveTask = OxyWaveTask()
        // A bound state of 1 counts as bound. Only then is startCollectTime stamped.
        val boundState = BleUtilService.getDeviceBoundState(myDevice)
        val isBond = boundState == 1
        // Types 15, 23 and 38 only set curModel and issue no BLE calls here. A type not listed
        // keeps the default curModel of 4 and also issues no calls.
        when (myDevice.DeviceType.toInt()) {
            9 -> {
                curModel = 4
                if (isBond && BleUtilService.isConnected(curModel)) {
                    // The model is prepared, with a 200 delay argument, only when the device is
                    // bound and already connected. readModel is called in both cases.
                    BleUtilService.prepareModelWithDelay(curModel, 200)
                }
                BleUtilService.readModel(curModel)
            }
            15 -> {
                curModel = 30
            }
            22 -> {
                curModel = 20
                if (isBond && BleUtilService.isConnected(curModel)) {
                    BleUtilService.prepareModelWithDelay(curModel, 200)
                }
                BleUtilService.readModel(curModel)
            }
            23 -> {
                curModel = 37
            }
            34 -> {
                curModel = 1
                if (isBond && BleUtilService.isConnected(curModel)) {
                    BleUtilService.prepareModelWithDelay(curModel, 200)
                }
                BleUtilService.readModel(curModel)
            }
            37 -> {
                curModel = 5
                if (isBond && BleUtilService.isConnected(curModel)) {
                    BleUtilService.prepareModelWithDelay(curModel, 200)
                }
                BleUtilService.readModel(curModel)
            }
            38 -> {
                curModel = 85
            }
            45 -> {
                curModel = 11
                if (isBond && BleUtilService.isConnected(curModel)) {
                    BleUtilService.prepareModelWithDelay(curModel, 200)
                }
                BleUtilService.readModel(curModel)
            }
            50 -> {
                curModel = 25
                if (isBond && BleUtilService.isConnected(curModel)) {
                    BleUtilService.prepareModelWithDelay(curModel, 200)
                }
                BleUtilService.readModel(curModel)
            }
        }

        if (isBond) {
            startCollectTime = System.currentTimeMillis()
        }
        // Runs after curModel is set. onCreate registers BIOL afterwards with this final value.
        startWave()
    }

    private fun initLive() {
        // Redraws the waveform each time OxyWaveTask publishes a new buffer.
        this.observe(viewModel.dataOxySrc) { point ->
            if (this::oxyView.isInitialized) {
                oxyView.setDataSrc(point)
                oxyView.invalidate()
            }
        }

        // The value comes from OxyWaveTask as 200 minus the last sample taken.
        this.observe(viewModel.pbSpoValue) { spo ->
            val mQaPb = findViewById<ProgressBar>(R.id.pb_spo2_values)
            mQaPb?.progress = spo
        }

        // A successful upload delivers a document id. Polling starts immediately and repeats every
        // second. A separate one-shot timer stops polling and closes the screen 30 seconds later
        // if no terminal status has arrived.
        this.observe(oxyViewModel.uploadState) { it ->
            if (it.data != null) {
                val docId = it.data as String

                timerQueryResult = Timer()
                timerQueryResult?.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        oxyViewModel.queryPpg(docId)
                    }
                }, 0, 1000)

                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        timerQueryResult?.cancel()
                        finish()
                    }
                }, 30000)
            } else if (it.error != null) {
                this.showToast("上传失败，请重新测量后上传")
                timerQueryResult?.cancel()
                timer.cancel()
                finish()
            }
        }
        // An empty status or 10010201 is ignored, so polling continues. 10010202 or 10010105 ends
        // with an error toast. Any other non-empty status is treated as a finished result.
        this.observe(oxyViewModel.ppgResult) {
            val ppgResult = it.data
            if (ppgResult != null) {
                if (ppgResult.status != "10010201" && ppgResult.status != "") {
                    if (ppgResult.status == "10010202" || ppgResult.status == "10010105") {
                        this.showToast("分析出错，请重新测量后分析")
                        timerQueryResult?.cancel()
                        timer.cancel()
                        finish()
                    } else {
                        dialogEnd()
                        timerQueryResult?.cancel()
                        timer.cancel()
                        //跳转到结果页面
                        val cardiacAnalysisReportJson =
                            intent.getStringExtra("cardiacAnalysisReport")
                        LogUtil.d("cardiacAnalysisReportJson: $cardiacAnalysisReportJson")
                        // The result screen gets the full result as JSON, plus durationTime as
                        // computed in savePpgData.
                        ARouter.getInstance().build("/app/HeartAiResultActivity")
                            .withString("pluseWaveResult", gson.toJson(ppgResult))
                            .withInt("durationTime", durationTime)
                            .withString("cardiacAnalysisReport", cardiacAnalysisReportJson)
                            .navigation()
                        finish()
                    }
                }
            }
        }

        //氧sdk
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rtData").observe(this) { event ->
            LogUtil.d("ppgData: collectIntsData: EventOxyRtData")
            // isTesting is already true from initTask, so the waveform and readings update before
            // the user starts the test. Samples are kept only once isStartTest is true.
            if (mainViewModel.isTesting) {
                // The cast fixes event.data as RtWave, so the later pr and spo2 reads use its
                // fields. Any other payload type would throw here.
                val waveInt = (event.data as OxyBleResponse.RtWave).wFs
                if (isStartTest()){
                    collectIntsData = collectIntsData.plus(waveInt)
                }
                LogUtil.d("ppgData: waveInt: ${waveInt.joinToString { it.toString() }}")
                OxyDataController.appendData(waveInt)

                viewModel.oxyPr.value = event.data.pr
                viewModel.spo2.value = event.data.spo2
                // An SpO2 of 255 or a pulse rate of 65535 is shown as "--" instead of a number.
                if (event.data.spo2 == 255) {
                    findViewById<TextView>(R.id.spo2_data_tv).text = "--"
                } else {
                    findViewById<TextView>(R.id.spo2_data_tv).text =
                        event.data.spo2.toString()
                }
                if (event.data.pr == 65535) {
                    findViewById<TextView>(R.id.pr_data_tv).text = "--"
                } else {
                    findViewById<TextView>(R.id.pr_data_tv).text =
                        event.data.pr.toString()
                }
                LogUtil.d("ppgData: collectIntsData: ${collectIntsData.size}")
                // readModel is issued again after every packet handled while testing.
                BleUtilService.readModel(curModel)
            }
        }
        //氧sdk
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rt.param.Data").observe(this) { event ->
            if (mainViewModel.isTesting) {
                // Parameter-only packets update the readings and the view-model values but add no
                // waveform samples.
                viewModel.oxyPr.value = (event.data as OxyBleResponse.RtParam).pr
                viewModel.spo2.value = event.data.spo2
                if (event.data.spo2 == 255) {
                    findViewById<TextView>(R.id.spo2_data_tv).text = "--"
                } else {
                    findViewById<TextView>(R.id.spo2_data_tv).text =
                        event.data.spo2.toString()
                }
                if (event.data.pr == 65535) {
                    findViewById<TextView>(R.id.pr_data_tv).text = "--"
                } else {
                    findViewById<TextView>(R.id.pr_data_tv).text =
                        event.data.pr.toString()
                }

                BleUtilService.readModel(curModel)
            }
        }

        //pc60fw sdk
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.rt.data.param").observe(this) { event ->
            if (mainViewModel.isTesting) {
                // For this SDK the readings go only to the text views; viewModel.oxyPr and spo2
                // are not updated.
                val data = event.data
                if (data is PC60FwBleResponse.RtDataParam) {
                    if (data.spo2 == 255) {
                        findViewById<TextView>(R.id.spo2_data_tv).text = "--"
                    } else {
                        findViewById<TextView>(R.id.spo2_data_tv).text = data.spo2.toString()
                    }

                    if (data.pr == 65535) {
                        findViewById<TextView>(R.id.pr_data_tv).text = "--"
                    } else {
                        findViewById<TextView>(R.id.pr_data_tv).text = data.pr.toString()
                    }
                }
            }
        }

        // Follows the same pattern as the oxy wave handler: always display, but collect only once
        // the test has started.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.rt.data.wave").observe(this) {  event ->

            if (mainViewModel.isTesting) {
                val data = event.data
                if (data is PC60FwBleResponse.RtDataWave) {
                    if(isStartTest()){
                        // 收集数据
                        collectIntsData = collectIntsData.plus(data.wave)
                    }
                    OxyDataController.appendData(data.wave)
                }
            }
        }

    }


    /**
     * Sizes the waveform area and the sample ring buffer for the screen width. dataCache =
     * floor((widthPixels − 82dp in px) / xdpi × 25.4 / 25 × rate). For example, 1080 px wide at
     * density 3 with xdpi 420 and rate 125 gives (1080 − 246) / 420 × 25.4 / 25 × 125 ≈ 252
     * samples.
     */
    private fun initOxyView() {
        val dm: DisplayMetrics = this.resources.displayMetrics
        val otherPx = DensityUtil.dip2px(82f)
        LogUtils.i("demo resources.displayMetrics = ${this.resources.displayMetrics} otherPx = $otherPx}")
        val oxyViewLayout = findViewById<RelativeLayout>(R.id.oxy_view)
        oxyViewLayout.measure(0, 0)
        val xPix = 125
        when (myDevice.DeviceType.toInt()) {
            // These types use rate 50 and a 160dp area, matching the 50 sampleRate that
            // savePpgData writes for the same types. All others use 125 and 200dp.
            15, 38, 23 -> {
                oxyViewLayout.layoutParams = (oxyViewLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = DensityUtil.dip2px(160f)
                }
                oxyView = OxyView(this, 50)
                oxyViewLayout.addView(oxyView)
                val dataCache = floor((dm.widthPixels - otherPx) / dm.xdpi * 25.4 / 25 * 50).toInt()
                OxyDataController.sampleCount = dataCache
                OxyDataController.scaleFactor = 25.4f / dm.xdpi
                viewModel.dataOxySrc.value = OxyDataController.createDefaultArray(dataCache)
            }
            else -> {
                oxyViewLayout.layoutParams = (oxyViewLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = DensityUtil.dip2px(200f)
                }
                oxyView = OxyView(this, xPix)
                oxyViewLayout.addView(oxyView)
                val dataCache = floor((dm.widthPixels - otherPx) / dm.xdpi * 25.4 / 25 * xPix).toInt()
                OxyDataController.sampleCount = dataCache
                OxyDataController.scaleFactor = 25.4f / dm.xdpi
                viewModel.dataOxySrc.value = OxyDataController.createDefaultArray(dataCache)
            }
        }
    }

    /**
     * Shows the progress dialog, writes the collected samples to a PpgFile, and starts the upload.
     * The upload result arrives through the uploadState observer.
     */
    private fun savePpgData() {
        dialogStart()
        // Stops further ticks, so the title keeps the final elapsed time that durationTime is
        // parsed from. It also prevents a later onFinish from saving a second time.
        timer.cancel()
        val device = BindDeviceUtils.findCurrentDevice()

        //创建文件
        val ppgFile = PpgFile()
        // startCollectTime is in milliseconds, and the file stores whole seconds.
        ppgFile.sampleTime = startCollectTime / 1000
        ppgFile.leadSize = 1
        ppgFile.fileVersion = 3
        ppgFile.maxValue = 1
        ppgFile.leadConfig = arrayOf(ppgFile.flagA, 0, 0, 0)

        when (myDevice.DeviceType.toInt()) {
            15 -> {
                ppgFile.deviceType = ppgFile.modeA
                ppgFile.sampleRate = 50
            }
            38 -> {
                ppgFile.deviceType = ppgFile.modeA
                ppgFile.sampleRate = 50
            }
            23 -> {
                ppgFile.deviceType = ppgFile.modeA
                ppgFile.sampleRate = 50
            }
            else -> {
                ppgFile.deviceType = ppgFile.flagB
                ppgFile.sampleRate = 125
            }
        }
        // A device without a serial number gets this fixed serial instead.
        if (device.serialNumber == null) {
            ppgFile.sn = "1234567890"
        } else {
            ppgFile.sn = device.serialNumber
        }

        ppgFile.sampleIntsData = collectIntsData

        // The name has the form userId_yyyyMMddHHmmss.dat, taken from startCollectTime. The same
        // name is then used to build filePath under getExternalFilesDir, and that is the file
        // passed to ppgUpload.
        val onlyId = LoginUtil.getUserId() + "_" + DateUtil.stringFromDate(
            Date(startCollectTime), "yyyyMMddHHmmss"
        ) + ".dat"
        FileUtil.saveBytesToExternal(this, ppgFile.toByteArray(), onlyId)
        val rootFileDir = File(getExternalFilesDir(null)?.absolutePath ?: "")
        val filePath = File(rootFileDir, onlyId)

        //  上传数据并查询结果
        val cardiacAnalysisReportJson = intent.getStringExtra("cardiacAnalysisReport")
        val cardiacAnalysisReport = gson.fromJson(cardiacAnalysisReportJson, CardiacAnalysisReport::class.java)
        // A gender equal to "男" is sent as 1; any other value, including empty, is sent as 2.
        val gender  =  if(cardiacAnalysisReport.gender == "男") 1 else 2
        // durationTime is parsed from the frozen title only after the upload has started. For
        // example, 00:02:15 gives 0×3600 + 2×60 + 15 = 135. It is read only when a result arrives.
        oxyViewModel.ppgUpload(filePath, cardiacAnalysisReport.birthday, cardiacAnalysisReport.name, gender)

        //测量时长秒数
        durationTime =
            (findViewById<TextView>(R.id.heart_ai_report_title_tv).text).split(":")
                .map { it.toInt() }.let { it[0] * 3600 + it[1] * 60 + it[2] }
    }

    /**
     * A self-rescheduling drawing loop. Each run takes five samples from OxyDataController into
     * the ring buffer. The delay shrinks as the backlog grows: more than 250 pending samples gives
     * 30 ms, more than 150 gives 35, more than 75 gives 40, otherwise 45. At 40 ms, five samples
     * per run is 125 samples per second.
     */
    inner class OxyWaveTask : Runnable {

        override fun run() {
            // This is the only way the loop stops: once isTesting is false, the task returns
            // without reposting itself.
            if (!mainViewModel.isTesting) {
                return
            }
            val pendingData = OxyDataController.pendingData
            val duration = when {
                pendingData.size > 250 -> 30
                pendingData.size > 150 -> 35
                pendingData.size > 75 -> 40
                else -> 45
            }
            // The task reposts before reading data, so a run that finds no data still keeps the
            // loop alive.
            waveHandler.postDelayed(this@OxyWaveTask, duration.toLong())
            val data = OxyDataController.takeData(5)
            if (data != null) {
                val dataSrc = viewModel.dataOxySrc.value
                if (dataSrc != null && dataSrc.isNotEmpty()) {
                    val dataSrcNew = OxyDataController.writeToRing(dataSrc, data)
                    viewModel.dataOxySrc.value = dataSrcNew
                }
                // postValue is used here although this code already runs on the main thread.
                viewModel.pbSpoValue.postValue(200 - data[4])
            }
        }
    }

    /**
     * The guard stops a second post from starting a duplicate loop that would drain the buffer
     * twice as fast.
     */
    private fun startWave() {
        if ( mainViewModel.isTesting) {
            return
        }
        mainViewModel.isTesting = true
        oxyWaveTask?.let { waveHandler.post(it) }
    }

    /**
     * True once the button has been pressed and its label set to start_test, which is the state in
     * which samples are recorded and the next press submits.
     */
    fun isStartTest(): Boolean {
        return findViewById<Button>(R.id.end_evaluation_btn).text.toString() == getString(R.string.start_test)
    }

    //设备断开联接
    override fun onBleStateChanged(model: Int, state: Int) {
        // Only events for the model chosen in initTask are handled, and only state 2. When testing
        // has stopped, the event is ignored. With under 60 seconds on the title, including a test
        // that was never started, the screen closes without saving. Otherwise the recording is
        // uploaded.
        if (model == curModel) {
            when(state){
                2 -> {
                    // 检查定时器时间，如果小于1分钟不上传，弹框
                    val timerTime = parseTimeToSeconds(
                        findViewById<TextView>(R.id.heart_ai_report_title_tv).text.toString()
                    )
                    if (!mainViewModel.isTesting) {
                        return
                    }
                    if (timerTime < 60) {
                        this.showToast("蓝牙已断开，测量不足1分钟，数据不能分析")
                        finish()
                        return
                    }
                    mainViewModel.isTesting = false
                    this.showToast("蓝牙已断开，数据自动上传分析")
                    savePpgData()
                }
            }

        }
    }

    /**
     * Setup order matters. Observers are registered before initTask issues readModel. initView
     * creates the dialog before any save path can run. BIOL is created after curModel has its
     * final value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.assistActivity(this, R.color.colorBlack)
        WindowHelper.setStatusBarColor(window, true)
        WindowHelper.setStatusBarView(this, Color.BLACK)


        // The first press reveals the progress bar and waveform, relabels the button and starts
        // the timer. A later press submits, but only after at least 60 seconds. AntiShakeUtil
        // drops rapid repeat taps.
        findViewById<Button>(R.id.end_evaluation_btn).setOnClickListener {
            if (AntiShakeUtil.isRepeatedClick(it)) {
                return@setOnClickListener
            }
            if (isStartTest()) {
                // 检查定时器时间，如果小于1分钟不上传，弹框
                val timerTime = parseTimeToSeconds(
                    findViewById<TextView>(R.id.heart_ai_report_title_tv).text.toString()
                )
                if (timerTime < 60) {
                    this.showToast("测量时间不足1分钟")
                    return@setOnClickListener
                }
                mainViewModel.isTesting = false
                savePpgData()
            } else {
                findViewById<TextView>(R.id.no_start_tip_tv).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_pb).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.oxy_view).visibility = View.VISIBLE
                // This label is what isStartTest compares against, so changing it switches on
                // sample collection.
                findViewById<Button>(R.id.end_evaluation_btn).setText(getString(R.string.start_test))
                timer.start()
            }
        }

        /**
         * 右上角实现
         */
        val titleView = findViewById<View>(R.id.heart_ai_report_title)
        val toolbarRight =
            titleView.findViewById<RelativeLayout>(com.welsanex.db.R.id.public_toolbar_right_rl)
        val toolbarRightIv =
            titleView.findViewById<ImageView>(com.welsanex.db.R.id.public_toolbar_right_iv)
        // Inflated once. The same content view is given to each popup built on a toolbar click.
        val inflate = LayoutInflater.from(this).inflate(R.layout.pop_heart_report, null)
        inflate.findViewById<TextView>(R.id.edit_parameter_tv).setOnClickListener {
            ARouter.getInstance().build("/app/ResearchParameterConfigurationActivity")
                .navigation()
            finish()
        }
        inflate.findViewById<TextView>(R.id.sign_out_tv).setOnClickListener {
            // Clears the consent flag and the stored parameter configuration before leaving the
            // research project.
            SharedPrefHelper.getInstance(this@HeartAiReportActivity).putBoolean("IS_AGREE_HEART_HEALTH_CONSENT_FORM", false)
            SharedPrefHelper.getInstance(this@HeartAiReportActivity).putString("research_parameter_configuration", "")
            this.showToast("已退出研究项目")
            finish()
        }
        toolbarRight.setOnClickListener {
            //处理弹出显示内容、点击事件等逻辑
            val customPopWindow =
                CustomPopWindow.PopupWindowBuilder(this).setContentView(inflate)
                    .setDarkValue(0.7f) // 控制亮度
                    .setSize(-2, -2).build()
            if (!customPopWindow.isShowing) {
                customPopWindow.showAsDropDownWithGravity(
                    toolbarRightIv,
                    -DensityUtil.dip2px(120f) + toolbarRightIv.width,
                    0,
                    0
                )
            } else {
                customPopWindow.onDismiss()
            }
        }


        initLive()
        initTask()
        findViewById<RelativeLayout>(R.id.oxy_view).post {
            initOxyView()
        }
        initView()


        BIOL(
            this,
            intArrayOf(curModel)
        )
            .also { lifecycle.addObserver(it) }
        setTitle(getString(R.string.influence_and_summary))
    }

    /**
     * Stops the drawing loop and the count-up timer, clears isTesting and the buffered samples,
     * cancels result polling, and closes the dialog so none of these outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        oxyWaveTask?.let { waveHandler.removeCallbacks(it) }
        mainViewModel.isTesting = false
        OxyDataController.clear()
        timer.cancel()
        timerQueryResult?.cancel()
        disposable?.dispose()
        dialogEnd()
    }


}
