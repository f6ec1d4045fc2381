/*
 * Shows live pulse oximeter readings (SpO2, pulse rate, PI), battery level and Bluetooth state for
 * the device model held in curModel, and lets the user switch on home monitoring mode. initData
 * binds the views in initUI first, then refreshBleUI and the LiveEventBus observers, all of which
 * touch those views. Readings arrive through the observers in initLiveEvent. setSpo2Data stores
 * each reading in OxySmartData and posts the battery and text updates to the main-looper handler.
 * While the device is connected, a Timer pushes the latest SpO2 and PR into OxySmartData once per
 * second. waveHandler asks the device for info when no valid reading has arrived for 4 seconds.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.app.Dialog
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
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.di.component.DaggerO2RingDashboardComponent
import com.welsanex.lepucare.di.module.O2RingDashboardModule
import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter
import com.welsanex.lepucare.mvvm.data.SocketOxyBean
import com.welsanex.lepucare.mvvm.ui.fragment.plusView
import com.welsanex.lepucare.mvvm.ui.fragment.setOnClickListener
import com.welsanex.lepucare.mvvm.view.SleepBloodPressureDashboardConstraintLayout
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.O2ReminderAudioTool
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.welsanex.lepucare.view.o2.wave.WaveView
import com.welsanex.lepucare.view.o2.wave.WaveViewBg
import com.welsanex.lepucare.wxapi.LingyuWeChat
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.lib.duoek.widget.BatteryView
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import kotlin.ExperimentalUnsignedTypes

/**
 * @ description: o2Rings 主页
 *
 */
