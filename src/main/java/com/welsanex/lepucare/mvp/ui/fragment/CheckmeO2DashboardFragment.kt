/*
 * Shows live readings from one Bluetooth oximeter, using model id 1, on a dashboard: SpO2, pulse
 * rate, PI, battery and a wave view. initData finds views in initUI, sets the Bluetooth icon and
 * subscribes to LiveEventBus channels. Each reading is copied into OxySmartData and the companion
 * fields, then the view updates are posted to the main-thread handler. While bleState is 1, a
 * Timer pushes the latest values into OxySmartData once a second. After an empty reading,
 * waveHandler asks the device for info again after four seconds. refreshBleUI does nothing until
 * initUI has set isViewInit, so initUI must run first.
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
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.ble.cmd.OxyBleResponse.RtParam
import com.welsanex.blepro.ble.cmd.OxyBleResponse.RtWave
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter
import com.welsanex.lepucare.mvvm.data.SocketOxyBean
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
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.lib.duoek.widget.BatteryView

import io.reactivex.disposables.Disposable

import java.util.Timer
import java.util.TimerTask

import kotlin.ExperimentalUnsignedTypes

/**
 * Implements the dashboard contract View; showLoading, hideLoading and setData are left empty, so
 * the presenter only reaches this screen through showMessage and launchActivity.
 */
@ExperimentalUnsignedTypes
class CheckmeO2DashboardFragment : BaseSpo2DashboardFragment<BabyO2DashboardPresenter>(), BabyO2DashboardContract.View {
    /**
     * Set to true at the end of initUI; refreshBleUI returns at once while it is still false, so
     * it never touches views that have not been found.
     */
    var isViewInit = false
    lateinit var wave_view: WaveView
    lateinit var waveViewBg: WaveViewBg
    lateinit var tv_spo2_value: TextView
    lateinit var tv_pi_value: TextView
    lateinit var tv_pr_value: TextView
    lateinit var bv_dash_battery: BatteryView
    lateinit var iv_ble_state: ImageView
    lateinit var tvOxyWarning: TextView
    var livingHomeDialog: MaterialDialog? = null
    lateinit var tvHomeTestingText: TextView
    lateinit var tvHomeInspectionMode: TextView
    /**
     * Bound to the main looper; setSpo2Data and the realtime-stop observer post their view changes
     * here, and onDestroy clears anything still queued.
     */
    var mHandler = Handler(Looper.getMainLooper())
    lateinit var containerUseNote: ConstraintLayout
    lateinit var ivOxyShare: ImageView // 分享氧
    lateinit var disposable: Disposable
    /**
     * Model id passed to every BleUtilService call, to O2ReminderAudioTool and updateSetting, and
     * compared with the realtime-stop payload; because it is 1, the check in initUI always hides
     * the sleep blood pressure layout.
     */
    val curModel = 1

    lateinit var ivOxyShare1: ConstraintLayout // 分享氧

    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null
    /**
     * Filled from the "com.welsanex.ble.oxy.info" event each time the device reports its info.
     */
    var hrHighThr = 0
    var hrLowThr = 0
    var hrSwitch = 0

    lateinit var ivLivingHomeOpen: Button

    /**
     * Set by the "stop_get_info_task" event; while true, pending waveHandler messages fire but
     * send no getInfo request.
     */
    var stopGetInfo = false

