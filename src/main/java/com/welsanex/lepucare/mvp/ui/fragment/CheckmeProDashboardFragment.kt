/*
 * Drives a live dashboard for one Bluetooth device model. Real-time packets from the event bus
 * update the heart-rate, SpO2 and PI readouts, feed ECG samples into DataController and, while
 * recording, into DataCache, and append six-byte oximetry frames to CheckMeProRecordHelper. A
 * Handler loop moves five samples per tick from DataController into viewModel.dataEcgSrc, whose
 * observer redraws the ECG view, while a Timer pushes the latest SpO2 and pulse once a second into
 * OxySmartData. onBleStateChanged starts real-time mode and the wave loop on state 1 and tears
 * everything down on state 2. Recording state lives in the companion object and is toggled by the
 * record button.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.BGALocalImageSize
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.mvp.IPresenter
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.viewmodel.DashboardRecordViewModel
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel
import com.welsanex.lepucare.mvvm.viewmodel.MainViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.helper.CheckMeProRecordHelper
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.welsanex.lepucare.view.o2.wave.WaveSpo2View
import com.welsanex.lepucare.view.o2.wave.WaveViewSpo2Bg
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.DataController
import com.evvelor.lib.duoek.widget.BatteryView
import com.evvelor.lib.duoek.widget.CheckMeEcgView
import com.evvelor.lib.duoek.widget.EcgBkg
import com.evvelor.lib.vbeat.utils.DataCache
import java.util.Timer
import java.util.TimerTask
import me.jessyan.armscomponent.commonsdk.utils.DateConvert
import kotlin.ExperimentalUnsignedTypes

/**
 * Screen that shows live ECG and oximetry readings and toggles a local ECG recording; its mutable
 * flags are partly per instance and partly shared through the companion object.
 */
@ExperimentalUnsignedTypes
class CheckmeProDashboardFragment : BaseDashboardAllFragment<IPresenter>() {
    /**
     * Container that receives the EcgBkg grid layer; it is set inside the posted block in
     * initView.
     */
    var waveBkg: RelativeLayout? = null;
    var waveLayout: RelativeLayout? = null;
    /**
     * Both views are created in initView's posted block, so they stay null until that block runs.
     */
    var ecgBkg: EcgBkg? = null
    var ecgView: CheckMeEcgView? = null
    private val viewModel: DashboardViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels<MainViewModel>()
    private val dashboardRecordViewModel: DashboardRecordViewModel by activityViewModels()
    private var tv_indicator: TextView? = null
    private var iv_indicator: ImageView? = null
    private var loadingDialog: Dialog? = null
    /**
     * Recording length shown in the timer label, computed as DataCache.shortSize() / 125 on every
     * packet while recording.
     */
    var time = 0
    /**
     * Guards startTraceTask so the once-a-second Timer is created only once, even though every
     * packet calls startTraceTask.
     */
    private var mIsTaskRunning: Boolean = false

    /**
     * Becomes true once a packet carries a usable heart rate or oximetry reading; refreshUi shows
     * the waveform group only while this and the connection are both true. It is reset on
     * disconnect.
     */
    var isTestIng = false
    /**
     * Model id checked by refreshUi through BleUtilService.isConnected; onBleStateChanged filters
     * on the same literal.
     */
    var curModel: Int = 161

