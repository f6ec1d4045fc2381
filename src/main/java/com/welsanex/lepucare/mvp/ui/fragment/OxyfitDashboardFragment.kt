/*
 * Shows a live pulse-oximeter dashboard for the device model in curModel, with SpO2, pulse rate,
 * PI, battery level and a waveform. Real-time parameter and wave packets arrive as LiveEventBus
 * events. Each packet is stored in OxySmartData and the companion fields, and its values are drawn
 * on the main thread through mHandler. Parameter packets are also re-posted as SocketOxyBean on
 * "socket_oxy_data". A delayed waveHandler message asks the device for info when readings stop,
 * and a one-second Timer samples the latest values into OxySmartData. initData registers the
 * observers, binds the views and then applies the bound state, and onBleStateChanged repeats the
 * UI refresh whenever the connection changes.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter
import com.welsanex.lepucare.mvvm.data.SocketOxyBean
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.O2ReminderAudioTool
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.welsanex.lepucare.view.o2.wave.WaveView
import com.welsanex.lepucare.view.o2.wave.WaveViewBg
import com.welsanex.lepucare.wxapi.LingyuWeChat
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.lib.duoek.widget.BatteryView

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

/**
 * Works with the single model number held in curModel; every BleUtilService, O2ReminderAudioTool
 * and settings call here is keyed on it.
 */