@Route(path = "/app/O2RingDashboardFragment")
@ExperimentalUnsignedTypes
class O2RingDashboardFragment : BaseSpo2DashboardFragment<O2RingDashboardPresenter>(),
    O2RingDashboardContract.View {
    /**
     * 是否关闭取数据线程
     */
    var stopGetInfo = false
    /**
     * setSpo2Data and the realtime-stop observer post their view updates through this main-looper
     * handler; onDestroy clears every pending post.
     */
    var mHandler = Handler(Looper.getMainLooper())

    lateinit var waveViewBg: WaveViewBg

    /**
     * These lateinit views are bound once in initUI from mRootView; reading one before initUI has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var wave_view: WaveView
    lateinit var tv_spo2_value: TextView
    lateinit var tv_pi_value: TextView
    lateinit var tv_pr_value: TextView

    lateinit var bv_dash_battery: BatteryView

    //蓝牙状态
    lateinit var iv_ble_state: ImageView

    //居家监测
    lateinit var tvHomeInspectionMode: TextView
    lateinit var ivLivingHomeOpen: Button

    lateinit var note: TextView
    lateinit var tvOxyWarning: TextView
    /**
     * initUI sets this to true as its last binding step, and refreshBleUI returns early until
     * then.
     */
    var isViewInit = false
    private var isKeepReDraw = true

    //家庭监测弹窗
    var livingHomeDialog: MaterialDialog? = null

    val df = DecimalFormat("0.0")

    /**
     * The device model id passed to every BleUtilService call. It defaults to 4, and newInstance
     * overwrites it before any lifecycle callback runs. Models 5, 1, 11 and 25 change the layout
     * in initUI and refreshBleUI.
     */
    var curModel = 4

    /**
     * Bound only when livingHomeShow inflates the dialog, so it is uninitialized until that dialog
     * has been opened once.
     */
    lateinit var tvHomeTestingText: TextView

    lateinit var ivOxyShare: ImageView
    /**
     * Holds container_oxy_share. initUI gives it and ivOxyShare one shared click handler through
     * plusView.
     */
    lateinit var ivOxyShare1: ConstraintLayout
    lateinit var ivOxyPPG: ConstraintLayout
    lateinit var containerUseNote: ConstraintLayout

    /**
     * Each message triggers getInfo only when curModel is bonded and stopGetInfo is false. The
     * realtime observers queue a message 4 s after each reading that has no valid value and remove
     * all queued messages when a valid one arrives. A run of bad readings therefore stacks several
     * messages, and one good reading cancels them all. The no-argument Handler uses the looper of
     * the thread that constructs the fragment.
     */
    private val waveHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (BleUtilService.isBonded(curModel)) {
                if (!stopGetInfo) {
                    BleUtilService.getInfo(curModel)
                }
            }
        }
    }

    /**
     * The reference is taken once, when the fragment is constructed. refreshBleUI and initData
     * check binding state against this object, not against whatever device is current later.
     */
    private val myDevice: MyDevice = BindDeviceUtils.currentDevice

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects the
     * presenter into it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerO2RingDashboardComponent.builder()
            .appComponent(appComponent)
            .o2RingDashboardModule(O2RingDashboardModule(this))
            .build()
            .inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_o2ring_dashboard
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setData(data: Any?) {
    }

    /**
     * The order matters. bleState is read first, then initUI binds the views and sets isViewInit,
     * so refreshBleUI can act. Only state 1 starts the trace timer and shows the OK icon. The
     * observers are registered last, once every view they write to exists.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.bleState = BleUtilService.getDeviceBoundState(myDevice)

        initUI()
        refreshBleUI()

        // State 1 means connected here and in onBleStateChanged; any other value shows the error
        // icon.
        if (1 == bleState) {//如果当前是已连接
            addTraceData()
            //绑定状态显示
            iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
            if (BleUtilService.isConnected(curModel)) {
                BleUtilService.prepareModelWithDelay(curModel, 200)
            }
        } else {
            iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
        }
        initLiveEvent()
    }

    /**
     * Returns when the fragment is detached, because requireActivity would throw in that case.
     */
    private fun keepScreenOn(on: Boolean) {
        if (activity == null) {
            return
        }
        if (on) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Syncs the visibility of the controls with the binding state and home monitoring mode. The
     * mode is read per model from O2ReminderAudioTool and pushed to both wave views. When a device
     * is bound, redraw is enabled, and the warning and mode label swap with the open button. When
     * no device is bound, those controls, the battery and the redraw are switched off, and all
     * three readings are reset to "--".
     */
    private fun refreshBleUI() {
        if (!isViewInit) {
            return
        }
        if (mContext == null) {
            return
        }

        this.isLivingHome = O2ReminderAudioTool.isLivingHome(curModel)
        wave_view.setWarning(this.isLivingHome)
        waveViewBg.setWarning(this.isLivingHome)

        if (BleUtilService.isDeviceBound(myDevice)) {
            if (this::wave_view.isInitialized) {
                wave_view.setRedraw(true)
            }
            if (isLivingHome) {
                tvOxyWarning.isVisible = true
                tvHomeInspectionMode.isVisible = true
                ivLivingHomeOpen.isVisible = false
            } else {
                tvOxyWarning.isVisible = false
                tvHomeInspectionMode.isVisible = false
                ivLivingHomeOpen.isVisible = true
            }
            // Model 5 hides the icon-only share button; every other model shows the share
            // container instead. The PPG container is visible in both cases.
            if (curModel == 5) {
                ivOxyShare.isVisible = false
                ivOxyPPG.isVisible = true
            } else {
                ivOxyShare1.isVisible = true
                ivOxyPPG.isVisible = true
            }

            if (curModel == 5 || curModel == 4) {
                containerUseNote.isVisible = false
            } else {
                containerUseNote.isVisible = false
            }
        } else {

            if (this::tvHomeInspectionMode.isInitialized) {
                tvHomeInspectionMode.isVisible = false
            }
            if (this::ivLivingHomeOpen.isInitialized) {
                ivLivingHomeOpen.isVisible = false
            }
            if (this::containerUseNote.isInitialized) {
                containerUseNote.isVisible = false
            }
            // The two sub-branches set the same share and PPG views. They differ only in
            // tvOxyWarning: it stays hidden when the bound state is 0, and otherwise follows
            // isLivingHome.
            if (BleUtilService.getDeviceBoundState(myDevice) == 0) {
                if (curModel == 5) {
                    if (this::ivOxyShare.isInitialized) {
                        ivOxyShare.isVisible = false
                    }
                    if (this::ivOxyPPG.isInitialized) {
                        ivOxyPPG.isVisible = true
                    }
                } else {
                    if (this::ivOxyShare1.isInitialized) {
                        ivOxyShare1.isVisible = true
                    }
                    if (this::ivOxyPPG.isInitialized) {
                        ivOxyPPG.isVisible = true
                    }
                }
                if (this::tvOxyWarning.isInitialized) {
                    tvOxyWarning.isVisible = false
                }

            } else {
                if (curModel == 5) {
                    if (this::ivOxyShare.isInitialized) {
                        ivOxyShare.isVisible = false
                    }
                    if (this::ivOxyPPG.isInitialized) {
                        ivOxyPPG.isVisible = true
                    }
                } else {
                    if (this::ivOxyShare1.isInitialized) {
                        ivOxyShare1.isVisible = true
                    }
                    if (this::ivOxyPPG.isInitialized) {
                        ivOxyPPG.isVisible = true
                    }
                }
                if (this::tvOxyWarning.isInitialized) {
                    if (isLivingHome) {
                        tvOxyWarning.isVisible = true
                    } else {
                        tvOxyWarning.isVisible = false
                    }
                }
            }
            // The battery stays hidden until setBatteryInfo receives a power value in 0..100.
            if (this::bv_dash_battery.isInitialized)
                bv_dash_battery.visibility = View.INVISIBLE
            if (this::wave_view.isInitialized) {
                wave_view.setRedraw(false)
            }

            //血氧设备未绑定
            if (this::tv_spo2_value.isInitialized) {
                tv_spo2_value.text = "--"
            }
            if (this::tv_pr_value.isInitialized) {
                tv_pr_value.text = "--"
            }
            if (this::tv_pi_value.isInitialized) {
                tv_pi_value.text = "--"
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    /**
     * When the device is still connected, it is re-prepared 200 ms after resume. isHidn is
     * cleared, and the first-run guide is offered again.
     */
    override fun onResume() {
        super.onResume()
        if (BleUtilService.isConnected(curModel)) {
            BleUtilService.prepareModelWithDelay(curModel, 200)
        }
        isHidn = false
        this.guideView()
    }

    /**
     * The hidden flag is mirrored into isHidn, and the guide is offered each time the fragment
     * becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.i("onHiddenChanged=======", hidden)
        isHidn = hidden
        if (!isHidn) {
            this.guideView()
        }

    }

    /**
     * The interface is stopped only when the device is not connected, so a live connection keeps
     * streaming while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        if (!BleUtilService.isConnected(curModel)) {
            BleUtilService.stopInterface(curModel)
        }

    }

    /**
     * The log prints isHidn as it was before this callback sets it to true.
     */
    override fun onStop() {
        super.onStop()
        LogUtils.i("onHiddenChanged=======", isHidn)

        isHidn = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (BleUtilService.isConnected(curModel)) {
            BleUtilService.prepareModelWithDelay(curModel, 200)
        }
    }

    /**
     * curModel must already be set here. newInstance does this before the fragment is added; a
     * fragment built any other way passes the default 4.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBiol(curModel)
    }

    /**
     * Drops pending mHandler posts so no view update runs after destroy, and stops the
     * once-per-second trace timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        cancelTraceData()
    }

    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null

    /**
     * Cancels any running timer first, so repeated connect events never leave two timers pushing
     * at once. The task runs on the Timer's own thread with no initial delay, then every 1000 ms,
     * and pushes whatever setSpo2Data last stored.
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

    /**
     * A cancelled Timer cannot be scheduled again, which is why addTraceData always builds a new
     * one. The fields keep the cancelled objects, and cancelling them again has no effect.
     */
    private fun cancelTraceData() {
        traceTask?.cancel()
        traceTimer?.cancel()
    }


    private fun initUI() {
        note = mRootView.findViewById(R.id.note)
        note.setOnClickListener {
            // dialog is declared before it is built so the confirm lambda can capture it. That
            // lambda runs only after the assignment below has completed.
            var dialog: Dialog? = null
            dialog = DialogHelper.newInstance(context, R.layout.dialog_common)
                .setStyle(R.style.DialogDownload)
                .setDialogCancelable(true)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_confirm) {
                    dialog?.dismiss()
                }
                .createDialog(null, context)
            dialog?.show()
        }

        bv_dash_battery = mRootView.findViewById(R.id.bv_dash_battery)
        iv_ble_state = mRootView.findViewById(R.id.iv_ble_state)

        wave_view = mRootView.findViewById(R.id.wave_view)
        tv_spo2_value = mRootView.findViewById(R.id.tv_spo2_value)
        tv_pi_value = mRootView.findViewById(R.id.tv_pi_value)
        tv_pr_value = mRootView.findViewById(R.id.tv_pr_value)
        waveViewBg = mRootView.findViewById(R.id.wave_bg)
        tvHomeInspectionMode = mRootView.findViewById(R.id.tv_home_inspection_mode)
        ivLivingHomeOpen = mRootView.findViewById(R.id.iv_living_home_open)
        tvOxyWarning = mRootView.findViewById(R.id.tv_oxy_warning)

        ivOxyShare = mRootView.findViewById(R.id.iv_oxy_share)
        ivOxyShare1 = mRootView.findViewById(R.id.container_oxy_share)
        ivOxyPPG = mRootView.findViewById(R.id.container_oxy_ppg)
        containerUseNote = mRootView.findViewById(R.id.layout_use_note)

        ivLivingHomeOpen.setOnClickListener {
            livingHomeShow()
        }

        // Stores OXY_SOCKET_START as true before opening the WeChat share, for either share view.
        ivOxyShare.plusView(ivOxyShare1).setOnClickListener {
            SharedPrefHelper.getInstance(requireContext()).putBoolean("OXY_SOCKET_START", true)
            LingyuWeChat.getInstance().shareToWeChat(activity)
        }
        // Hides the sleep and blood pressure panel for these four models. view!! requires the
        // fragment view to exist, which holds during initData.
        if (curModel == 5
            || curModel == 1
            || curModel == 11
            || curModel == 25
        ) {
            view!!.findViewById<SleepBloodPressureDashboardConstraintLayout>(R.id.sleep_blood_pressure_cl)
                .visibility = View.GONE
        }
        isViewInit = true

        // Kotlin's textSize setter calls setTextSize(float), so these values are in sp.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tv_spo2_value.textSize = 18F
            tv_pi_value.textSize = 14F
            tvOxyWarning.textSize = 11F
            tv_pr_value.textSize = 18F

        }
    }


    /**
     * 显示居家监测弹窗
     */
    fun livingHomeShow() {
        // A new dialog is created on every tap, and livingHomeDialog always points to the latest
        // one.
        livingHomeDialog = DialogUtil.createDialog(activity, R.layout.dialog_living_home, Gravity.CENTER)
        val livingHomeLayout = livingHomeDialog?.customView

        if (livingHomeLayout != null) {
            tvHomeTestingText = livingHomeLayout.findViewById(R.id.tv_oxy_home_testing_text)

            val textView = tvHomeTestingText
            val text = getString(R.string.po6_observe_model_text)
            val keyWord = getString(R.string.text_93)
            val style = SpannableString(text)
            // The keyword must appear inside the text. If indexOf returns -1, start becomes -1 and
            // setSpan throws IndexOutOfBoundsException.
            val start = text.indexOf(keyWord)
            val end = start + keyWord.length
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.POLICY_HOME_MONITORING).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.blue)
                    //设置不显示下划线
                    ds.isUnderlineText = false
                }
            }

            style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = style
            // A transparent highlight stops the clickable span from flashing a background colour
            // when it is tapped.
            textView.highlightColor = Color.TRANSPARENT

            livingHomeLayout.findViewById<TextView>(R.id.tv_living_cancel).setOnClickListener {
                livingHomeDialog?.dismiss()
            }

            // Confirming saves home mode for curModel, swaps the controls, sends the two oximeter
            // settings to the device in one updateSetting call, and switches both wave views into
            // warning mode before closing.
            livingHomeLayout.findViewById<TextView>(R.id.tv_living_ok).setOnClickListener {

                O2ReminderAudioTool.setLivingHome(curModel, true)

                tvOxyWarning.isVisible = true
                tvHomeInspectionMode.isVisible = true
                ivLivingHomeOpen.isVisible = false

                BleServiceHelper.getInstance().updateSetting(
                    curModel,
                    arrayOf("SetOxiSwitch", "SetOxiThr"),
                    intArrayOf(Const.cmdOxyArgs, Const.cmdOxyArgs2)
                )

                isLivingHome = true
                wave_view.setWarning(isLivingHome)
                waveViewBg.setWarning(isLivingHome)
                livingHomeDialog?.dismiss()
            }
        }
    }

    /**
     * PR values of 0 or 65535 show "--". PI is shown in tenths with a trailing space, so pi 25
     * shows "2.5 ". PI appears only when PI is non-zero and SpO2 or PR is non-zero. The wave view
     * is then invalidated so it redraws.
     */
    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtWave: OxyBleResponse.RtParam) {
        // SpO2 of 0 or -1 means no reading and shows "--"; when state is 0 the field shows "--"
        // whatever SpO2 holds.
        val spo2Text = if (rtWave.spo2 != 0 && rtWave.spo2 != -1) {
            "${rtWave.spo2}"
        } else {
            "--"
        }
        if (rtWave.state == 0) {
            tv_spo2_value.text = "--"
        } else {
            tv_spo2_value.text = spo2Text
        }


        val prText = if (rtWave.pr != 0 && rtWave.pr != 65535)
            "${rtWave.pr}"
        else
            "--"
        tv_pr_value.text = prText

        val piText = if ((rtWave.spo2 != 0 || rtWave.pr != 0) && rtWave.pi != 0) {
            "${rtWave.pi / 10.0f} "
        } else {
            "--"
        }
        tv_pi_value.text = piText
        wave_view.invalidate()
    }

    /**
     * Unlike the RtParam overload, PR is rejected only when it is 0, and the wave view is not
     * invalidated here.
     */
    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtWave: OxyBleResponse.RtWave) {
        // Same rules as the RtParam overload: state gates the SpO2 field.
        val spo2Text = if (rtWave.spo2 != 0 && rtWave.spo2 != -1) {
            "${rtWave.spo2}"
        } else {
            "--"
        }
        if (rtWave.state == 0) {
            tv_spo2_value.text = "--"
        } else {
            tv_spo2_value.text = spo2Text
        }

        val prText = if (rtWave.pr != 0)
            "${rtWave.pr}"
        else
            "--"
        tv_pr_value.text = prText

        val piText = if ((rtWave.spo2 != 0 || rtWave.pr != 0) && rtWave.pi != 0) {
            "${rtWave.pi / 10.0f} "
        } else {
            "--"
        }
        tv_pi_value.text = piText
    }

    /**
     * The values are narrowed before they are stored: an SpO2 of 200 becomes the byte -56, and a
     * PR of 65535 becomes the short -1. The battery update is posted before the text update, so on
     * the main looper it runs first.
     */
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

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtWave: OxyBleResponse.RtWave) {

        OxySmartData.latestSpo2 = rtWave.spo2.toByte()
        OxySmartData.latestPr = rtWave.pr.toShort()

        mHandler.post {
            setBatteryInfo(rtWave)
        }
        mHandler.post {
            setRtValUI(rtWave)
        }
    }


    /**
     * The state and power are applied only for power 0..100. Any other value, such as -1 or 101,
     * hides the battery view.
     */
    private fun setBatteryInfo(rtWave: OxyBleResponse.RtParam) {
        val device_status = rtWave.batteryState
        val power = rtWave.battery
        if (power in 0..100) {
            bv_dash_battery.setState(device_status)
            bv_dash_battery.setPower(power)
            bv_dash_battery.visibility = View.VISIBLE
        } else {
            bv_dash_battery.visibility = View.INVISIBLE
        }
    }

    private fun setBatteryInfo(rtWave: OxyBleResponse.RtWave) {
        val device_status = rtWave.batteryState
        val power = rtWave.battery
        if (power in 0..100) {
            bv_dash_battery.setState(device_status)
            bv_dash_battery.setPower(power)
            bv_dash_battery.visibility = View.VISIBLE
        } else {
            bv_dash_battery.visibility = View.INVISIBLE
        }
    }

    /**
     * The curModel parameter shadows the field, so prepareModelWithDelay and getInterface use the
     * id from the event, while refreshBleUI uses the field. State 1 re-prepares the device even
     * when it repeats; everything after the duplicate check runs only when the state changes.
     */
    override fun onBleStateChanged(curModel: Int, state: Int) {
        super.onBleStateChanged(curModel, state)
        if (state == 1) {
            if (BleUtilService.isConnected(curModel)) {
                BleUtilService.prepareModelWithDelay(curModel, 200)
            }

        }
        if (bleState == state) {
            return
        }
        bleState = state
        refreshBleUI()

        when (bleState) {
            2 -> {
                // On disconnect, a bean with zero PR and "0" strings is posted so listeners see an
                // empty reading, followed by false on socket_oxy_ble. The interface's curCmd is
                // then reset to 0.
                var data = SocketOxyBean(
                    LoginUtil.getUserId(),
                    MemberUtil.getSavedUserId(),
                    System.currentTimeMillis(),
                    0,
                    "0",
                    "0",
                    true,
                )
                LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(data)
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(false)
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
                val bi = BleUtilService.getInterface(curModel)
                if (bi is OxyBleInterface) {
                    bi.curCmd = 0
                }
            }

            1 -> {
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
                // Each new connection restarts the trace timer and posts true on socket_oxy_ble.
                addTraceData()
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(true)
            }

            else -> {
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
            }

        }
    }

    /**
     * All observers are tied to this fragment's lifecycle. The unchecked casts throw
     * ClassCastException if another payload type arrives on one of these keys.
     */
    fun initLiveEvent() {
        //设置实时参数监听
        LiveEventBus.get<Any>("com.welsanex.ble.oxy.rt.param.Data").observe(this, {
            val event = it as InterfaceEvent
            val data = event.data as OxyBleResponse.RtParam
            LogUtils.i("接收到实时数据-----spo2:${data.spo2}-----pr:${data.pr}----pi:${data.pi}")
            setSpo2Data(data)
            // A reading is valid when SpO2 is in 1..254 or PR is in 1..250. For example, spo2 0
            // with pr 72 cancels every pending info request, while spo2 0 with pr 0 queues one
            // more request 4000 ms later.
            if ((data.spo2 in 1..254) || (data.pr in 1..250)) {
                waveHandler.removeCallbacksAndMessages(null)
            } else {
                waveHandler.sendMessageDelayed(Message(), 1000 * 4)
            }
            // Stored in the companion object, so the value is shared by every instance and
            // outlives this one.
            isProbeDisconnect = (data.state == 1)
            var bean = SocketOxyBean(
                LoginUtil.getUserId(),
                MemberUtil.getSavedUserId(),
                System.currentTimeMillis(),
                data.pr,
                data.spo2.toString(),
                data.pi.toString(),
                true,
            )
            LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(bean)

            // Passes the raw state, SpO2, PR, invalid-IV state and motion flags to the inherited
            // warning check, tagged with this fragment's model.
            checkRtWarning(
                curModel,
                data.state,
                data.spo2,
                data.pr,
                data.invalidIvState,
                data.motion
            )
        })

        LiveEventBus.get<Any>("com.welsanex.ble.oxy.rtData").observe(this, {
            val event = it as InterfaceEvent
            val data = event.data as OxyBleResponse.RtWave
            LogUtils.i(
                "接收到实时数据-----spo2:${data.spo2}-----pr:${
                    data.pr
                }----pi:${
                    data.pi
                }"
            )

            setSpo2Data(data)

            if ((data.spo2 in 1..254) || (data.pr in 1..250)) {
                waveHandler.removeCallbacksAndMessages(null)
            } else {
                waveHandler.sendMessageDelayed(Message(), 1000 * 4)
            }

            // Only the waveform path writes these companion statics; the RtParam path does not
            // update them.
            spo2Value = data.spo2
            prValue = data.pr
        })

        // The payload is a model id. Only a stop for curModel clears the stored latest values, so
        // from then on the trace timer pushes zeros until the next reading arrives.
        LiveEventBus.get<Any>("com.welsanex.ble.realtime.stop").observe(this, { bc ->
            if (bc as Int == curModel) {
                mHandler.post {
                    OxySmartData.latestSpo2 = 0
                    OxySmartData.latestPr = 0
                    tv_spo2_value.text = "--"
                    tv_pr_value.text = "--"
                    tv_pi_value.text = "--"
                }
            }
        })

        // A null payload leaves the flag unchanged. true stops waveHandler from requesting info
        // until false is posted.
        LiveEventBus.get<Any>("stop_get_info_task")
            .observe(this, { boo -> if (boo != null) stopGetInfo = boo as Boolean })


        // The lambda parameter shadows the property, so this.isLivingHome is needed to write the
        // field. The alarm is stopped only when the mode is switched on.
        LiveEventBus.get<Boolean>("oxy_inspection_switch").observe(this, { isLivingHome ->
            if (isLivingHome) {
                O2ReminderAudioTool.stopAlarm(isLivingHome, false)
                tvOxyWarning.isVisible = true
                tvHomeInspectionMode.isVisible = true
                ivLivingHomeOpen.isVisible = false
            } else {
                tvOxyWarning.isVisible = false
                tvHomeInspectionMode.isVisible = false
                ivLivingHomeOpen.isVisible = true
            }

            this.isLivingHome = isLivingHome
            wave_view.setWarning(this.isLivingHome)
            waveViewBg.setWarning(this.isLivingHome)
        })
        LiveEventBus.get<Boolean>("oxy_isHidn").observe(this, { hidn -> isHidn = hidn })

    }

    /**
     * These statics are shared by every instance, and the most recent write from any instance
     * wins.
     */
    companion object {
        @JvmStatic
        var prValue: Int = 0

        @JvmStatic
        var spo2Value: Int = 0

        @JvmStatic
        var isProbeDisconnect = true

        /**
         * curModel is set before the fragment reaches onCreate, where addBiol first reads it.
         */
        fun newInstance(model: Int): O2RingDashboardFragment {
            val fragment = O2RingDashboardFragment()
            fragment.curModel = model
            return fragment
        }
    }

    /**
     * Returns at once after the config_app flag has been set. Until then, each onResume, and each
     * time the fragment becomes visible again, shows an overlay around the sleep and blood
     * pressure panel with a 12-radius round shape and 10 padding. Tapping bg closes the overlay
     * and sets the flag, so it is not shown again.
     */
    fun guideView() {
        if (SPUtils.getInstance("config_app").getBoolean("o2ring_guide", false)) {
            return
        }
        val curtain = Curtain(this)
        curtain.with(view!!.findViewById<SleepBloodPressureDashboardConstraintLayout>(R.id.sleep_blood_pressure_cl))
            .setTopView(R.layout.guide_o2_home)
            .withShape(
                view!!.findViewById<SleepBloodPressureDashboardConstraintLayout>(R.id.sleep_blood_pressure_cl),
                RoundShape(12f)
            )
            .withPadding(
                view!!.findViewById<SleepBloodPressureDashboardConstraintLayout>(R.id.sleep_blood_pressure_cl),
                Padding.all(10)
            )
            .addOnTopViewClickListener(R.id.bg) { _, guide ->
                guide!!.dismissGuide()
                SPUtils.getInstance("config_app").put("o2ring_guide", true)
            }
            .show()


    }

    interface OnGuideListener {
        fun onGuide()
    }
}
