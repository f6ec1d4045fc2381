/*
 * Shows live readings from a Bluetooth pulse oximeter: blood oxygen, pulse rate, perfusion index,
 * battery and link state. Readings arrive as bus events subscribed in initLiveEvent, are stored as
 * OxySmartData's latest values and then drawn on the main looper through mHandler. A one-second
 * timer started by addTraceData copies those latest values into OxySmartData's series. A packet
 * without usable data arms waveHandler to request device info four seconds later, and a usable
 * packet disarms it. onCreate sets curModel, which every service call and bus filter reads, and
 * initData builds the views before subscribing, so no event touches an unassigned view.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.welsanex.lepucare.view.o2.wave.WaveView
import com.evvelor.lib.duoek.widget.BatteryView
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

@ExperimentalUnsignedTypes
class BabyO2S2DashboardFragment : BaseSpo2DashboardFragment<BabyO2DashboardPresenter>(), BabyO2DashboardContract.View {

    /**
     * Model code passed to every BleUtilService call and compared with the realtime-stop event;
     * the initial 29 is replaced in onCreate by the model derived from the current device's name.
     */
    var curModel = 29

    /**
     * Read once when the fragment object is built, so the bound-state checks keep using this
     * device even if BindDeviceUtils.currentDevice changes later.
     */
    private val myDevice: MyDevice = BindDeviceUtils.currentDevice

    /**
     * Shared by all instances and readable without a fragment reference; the two values mirror the
     * latest rtData packet.
     */
    companion object {
        @JvmStatic
        var spo2Value = 0
        @JvmStatic
        var prValue = 0
        /**
         * Set to false when a parameter packet reports state 0 and to true on state 1; state 2
         * leaves it unchanged.
         */
        @JvmStatic
        var isProbeDisconnect = true

        fun newInstance(): BabyO2S2DashboardFragment {
            return BabyO2S2DashboardFragment()
        }
    }

    /**
     * The view fields below are assigned in initUI; reading one earlier throws, which is why
     * refreshBleUI checks isInitialized before touching them.
     */
    lateinit var bv_dash_battery: BatteryView

    lateinit var tv_battery_state: TextView

    lateinit var iv_ble_state: ImageView

    lateinit var wave_view: WaveView

    lateinit var tv_spo2_value: TextView

    lateinit var tv_pi_value: TextView

    lateinit var tv_pr_value: TextView

    lateinit var state_o2_info_tv: TextView

    /**
     * Driven by the "stop_get_info_task" event; while true, queued waveHandler messages fire but
     * send nothing.
     */
    var stopGetInfo = false

    /**
     * Main-looper handler that every UI update goes through, whatever thread the data came from;
     * onDestroy drops its pending posts.
     */
    var mHandler = Handler(Looper.getMainLooper())
    var recordTime = 0L

    private var traceTask: TimerTask? = null
    private var traceTimer: Timer? = null
    /**
     * Set only after all view fields are assigned; refreshBleUI does nothing until then.
     */
    var isViewInit = false

    lateinit var disposable: Disposable

    private var isKeepReDraw = true

    val df = DecimalFormat("0.0")

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. Any message, whatever its content, triggers getInfo when the model
     * is bonded and polling is not stopped. Each sendMessageDelayed queues another message;
     * removeCallbacksAndMessages(null) clears them all.
     */
    private val waveHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (BleUtilService.isBonded(curModel) && !stopGetInfo) {
                BleUtilService.getInfo(curModel)
            }
        }
    }

    /**
     * Thresholds and switch are copied from the device info event.
     */
    var hrLowThr = 0
    var hrHighThr = 0
    var hrSwitch = 0
    var isRemind = false
    /**
     * The battery icon appears only for levels 0 to 100; an out-of-range level such as 255 hides
     * it and skips setState. The charging label then follows isCharging, which still holds the
     * previous state.
     */
    private fun setBatteryInfo(rtWave: OxyBleResponse.RtParam) {
        val chargingState = rtWave.batteryState
        val batteryLevel = rtWave.battery
        if (batteryLevel in 0..100) {
            bv_dash_battery.setState(chargingState)
            bv_dash_battery.power = batteryLevel
            bv_dash_battery.setVisibility(View.VISIBLE)
        } else {
            bv_dash_battery.setVisibility(View.INVISIBLE)
        }
        if (bv_dash_battery.isCharging()) {
            tv_battery_state.setText(getString(R.string.str_01e9))
            tv_battery_state.setVisibility(View.VISIBLE)
        } else {
            //没在充电不显示状态
            tv_battery_state.setVisibility(View.INVISIBLE)
        }
    }

    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtWave: OxyBleResponse.RtWave) {
        LogUtils.i("setRtValUI")
        val spo2 = if (rtWave.spo2 == 0 || rtWave.spo2 == -1) {
            "--"
        } else {
            rtWave.spo2.toString()
        }
        if (rtWave.state == 0) {
            //探头断开连接
            tv_spo2_value.text = "--"
        } else {
            tv_spo2_value.text = spo2
        }

        val pr = if (rtWave.pr == 0) {
            "--"
        } else {
            rtWave.pr.toString()
        }
        tv_pr_value.text = pr

        val pi = if ((rtWave.spo2 == 0 && rtWave.pr == 0) || rtWave.pi == 0) {
            "--"
        } else {
            "${rtWave.pi.toFloat() / 10f} "
        }
        tv_pi_value.text = pi
        wave_view.invalidate()
    }

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtWave: OxyBleResponse.RtWave) {
        LogUtils.i(
            "接收到实时数据222-----spo2:" + rtWave.spo2 +
                    "-----pr:" + rtWave.pr + "----pi:" + rtWave.pi
        )

        OxySmartData.latestSpo2 = rtWave.spo2.toByte()
        OxySmartData.latestPr = rtWave.pr.toShort()

        //1.设置电量以及充电状态
        mHandler.post { setBatteryInfo(rtWave) }
        //2.设置ui的text显示
        mHandler.post { setRtValUI(rtWave) }
    }

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtWave: OxyBleResponse.RtParam) {
        OxySmartData.latestSpo2 = rtWave.spo2.toByte()
        OxySmartData.latestPr = rtWave.pr.toShort()
        //1.设置电量以及充电状态
        mHandler.post { setBatteryInfo(rtWave) }
        //2.设置ui的text显示
        mHandler.post { setRtValUI(rtWave) }
    }

    /**
     * Same rules as the RtParam version: the icon shows only for levels 0 to 100, and the charging
     * label follows the view's current state.
     */
    private fun setBatteryInfo(rtWave: OxyBleResponse.RtWave) {
        val chargingState = rtWave.batteryState
        val batteryLevel = rtWave.battery
        if (batteryLevel in 0..100) {
            bv_dash_battery.setState(chargingState)
            bv_dash_battery.power = batteryLevel
            bv_dash_battery.setVisibility(View.VISIBLE)
        } else {
            bv_dash_battery.setVisibility(View.INVISIBLE)
        }
        if (bv_dash_battery.isCharging()) {
            tv_battery_state.setText(getString(R.string.str_01e9))
            tv_battery_state.setVisibility(View.VISIBLE)
        } else {
            //没在充电不显示状态
            tv_battery_state.setVisibility(View.INVISIBLE)
        }
    }

    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtWave: OxyBleResponse.RtParam) {

        val spo2 = if (rtWave.spo2 == 0 || rtWave.spo2 == -1) {
            "--"
        } else {
            rtWave.spo2.toString()
        }
        if (rtWave.state == 0) {
            //探头断开连接
            tv_spo2_value.text = "--"
        } else {
            tv_spo2_value.text = spo2
        }

        val pr = if (rtWave.pr == 0 || rtWave.pr == 65535) {
            "--"
        } else {
            rtWave.pr.toString()
        }
        tv_pr_value.text = pr

        val pi = if ((rtWave.spo2 == 0 && rtWave.pr == 0) || rtWave.pi == 0) {
            "--"
        } else {
            "${rtWave.pi.toFloat() / 10f} "
        }
        tv_pi_value.text = pi
        wave_view.invalidate()
    }

    /**
     * 绘制波形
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
        traceTimer!!.scheduleAtFixedRate(traceTask, 0, 1000)
    }

    /**
     * A cancelled Timer cannot be rescheduled, which is why addTraceData always makes a new one.
     */
    private fun cancelTraceData() {
        traceTask?.cancel()
        traceTimer?.cancel()
        if (this::disposable.isInitialized) {
            disposable.dispose()
        }
    }


    /**
     * Each observer is registered with this fragment as lifecycle owner. A second call would add
     * duplicate observers; initData calls this once.
     */
    fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this,
            {
                // The cast throws ClassCastException if the payload is not an OxyInfo.
                val res = it.data as OxyBleResponse.OxyInfo
                hrLowThr = res.hrLowThr
                hrHighThr = res.hrHighThr
                hrSwitch = res.hrSwitch
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rt.param.Data").observe(this, Observer {
            val rtParam = it.data as OxyBleResponse.RtParam
            setSpo2Data(rtParam)
            LogUtils.i("接收到实时数据-----" +
                    " rtWave.state：" + rtParam.state +
                    "   spo2:" + rtParam.spo2 +
                    "-----pr:" + rtParam.pr +
                    "----pi:" + rtParam.pi +
                    "---invalidIvState:" + rtParam.invalidIvState
                    + "--motion=" + rtParam.motion
                    + " "
            )
            // State 0 (probe off) shows a message and arms the info check. State 1 (valid) clears
            // every pending check and hides the message unless PR is 0, then runs the warning
            // check. State 2 (probe on, data invalid) shows a message and arms the check. Any
            // other state only updates the values. Every state 0 or 2 packet queues its own
            // message, each firing four seconds after its packet until a state 1 packet clears
            // them.
            if (rtParam.state == 0) {
                //探头断开连接
                state_o2_info_tv.visibility = View.VISIBLE
                state_o2_info_tv.text = getString(R.string.str_00f8)
                isProbeDisconnect = false
                isRemind = false
                // 如果没有实时数据，需要检测血氧模块,发送get info命令
                waveHandler.sendMessageDelayed(Message(), 4000)
            } else if (rtParam.state == 1) {
                //测量数据有效
                waveHandler.removeCallbacksAndMessages(null)
                state_o2_info_tv.visibility = View.GONE
                isProbeDisconnect = true
                if (rtParam.pr == 0) {
                    //脉率为--，测量无效
                    state_o2_info_tv.visibility = View.VISIBLE
                    state_o2_info_tv.text = getString(R.string.str_00f2)
                }
                checkRtWarning(curModel, rtParam.state, rtParam.spo2, rtParam.pr, rtParam.invalidIvState, rtParam.motion)
            } else if (rtParam.state == 2) {
                //探头未断开连接，测量数据无效
                state_o2_info_tv.visibility = View.VISIBLE
                state_o2_info_tv.text = getString(R.string.str_00f2)
                // 如果没有实时数据，需要检测血氧模块,发送get info命令
                waveHandler.sendMessageDelayed(Message(), 4000)
            }
        })

        // A packet with both SpO2 and PR at 0 arms the info check; any other packet cancels all
        // pending checks. The companion values are updated either way.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rtData").observe(this, Observer {
            val rtWave = it.data as OxyBleResponse.RtWave
            setSpo2Data(rtWave)
            if (rtWave.spo2 == 0 && rtWave.pr == 0) {
                waveHandler.sendMessageDelayed(Message(), 4000)
            } else {
                waveHandler.removeCallbacksAndMessages(null)
            }
            spo2Value = rtWave.spo2
            prValue = rtWave.pr
        })

        //实时测量停止接收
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

        // A null payload is ignored and the previous flag is kept.
        LiveEventBus.get<Boolean>("stop_get_info_task").observe(this, Observer {
            if (it != null) {
                stopGetInfo = it
            }
        })
    }

    /**
     * Looks up every view field, then marks the views ready. The guide link opens a dialog whose
     * image starts video playback, using the lepucare.server system property, or a built-in
     * default, followed by a fixed path.
     */
    private fun initUI() {
        bv_dash_battery = mRootView.findViewById(R.id.bv_dash_battery)

        tv_battery_state = mRootView.findViewById(R.id.tv_battery_state)

        iv_ble_state = mRootView.findViewById(R.id.iv_ble_state)

        wave_view = mRootView.findViewById(R.id.wave_view)

        tv_spo2_value = mRootView.findViewById(R.id.tv_spo2_value)

        tv_pi_value = mRootView.findViewById(R.id.tv_pi_value)

        tv_pr_value = mRootView.findViewById(R.id.tv_pr_value)

        state_o2_info_tv = mRootView.findViewById(R.id.state_o2_info_tv)

        isViewInit = true

        requireView().findViewById<TextView>(R.id.use_info_tv).paintFlags = Paint.UNDERLINE_TEXT_FLAG

        requireView().findViewById<TextView>(R.id.use_info_tv).setOnClickListener {
            val dialog = DialogUtil.createDialog(context, R.layout.dialog_baby_o2_s2_guide, Gravity.CENTER)
            dialog?.customView?.apply {
                val iv: ImageView = findViewById(R.id.iv_av)
                val tv: TextView = findViewById(R.id.tv_close)
                iv.setOnClickListener {
                    ARouter.getInstance()
                        .build("/app/VideoPlayActivity")
                        .withString("url", System.getProperty("lepucare.server", "https://media.example") + "/mov/3.mp4")
                        .navigation()
                }
                tv.setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_baby_o2_s2_dashboard
    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun setData(data: Any?) {

    }

    /**
     * bleState must be read before refreshBleUI and the branch below. initUI runs first because
     * refreshBleUI returns until isViewInit is set. Subscribing last means no event arrives before
     * the views exist. A state of 1 starts the timer and, if connected, prepares the model after
     * 200 ms.
     */
    override fun initData(savedInstanceState: Bundle?) {
        bleState = BleUtilService.getDeviceBoundState(myDevice)
        LogUtils.i("蓝牙状态：" + bleState)

        initUI()

        refreshBleUI()

        if (1 == bleState) {
            addTraceData()
            iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
            state_o2_info_tv.visibility = View.GONE
            if (BleUtilService.isConnected(curModel)) {
                BleUtilService.prepareModelWithDelay(curModel, 200)
            }
        } else {
            iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
        }

        initLiveEvent()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * 设置屏幕常亮
     */
    private fun keepScreenOn(flag: Boolean) {
        // Returns before requireActivity, which would throw while the fragment is detached.
        if (activity == null) {
            return
        }
        if (flag) {
            requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * 根据是否绑定记录更新加载UI
     */
    private fun refreshBleUI() {
        if (!isViewInit) {
            return
        }
        if (mContext == null) {
            return
        }
        if (BleUtilService.isDeviceBound(myDevice)) {
            // 已绑定
            if (this::wave_view.isInitialized) {
                wave_view.setRedraw(true)
            }
            if (curModel == 65) {
                // 已绑定才显示波形和参数content
                requireView().findViewById<CardView>(R.id.content).visibility = View.VISIBLE
                // 同时隐藏使用说明use_info_cl
                requireView().findViewById<ConstraintLayout>(R.id.use_info_cl).visibility = View.GONE
            }
        } else {
            // 未绑定
            if (curModel == 65) {
                // 未绑定不显示波形和参数content
                requireView().findViewById<CardView>(R.id.content).visibility = View.GONE
                // 同时显示使用说明use_info_cl
                requireView().findViewById<ConstraintLayout>(R.id.use_info_cl).visibility = View.VISIBLE
            }
            // 电量和充电显示隐藏
            if (this::bv_dash_battery.isInitialized) {
                bv_dash_battery.setVisibility(View.INVISIBLE)
            }
            if (this::tv_battery_state.isInitialized) {
                tv_battery_state.setVisibility(View.INVISIBLE)
            }
            // 波形不绘制
            if (this::wave_view.isInitialized) {
                wave_view.setRedraw(false)
            }
            // 参数值不显示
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

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stores the hidden flag in the inherited isHidn field.
        isHidn = hidden
    }

    /**
     * 蓝牙状态改变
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
        LogUtils.i("蓝牙状态改变：$state")
        bleState = state
        refreshBleUI()
        when (bleState) {
            1 -> {
                state_o2_info_tv.visibility = View.GONE
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
                addTraceData()
            }
            2 -> {
                state_o2_info_tv.visibility = View.VISIBLE
                state_o2_info_tv.text = getString(R.string.str_00f7)
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
                val oxy = BleUtilService.getInterface(curModel) as OxyBleInterface
                oxy.curCmd = 0
            }
            else -> {
                state_o2_info_tv.visibility = View.VISIBLE
                state_o2_info_tv.text = getString(R.string.str_00f7)
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Prepares the model whenever it is connected, whether the hint is true or false.
        super.setUserVisibleHint(isVisibleToUser)
        if (BleUtilService.isConnected(curModel)) {
            BleUtilService.prepareModelWithDelay(curModel, 200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, which passes curModel to the service calls.
        curModel = Bluetooth.getDeviceModel(BindDeviceUtils.currentDevice.DeviceName)
        addBiol(curModel)
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-prepares a connected model after 200 ms.
        if (BleUtilService.isConnected(curModel)) {
            BleUtilService.prepareModelWithDelay(curModel, 200)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops posted UI updates so none run after destroy, then stops the timer.
        mHandler.removeCallbacksAndMessages(null)
        cancelTraceData()
    }
}
