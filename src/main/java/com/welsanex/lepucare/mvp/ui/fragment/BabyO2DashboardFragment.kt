/*
 * Shows live readings from a pulse oximeter (model 13): SpO2, pulse rate, PI, battery, connection
 * and probe state. Readings arrive through LiveEventBus channels; each handler stores the latest
 * SpO2 and pulse rate in OxySmartData and posts label updates to the main looper. While the device
 * is connected, a Timer copies those latest values into the OxySmartData traces once a second.
 * waveHandler asks the device for its info again 4 s after a reading that shows no measurement,
 * unless stopGetInfo is set. initData binds the views before refreshing or observing anything, and
 * onDestroy clears posted work and stops the timer.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.ble.cmd.OxyBleResponse.RtParam
import com.welsanex.blepro.ble.cmd.OxyBleResponse.RtWave
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.app.BaseContext
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.di.component.DaggerBabyO2DashboardComponent
import com.welsanex.lepucare.di.module.BabyO2DashboardModule
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.welsanex.lepucare.view.o2.wave.WaveView
import com.evvelor.lib.duoek.widget.BatteryView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class BabyO2DashboardFragment : BaseSpo2DashboardFragment<BabyO2DashboardPresenter>(), BabyO2DashboardContract.View {
    /**
     * Set true only by initUI, and refreshBleUI does nothing until then, so it cannot run against
     * unbound views.
     */
    var isViewInit:Boolean = false
    /**
     * Runs label and battery updates on the main looper; onDestroy removes everything still queued
     * on it.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    lateinit var wave_view: WaveView
    lateinit var tv_pr_value: TextView
    lateinit var tv_pi_value: TextView
    lateinit var tv_spo2_value: TextView
    lateinit var tv_battery_state: TextView
    lateinit var bv_dash_battery: BatteryView
    lateinit var iv_ble_state: ImageView
    /**
     * waveHandler and the realtime-stop filter use the literal 13 rather than this field, so
     * changing the model means changing those too.
     */
    val curModel: Int = 13 // 当前设备型号
    private var isKeepReDraw = true
    val df = DecimalFormat("0.0")
    /**
     * Together with the next two fields, overwritten from each OxyInfo event.
     */
    var hrHighThr = 0
    var hrLowThr = 0
    var hrSwitch = 0
    lateinit var state_o2_info_tv: TextView
    /**
     * Read once when the fragment is constructed, so a later change of the current device is not
     * seen by this instance.
     */
    private val myDevice: MyDevice = BindDeviceUtils.currentDevice

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Every
     * message, whatever it holds, sends at most one getInfo(13) request, and only when the model
     * is bonded and stopGetInfo is false.
     */
    private val waveHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (BleUtilService.isBonded(curModel) && !stopGetInfo)
                BleUtilService.getInfo(13)
        }
    }


    /**
     * Builds the Dagger component with this view in the module and injects the presenter into this
     * fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBabyO2DashboardComponent
            .builder()
            .appComponent(appComponent)
            .babyO2DashboardModule(BabyO2DashboardModule(this))
            .build()
            .inject(this)
    }

    /**
     * Order matters: views are bound in initUI before refreshBleUI and the observers touch them.
     * In state 1 the trace timer starts and, if connected, the model is prepared after a 200 ms
     * delay; the observers are registered last whatever the state.
     */
    override fun initData(savedInstanceState: Bundle?) {
        bleState = BleUtilService.getDeviceBoundState(myDevice)
        LogUtils.i("蓝牙状态：" + bleState)

        initUI()
        refreshBleUI()

        if (1 == bleState) {
            iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
            state_o2_info_tv.visibility = View.GONE
            addTraceData()
            if (BleUtilService.isConnected(curModel))
                BleUtilService.prepareModelWithDelay(curModel, 200)
        } else {
            iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
        }

        initLiveEvent()
    }

    /**
     * Set from the "stop_get_info_task" event; while true, queued waveHandler messages fire
     * without sending a request.
     */
    var stopGetInfo: Boolean = false
    /**
     * Every observer is tied to this fragment's lifecycle through observe(this), so it stops
     * receiving once the fragment is destroyed.
     */
    fun initLiveEvent() {
        // 读到设备参数
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info")
            .observe(this, Observer {
                // Each channel casts its payload to the expected type, so a payload of any other
                // type throws ClassCastException.
                val eventData = it.data as OxyInfo
                hrLowThr = eventData.hrLowThr
                hrHighThr = eventData.hrHighThr
                hrSwitch = eventData.hrSwitch
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rt.param.Data")
            .observe(this, Observer<InterfaceEvent> {
                val eventData = it.data as RtParam
                setSpo2Data(eventData)
                LogUtils.i("接收到实时数据-----spo2:${eventData.spo2}-----pr:${eventData.pr}----pi:${eventData.pi} ")
                // State 0 shows the pulse-rate hint, sets isProbeDisconnect to false and schedules
                // an info request; state 1 hides the hint, sets isProbeDisconnect to true, cancels
                // pending requests and runs checkRtWarning; state 2 shows the SpO2 hint and
                // schedules a request. Any other state only updates the values.
                if (eventData.state == 0) {
                    state_o2_info_tv.visibility = View.VISIBLE
                    state_o2_info_tv.text = getString(R.string.device_state_o2_pr_on)
                    isProbeDisconnect = false
                    isRemind = false
                    // Messages are not merged, so three state-0 events in a row queue three
                    // delayed getInfo calls.
                    waveHandler.sendMessageDelayed(Message(), 4000)
                } else if (eventData.state == 1) {
                    state_o2_info_tv.visibility = View.GONE
                    isProbeDisconnect = true
                    // Clears every queued message, including those from state 0 or 2 and from zero
                    // wave samples.
                    waveHandler.removeCallbacksAndMessages(null)
                    checkRtWarning(
                        curModel,
                        eventData.state,
                        eventData.spo2,
                        eventData.pr,
                        eventData.invalidIvState,
                        eventData.motion
                    )
                } else if (eventData.state == 2) {
                    state_o2_info_tv.visibility = View.VISIBLE
                    state_o2_info_tv.text = getString(R.string.device_state_o2_spo2_on)
                    waveHandler.sendMessageDelayed(Message(), 4000)
                }
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rtData")
            .observe(this, androidx.lifecycle.Observer<InterfaceEvent> {
                val eventData = it.data as RtWave
                setSpo2Data(eventData)
                // A wave sample with both spo2 and pr at zero schedules another info request; any
                // other sample cancels all pending ones.
                if (eventData.spo2 == 0 && eventData.pr == 0)
                    waveHandler.sendMessageDelayed(Message(), 4000)
                else
                    waveHandler.removeCallbacksAndMessages(null)
                // These shared values are updated only from wave samples, not from parameter
                // events.
                spo2Value = eventData.spo2.toInt()
                prValue = eventData.pr.toInt()
                LogUtils.i("接收到实时数据-----spo2:${eventData.spo2}-----pr:${eventData.pr}----pi:${eventData.pi}")
            })

        // After a stop for model 13, the latest values are zeroed, so the running trace timer
        // pushes zeros from then on.
        LiveEventBus.get<Int>("com.welsanex.ble.realtime.stop").observe(this, Observer {
            if (it == 13) {
                mHandler.post {
                    OxySmartData.latestSpo2 = 0.toByte()
                    OxySmartData.latestPr = 0.toShort()
                    tv_spo2_value.setText("--")
                    tv_pr_value.setText("--")
                    tv_pi_value.setText("--")
                }
            }
        })

        // A null payload leaves stopGetInfo unchanged.
        LiveEventBus.get<Boolean>("stop_get_info_task").observe(this, Observer {
            it?.let {
                stopGetInfo = it
            }
        })
    }

    /**
     * Checked with isInitialized in cancelTraceData, because it is only set once openVibration has
     * run.
     */
    lateinit var disposable: Disposable
    override fun setData(data: Any?) {

    }


    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBiol(curModel)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidn = hidden
    }

    /**
     * Preparing the model runs on every state-1 callback, even a repeated one, while the UI below
     * changes only when the state differs from bleState. Two state-1 callbacks in a row prepare
     * the model twice but restart the trace timer once.
     */
    override fun onBleStateChanged(curModel: Int, state: Int) {
        super.onBleStateChanged(curModel, state)

        when (state) {
            1 -> {
                if (BleUtilService.isConnected(curModel))
                    BleUtilService.prepareModelWithDelay(curModel, 200)
            }
        }

        if (bleState == state)
            return

        LogUtils.i("蓝牙状态改变：" + state)
        bleState = state
        refreshBleUI()

        when (bleState) {
            1 -> {
                state_o2_info_tv.visibility = View.GONE
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
                addTraceData()
            }
            // Besides the hint and icon, state 2 resets curCmd on the model's interface to 0; that
            // cast throws if the interface for this model is not an OxyBleInterface.
            2 -> {
                state_o2_info_tv.visibility = View.VISIBLE
                state_o2_info_tv.text = getString(R.string.hint_state_o2_disconnect)
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
                (BleUtilService.getInterface(curModel) as OxyBleInterface).curCmd = 0
            }
            else -> {
                state_o2_info_tv.visibility = View.VISIBLE
                state_o2_info_tv.text = getString(R.string.hint_state_o2_disconnect)
                iv_ble_state.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
            }
        }

    }


    override fun setLayoutId(): Int {
        return R.layout.fragment_baby_o2_dashboard
    }

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtData: RtWave) {
        // The narrowing casts keep only the low bits: a RtParam pr of 65535 is stored as -1 as a
        // Short, and an spo2 above 127 turns negative as a Byte.
        OxySmartData.latestSpo2 = rtData.spo2.toByte()
        OxySmartData.latestPr = rtData.pr.toShort()
        // Both posts run in order on the main looper, battery first and then the values.
        mHandler.post { setBatteryInfo(rtData) }
        mHandler.post { setRtValUI(rtData) }
    }

    @ExperimentalUnsignedTypes
    private fun setSpo2Data(rtParam: RtParam) {
        OxySmartData.latestSpo2 = rtParam.spo2.toByte()
        OxySmartData.latestPr = rtParam.pr.toShort()
        mHandler.post { setBatteryInfo(rtParam) }
        mHandler.post { setRtValUI(rtParam) }
    }

    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtData: RtWave) {
        //显示设备返回的参数
        val spo2: String = if (rtData.spo2 == 0x00 || rtData.spo2 == -1)
            "--" else rtData.spo2.toString()
        // spo2 0 or -1 shows "--", and 97 shows "97".
        tv_spo2_value.text = spo2

        // Unlike the RtParam version, 65535 is not treated as invalid here, so it would be shown
        // as a number.
        val pr: String = if (rtData.pr == 0x00)
            "--" else rtData.pr.toString()
        tv_pr_value.text = pr

        val t = rtData.pi
        // The raw value is in tenths, for example 25 is shown as "2.5 ". It shows "--" when pi is
        // zero, or when both spo2 and pr are zero.
        tv_pi_value.text = if (rtData.spo2 == 0x00 && rtData.pr == 0x00 || rtData.pi == 0x00) "--" else "${t / 10.0f} "
    }

    @ExperimentalUnsignedTypes
    private fun setRtValUI(rtParam: RtParam) {

        //显示设备返回的参数
        val spo2: String = if (rtParam.spo2 == 0x00 || rtParam.spo2 == -1)
            "--" else rtParam.spo2.toString()
        // When state is zero the spo2 field always shows "--", whatever spo2 holds.
        if (rtParam.state == 0x00) {
            tv_spo2_value.text = "--"
        } else {
            tv_spo2_value.text = spo2
        }
        // 0 and 65535 both show "--", and 72 shows "72".
        val pr: String = if (rtParam.pr == 0x00 || rtParam.pr == 65535)
            "--" else rtParam.pr.toString()
        tv_pr_value.text = pr

        val t = rtParam.pi
        // The value is in tenths, for example 13 is shown as "1.3 ". It shows "--" when pi is
        // zero, or when both spo2 and pr are zero.
        tv_pi_value.text = if (rtParam.spo2 == 0x00 && rtParam.pr == 0x00 ||
            rtParam.pi == 0x00
        )
            "--" else "${t / 10.0f} "

        // Only the parameter path forces a redraw of the wave view.
        wave_view.invalidate()
    }

    private fun setBatteryInfo(rtData: RtWave) {
        val percent: Int = rtData.battery.toInt() //电池电量；范围：0~100；

        val state: Int = rtData.batteryState.toInt()
        // A percent outside 0..100, for example 101 or -1, hides the battery view and skips
        // setState, so the charging check below reads whatever state the view last held.
        if (percent >= 0 && percent < 101) {
            bv_dash_battery.setState(state)
            bv_dash_battery.setPower(percent)
            bv_dash_battery.visibility = View.VISIBLE
        } else {
            bv_dash_battery.visibility = View.INVISIBLE
        }

        // Charging is judged from the BatteryView's stored state rather than from the raw
        // batteryState value.
        if (bv_dash_battery.isCharging()) {
            tv_battery_state.text = getString(R.string.charging)
            tv_battery_state.visibility = View.VISIBLE
        } else {
            tv_battery_state.visibility = View.INVISIBLE
        }
    }

    /**
     * Same logic as the RtWave overload above, so any change must be made in both.
     */
    private fun setBatteryInfo(rtData: RtParam) {
        val percent: Int = rtData.battery.toInt() //电池电量；范围：0~100；

        val state: Int = rtData.batteryState.toInt()
        if (percent >= 0 && percent < 101) {
            bv_dash_battery.setState(state)
            bv_dash_battery.setPower(percent)
            bv_dash_battery.visibility = View.VISIBLE
        } else {
            bv_dash_battery.visibility = View.INVISIBLE
        }

        if (bv_dash_battery.isCharging()) {
            tv_battery_state.text = getString(R.string.charging)
            tv_battery_state.visibility = View.VISIBLE
        } else {
            tv_battery_state.visibility = View.INVISIBLE
        }
    }

    var recordTime: Long = 0
    /**
     * Vibrates, then intervalRange emits 0 through 4, the first at once and then one per second.
     * On tick 4, about 4 s after the start, it disposes itself and records the time in recordTime.
     */
    fun openVibration() {
        Utils.vibrate(BaseContext.getInstance().applicationContext, true)
        disposable =
            Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
                    override fun accept(aLong: Long?) {
                        if (aLong != null) {
                            if (4L == aLong) {
                                disposable.dispose()
                                recordTime = System.currentTimeMillis()
                            }
                        }
                    }
                })
    }

    private var traceTask: TimerTask? = null
    private lateinit var traceTimer: Timer

    /**
     * Cancelling first means at most one trace timer runs per fragment. The task starts at once
     * and repeats every 1000 ms on the Timer's own thread, pushing whatever latest values the
     * event handlers last stored.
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
        traceTimer.scheduleAtFixedRate(traceTask, 0, 1000)

    }

    /**
     * Also disposes the vibration subscription, if one was ever created.
     */
    private fun cancelTraceData() {
        traceTask?.cancel()
        // A cancelled Timer cannot be scheduled again, which is why addTraceData always creates a
        // new one.
        if (this::traceTimer.isInitialized) {
            traceTimer.cancel()
        }
        if (this::disposable.isInitialized) {
            disposable.dispose()
        }
    }


    /**
     * Must run before any event or state callback touches a view; otherwise the lateinit fields
     * throw UninitializedPropertyAccessException.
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
    }

    /**
     * With a bound device, only wave redraw is switched on. Without one, the battery views are
     * hidden, redraw is switched off and all three values show "--".
     */
    private fun refreshBleUI() {

        if(!isViewInit)return
        if(mContext == null)return
        if (BleUtilService.isDeviceBound(myDevice)) {
            if (this::wave_view.isInitialized)
            wave_view.setRedraw(true)
        } else {
            if (this::bv_dash_battery.isInitialized)
            bv_dash_battery.visibility = View.INVISIBLE
            if (this::tv_battery_state.isInitialized)
            tv_battery_state.visibility = View.INVISIBLE
            if (this::wave_view.isInitialized)
            wave_view.setRedraw(false)
            if (this::tv_spo2_value.isInitialized)
            tv_spo2_value.text = "--"
            if (this::tv_pr_value.isInitialized)
            tv_pr_value.text = "--"
            if (this::tv_pi_value.isInitialized)
            tv_pi_value.text = "--"
        }
    }

    /**
     * Drops queued label updates and stops the trace timer and vibration ticks.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        cancelTraceData()
    }

    var isRemind = false

    /**
     * Prepares the model again on every resume while it is connected, with the same 200 ms delay.
     */
    override fun onResume() {
        super.onResume()
        if (BleUtilService.isConnected(curModel))
            BleUtilService.prepareModelWithDelay(curModel, 200)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    companion object{

        fun newInstance(): BabyO2DashboardFragment {
            val fragment = BabyO2DashboardFragment()
            return fragment
        }
        @JvmStatic
        var spo2Value=0
        @JvmStatic
        var prValue =0
        @JvmStatic
        var isProbeDisconnect:Boolean = true
    }
}