    // 定时拿指夹信息监听
    private val waveHandler: Handler = object : Handler() {
        // Each message comes from a reading with no valid SpO2 and pulse, sent with a 4000 ms
        // delay; getInfo is sent only if the model is bonded and stopGetInfo is false.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (BleUtilService.isBonded(curModel) && !stopGetInfo) {
                BleUtilService.getInfo(curModel)
            }
        }
    }

    /**
     * Read once when the fragment is built; every later bound-state check uses this same device.
     */
    private val myDevice: MyDevice = BindDeviceUtils.currentDevice

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_checkme_o2_dashboard
    }

    /**
     * Order matters: the state is read first, initUI finds the views, and refreshBleUI can then
     * use them; the icon calls below would fail if initUI had not run.
     */
    override fun initData(savedInstanceState: Bundle?) {
        bleState = BleUtilService.getDeviceBoundState(myDevice) //获取绑定的蓝牙状态
        LogUtils.i("蓝牙状态：" + bleState)
        initUI()
        refreshBleUI()
        if (1 == bleState) {
            addTraceData()
            iv_ble_state!!.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
            if (BleUtilService.isConnected(curModel)) {
                // Only when the link is already up; onResume and onBleStateChanged make the same
                // call with the same 200 ms delay.
                BleUtilService.prepareModelWithDelay(curModel, 200)
            }
        } else {
            iv_ble_state!!.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
        }
        initLiveEvent()
    }

    /**
     * cancelTraceData runs first so that calling this from initData and again on each change to
     * state 1 never leaves two timers running; a cancelled Timer cannot be reused, so a new one is
     * made. The task starts at once, repeats every 1000 ms and runs on the Timer's own thread.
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
        traceTimer!!.scheduleAtFixedRate(traceTask!!, 0, 1000)
    }

    /**
     * Stops both timer objects; disposable is disposed only if it was ever assigned, which the
     * isInitialized check allows for.
     */
    private fun cancelTraceData() {
        traceTask?.cancel()
        traceTimer?.cancel()
        if(::disposable.isInitialized){
            disposable.dispose()
        }
    }

    fun initLiveEvent(){
        // The event payload is cast to OxyInfo without a check, so this channel must carry only
        // OxyInfo data.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this, Observer {
            val oxyInfo= it.data as OxyInfo
            hrLowThr = oxyInfo.hrLowThr
            hrHighThr = oxyInfo.hrHighThr
            hrSwitch = oxyInfo.hrSwitch
        })

        // Main path for parameter readings: it updates the display, schedules or clears the info
        // retry, stores the companion values, forwards the reading to the socket channel and runs
        // the warning check, in that order.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rt.param.Data").observe(this, Observer { it ->
            val rtWave = it.data as RtParam
            LogUtils.i("接收到实时数据----- rtWave.state："+ rtWave.state +"   spo2:"+ rtWave.spo2+"-----pr:"+ rtWave.pr +"----pi:"+ rtWave.pi +" ")

            setSpo2Data(rtWave)
            // A reading counts as empty only when both values are sentinels: spo2 255 with pr
            // 65535 queues a retry, while spo2 97 with pr 65535 clears all pending retries. Each
            // empty reading queues one more message, and one valid reading removes them all.
            if ((rtWave.spo2 == 255 || rtWave.spo2 == 0)
                    && (rtWave.pr == 65535 || rtWave.pr == 0)) {
                waveHandler.sendMessageDelayed(Message(), 4000)
            } else {
                waveHandler.removeCallbacksAndMessages(null)
            }

            spo2Value = rtWave.spo2
            prValue = rtWave.pr
            // True for any spo2 other than 0 or 255: 98 gives true, 255 gives false.
            isProbeDisconnect = !(rtWave.spo2 == 255 || rtWave.spo2 == 0)

            // Pulse is passed as a number while SpO2 and PI are passed as strings.
            val postData = SocketOxyBean(LoginUtil.getUserId(), MemberUtil.getSavedUserId(), System.currentTimeMillis(),
                    rtWave.pr, rtWave.spo2.toString(), rtWave.pi.toString(), true)
            LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(postData)

            // 预警信息通知
            checkRtWarning(curModel, rtWave.state, rtWave.spo2, rtWave.pr, rtWave.invalidIvState, rtWave.motion)

        })

        // Wave-data readings use only 0/0 as the empty case, not 255 or 65535. Unlike the
        // parameter channel, this one sends nothing to the socket and runs no warning check.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rtData").observe(this, Observer { it ->
            val rtWave = it.data as RtWave
            LogUtils.i("接收到实时数据-----spo2:"+ rtWave.spo2 +"-----pr:"+ rtWave.pr +"----pi:"+ rtWave.pi)

            setSpo2Data(rtWave)
            if (rtWave.spo2 == 0 && rtWave.pr == 0) {
                waveHandler.sendMessageDelayed(Message(), 4000)
            } else {
                waveHandler.removeCallbacksAndMessages(null)
            }
            spo2Value = rtWave.spo2
            prValue = rtWave.pr
        })

        // Acts only for this fragment's model. Zeroing the latest values makes the one-second
        // trace task push zeros from then on.
        LiveEventBus.get<Int>("com.welsanex.ble.realtime.stop").observe(this, Observer {
            if (it == curModel) {
                mHandler.post {
                    OxySmartData.latestSpo2 = 0
                    OxySmartData.latestPr = 0
                    tv_spo2_value!!.text = "--"
                    tv_pr_value!!.text = "--"
                    tv_pi_value!!.text = "--"
                }
            }
        })

        // A null payload leaves the current flag as it is.
        LiveEventBus.get<Boolean>("stop_get_info_task").observe(this, Observer {
            if(it != null) {
                stopGetInfo = it
            }
        })

        // Turning inspection on hides the open button, but turning it off does not show it again;
        // the mode flag is then passed on to both wave views.
        LiveEventBus.get<Boolean>("oxy_inspection_switch").observe(this, Observer {
            if (it) {
                tvOxyWarning!!.visibility = View.VISIBLE
                tvHomeInspectionMode!!.visibility = View.VISIBLE
                ivLivingHomeOpen!!.visibility = View.GONE
            } else {
                tvOxyWarning!!.visibility = View.GONE
                tvHomeInspectionMode!!.visibility = View.GONE
            }
            isLivingHome = it
            wave_view!!.setWarning(isLivingHome)
            waveViewBg.setWarning(isLivingHome)
        })

        LiveEventBus.get<Boolean>("oxy_isHidn").observe(this, Observer {
            isHidn = it
        })
    }

    private fun initUI() {
        // Opens a centred, cancellable dialog whose confirm button dismisses it; the dialog is
        // declared before it is built so the click lambda can refer to it.
        mRootView.findViewById<TextView>(R.id.tv_bind_jump).setOnClickListener(View.OnClickListener {
            var dialog: Dialog? = null
            dialog = DialogHelper.newInstance(context, R.layout.fragment_checkme_o2_dashboard).setStyle(R.style.DialogDownload).setDialogCancelable(true)
                    .setGravity(Gravity.CENTER).setOnClickListener(R.id.tv_btn_confirm) { dialog?.dismiss() }.createDialog(null, context)
            dialog?.show()
        })

        // Every lateinit view field is filled here; later code that reads them without an
        // isInitialized check depends on this having run.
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
        containerUseNote = mRootView.findViewById(R.id.layout_use_note)

        ivLivingHomeOpen.setOnClickListener { livingHomeShow() }
        // The OXY_SOCKET_START flag is written before sharing starts. Nothing happens if the
        // fragment has no context.
        ivOxyShare1.setOnClickListener {
            context?.let {context ->
                // 可以连接  socket
                SharedPrefHelper.getInstance(context).putBoolean("OXY_SOCKET_START", true)
                LingyuWeChat.getInstance().shareOxyRealtime(activity)
            }
        }
        if (curModel == 5 || curModel == 1 || curModel == 25) {
            view!!.findViewById<SleepBloodPressureDashboardConstraintLayout>(R.id.sleep_blood_pressure_cl)
                    .setVisibility(View.GONE)
        }
        isViewInit = true

        // 大版查看设置
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            // Larger text sizes are used only when the "big_size_model" preference is true;
            // otherwise the layout sizes stay.
            tv_spo2_value.textSize = 26f
            tv_pi_value.textSize = 14f
            tv_pr_value.textSize = 26f
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity, so it cannot reach a missing
     * window.
     */
    private fun keepScreenOn(_screenOn: Boolean) {
        if (activity != null) {
            if (_screenOn) {
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Rebuilds the connection-dependent views from two inputs: the stored inspection mode and
     * whether myDevice is bound. Bound shows the warning views according to the mode. Unbound
     * blanks the values, hides the battery and stops the wave redraw.
     */
    private fun refreshBleUI() {
        if(!isViewInit){
            return
        }
        if (mContext == null) {
            return
        }
        // Reloads the mode from storage, replacing any value an earlier event set.
        isLivingHome = O2ReminderAudioTool.isLivingHome(curModel)

        wave_view!!.setWarning(isLivingHome)
        waveViewBg.setWarning(isLivingHome)
        if (BleUtilService.isDeviceBound(myDevice)) {
            if (::wave_view.isInitialized) {
                wave_view!!.setRedraw(true)
            }
            if (isLivingHome) {
                tvOxyWarning.visibility = View.VISIBLE
                tvHomeInspectionMode.visibility = View.VISIBLE
                ivLivingHomeOpen.visibility = View.GONE
            } else {
                tvOxyWarning.visibility = View.GONE
                tvHomeInspectionMode.visibility = View.GONE
            }
            ivOxyShare.visibility = View.GONE
            containerUseNote.visibility = View.GONE
        } else {
            // These isInitialized checks let the unbound branch run even when only some fields
            // have been set.
            if (::containerUseNote.isInitialized) {
                containerUseNote.visibility = View.GONE
            }
            if (::tvHomeInspectionMode.isInitialized) {
                tvHomeInspectionMode.visibility = View.GONE
            }
            if (::ivLivingHomeOpen.isInitialized) {
                ivLivingHomeOpen.visibility = View.GONE
            }
            // State 0 hides the warning text outright; any other unbound state still shows it
            // while inspection mode is on.
            if (0 == BleUtilService.getDeviceBoundState(myDevice)) {
                if (::ivOxyShare.isInitialized) {
                    ivOxyShare.visibility = View.GONE
                }
                if (::tvOxyWarning.isInitialized) {
                    tvOxyWarning.visibility = View.GONE
                }
            } else {
            if (::ivOxyShare.isInitialized) {
                ivOxyShare.visibility = View.GONE
            }
            if (::tvOxyWarning.isInitialized) {
                if (isLivingHome) {
                    tvOxyWarning!!.visibility = View.VISIBLE
                } else {
                    tvOxyWarning!!.visibility = View.GONE
                    }
                }
            }
            if (::bv_dash_battery.isInitialized) {
                bv_dash_battery.visibility = View.GONE
            }
            if (::wave_view.isInitialized) {
                wave_view.setRedraw(false)
            }
            if (::tv_spo2_value.isInitialized) {
                tv_spo2_value.text = "--"
            }
            if (::tv_pr_value.isInitialized) {
                tv_pr_value.text = "--"
            }
            if (::tv_pi_value.isInitialized) {
                tv_pi_value.text = "--"
            }
        }
    }

    /**
     * A power outside 0..100, such as 255, makes the battery INVISIBLE; it keeps its space in the
     * layout, unlike the GONE used in refreshBleUI.
     */
    private fun setBatteryInfo(rtWave: RtParam) {
        val state = rtWave.batteryState
        val power = rtWave.battery
        if (power in 0..100) {
            bv_dash_battery!!.setState(state)
            bv_dash_battery!!.setPower(power)
            bv_dash_battery!!.visibility = View.VISIBLE
        } else {
            bv_dash_battery!!.visibility = View.INVISIBLE
        }
    }

    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtWave: RtParam) {
        // 0 and 255 mean no SpO2, and 0 and 65535 mean no pulse; both are shown as "--".
        tv_spo2_value!!.text = if (rtWave.spo2 == 0 || rtWave.spo2 == 255) "--" else rtWave.spo2.toString()
        tv_pr_value!!.text = if (rtWave.pr == 0 || rtWave.pr == 65535) "--" else rtWave.pr.toString()

        val pi = rtWave.pi
        // PI arrives in tenths: 25 is shown as "2.5 ". Since && binds tighter than ||, "--"
        // appears when pi is 0, or when spo2 and pr are both 0.
        tv_pi_value!!.text = if (rtWave.spo2 == 0 && rtWave.pr == 0 || rtWave.pi == 0) "--" else (pi / 10.0f).toString() + " "

        wave_view!!.invalidate()
    }

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtWave: RtParam) {
        // toByte keeps the low 8 bits, so 98 stays 98 but 255 becomes -1; toShort turns 65535 into
        // -1 in the same way.
        OxySmartData.latestSpo2 = rtWave.spo2.toByte()
        OxySmartData.latestPr = rtWave.pr.toShort()
        // Posted as two runnables, which run in order on the main thread: battery first, then the
        // values.
        mHandler.post { setBatteryInfo(rtWave) }
        mHandler.post { setRtValUI(rtWave) }
    }

    /**
     * Same rule for wave-data readings as for parameter readings: show the battery only when power
     * is between 0 and 100.
     */
    private fun setBatteryInfo(rtWave: RtWave) {
        val state = rtWave.batteryState
        val power = rtWave.battery
        if (power in 0..100) {
            bv_dash_battery!!.setState(state)
            bv_dash_battery!!.setPower(power)
            bv_dash_battery!!.visibility = View.VISIBLE
        } else {
            bv_dash_battery!!.visibility = View.INVISIBLE
        }
    }

    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtWave: RtWave) {
        tv_spo2_value!!.text = if (rtWave.spo2 == 0 || rtWave.spo2 == 255) "--" else rtWave.spo2.toString()
        // Unlike the parameter version, only 0 counts as no pulse here.
        tv_pr_value!!.text = if (rtWave.pr == 0) "--" else rtWave.pr.toString()

        val pi = rtWave.pi
        tv_pi_value!!.text = if (rtWave.spo2 == 0 && rtWave.pr == 0 || rtWave.pi == 0) "--" else (pi / 10.0f).toString() + " "

        wave_view!!.invalidate()
    }

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtWave: RtWave) {
        OxySmartData.latestSpo2 = rtWave.spo2.toByte()
        OxySmartData.latestPr = rtWave.pr.toShort()

        mHandler.post { setBatteryInfo(rtWave) }
        mHandler.post { setRtValUI(rtWave) }
    }

    override fun setData(data: Any?) {}

    /**
     * Preparation runs on every state-1 notice, even a repeated one. Everything after the equality
     * check runs only when the state actually changes.
     */
    override fun onBleStateChanged(curModel: Int, state: Int) {
        super.onBleStateChanged(curModel, state)
        if(state == 1){
            if (BleUtilService.isConnected(curModel)) {
                BleUtilService.prepareModelWithDelay(curModel, 200)
            }
        }
        if (bleState == state) {
            return
        }
        LogUtils.i("蓝牙状态改变：" + state)
        bleState = state
        refreshBleUI()
        // 1 restarts the trace timer and reports the socket link as up. 2 sends a zero reading,
        // reports the link as down and resets the device's current command. Any other state only
        // changes the icon.
        when (bleState) {
            1 -> {
                iv_ble_state!!.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
                addTraceData()
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(true)
            }
            2 -> {
                // 更新socket数据
                val postData = SocketOxyBean(LoginUtil.getUserId(), MemberUtil.getSavedUserId(), System.currentTimeMillis(),
                        0, "0", "0", true)
                LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(postData)
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(false)
                iv_ble_state!!.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
                (BleUtilService.getInterface(curModel) as OxyBleInterface).curCmd = 0
            }
            else -> {
                iv_ble_state!!.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
            }
        }
    }

    /**
     * Builds the home-inspection dialog. Part of its text is made clickable and opens
     * HOME_TESTING_URL in the web activity.
     */
    fun livingHomeShow() {
        livingHomeDialog = DialogUtil.createDialog(activity, R.layout.living_home_view, Gravity.CENTER)
        val ivci = livingHomeDialog?.customView
        if (ivci != null) {
            tvHomeTestingText = ivci.findViewById(R.id.tv_oxy_home_testing_text)
            val tvHomeTestingTextStr = getString(R.string.po6_observe_model_text)
            val ssb = SpannableString(tvHomeTestingTextStr)
            val clickStr = getString(R.string.text_93)
            // The span covers the first occurrence of clickStr: for index 10 and length 4 it
            // covers characters 10 to 13.
            val index = tvHomeTestingTextStr.indexOf(clickStr)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/app/WebActivity").withString("url", Const.HOME_TESTING_URL).navigation()
                }

                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    // Sets the link colour to colorAccent with no underline, drawn each time the
                    // span is painted.
                    val colorInt = resources.getColor(R.color.colorAccent)
                    tp.color = colorInt
                    tp.isUnderlineText = false //设置无下划线
                }
            }, index, clickStr.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvHomeTestingText!!.text = ssb
            tvHomeTestingText!!.highlightColor = Color.TRANSPARENT //设置点击后的颜色为透明

            ivci.findViewById<TextView>(R.id.tv_dialog_living_home_cancel).setOnClickListener { livingHomeDialog?.dismiss() }
            // Saves inspection mode as on for this model and switches the views. The device
            // settings are then sent as two keys matched to two values by position, before the
            // wave views are told about the warning mode.
            ivci.findViewById<TextView>(R.id.tv_dialog_living_home_start_testing).setOnClickListener {
                O2ReminderAudioTool.setLivingHome(curModel, true)
                tvOxyWarning!!.visibility = View.VISIBLE
                tvHomeInspectionMode!!.visibility = View.VISIBLE
                ivLivingHomeOpen!!.visibility = View.GONE
                isLivingHome = false
                BleServiceHelper.getInstance().updateSetting(curModel, arrayOf("SetOxiSwitch", "SetOxiThr"), intArrayOf(Const.OXI_SWITCH_VALUE, Const.OXI_THR_VALUE))
                isLivingHome = true
                wave_view!!.setWarning(isLivingHome)
                waveViewBg.setWarning(isLivingHome)
                livingHomeDialog?.dismiss()
            }
        }
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Asks for preparation again each time the screen comes back, if the link is still up.
     */
    override fun onResume() {
        super.onResume()
        if (BleUtilService.isConnected(curModel)) {
            BleUtilService.prepareModelWithDelay(curModel, 200)
        }
    }

    /**
     * Marks the screen as hidden whenever it stops; onHiddenChanged and the "oxy_isHidn" event
     * also write this flag.
     */
    override fun onStop() {
        super.onStop()
        isHidn = true
    }

    /**
     * Passes curModel to the base class's addBiol before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBiol(curModel)
    }

    /**
     * Clears queued UI work and the trace timer, and dismisses the base class's disconnect warning
     * dialog if it is showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        cancelTraceData()
        disconnectWarningDialog?.dismiss()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidn = hidden
    }

    /**
     * Static so other code can read the latest pulse, SpO2 and probe flag without a fragment
     * reference. Both reading observers write pulse and SpO2; only the parameter observer writes
     * isProbeDisconnect.
     */
    companion object {
        @JvmStatic
        var prValue = 0
        @JvmStatic
        var spo2Value = 0
        @JvmStatic
        var isProbeDisconnect = true

        /**
         * Takes no arguments; all setup happens later in onCreate and initData.
         */
        fun newInstance(): CheckmeO2DashboardFragment {
            val fragment = CheckmeO2DashboardFragment()
            return fragment
        }
    }
}