@ExperimentalUnsignedTypes
class OxyfitDashboardFragment : BaseSpo2DashboardFragment<BabyO2DashboardPresenter>(),
    BabyO2DashboardContract.View {

    companion object {
        fun newInstance(): OxyfitDashboardFragment {
            val fragment = OxyfitDashboardFragment()
            return fragment
        }

        /**
         * Written by both real-time observers so the latest reading can be read without a
         * reference to this fragment; isProbeDisconnect stays true until an RtParam packet with a
         * state other than 1 arrives.
         */
        @JvmStatic
        var prValue = 0
        @JvmStatic
        var spo2Value = 0
        @JvmStatic
        var isProbeDisconnect =
            true

    }

    lateinit var ivLivingHomeOpen: Button
    lateinit var tvHomeInspectionMode: TextView
    lateinit var ivOxyShare: ImageView
    lateinit var ivOxyShare1: ConstraintLayout
    lateinit var iv_ble_state: ImageView
    lateinit var bv_dash_battery: BatteryView
    lateinit var wave_view: WaveView
    lateinit var waveViewBg: WaveViewBg

    lateinit var tv_spo2_value: TextView
    lateinit var tv_pi_value: TextView
    lateinit var tv_pr_value: TextView
    lateinit var tvOxyWarning: TextView
    /**
     * Set at the end of initUI; until then refreshBleUI returns at once, so it never touches
     * unbound views.
     */
    var isViewInit = false
    /**
     * Driven by the "stop_get_info_task" event; while true, waveHandler drops its getInfo request.
     */
    var stopGetInfo = false
    /**
     * The one-second sampler; addTraceData creates it and cancelTraceData stops it, and a
     * cancelled Timer cannot be rescheduled, so each start builds a new pair.
     */
    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null


    var livingHomeDialog: MaterialDialog? = null
    lateinit var tvHomeTestingText: TextView
    var recordTime: Long = 0

    /**
     * All view updates from bus callbacks are posted here so they run on the main thread in
     * posting order; onDestroy clears whatever is still queued.
     */
    var mHandler = Handler(Looper.getMainLooper())
    val df = DecimalFormat("0.0")

    val curModel = 20
    /**
     * Any message, whatever its content, triggers one getInfo request, but only while the model is
     * bonded and stopGetInfo is false. The observers send these messages 4000 ms ahead and remove
     * them when the readings show it is not needed.
     */
    private val waveHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (BleUtilService.isBonded(curModel) && !stopGetInfo) {
                BleUtilService.getInfo(curModel)
            }
        }
    }

    override fun setData(data: Any?) {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun setLayoutId(): Int {
        return R.layout.db_fragment_oxyfit_dashboard_layout
    }

    /**
     * Read once when the fragment is constructed; a later change of BindDeviceUtils.currentDevice
     * is not seen by the bound-state checks.
     */
    private val myDevice: MyDevice = BindDeviceUtils.currentDevice

    /**
     * Registers six observers bound to this fragment's lifecycle, so they stop when the fragment
     * is destroyed.
     */
    @ExperimentalUnsignedTypes
    fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rt.param.Data")
            .observe(this, Observer { event ->
                val rtWave: OxyBleResponse.RtParam = event.data as OxyBleResponse.RtParam
                LogUtils.i("接收到实时参数数据-----rtWave.state:${rtWave.state} " + " spo2:${rtWave.spo2}" + "-----pr:${rtWave.pr}----pi:${rtWave.pi}" + " ")

                setSpo2Data(rtWave)

                // 探头脱落，停止扫描心率
                if (rtWave.state == 1) {
                    isProbeDisconnect = true
                    waveHandler.removeCallbacksAndMessages(null)
                } else {
                    isProbeDisconnect = false
                    waveHandler.sendMessageDelayed(Message(), 4000)
                }

                spo2Value = rtWave.spo2
                prValue = rtWave.pr

                // PI goes out as the raw integer, not divided by ten as on screen, and SpO2 and PI
                // are sent as strings while PR stays numeric.
                val socketOxyBean = SocketOxyBean(
                    LoginUtil.getUserId(), MemberUtil.getSavedUserId(),
                    System.currentTimeMillis(),
                    rtWave.pr,
                    rtWave.spo2.toString(), "${rtWave.pi}", true
                )

                LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(socketOxyBean)

                // The warning check gets the raw state, SpO2, PR, invalid-IV state and motion
                // values, before any "--" mapping done for display.
                checkRtWarning(curModel,
                    rtWave.state,
                    rtWave.spo2,
                    rtWave.pr,
                    rtWave.invalidIvState,
                    rtWave.motion
                )
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rtData")
            .observe(this, Observer { event ->
                val rtWave: OxyBleResponse.RtWave = event.data as OxyBleResponse.RtWave
                LogUtils.i("接收到实时波形数据-----spo2:${rtWave.spo2}" + "-----pr:${rtWave.pr}----pi:${rtWave.pi}")
                setSpo2Data(rtWave)
                // A wave packet with SpO2 and PR both 0 carries no reading, so a getInfo request
                // is queued; any non-zero value cancels all pending requests.
                if (rtWave.spo2 == 0 && rtWave.pr == 0) {
                    waveHandler.sendMessageDelayed(Message(), 4000)
                } else {
                    waveHandler.removeCallbacksAndMessages(null)
                }

                spo2Value = rtWave.spo2
                prValue = rtWave.pr
            })

        // Only stop events for this model apply. Zeroing the latest values makes the trace timer
        // record zeros from then on instead of the last reading.
        LiveEventBus.get<Int>("com.welsanex.ble.realtime.stop").observe(this, Observer {
            if (it == curModel) {
                mHandler.post {
                    OxySmartData.latestSpo2 = 0
                    OxySmartData.latestPr = 0
                    tv_spo2_value.text = "--"
                    tv_pr_value.text = "--"
                    tv_pi_value.text = "--"
                }
            }
        })

        LiveEventBus.get<Boolean>("stop_get_info_task")
            .observe(this, Observer {
                if (it != null) stopGetInfo = it
            })

        // Turning inspection on hides the open button, but turning it off does not show the button
        // again.
        LiveEventBus.get<Boolean>("oxy_inspection_switch")
            .observe(this, { open ->
                if (open) {
                    tvOxyWarning.visibility = View.VISIBLE
                    tvHomeInspectionMode.visibility = View.VISIBLE
                    ivLivingHomeOpen.visibility = View.GONE
                } else {
                    tvOxyWarning.visibility = View.GONE
                    tvHomeInspectionMode.visibility = View.GONE
                }
                isLivingHome = open
                wave_view.setWarning(isLivingHome)
                waveViewBg.setWarning(isLivingHome)
            })

        LiveEventBus.get<Boolean>("oxy_isHidn")
            .observe(this, { hidn ->
                isHidn = hidn
            })

    }

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtWave: OxyBleResponse.RtWave) {
        // Values are narrowed for OxySmartData; for example, a pr of 65535 becomes the short -1.
        OxySmartData.latestSpo2 = rtWave.spo2.toByte()
        OxySmartData.latestPr = rtWave.pr.toShort()
        // Two separate posts; the main looper runs them in order, so the battery view updates
        // before the numeric values.
        mHandler.post {
            setBatteryInfo(rtWave)
        }
        mHandler.post {
            setRtValUI(rtWave)
        }
    }

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtWave: OxyBleResponse.RtParam) {
        OxySmartData.latestSpo2 = rtWave.spo2.toByte()
        OxySmartData.latestPr = rtWave.pr.toShort()
        mHandler.post {
            setBatteryInfo(rtWave)
        }
        mHandler.post {
            setRtValUI(rtWave)
        }
    }


    private fun setBatteryInfo(rtWave: OxyBleResponse.RtWave) {
        val isCharge = rtWave.batteryState
        val battery = rtWave.battery
        // Only 0..100 counts as a level; any other value, for example 255, hides the view with
        // INVISIBLE, which keeps its layout space.
        if (battery in 0..100) {
            bv_dash_battery.setState(isCharge)
            bv_dash_battery.setPower(battery)
            bv_dash_battery.visibility = View.VISIBLE
        } else {
            //电池信息无效时,显示为空
            bv_dash_battery.visibility = View.INVISIBLE
        }
    }

    private fun setBatteryInfo(rtWave: OxyBleResponse.RtParam) {
        val isCharge = rtWave.batteryState
        val battery = rtWave.battery
        if (battery in 0..100) {
            bv_dash_battery.setState(isCharge)
            bv_dash_battery.setPower(battery)
            bv_dash_battery.visibility = View.VISIBLE
        } else {
            //电池信息无效时,显示为空
            bv_dash_battery.visibility = View.INVISIBLE
        }
    }

    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtWave: OxyBleResponse.RtWave) {
        // SpO2 shows "--" for state 0 or a value of 0 or -1; for example, state 2 with spo2 97
        // shows "97".
        tv_spo2_value.text =
            if (rtWave.state == 0 || rtWave.spo2 == 0 || rtWave.spo2 == -1) "--" else rtWave.spo2.toString()

        tv_pr_value.text = if (rtWave.pr == 0) "--" else rtWave.pr.toString()

        // PI shows "--" when both SpO2 and PR are 0 or when PI itself is 0, even if the other
        // values are valid.
        val pi = rtWave.pi
        // PI arrives scaled by ten, e.g. pi = 25 shows "2.5 " with a trailing space.
        tv_pi_value.text =
            if ((rtWave.spo2 == 0 && rtWave.pr == 0) || rtWave.pi == 0) "--" else "${(pi * 1.0f / 10).toString()} "
    }

    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtWave: OxyBleResponse.RtParam) {
        tv_spo2_value.text =
            if (rtWave.state == 0 || rtWave.spo2 == 0 || rtWave.spo2 == -1) "--" else rtWave.spo2.toString()

        // Unlike the wave version, PR 65535 is also treated as no value here.
        tv_pr_value.text = if (rtWave.pr == 0 || rtWave.pr == 65535) "--" else rtWave.pr.toString()

        var pi = rtWave.pi
        tv_pi_value.text =
            if ((rtWave.spo2 == 0 && rtWave.pr == 0) || rtWave.pi == 0) "--" else "${(pi * 1.0f / 10).toString()} "

        // Only parameter packets force a waveform redraw.
        wave_view.invalidate()
    }

    /**
     * Cancels any running sampler first, so the calls from initData and from each state-1 change
     * never stack two timers. The task runs on the Timer's own thread from delay 0 every 1000 ms
     * and reads values written on the bus thread.
     */
    private fun addTraceData() {
        cancelTraceData()
        traceTimer = Timer()
        traceTask = object : TimerTask() {
            override fun run() {
                OxySmartData.pushSpo2(OxySmartData.latestSpo2)
                OxySmartData.pushPr(OxySmartData.latestPr)
            }
        }
        traceTimer?.scheduleAtFixedRate(traceTask, 0, 1000)
    }

    private fun cancelTraceData() {
        traceTask?.cancel()
        traceTimer?.cancel()
    }

    /**
     * Binds every lateinit view from mRootView; touching any of them before this call throws
     * UninitializedPropertyAccessException.
     */
    private fun initUI() {
        bv_dash_battery = mRootView.findViewById(R.id.bv_dash_battery);
        iv_ble_state = mRootView.findViewById(R.id.iv_ble_state);
        wave_view = mRootView.findViewById(R.id.wave_view);

        tv_spo2_value = mRootView.findViewById(R.id.tv_spo2_value);
        tv_pi_value = mRootView.findViewById(R.id.tv_pi_value);
        tv_pr_value = mRootView.findViewById(R.id.tv_pr_value);
        waveViewBg = mRootView.findViewById(R.id.wave_bg);
        tvHomeInspectionMode = mRootView.findViewById(R.id.tv_home_inspection_mode)
        ivLivingHomeOpen = mRootView.findViewById(R.id.iv_living_home_open);
        tvOxyWarning = mRootView.findViewById(R.id.tv_oxy_warning)
        ivOxyShare = mRootView.findViewById(R.id.iv_oxy_share);
        ivOxyShare1 = mRootView.findViewById(R.id.container_oxy_share);

        // The open button shows the living-home dialog.
        ivLivingHomeOpen.setOnClickListener {
            livingHomeShow()
        }

        // Sharing first stores the "OXY_SOCKET_START" flag, then starts the WeChat share with the
        // host activity.
        ivOxyShare1.setOnClickListener {
            SharedPrefHelper.getInstance(requireContext()).putBoolean("OXY_SOCKET_START", true)
            LingyuWeChat.getInstance().share(activity)
        }

        isViewInit = true



        // 大字体模式
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tv_spo2_value.textSize = 18F
            tv_pi_value.textSize = 14F
            tvOxyWarning.textSize = 11F
            tv_pr_value.textSize = 18F
        }

    }

    private fun keepScreenOn(keepScreenOn: Boolean) {
        if (activity == null) return
        if (keepScreenOn) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Re-reads the living-home flag from O2ReminderAudioTool, then lays out the views by bound
     * state. State 1 keeps live drawing on. State 0 and every other state hide the battery, stop
     * redraw and reset the values to "--".
     */
    private fun refreshBleUI() {
        if (!isViewInit) return
        if (mContext == null) return
        isLivingHome = O2ReminderAudioTool.isLivingHome(curModel)
        wave_view.setWarning(isLivingHome)
        waveViewBg.setWarning(isLivingHome)
        if (BleUtilService.getDeviceBoundState(myDevice) == 1) {
            // 绑定成功
            if (::wave_view.isInitialized) wave_view.setRedraw(true);
            if (isLivingHome) {
                tvOxyWarning.visibility = View.VISIBLE
                tvHomeInspectionMode.visibility = View.VISIBLE
                ivLivingHomeOpen.visibility = View.GONE
            } else {
                tvOxyWarning.visibility = View.GONE
                tvHomeInspectionMode.visibility = View.GONE
            }
            ivOxyShare.visibility = View.GONE
        } else {
            if (::tvHomeInspectionMode.isInitialized) tvHomeInspectionMode.visibility = View.GONE
            if (::ivLivingHomeOpen.isInitialized) ivLivingHomeOpen.visibility = View.GONE

            // States 0 and other non-1 values differ only in tvOxyWarning: state 0 always hides
            // it, while the others show it when living-home is on.
            if (BleUtilService.getDeviceBoundState(myDevice) == 0) {
                if (::ivOxyShare.isInitialized) ivOxyShare.visibility = View.GONE
                if (::tvOxyWarning.isInitialized) tvOxyWarning.visibility = View.GONE
            } else {
                if (::ivOxyShare.isInitialized) ivOxyShare.visibility = View.GONE
                if (::tvOxyWarning.isInitialized) {
                    if (isLivingHome) {
                        tvOxyWarning.visibility = View.VISIBLE
                    } else {
                        tvOxyWarning.visibility = View.GONE
                    }
                }
            }
            if (::bv_dash_battery.isInitialized) bv_dash_battery.visibility = View.GONE
            if (::wave_view.isInitialized) wave_view.setRedraw(false)
            if (::tv_spo2_value.isInitialized) tv_spo2_value.text = "--"
            if (::tv_pr_value.isInitialized) tv_pr_value.text = "--"
            if (::tv_pi_value.isInitialized) tv_pi_value.text = "--"

        }
    }

    /**
     * Builds a new dialog on each call and replaces the stored reference; only the part of the
     * text found in text_93 becomes a link that opens the oxy home page through ARouter.
     */
    fun livingHomeShow() {
        livingHomeDialog =
            DialogUtil.createDialog(activity, R.layout.v_dialog_living_oxy, Gravity.CENTER)
        livingHomeDialog?.customView?.apply {
            tvHomeTestingText =
                findViewById(R.id.tv_oxy_home_testing_text);
            val text = getString(R.string.po6_observe_model_text)
            val clickText = SpannableString(text);
            val highLightPart = getString(R.string.text_93)
            // The highlight string must occur in the full text; indexOf gives -1 otherwise, and
            // setSpan rejects a negative start.
            val highLightIndex = text.indexOf(highLightPart)
            clickText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.oxy_home_link).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@OxyfitDashboardFragment.resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }, highLightIndex, highLightIndex + highLightPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHomeTestingText.text = clickText
            // A transparent highlight stops the tapped link from being tinted.
            tvHomeTestingText.highlightColor = Color.TRANSPARENT
            findViewById<TextView>(R.id.tv_oxy_home_cancel).setOnClickListener {
                livingHomeDialog?.dismiss()
            }
            // Confirming saves the living-home flag, switches the UI into inspection mode and
            // sends two settings to the device. The names and values pair by position, so the
            // switch gets OXY_SWITCH_ON and the threshold gets OXY_THR_30.
            findViewById<TextView>(R.id.tv_oxy_home_set).setOnClickListener {

                O2ReminderAudioTool.setLivingHome(curModel, true)
                tvOxyWarning.visibility = View.VISIBLE
                tvHomeInspectionMode.visibility = View.VISIBLE
                ivLivingHomeOpen.visibility = View.GONE
                isLivingHome = true
                wave_view.setWarning(isLivingHome)
                waveViewBg.setWarning(isLivingHome)
                BleServiceHelper.getInstance()
                    .updateSettings(
                        curModel, arrayOf(
                            "SetOxiSwitch",
                            "SetOxiThr"
                        ), intArrayOf(Const.OXY_SWITCH_ON, Const.OXY_THR_30)
                    )

                livingHomeDialog?.dismiss()
            }
        }

    }

    /**
     * The order matters: the observers are registered, the views bound, then refreshBleUI applies
     * the state read just above. Only the bound state 1 starts the sampler and prepares a
     * connected device.
     */
    override fun initData(savedInstanceState: Bundle?) {
        bleState = BleUtilService.getDeviceBoundState(myDevice)
        initLiveEvent()
        initUI()
        refreshBleUI()
        if (1 == bleState) {
            addTraceData()
            iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
            if (BleUtilService.isConnected(curModel)) {
                // The device is prepared after a 200 ms delay, the same delay used on resume and
                // on state change.
                BleUtilService.prepareModelWithDelay(curModel, 200)
            }
        } else {
            iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
        }
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBiol(curModel)
    }

    /**
     * The curModel parameter shadows the field, so the prepare call uses the model passed in. The
     * bleState field is updated before refreshBleUI and the icon switch read it.
     */
    override fun onBleStateChanged(curModel: Int, state: Int) {
        super.onBleStateChanged(curModel, state)
        if (state == 1) {
            if (BleUtilService.isConnected(curModel)) BleUtilService.prepareModelWithDelay(
                curModel,
                200
            )
        }
        // Logs the previous bleState next to the new state, because the field is overwritten just
        // after.
        LogUtils.i("bleState = " + bleState + ", state = " + state);
        bleState = state
        refreshBleUI()
        when (bleState) {
            1 -> {
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
                addTraceData()
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(true)
            }
            // On state 2, a zero reading is sent so socket listeners clear their values, the
            // socket flag goes false, and the interface command is reset to 0. The cast throws if
            // this model's interface is not an OxyBleInterface.
            2 -> {
                val socketOxyBean = SocketOxyBean(
                    LoginUtil.getUserId(), MemberUtil.getSavedUserId(),
                    System.currentTimeMillis(),
                    0,
                    "0"
                    , "0"
                    , true
                )

                LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(socketOxyBean)
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(false)
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
                //停止实时波形
                val bi = BleUtilService.getInterface(curModel) as OxyBleInterface
                bi.curCmd = 0
            }
            else -> {
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
            }
        }
    }

    /**
     * Returning to the foreground prepares the device again if it is still connected, and marks
     * the dashboard as shown.
     */
    override fun onResume() {
        super.onResume()
        //判断是否连接蓝牙以及更新界面和连接状态
        if (BleUtilService.isConnected(curModel)) {
            BleUtilService.prepareModelWithDelay(curModel, 200)
        }
        isHidn = false

    }

    /**
     * The interface is stopped only when the model is no longer connected; a live connection keeps
     * streaming while paused.
     */
    override fun onPause() {
        super.onPause()
        //如果BLE不连接，停止数据传输
        if (!BleUtilService.isConnected(curModel)) {
            BleUtilService.stopInterface(curModel)
        }

    }

    /**
     * isHidn follows show and hide changes between fragments, onStop sets it to true, and onResume
     * clears it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidn = hidden
    }

    override fun onStop() {
        super.onStop()
        isHidn = true
    }

    /**
     * Drops the UI updates still queued on mHandler and stops the sampler, so no task touches
     * views or OxySmartData after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        cancelTraceData()
    }

}
