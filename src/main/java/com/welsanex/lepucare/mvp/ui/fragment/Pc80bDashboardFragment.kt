/*
 * Shows a live ECG dashboard for the current device. It listens on LiveEventBus channels for
 * tracking data, continuous data, data end, battery level, disconnect and wave refresh, and turns
 * each report into a shared dashboard state number kept in Constant, which updateDashboardState
 * then draws. refreshUi and onBleStateChanged read the current device from BindDeviceUtils and
 * switch between unbound, bound-but-disconnected and connected layouts, starting or stopping a
 * handler chain that calls BleUtilService every 5 seconds. Wave samples go to DataController, and
 * the EcgView is redrawn on refresh events or when a state clears it. initData must run before any
 * event arrives, because it creates the EcgView and only then registers the observers.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.R2
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.di.component.DaggerPc80bDashboardComponent
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract
import com.welsanex.lepucare.mvp.inter.Er1TimerTaskInterfaceIm
import com.welsanex.lepucare.mvp.model.BleDashEvent
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.DataController
import com.evvelor.lib.duoek.utils.ToastUtils
import com.evvelor.lib.duoek.widget.BatteryView
import com.evvelor.lib.duoek.widget.EcgBkg
import com.evvelor.lib.duoek.widget.EcgView
import com.evvelor.lib.vbeat.utils.VBConstant

import javax.inject.Inject

/**
 * Reads and writes the dashboard state only through Constant.getDashboardState and
 * setDashboardState. Each observer compares the state before and after its own update, and only
 * when the number changes does it post a redraw.
 */