    /**
     * Registers every observer; initView calls it last, after the record button listener is set.
     */
    private fun initLivent() {
        LogUtils.i("EventCheckmeLpRtDatainitLivent========")

        // ecgView stays null until initView's posted block runs, so values that arrive earlier are
        // skipped rather than drawn.
        viewModel.dataEcgSrc.observe(viewLifecycleOwner) {
            ecgView?.apply {
                if (it != null) {
                    setDataSrc(it)
                    invalidate()
                }
            }
        }

        // Any non-null battery string refreshes the connection UI. Only a non-empty one is parsed
        // as an int power level, after the state is reset to 0.
        mainViewModel.battery.observe(viewLifecycleOwner) { battery ->
            if (battery != null) {
                refreshUi()
                if (battery.isNotEmpty()) {
                    requireView().findViewById<BatteryView>(R.id.dashboard_battery).setState(0)
                    LogUtils.i("test========" + battery.toInt())
                    requireView().findViewById<BatteryView>(R.id.dashboard_battery)
                        .setPower(battery.toInt())
                }

            }
        }

        // Bound to the fragment lifecycle rather than the view lifecycle, and the payload is cast
        // to Boolean: true shows the invalid-measurement toast and false shows the terminated one.
        LiveEventBus.get<Any>("pc102_oxy_invalid").observe(this, Observer<Any?> { happen ->
            if (happen as Boolean) {
                ToastHelper.show(getString(R.string.pc102_invalid_measurement))
            } else {
                ToastHelper.show(getString(R.string.pc102_measurement_terminate))
            }
        })

        // One array is reused for every packet; each valid packet overwrites all six bytes before
        // it is appended.
        val buffer = ByteArray(6)
        LiveEventBus.get("com.welsanex.ble.checkme.lp.rt.data", InterfaceEvent::class.java)
            .observe(viewLifecycleOwner, Observer {
                // Main per-packet path. Values go into the view model first, then to the text
                // views, the wave buffer, the recording cache and the long record, and last to the
                // battery state.
                isDashboard = true

                val status = it.data as CheckmeLpBleResponse.RtData
                viewModel.oxyPr.value = status.pr
                viewModel.spo2.value = status.spo2
                viewModel.pi.value = status.pi
                viewModel.ecgHr.value = status.hr

                // A heart rate of 0 or 255 is shown as "--" and does not set isTestIng.
                if (status.hr == 0 || status.hr == 255) {
                    requireView().findViewById<TextView>(R.id.checkme_pro_hr).text = "--"
                } else {
                    isTestIng = true
                    requireView().findViewById<TextView>(R.id.checkme_pro_hr).text =
                        status.hr.toString()
                }

                // Feeds the shared sample buffer that CheckmeProEcgWaveTask drains; this happens
                // whether or not a recording is running.
                DataController.addWaveData(status.ecgFloats)

                // While recording, the samples are also cached. For example, 37500 cached shorts
                // give time = 300, which stops the recording automatically and saves it through
                // setEcgRecordState.
                if (vbRecordingState == 1) {
                    DataCache.addShort(status.ecgShorts)
                    time = DataCache.shortSize() / 125
                    if (time >= 300) {
                        vbRecordingState = 0
                        setEcgRecordState()
                    }
                    // Runs after the possible auto-stop, so once vbRecordingState drops to 0 the
                    // label is no longer updated.
                    updateEcgRecordingState()
                }

                if (status.spo2 != 0 && status.pr != 0 && status.spo2 != 255 && status.pr != 255 && CheckMeProRecordHelper.currentRecordId != -1) {

                    // Pulse is written low byte first: a pr of 300 becomes 0x2C, 0x01. SpO2, the
                    // PI truncated to an int, oxyState and oxyFlag then take one byte each.
                    buffer[0] = (status.pr and 0xff).toByte()
                    buffer[1] = (status.pr shr 8 and 0xff).toByte()
                    buffer[2] = status.spo2.toByte()
                    buffer[3] = status.pi.toInt().toByte()
                    buffer[4] = status.oxyState.toByte()
                    buffer[5] = status.oxyFlag.toByte()

                    isTestIng = true

                    CheckMeProRecordHelper.appendRecordData(buffer)
                    requireView().findViewById<TextView>(R.id.tv_spo2_value)
                        .text = status.spo2.toString()
                    requireView().findViewById<TextView>(R.id.tv_pi_value).text =
                        status.pi.toString()
                } else {
                    requireView().findViewById<TextView>(R.id.tv_spo2_value).text = "--"
                    requireView().findViewById<TextView>(R.id.tv_pi_value).text = "--"
                }

                // Called on every packet, but mIsTaskRunning makes only the first call after a
                // stop start the timer.
                startTraceTask() //实时心率显示
                // Opens the long record lazily on the first packet; later packets see a valid id
                // and skip this.
                if (CheckMeProRecordHelper.currentRecordId == -1) {
                    CheckMeProRecordHelper.startRecord(47)
                }

                // Cached for the Timer thread, which samples these fields once per second.
                OxySmartData.latestSpo2 = status.spo2.toByte()
                OxySmartData.latestPr = status.pr.toShort()

                setBatteryInfo()
                Constant.setMode(1)

                // Publishes the packet's battery level as text; this is a different LiveData from
                // the battery one observed above.
                mainViewModel.batteryPercent.value = status.battery.toString()
                LogUtils.i("test======== " + status.battery + " %")
            })
    }