class Pc80bDashboardFragment :
    BaseDashboardAllFragment<Pc80bDashboardPresenter>(),
    Pc80bDashboardContract.View {

    /**
     * Copied from each tracking report's mode field. It picks which stage table the tracking
     * observer uses, and updateDashboardState checks it to decide whether to show the keep-still
     * toast in state 2.
     */
    var measureMode = 1

    /**
     * Becomes true only in onDashboardSelected and is never cleared here. Until then no event
     * triggers updateDashboardState, and onBleStateChanged does not prepare or reconnect.
     */
    private var isSelect = false
    /**
     * Written only by refreshUi, which refetches it on each call; onDashboardSelected declares its
     * own local of the same name instead of using this field.
     */
    private var currentDevice: MyDevice? = null

    @BindView(R2.id.tv_pc80_hr_value)
    lateinit var tvPc80HrValue: TextView

    @BindView(R2.id.ble_status)
    lateinit var mBleStatusView: ImageView

    @BindView(R2.id.top_status)
    lateinit var mTopStatus: TextView

    @BindView(R2.id.group_unused)
    lateinit var mGroupUnused: Group

    @BindView(R2.id.group_no_bind)
    lateinit var mGroupNoBind: Group

    @BindView(R2.id.battery)
    lateinit var mBatteryView: BatteryView

    @BindView(R2.id.ecg_container)
    lateinit var mEcgContainer: FrameLayout

    @BindView(R2.id.ecg_bg_container)
    lateinit var mEcgBgContainer: FrameLayout

    @BindView(R2.id.time_counting)
    lateinit var mGroupTime: Group

    @BindView(R2.id.tv_time)
    lateinit var mTvTime: TextView

    @BindView(R2.id.tv_scale)
    lateinit var mScaleTv: TextView

    @Inject
    lateinit var pc80bDashboardPresenter: Pc80bDashboardPresenter

    /**
     * Created in initData and added to mEcgContainer; refreshWave dereferences it with !!, so a
     * refresh event that comes before initData would throw.
     */
    var ecgView: EcgView? = null
    var ecgBg: EcgBkg? = null
    /**
     * Holds the tip dialog from the most recent showDashboardTipDialog call, so the positive
     * button can dismiss whichever instance is showing.
     */
    var dialog: Dialog? = null

    private var time = 0
    /**
     * Guards startTimerAnimation so a second call while the 30 s countdown runs does not restart
     * it; onFinish and stopTimeAnimation reset it.
     */
    private var isTimeCounting = false

    // Polls the device every 5 seconds while it is connected
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_GET_BATTERY) {
                // The device is looked up again on every tick, so if the current device changes,
                // the next tick uses the new model identifier.
                val re_device = BindDeviceUtils.findCurrentDevice()
                val identifier = Bluetooth.getDeviceModel(re_device.DeviceName)
                BleUtilService.stopModelTask(identifier)
                // Re-arms itself 5000 ms later, so polling continues until
                // removeMessages(MSG_GET_BATTERY) runs in refreshUi's unbound or not-bonded
                // branches, or onDestroy clears the handler. refreshUi removes a pending message
                // before it starts the chain, so only one chain runs.
                sendEmptyMessageDelayed(MSG_GET_BATTERY, 5000)
            }
        }
    }

    /**
     * Counts up for 30 s in 1 s steps. The shown value is the whole seconds elapsed: with 29,400
     * ms left, 29400 / 1000 is 29 in integer division, so count is 30 - 29 = 1.
     */
    private val mCountDown: CountDownTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(l: Long) {
            val count = (30 - l / 1000).toInt()
            mTvTime.text = "00:" + Utils.padZero(count)
        }

        // Hides the time group and clears isTimeCounting, so a later startTimerAnimation call can
        // start the countdown again.
        override fun onFinish() {
            mGroupTime.visibility = View.GONE
            isTimeCounting = false
        }
    }

    /**
     * Each observer is bound to this fragment's lifecycle through observe(this), so the callbacks
     * stop when the fragment is destroyed. Every callback updates views directly.
     */
    private fun initLiveEvent() {
        LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent::class.java)
            .observe(this) { bleDashEvent ->
                refreshWave()
            }

        //断连
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.device.disconnect.reason").observe(this) { event ->
            val dialog = DialogUtil.createDialog(activity, R.layout.disconnect_dialog, Gravity.CENTER)
            // The confirm button is the only dismiss path wired here. The dialog reference is
            // captured in the lambda, so the click closes the dialog built for that disconnect
            // event.
            val view = dialog?.customView
            view?.findViewById<TextView>(R.id.tv_disconnect_confirm)?.setOnClickListener {
                dialog?.dismiss()
            }
        }

        //PC80B连续测试上报数据
        LiveEventBus.get<Any>("com.welsanex.ble.pc80b.track.data")
            .observe(this@Pc80bDashboardFragment) { o ->

                LogUtils.i("EventPC80BTrackData")

                // A payload that is not an InterfaceEvent, or whose data is not RtTrackData, is
                // dropped silently with no state change and no wave data.
                val event = o as? InterfaceEvent ?: return@observe
                val response = event.data as? PC80BleResponse.RtTrackData ?: return@observe

                // Despite the name, this holds the report's stage, which drives the when blocks
                // below.
                val pRate = response.stage

                measureMode = response.mode
                val leadOff = response.leadOff
                val dataType = response.dataType

                LogUtils.i("state:$pRate measureMode:$measureMode leadOff:$leadOff dataType:$dataType")

                // pRate 0 & 1 准备阶段 ； 2 测量中 ； 3 分析中
                // pRate 4 测量结果  5  跟踪停止
                when (measureMode) {
                    // Mode 1 stage mapping: 0 or 1 gives state 1; 2 gives 7 if leads are off, else
                    // 2; 3 gives 3; 4 only resets the text and shows the finished toast without
                    // changing state; 5 gives 0; any other stage changes nothing.
                    1 -> {
                        val oldState = Constant.getDashboardState()
                        when (pRate) {
                            0, 1 -> {
                                LogUtils.i("state:准备阶段")
                                Constant.setDashboardState(1)
                            }
                            2 -> {
                                if (leadOff == 1) {    //脱落
                                    LogUtils.i("state:测量中 导联脱落")
                                    Constant.setDashboardState(7)
                                    tvPc80HrValue.text = "--"
                                } else {   //正常
                                    LogUtils.i("state:测量中")
                                    Constant.setDashboardState(2)
                                    tvPc80HrValue.text = response.hr.toString()
                                }
                            }
                            3 -> {
                                LogUtils.i("state:分析中")
                                Constant.setDashboardState(3)
                            }
                            4 -> {
                                LogUtils.i("state:测量结果")
                                tvPc80HrValue.text = "--"
                                ToastUtils.show(requireContext(), getString(R.string.measure_finished))
                            }
                            5 -> {
                                LogUtils.i("state:跟踪停止")

                                // The prepare-finished toast is skipped when the old state was 3
                                // or 0. For example, old state 2 with stage 5 shows the toast,
                                // sets state 0, and because 2 differs from 0 a redraw is posted if
                                // selected.
                                if (oldState != 3 &&
                                    oldState != 0
                                ) {
                                    ToastUtils.show(requireContext(), getString(R.string.ek_prepare_finished))
                                }
                                tvPc80HrValue.text = "--"
                                Constant.setDashboardState(0)
                            }
                            else -> {
                            }
                        }
                        LogUtils.i("oldState:$oldState currentState:${Constant.getDashboardState()}")
                        // Posting puts updateDashboardState on the main looper queue, so it runs
                        // after this callback returns and sees the state just written.
                        if (isSelect && (oldState != Constant.getDashboardState()))
                            mHandler.post { updateDashboardState() }

                    }
                    // Mode 2 treats stages 0 to 2 all as measuring and shows "--" for a heart rate
                    // of zero or below; any other stage leaves the state unchanged.
                    2 -> {
                        val oldState = Constant.getDashboardState()
                        when (pRate) {
                            0, 1, 2 -> {
                                if (leadOff == 1) {    //脱落
                                    LogUtils.i("state:测量中 导联脱落")
                                    Constant.setDashboardState(7)
                                    tvPc80HrValue.text = "--"
                                } else {   //正常
                                    LogUtils.i("state:测量中")
                                    Constant.setDashboardState(2)
                                    if (response.hr>0)
                                        tvPc80HrValue.text = response.hr.toString()
                                    else
                                        tvPc80HrValue.text = "--"
                                }
                            }
                            else -> {
                            }
                        }
                        if (isSelect && (oldState != Constant.getDashboardState()))
                            mHandler.post { updateDashboardState() }
                    }
                }

                // Wave samples are added in every mode and every stage, including stages the when
                // blocks ignore, as long as the report carries ecg data with a wave.
                response.ecg.data?.let { dataList ->
                    dataList.wave?.let { DataController.addWaveData(it) }
                }
            }
        //PC80B实时数据上报
        LiveEventBus.get<Any>("com.welsanex.ble.pc80b.continuous.data")
            .observe(this@Pc80bDashboardFragment) { o ->

                LogUtils.i("EventPc80bContinuousData=====$o===}")

                val event = o as? InterfaceEvent ?: return@observe
                val response = event.data as? PC80BleResponse.RtContinuousData ?: return@observe

                // Taken before the lead check so the comparison below can spot a change; leadOff
                // here is a boolean, while tracking reports use the value 1.
                val state = Constant.getDashboardState()
                if (response.leadOff) { //脱落
                    LogUtils.i("state:测量中 导联脱落")
                    Constant.setDashboardState(7)
                    tvPc80HrValue.text = "--"
                } else { //正常
                    LogUtils.i("state:测量中")
                    Constant.setDashboardState(2)
                    if (response.hr>0)
                        tvPc80HrValue.text = response.hr.toString()
                    else
                        tvPc80HrValue.text = "--"
                }

                if (isSelect && (state != Constant.getDashboardState()))
                    mHandler.post { updateDashboardState() }

                // This sets the heart-rate text a second time with the same rule. When leads are
                // off and hr is positive, it overwrites the "--" written above.
                if (response.hr>0)
                    tvPc80HrValue.text = response.hr.toString()
                else
                    tvPc80HrValue.text = "--"

                // Continuous reports always move the state to 2 or 7, whatever it was before, and
                // always append their wave.
                response.ecg.wave?.let { DataController.addWaveData(it) }
            }
        //PC80B实时数据结束
        LiveEventBus.get<Any>("com.welsanex.ble.pc80b.continuous.data.end")
            .observe(this@Pc80bDashboardFragment) { o ->
                if (o is InterfaceEvent){
                    tvPc80HrValue.text = "--"
                    val state = Constant.getDashboardState()
                    // State 8 is set without checking the previous state; the redraw is posted
                    // only if this changes the number.
                    Constant.setDashboardState(8)
                    if (isSelect && (state != Constant.getDashboardState()))
                        mHandler.post { updateDashboardState() }
                }

            }

        LiveEventBus.get<Any>("com.welsanex.ble.pc80b.bat.level")
            .observe(this@Pc80bDashboardFragment) { o ->
                val event = o as? InterfaceEvent ?: return@observe
                // Levels 0 to 3 map to (level + 1) × 25 percent, for example level 2 shows 75. Any
                // other level, or a non-Int payload, leaves the battery view as it is.
                val warnLevel = event.data as? Int ?: return@observe
                if (warnLevel == 0)
                    mBatteryView.setPower(25)
                else if (warnLevel == 1)
                    mBatteryView.setPower(50)
                else if (warnLevel == 2)
                    mBatteryView.setPower(75)
                else if (warnLevel == 3)
                    mBatteryView.setPower(100)
            }
    }

    /**
     * A null current device leaves every view unchanged, because the branches run inside let.
     */
    private fun refreshUi() {
        currentDevice = BindDeviceUtils.findCurrentDevice()

        LogUtils.i("currentDevice: $currentDevice")
        currentDevice?.let { device ->
            if (device.isBonded) {
                val identifier = Bluetooth.getDeviceModel(device.DeviceName)
                if (BleUtilService.isBonded(identifier)) {
                    mGroupNoBind.visibility = View.GONE
                    mGroupUnused.visibility = View.VISIBLE
                    mTopStatus.text = ""
                    tvPc80HrValue.visibility = View.VISIBLE
                    mBatteryView.visibility = View.VISIBLE

                    mBleStatusView.setImageResource(R.drawable.icon_bluetooth_line)
                    // Removing first and then sending keeps a single polling chain, even though
                    // refreshUi runs on every resume and on every BLE state change.
                    mHandler.removeMessages(MSG_GET_BATTERY)
                    mHandler.sendEmptyMessage(MSG_GET_BATTERY)
                } else {
                    mGroupNoBind.visibility = View.GONE
                    mGroupUnused.visibility = View.GONE
                    tvPc80HrValue.text = "--"
                    tvPc80HrValue.visibility = View.GONE
                    mTopStatus.text = "设备未连接"
                    mBatteryView.visibility = View.GONE
                    mBleStatusView.setImageResource(R.drawable.icon_bluetooth_none)
                    mHandler.removeMessages(MSG_GET_BATTERY)
                }
            } else {
                mGroupNoBind.visibility = View.VISIBLE
                mGroupUnused.visibility = View.GONE
                tvPc80HrValue.text = "--"
                tvPc80HrValue.visibility = View.GONE
                mTopStatus.text = ""
                mBatteryView.visibility = View.GONE
                mBleStatusView.setImageResource(R.drawable.icon_bluetooth_none)
                LogUtils.i("未绑定设备")
                mHandler.removeMessages(MSG_GET_BATTERY)
            }
        }
    }

    private fun refreshWave() {
        // The invalidate is wrapped in runOnUiThread so the view is redrawn on the main thread.
        requireActivity().runOnUiThread {
            LogUtils.i("refresh ecgView")
            ecgView!!.invalidate()
        }
    }

    private fun showDashboardTipDialog() {
        // The click listener reads the dialog field when clicked, not when it is built, so it
        // dismisses the dialog assigned below.
        val helper: DialogHelper = DialogHelper.newInstance(requireContext(), R.layout.dialog_dashboard_tip)
        helper.setStyle(R.style.CustomDialog)
            .setDialogCancelable(true)
            .setGravity(Gravity.CENTER)
            .setOnClickListener(R.id.btn_positive) {
                if (dialog != null)
                    dialog!!.dismiss()
            }

        if (helper.isShowing()) return

        // The field is overwritten on each call; the earlier dialog reference is not kept.
        dialog = helper.createDialog(null, context)
        dialog!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // biol, which this call leads to, is removed as a lifecycle observer in onDestroy.
        addBiol(
            intArrayOf(
                43, 92
            )
        )

        calScreen()
        setTaskInter(Er1TimerTaskInterfaceIm())
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_pc80b_dashboard,
            container,
            false
        )
    }

    /**
     * The views must exist before initLiveEvent, because the observers write to the bound views
     * and refreshWave uses ecgView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        LogUtils.i("add ecg view")
        ecgView = EcgView(requireContext())
        ecgBg = EcgBkg(requireContext())
        mEcgBgContainer.addView(ecgBg)
        mEcgContainer.addView(ecgView)
        // The three colour resources are passed in this order: divide line, sub grid, main grid.
        ecgBg!!.setColors(
            R.color.ek_wave_divide_line,
            R.color.ek_wave_sub_grid,
            R.color.ek_wave_main_grid
        )
        initLiveEvent()
    }

    /**
     * Building the component and calling inject fills pc80bDashboardPresenter; the base class has
     * to call this before the presenter is used.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPc80bDashboardComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) {
        // checkNotNull throws on null; for a non-null Kotlin parameter this only matters when a
        // Java caller passes null.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {}

    /**
     * refreshUi runs first so the layout matches the new connection before the state handling
     * below.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        super.onBleStateChanged(model, state)
        LogUtils.i("ble changed model = ", model, "state = ", state)
        refreshUi()
        updateHrLimitLine()
        val currentBleDevice = BindDeviceUtils.findCurrentDevice()
        // A device that is not marked bonded only stops the timer, and states 1 and 2 are not
        // handled for it.
        if (!currentBleDevice.isBonded) {
            stopTimer()
            return
        }

        val identifier = Bluetooth.getDeviceModel(currentBleDevice.DeviceName)
        when (state) {
            // State 1: reset the dashboard to 0 and select. onDashboardSelected sets isSelect, so
            // the check below always passes, and a connected device gets a second delayed prepare
            // call.
            1 -> {
                Constant.setDashboardState(0)
                onDashboardSelected()
                if (isSelect) {
                    if (BleUtilService.isConnected(identifier)) {
                        BleUtilService.prepareModelWithDelay(identifier, 200)
                    }
                }
            }
            // State 2: stop the timer, mark the dashboard -1, stop the interface and clear
            // DataController wave data, then reconnect by MAC only if the dashboard was selected.
            2 -> {
                stopTimer()
                Constant.setDashboardState(-1)
                BleUtilService.stopInterface(identifier)
                DataController.clear()
                if (isSelect) {
                    BleUtilService.reconnectByMac(identifier, currentBleDevice.macAddress)
                }
            }
        }
    }

    fun updateHrLimitLine() {
    }

    @OnClick(R2.id.tv_show_hand_measure_page)
    fun jumpBind() {
        // Opens the scan screen with currentType 14 and request code 200, so the result comes back
        // through the hosting activity's onActivityResult.
        ARouter.getInstance()
            .build("/app/ScanActivity")
            .withInt("currentType", 14)
            .navigation(requireActivity(), 200)
    }

    @OnClick(R2.id.bt_show_hr_question)
    fun showDialog() {
        showDashboardTipDialog()
    }

    override fun onResume() {
        super.onResume()
        // The layout is refreshed before the Constant flags are set, so refreshUi does not read
        // these new values.
        refreshUi()
        updateHrLimitLine()
        val currentBleDevice = BindDeviceUtils.findCurrentDevice()
        val identifier = Bluetooth.getDeviceModel(currentBleDevice.DeviceName)
        // The bonded check decides whether the shared Constant flags mark the device connected;
        // flagMode is set to 2 in both branches.
        if (BleUtilService.isBonded(identifier)) {
            Constant.setDashboardState(0)
            Constant.flagMode = 2
            Constant.hasConnected = true
            Constant.setConnected(true)
            // Selecting here sets isSelect on each resume while the service reports the device
            // bonded.
            onDashboardSelected()
        } else {
            Constant.setDashboardState(-1)
            Constant.flagMode = 2
            Constant.setConnected(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending message and runnable, which ends the battery polling
        // chain and drops any posted updateDashboardState calls.
        mHandler.removeCallbacksAndMessages(null)
        mCountDown.cancel()
        biol?.let { lifecycle.removeObserver(it) }
    }

    /**
     * Maps the shared state number to the screen. States -2, -1, 3, 4, 5 and 6 all stop the timer
     * and clear the wave; 0 and 8 show the idle group; 1 shows "preparing"; 2 shows the time
     * group; 7 shows the lead-off text. Any other number does nothing.
     */
    fun updateDashboardState() {
        val state = Constant.getDashboardState()
        LogUtils.i("updateDashboardState:$state")
        when (state) {
            -2 -> {
                stopTimer()
                ecgView?.apply {
                    this.resetData()
                    this.invalidate()
                }
            }
            -1 -> {
                stopTimer()
                ecgView?.apply {
                    this.resetData()
                    this.invalidate()
                }
            }
            0 -> {

                stopTimer()
                mGroupNoBind.visibility = View.GONE
                mGroupUnused.visibility = View.VISIBLE
                mTopStatus.text = ""
                mGroupTime.visibility = View.GONE
            }
            1 -> {
                startTimer()
                mGroupNoBind.visibility = View.GONE
                mGroupUnused.visibility = View.GONE
                mTopStatus.text = "测量准备中"
            }
            2 -> {
                // The keep-still toast appears only for measure mode 1, so continuous mode 2 goes
                // to state 2 without it.
                if (measureMode == 1) {
                    ToastUtils.show(requireContext(), "请保持静止")
                }
                startTimer()
                mGroupNoBind.visibility = View.GONE
                mGroupUnused.visibility = View.GONE
                mTopStatus.text = ""
                mGroupTime.visibility = View.VISIBLE
            }
            3 -> {
                stopTimer()
                ecgView?.apply {
                    this.resetData()
                    this.invalidate()
                }
            }
            4 -> {
                stopTimer()
                ecgView?.apply {
                    this.resetData()
                    this.invalidate()
                }
            }
            5 -> {
                stopTimer()
                ecgView?.apply {
                    this.resetData()
                    this.invalidate()
                }
            }
            6 -> {
                stopTimer()
                ecgView?.apply {
                    this.resetData()
                    this.invalidate()
                }
            }
            7 -> {
                stopTimer()
                mGroupNoBind.visibility = View.GONE
                mGroupUnused.visibility = View.GONE
                mTopStatus.text = "导联已断开，请检查"

                ecgView?.apply {
                    this.resetData()
                    this.invalidate()
                }
            }
            // State 8 combines the wave reset of the stop states with the idle layout of state 0.
            8 -> {
                stopTimer()
                ecgView?.apply {
                    this.resetData()
                    this.invalidate()
                }

                mGroupNoBind.visibility = View.GONE
                mGroupUnused.visibility = View.VISIBLE
                mTopStatus.text = ""
                mGroupTime.visibility = View.GONE
            }
        }
    }

    @OnClick(R2.id.tv_scale)
    fun changeAmp() {
        // Cycles the amplitude index through 0, 1, 2 and back: at index 2, (2 + 1) % 3 gives 0.
        // The label shows ampValues at the new index formatted into wave_amp.
        DataController.ampIndex = (DataController.ampIndex + 1) % 3
        val scaleInfo = getString(R.string.wave_amp)
        val scale = String.format(scaleInfo, DataController.ampValues[DataController.ampIndex])
        mScaleTv.text = scale
    }

    /**
     * Sets isSelect before any other work, so events arriving after this call can post redraws,
     * then asks the service to prepare the model after 200 ms.
     */
    fun onDashboardSelected() {
        val re_device = BindDeviceUtils.findCurrentDevice()
        val identifier = Bluetooth.getDeviceModel(re_device.DeviceName)
        isSelect = true
        BleUtilService.prepareModelWithDelay(identifier, 200)
        // When the service reports the model bonded, a VBConstant timer starts for it; otherwise a
        // reconnect by the stored MAC address is tried.
        if (BleUtilService.isBonded(identifier)) {
            VBConstant.startTimer(identifier)
        } else {
            val currentDevice = BindDeviceUtils.findCurrentDevice()
            if (currentDevice != null) {
                BleUtilService.reconnectByMac(identifier, currentDevice.macAddress)
            }
        }
    }

    private fun startTimerAnimation() {
        if (!isTimeCounting) {
            mGroupTime.visibility = View.VISIBLE
            mCountDown.cancel()
            mCountDown.start()
            isTimeCounting = true
        }
    }

    /**
     * Unlike startTimerAnimation, this has no guard: it always hides the group, cancels the
     * countdown and clears the flag.
     */
    private fun stopTimeAnimation() {
        mGroupTime.visibility = View.GONE
        mCountDown.cancel()
        isTimeCounting = false
    }

    companion object {
        /**
         * The message code for the 5-second polling chain; removeMessages calls must use this same
         * code to stop it.
         */
        private const val MSG_GET_BATTERY = 16

        fun newInstance(): Pc80bDashboardFragment {
            return Pc80bDashboardFragment()
        }
    }
}