    /**
     * Clears the field so that a later loadingDialogShow builds a fresh dialog.
     */
    private fun loadingDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Does nothing while a dialog is already showing. The dialog is not cancellable, so
     * loadingDialogDismiss is the only way to close it.
     */
    private fun loadingDialogShow(textVisibility: Int, textTx: String) {
        if (loadingDialog != null) {
            return
        }
        loadingDialog = Dialog(requireActivity(), R.style.DialogStyle)
        loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog!!.setContentView(R.layout.dialog_downloading)
        iv_indicator = loadingDialog!!.findViewById<ImageView>(R.id.iv_indicator)
        tv_indicator = loadingDialog!!.findViewById<TextView>(R.id.tv_indicator)
        tv_indicator!!.visibility = textVisibility
        tv_indicator!!.text = textTx
        iv_indicator?.apply {
            (background as AnimationDrawable).start()
        }

        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()
    }

    /**
     * Three outcomes collapse to two looks. The waveform, the OK icon and the battery appear only
     * when the bound device is bonded, model curModel is connected and isTestIng is true;
     * otherwise the guide banner and the error icon show.
     */
    private fun refreshUi() {
        var findCurrentDevice = BindDeviceUtils.findCurrentDevice()
        if (findCurrentDevice != null && findCurrentDevice.isBonded) {
            if (BleUtilService.isConnected(curModel) && isTestIng) {
                requireView().findViewById<BGABanner>(R.id.banner_guide_content).visibility =
                    View.GONE
                requireView().findViewById<Group>(R.id.dashboard_wave_gp).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ble_statue_iv)
                    .setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
                requireView().findViewById<BatteryView>(R.id.dashboard_battery).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<BGABanner>(R.id.banner_guide_content).visibility =
                    View.VISIBLE
                requireView().findViewById<Group>(R.id.dashboard_wave_gp).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ble_statue_iv)
                    .setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
                requireView().findViewById<BatteryView>(R.id.dashboard_battery).visibility =
                    View.GONE
            }
        } else {
            requireView().findViewById<BGABanner>(R.id.banner_guide_content).visibility =
                View.VISIBLE
            requireView().findViewById<Group>(R.id.dashboard_wave_gp).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ble_statue_iv)
                .setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
            requireView().findViewById<BatteryView>(R.id.dashboard_battery).visibility = View.GONE
        }
    }

    /**
     * Applies the UI for the current vbRecordingState and acts on it. State 1 uses background
     * level 3 and creates an event record; state 0 uses level 2 and saves the cached samples
     * through stopRecord.
     */
    private fun setEcgRecordState() {
        if (vbRecordingState == 1) {
            requireView().findViewById<TextView>(R.id.tv_state_recording).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).background.setLevel(3)
            requireView().findViewById<TextView>(R.id.tv_tx_recording).visibility = View.GONE
            context?.apply {
                requireView().findViewById<TextView>(R.id.tv_tx_recording)
                    .setTextColor(requireContext().getColor(R.color.white))
            }
            requireView().findViewById<TextView>(R.id.tv_tx_recording_time).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_recording_state)
                .setImageResource(R.drawable.recording_on)
            RealmHelper.createEr2EventRecordAsync(47)
        } else {
            requireView().findViewById<TextView>(R.id.tv_state_recording).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).background.setLevel(2)
            requireView().findViewById<TextView>(R.id.tv_tx_recording).visibility = View.VISIBLE
            context?.apply {
                requireView().findViewById<TextView>(R.id.tv_tx_recording)
                    .setTextColor(requireContext().getColor(R.color.colorTextBlue))
            }
            requireView().findViewById<TextView>(R.id.tv_tx_recording_time).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_recording_state)
                .setImageResource(R.drawable.more_record_bg)
            stopRecord()
        }

    }

    /**
     * Timer thread that copies the latest SpO2 and pulse into OxySmartData once per second.
     */
    private var traceTask: TimerTask? = null
    private var traceTimer: Timer? = null //实时心率显示

    /**
     * Clears the OxySmartData arrays and cancels any previous timer before scheduling a new one at
     * a zero delay and a 1000 ms period.
     */
    private fun startTraceTask() {
        if (!mIsTaskRunning) {
            LogUtils.i(" 实时开始")
            OxySmartData.clearArrays()
            if (traceTimer != null) {
                traceTimer!!.cancel()
            }
            if (traceTask != null) {
                traceTask!!.cancel()
            }
            traceTimer = Timer()
            traceTask = object : TimerTask() {
                override fun run() {
                    OxySmartData.pushSpo2(OxySmartData.latestSpo2)
                    OxySmartData.pushPr(OxySmartData.latestPr)
                }
            }
            traceTimer!!.scheduleAtFixedRate(traceTask, 0, 1000)
            mIsTaskRunning = true
        }
    }

    /**
     * Runnable that reschedules itself on waveHandler while runWave is true.
     */
    private var checkmeProEcgWaveTask //实时波形显示
            : CheckmeProEcgWaveTask? = null

    /**
     * Created during fragment construction, so it posts to that thread's looper; the wave task
     * therefore sets LiveData values directly with value.
     */
    private val waveHandler = Handler()
    /**
     * runWave is shared through the companion object, so a second call while the loop is running
     * returns at once.
     */
    private fun startWave() {
        LogUtils.i(
            "startWave=======" + runWave,
            Thread.currentThread().stackTrace
        )
        if (runWave) return
        runWave = true
        checkmeProEcgWaveTask = CheckmeProEcgWaveTask()
        DataController.ampIndex = 1
        waveHandler.post(checkmeProEcgWaveTask!!)
    }

    /**
     * Takes every cached short, saves it under Constant.currentRecordId through the record view
     * model, then empties the cache.
     */
    private fun stopRecord() {
        val s = DataCache.takeShort(DataCache.shortSize())
        dashboardRecordViewModel.saveCheckMeProRecordData(s, Constant.currentRecordId.toLong())
        DataCache.clear()
    }


    /**
     * Cancels both the task and the timer, and allows startTraceTask to start a fresh timer on the
     * next packet.
     */
    private fun stopTraceTask() {
        if (mIsTaskRunning) {
            if (traceTask != null) traceTask!!.cancel()
            if (traceTimer != null) traceTimer!!.cancel()
            mIsTaskRunning = false
            LogUtils.i(" 实时停止")
        }
    }

    /**
     * Clearing runWave makes the next CheckmeProEcgWaveTask run return without reposting, which
     * ends the loop; the buffered samples are discarded.
     */
    private fun stopWave() {
        runWave = false
        DataController.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBiol(161)
    }

    /**
     * Sets up the guide banner first, then defers the wave views to a post, then wires the record
     * button and the observers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<BGABanner>(R.id.banner_guide_content).setAutoPlayAble(true)
        requireView().findViewById<BGABanner>(R.id.banner_guide_content)
            .setIndicatorVisibility(false)
        requireView().findViewById<BGABanner>(R.id.banner_guide_content).setData(
            BGALocalImageSize(
                SizeUtils.dp2px(327f),
                SizeUtils.dp2px(420f),
                SizeUtils.dp2px(327f).toFloat(),
                SizeUtils.dp2px(420f).toFloat()
            ), ImageView.ScaleType.FIT_CENTER,
            R.drawable.dashboard_guide,
            R.drawable.dashboard_guide_2,
            R.drawable.dashboard_guide,
            R.drawable.dashboard_guide_2
        )

        // Posted so that it runs once the container is attached; until then ecgView is null.
        requireView().findViewById<RelativeLayout>(R.id.rl_wave_bkg).post {
            val metrics = resources.displayMetrics
            // Samples across the screen width: inches become millimetres, are divided by 25 and
            // multiplied by 125 and the decimation. For example, with widthPixels 1080, xdpi 400
            // and decimation 1: 2.7 in, 68.58 mm, 2.7432, 342.9, so the floor gives 342.
            val wave_mv = Math.floor(metrics.widthPixels / metrics.xdpi * 25.4 / 25 * 125 * DataController.decimation.toDouble()).toInt()
            LogUtils.i("index=====")

            DataController.bufferSize = wave_mv //屏幕宽度可显示的采样点数
            DataController.ampIndex = 1
            requireView().findViewById<TextView>(R.id.scale_val).text = String.format(
                getString(com.evvelor.lib.duoek.R.string.wave_amp),
                DataController.ampValues.get(DataController.ampIndex)
            )

            // Millimetres per pixel, derived from the same horizontal dpi as the buffer size.
            DataController.scaleFactor = 25.4f / metrics.xdpi

            /* 波形背景*/
            waveBkg = requireView().findViewById<RelativeLayout>(R.id.rl_wave_bkg)

            // The grid and the trace sit in separate containers, so the trace view can redraw
            // without repainting the background.
            ecgBkg = EcgBkg(context)
            waveBkg!!.measure(0, 0)
            waveBkg!!.addView(ecgBkg)

            /* 波形*/
            waveLayout = requireView().findViewById<RelativeLayout>(R.id.rl_wave)
            ecgView = CheckMeEcgView(context)
            waveLayout!!.measure(0, 0)
            waveLayout!!.addView(ecgView)

            ecgBkg?.setColors(
                R.color.colorPrimaryDark2,
                R.color.ecgLine1,
                R.color.ecgLine2
            )


            /* 波形大小 */
            requireView().findViewById<TextView>(R.id.scale_val).setOnClickListener {
                // Cycles the amplitude index through 0, 1 and 2 and relabels it from ampValues.
                DataController.ampIndex =
                    (DataController.ampIndex + 1) % 3
                requireView().findViewById<TextView>(R.id.scale_val).text = String.format(
                    getString(com.evvelor.lib.duoek.R.string.wave_amp),
                    DataController.ampValues.get(DataController.ampIndex)
                )
            }


            Constant.setMode(1)
            requireView().findViewById<WaveSpo2View>(R.id.wave_spo2_view).setWarning(true)
            requireView().findViewById<WaveViewSpo2Bg>(R.id.wave_spo2_bg).setWarning(true)

            requireView().findViewById<WaveSpo2View>(R.id.wave_spo2_view).setRedraw(true)
        }

        /*点击开始停止*/
        requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).setOnClickListener {
            // Stopping with fewer than 30 units of cached samples (3750 shorts at 125 each) shows
            // a toast and discards the data without saving. Otherwise setEcgRecordState saves on
            // stop or starts a new recording.
            if (vbRecordingState == 1) {
                vbRecordingState = 0


                //小于30秒，请取消或延长时间
                if (DataCache.shortSize() / 125 < 30) {
                    showToast("不足30秒,采集数据未保存")
                    // vbRecordingState is already 0 here, so stopRecordAndClear takes its idle
                    // branch and clears DataCache.
                    stopRecordAndClear()
                    return@setOnClickListener
                }

            } else {
                vbRecordingState = 1
            }

            setEcgRecordState()
        }
        initLivent()
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_checkme_pro_dashboard
    }

    /**
     * Does nothing unless DataController holds battery info. It forces the battery view visible,
     * then copies its mode and level.
     */
    fun setBatteryInfo() {
        if (DataController.batteryInfo != null) {
            if (requireView().findViewById<BatteryView>(R.id.dashboard_battery) == null) return
            if (requireView().findViewById<BatteryView>(R.id.dashboard_battery).visibility != View.VISIBLE) {
                requireView().findViewById<BatteryView>(R.id.dashboard_battery).visibility =
                    View.VISIBLE
            }

            val state = DataController.batteryInfo.mode
            val power = DataController.batteryInfo.level

            requireView().findViewById<BatteryView>(R.id.dashboard_battery).setState(state)
            requireView().findViewById<BatteryView>(R.id.dashboard_battery).setPower(power)
        }
    }

    /**
     * Handles only model 161. State 1 starts real-time data, the wave loop and a UI refresh; state
     * 2 stops the wave, the trace timer and any open long record.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        super.onBleStateChanged(model, state)
        bleState = state

        LogUtils.i("MODEL_CHECKME_LP======", model);

        if (model == 161) {
            when (state) {
                1 -> {
                    LogUtils.i("MODEL_CHECKME_LP======")
                    BleUtilService.startRealtime(161)
                    startWave()
                    refreshUi()
                }

                2 -> {

                    isDashboard = false
                    stopWave()
                    // Drops runWave from shared state so that a later reconnect can restart the
                    // loop through startWave.
                    runWave = false
                    isTestIng = false
                    OxySmartData.clearArrays()
                    stopTraceTask()
                    if (CheckMeProRecordHelper.currentRecordId != -1) {
                        LogUtils.i(" long 蓝牙断开，停止长程记录")
                        CheckMeProRecordHelper.stopRecord()
                    }
                    refreshUi()

                    // A recording cut off by disconnect follows the same 30-unit rule as the
                    // button. A short one is discarded and the method returns; a longer one is
                    // saved through setEcgRecordState.
                    if (vbRecordingState == 1) {
                        vbRecordingState = 0


                        //小于30秒，请取消或延长时间
                        if (DataCache.shortSize() / 125 < 30) {
                            showToast("不足30秒,采集数据未保存")
                            stopRecordAndClear()
                            return
                        }
                        setEcgRecordState()
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops the trace timer, which would otherwise keep running on its own thread, and removes the
     * base class's biol observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTraceTask()
        lifecycle.removeObserver(biol!!)
    }

    inner class CheckmeProEcgWaveTask : Runnable {
        override fun run() {
            // Returns without reposting once runWave is false, which is how stopWave ends the
            // loop.
            if (!runWave) return
            val arr = DataController.ekgvalues
            var index = 45
            // The delay shrinks as the backlog grows: over 250 values gives 30 ms, over 150 gives
            // 35, over 75 gives 40, and anything else gives 45. For example, 200 pending values
            // lead to a 35 ms delay.
            if (arr.size > 250) {
                index = 30
            } else if (arr.size > 150) {
                index = 35
            } else if (arr.size > 75) {
                index = 40
            }
            // The next run is scheduled before this batch is processed.
            waveHandler.postDelayed(this, index.toLong())
            val ecgData = DataController.getEcgbyLen(5)
            // Hands the current list and five new samples to pushEKG and publishes the result,
            // which the dataEcgSrc observer passes to ecgView.
            viewModel.dataEcgSrc.value = DataController.pushEKG(viewModel.dataEcgSrc.value, ecgData)
        }
    }

    /**
     * Sets the same UI as setEcgRecordState. In the idle branch it empties DataCache instead of
     * saving it, which is how short recordings are dropped.
     */
    fun stopRecordAndClear() {
        if (vbRecordingState == 1) {
            requireView().findViewById<TextView>(R.id.tv_state_recording).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).background.setLevel(3)
            requireView().findViewById<TextView>(R.id.tv_tx_recording).visibility = View.GONE

            context?.apply {
                requireView().findViewById<TextView>(R.id.tv_tx_recording)
                    .setTextColor(requireContext().getColor(R.color.white))
            }
            requireView().findViewById<TextView>(R.id.tv_tx_recording_time).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_recording_state)
                .setImageResource(R.drawable.recording_on)
            RealmHelper.createEr2EventRecordAsync(47)
        } else {
            requireView().findViewById<TextView>(R.id.tv_state_recording).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).background.setLevel(2)
            requireView().findViewById<TextView>(R.id.tv_tx_recording).visibility = View.VISIBLE

            context?.apply {
                requireView().findViewById<TextView>(R.id.tv_tx_recording)
                    .setTextColor(requireContext().getColor(R.color.colorTextBlue))
            }
            requireView().findViewById<TextView>(R.id.tv_tx_recording_time).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_recording_state)
                .setImageResource(R.drawable.more_record_bg)
            DataCache.clear()
        }
    }

    /**
     * Writes the elapsed time, formatted as hours, minutes and seconds with ":" separators, into
     * the label, but only while recording.
     */
    fun updateEcgRecordingState() {
        if (requireView().findViewById<TextView>(R.id.tv_tx_recording_time) != null && vbRecordingState == 1) {
            val string = DateConvert.formatHms(time, ":", true)
            LogUtils.i(
                DashboardNewFragment::class.java,
                "Constant.vbRecordEcgTime == $string"
            )
            requireView().findViewById<TextView>(R.id.tv_tx_recording_time).text = string
        }
    }

    /**
     * 静态变量
     */
    companion object {
        /**
         * Companion fields are shared by every instance of the fragment. isDashboard goes true on
         * each packet and false on disconnect.
         */
        var isDashboard: Boolean = false

        /**
         * Recording state, where 1 means recording and 0 means idle. The button, the packet
         * observer and the disconnect handler all read and write it.
         */
        var vbRecordingState = 0

        @JvmStatic
        var bleConnectState = false

        /**
         * Gates the wave loop; startWave sets it and stopWave clears it.
         */
        var runWave = false

        fun newInstance(): CheckmeProDashboardFragment {
            return CheckmeProDashboardFragment()
        }

    }
}
