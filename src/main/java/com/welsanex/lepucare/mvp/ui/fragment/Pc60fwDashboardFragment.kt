/*
 * Shows a live pulse oximeter dashboard for the bound device, driven by LiveEventBus channels that
 * carry realtime readings, working-mode changes and battery level. Realtime readings update the
 * value labels and the continuous recording in Pc60fwRecordHelper. They also keep a
 * once-per-second timer running, and that timer pushes the latest values into OxySmartData for the
 * trend drawing. Mode and connection events start or stop that timer and close an open continuous
 * record when the device enters menu mode or disconnects. curModel is set by newInstance and
 * chooses the preference keys, record type and tip texts, while onCreate fills mDevice and
 * mHandler before initData looks up views and registers observers.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.checkbox.MaterialCheckBox
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.di.component.DaggerPc60fwDashboardComponent
import com.welsanex.lepucare.di.module.Pc60fwDashboardModule
import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter
import com.welsanex.lepucare.mvvm.data.SocketOxyBean
import com.welsanex.lepucare.mvvm.view.PpgDashboardConstraintLayout
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.O2ReminderAudioTool
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.util.helper.Pc60fwRecordHelper
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.welsanex.lepucare.view.o2.wave.WaveView
import com.welsanex.lepucare.view.o2.wave.WaveViewBg
import com.welsanex.lepucare.wxapi.LingyuWeChat
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.lib.duoek.widget.BatteryView

import java.util.Timer
import java.util.TimerTask

/**
 * Implements the dashboard contract's View, but most of the behaviour here runs in bus observers
 * and view listeners rather than in contract callbacks.
 */
class Pc60fwDashboardFragment : BaseSpo2DashboardFragment<Pc60fwDashboardPresenter>(),
    Pc60fwDashboardContract.View {
    /**
     * Main-thread handler created in onCreate; the observers post label updates through it.
     */
    private lateinit var mHandler: Handler
    /**
     * Taken from BindDeviceUtils.currentDevice in onCreate and passed to BleUtilService each time
     * the bound state is read.
     */
    private lateinit var mDevice: MyDevice
    @BindView(R.id.id_14cd)
    lateinit var mWaveView: WaveView
    /**
     * Not bound by annotation; assigned by findViewById in refreshBleUI, so it is uninitialized
     * until initData has run. The same holds for the three views below and the two share views
     * further down.
     */
    lateinit var waveViewBg: WaveViewBg
    @BindView(R.id.id_12aa)
    lateinit var mPrValue: TextView
    @BindView(R.id.id_12ae)
    lateinit var mSp02Value: TextView
    @BindView(R.id.id_12a9)
    lateinit var mPiValue: TextView
    lateinit var tvHomeInspectionMode: TextView
    lateinit var ivLivingHomeOpen: Button
    lateinit var tvOxyWarning: TextView

    @BindView(R.id.id_08af)
    lateinit var mBleStatus: ImageView
    @BindView(R.id.id_014a)
    lateinit var mBatteryView: BatteryView

    lateinit var ivOxyShare: ImageView
    lateinit var ivOxyShare1: ConstraintLayout

    /**
     * Model code from newInstance. The value 85 selects separate preference keys, record type 38
     * and its own tip content; any other value uses the default keys and record type 15.
     */
    var curModel: Int = 30

    private var mIsFragmentVisible: Boolean = false
    /**
     * Lets checkTip open the tip dialog at most once per fragment instance, however many spot-mode
     * status events arrive.
     */
    private var mIsShowTip: Boolean = true

    /**
     * Guards startTraceTask and stopTraceTask so only one trace timer exists at a time.
     */
    private var mIsTaskRunning = false
    /**
     * True while the device reports spot mode. While it is true, readings do not open continuous
     * records, and menu mode does not stop an open record.
     */
    private var isPointMeas = false
    private var mCurrentMode: Int = 1
    /**
     * Time taken from a spot-mode status with step 2; a nonzero value starts the trace timer and
     * zero stops it.
     */
    private var pointMeasTime = 0

    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null

    /**
     * Builds the Dagger component with this fragment as the module's view, then injects this
     * fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPc60fwDashboardComponent.builder()
            .appComponent(appComponent)
            .pc60fwDashboardModule(Pc60fwDashboardModule(this))
            .build()
            .inject(this)
    }

    /**
     * Kept for checkTip, which shows the tip only while the fragment is visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsFragmentVisible = isVisibleToUser
    }

    /**
     * Tip dialog and its views, built once by showDashboardTipDialog and reused on later calls.
     */
    private var dialog: Dialog? = null
    private var dialogGroup1: Group? = null
    private var dialogRadioButton: MaterialCheckBox? = null
    private var dialogTvChangeMode: TextView? = null
    private var dialogGroup2: Group? = null
    private var dialog2Tip: TextView? = null
    private var dialog2Image: ImageView? = null

    /**
     * All three checks must pass: visible, the model's "don't show again" key not saved, and not
     * yet shown in this instance. For example, curModel 85 reads KEY_HAS_TIP_SHOWED_PF10AW, and
     * any other model reads KEY_HAS_TIP_SHOWED.
     */
    private fun checkTip() {
        if (mIsFragmentVisible && !SharedPrefHelper.getInstance(requireContext())
                .getBoolean(if (curModel == 85) KEY_HAS_TIP_SHOWED_PF10AW else KEY_HAS_TIP_SHOWED) && mIsShowTip
        ) {
            // Cleared before showing, so later spot-mode events cannot reopen the tip in this
            // instance.
            mIsShowTip = false
            showDashboardTipDialog()
        }
    }

    /**
     * Registers every bus observer with this fragment as lifecycle owner; initData calls it once,
     * after refreshBleUI has assigned the views these observers touch.
     */
    @SuppressLint("SetTextI18n")
    private fun initLiveEvent() {
        //主动提交数据
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.rt.data.param").observe(this, Observer<InterfaceEvent> {
            if (it != null) {
                val data = it.data
                if (data is PC60FwBleResponse.RtDataParam) {
                    val spo2 = data.spo2
                    val pr = data.pr
                    val pi = data.pi
                    val rawData = data.bytes

                    LogUtils.i("EventPC60FwRtDataParam spo2:$spo2 pr:$pr pi:$pi")

                    //提醒
                    checkRtWarningOxy(curModel, if (data.isWarning) 1 else 0, spo2)

                    //连续波形记录
                    if (spo2 != 0 && pr != 0) {
                        // A currentId of -1 means no record is open. Bytes are written only when a
                        // record is open and both spo2 and pr are nonzero.
                        val recordHelper = Pc60fwRecordHelper
                        if (recordHelper.currentId != -1) {
                            LogUtils.i(" 记录更新")
                            // The record type is 38 for model 85 and 15 otherwise; the same choice
                            // is made for start and stop, so the two always match.
                            recordHelper.writeBytes(rawData, if (curModel == 85) 38 else 15)
                        }
                    }
                    // In realtime mode each reading keeps the trace timer running and opens a
                    // record if none is open. Because the write above runs before
                    // startCreateRecord, the reading that opens a record is not passed to
                    // writeBytes by this event.
                    if (!isPointMeas) {
                        startTraceTask()

                        val recordHelper = Pc60fwRecordHelper
                        if (recordHelper.currentId == -1)
                            recordHelper.startCreateRecord(if (curModel == 85) 38 else 15)
                    }
                    // Every reading is forwarded, zeros included, with the user and member ids and
                    // the current time. pr is passed as a number, spo2 and pi as strings.
                    LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(
                        SocketOxyBean(
                            LoginUtil.getUserId(),
                            MemberUtil.getSavedUserId(),
                            System.currentTimeMillis(), data.pr,
                            data.spo2.toString(),
                            data.pi.toString(), true
                        )
                    )
                    // Posted to the main thread; setInfo also stores the latest values that the
                    // trace timer samples.
                    mHandler.post { setInfo(spo2, pi, pr) }
                }
            }
        })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.working.status").observe(this, Observer<InterfaceEvent> {
            if (it != null) {
                val data = it.data
                if (data is PC60FwBleResponse.WorkingStatus) {
                    // Stored as reported; the branches below act on the same mode value.
                    mCurrentMode = data.mode
                    when (data.mode) {
                        // Spot mode switches the PPG container to spot display and may show the
                        // tip on the first visible occurrence.
                        0x01 -> {//点测模式
                            checkTip()
                            requireView().findViewById<PpgDashboardConstraintLayout>(R.id.container_oxy_ppg).setIsSpotMode(
                                true
                            )
                            isPointMeas = true
                            // Only step 2 updates pointMeasTime; other steps leave the timer as it
                            // is.
                            if (data.step == 2) {
                                pointMeasTime = data.time
                                if (pointMeasTime != 0) {
                                    startTraceTask()
                                } else {
                                    stopTraceTask()
                                }
                            }
                        }
                        // Only clears the spot flag; the timer and the record start on the next
                        // realtime reading.
                        0x02 -> {//实时模式
                            requireView().findViewById<PpgDashboardConstraintLayout>(R.id.container_oxy_ppg).setIsSpotMode(
                                false
                            )
                            isPointMeas = false
                        }
                        // Menu mode blanks the labels and the latest samples, stops the timer and,
                        // unless spot mode was active, closes the open continuous record.
                        0x03 -> {//菜单模式
                            mHandler.post {
                                OxySmartData.latestSpo2 = 0
                                OxySmartData.latestPr = 0
                                mSp02Value.text = "--"
                                mPrValue.text = "--"
                                mPiValue.text = "--"
                            }
                            stopTraceTask()
                            val recordHelper = Pc60fwRecordHelper
                            if (recordHelper.currentId != -1) {
                                if (!isPointMeas) {
                                    LogUtils.i(" long 进入菜单，停止长程记录，time:")
                                    recordHelper.stopRecord(if (curModel == 85) 38 else 15)
                                }
                            }
                            // Reset after the record check so that check still sees the mode that
                            // was active before the menu.
                            isPointMeas = false
                        }
                    }
                }
            }
        })
        // Battery level bytes 0, 1, 2 and 3 map to 25, 50, 75 and 100 percent. Any other byte
        // leaves the battery view unchanged.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.battery").observe(this, Observer<InterfaceEvent> {
            if (it != null) {
                val data = it.data
                if (data is PC60FwBleResponse.Battery) {
                    when (data.batteryLevel) {
                        0.toByte() -> {
                            mBatteryView.setPower(25)
                        }
                        1.toByte() -> {
                            mBatteryView.setPower(50)
                        }
                        2.toByte() -> {
                            mBatteryView.setPower(75)
                        }
                        3.toByte() -> {
                            mBatteryView.setPower(100)
                        }
                    }
                }
            }
        })

        // false shows the invalid-measurement toast, true the valid one.
        LiveEventBus.get<Boolean>("pc102_oxy_invalid").observe(this) {
            if (!(it as Boolean)) {  // the record helpers post true for a kept measurement
                ToastHelper.showToast(getString(R.string.measurement_oxy_invalid))
            } else {
                ToastHelper.showToast(getString(R.string.measurement_oxy_valid))
            }
        }

        // Applies a home inspection switch posted elsewhere. On stops the alarm and shows the
        // warning and mode labels instead of the open button; off does the reverse. isLivingHome
        // ends equal to the posted value, and both wave views take it as their warning flag.
        LiveEventBus.get<Boolean>("oxy_inspection_switch")
            .observe(this) { isLivingHomeOpen: Boolean? ->
                if (isLivingHomeOpen!!) {
                    O2ReminderAudioTool.stopAlarm(isLivingHomeOpen, false)
                    isLivingHome = false
                    tvOxyWarning.visibility = View.VISIBLE
                    tvHomeInspectionMode.visibility = View.VISIBLE
                    ivLivingHomeOpen.visibility = View.GONE
                } else {
                    tvOxyWarning.visibility = View.GONE
                    tvHomeInspectionMode.visibility = View.GONE
                    ivLivingHomeOpen.visibility = View.VISIBLE
                }
                isLivingHome = isLivingHomeOpen
                mWaveView.setWarning(isLivingHome)
                waveViewBg.setWarning(isLivingHome)
            }
        // Same flag that onHiddenChanged and onStop set.
        LiveEventBus.get<Boolean>("oxy_isHidn").observe(this) { b: Boolean? -> isHidn = b!! }
    }

    override fun setData(data: Any?) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Presenter messages appear as a snackbar.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
    }

    override fun setLayoutId(): Int = R.layout.fragment_dashborad_pc60fw

    /**
     * Reads the bound state, sets up views and listeners through refreshBleUI, and picks the
     * Bluetooth icon: state 1 shows the ok icon, any other the error icon. Observers are
     * registered last, so every view they use is already assigned.
     */
    override fun initData(savedInstanceState: Bundle?) {
        bleState = BleUtilService.getDeviceBoundState(mDevice)
        LogUtils.i("蓝牙状态：" + bleState)
        refreshBleUI()
        if (1 == bleState) {
            mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
        } else {
            mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
        }
        initLiveEvent()
    }

    /**
     * Saves the new state and reapplies the layout through refreshBleUI before acting on it. State
     * 1 clears the spot flag and posts true to socket_oxy_ble. State 2 is handled below, and any
     * other state only sets the error icon.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        super.onBleStateChanged(model, state)
        bleState = state
        refreshBleUI()
        when (bleState) {
            1 -> {
                isPointMeas = false
                mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(true)
            }
            2 -> {
                // Sends a zero reading with the current time, so listeners of socket_oxy_data get
                // cleared values.
                LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(
                    SocketOxyBean(
                        LoginUtil.getUserId(),
                        MemberUtil.getSavedUserId(),
                        System.currentTimeMillis(), 0,
                        "0",
                        "0", true
                    )
                )
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(false)
                mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
                // Disconnect empties the trend arrays, stops the timer, and closes the open
                // continuous record unless spot mode was active.
                OxySmartData.clearArrays()
                stopTraceTask()
                val recordHelper = Pc60fwRecordHelper
                if (recordHelper.currentId != -1) {
                    if (!isPointMeas) {
                        LogUtils.i(" long 蓝牙断开，停止长程记录")
                        recordHelper.stopRecord(if (curModel == 85) 38 else 15)
                    }
                }
            }
            else -> {
                mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
            }
        }
    }

    /**
     * Runs from initData and on every Bluetooth state change. It looks up the non-bound views
     * again, reattaches click listeners and reloads the saved home flag for this model. It then
     * sets visibility from the bound state read from BleUtilService.
     */
    private fun refreshBleUI() {
        waveViewBg = mRootView.findViewById(R.id.waveViewBg)

        tvHomeInspectionMode = mRootView.findViewById(R.id.tv_home_inspection_mode)
        ivLivingHomeOpen = mRootView.findViewById(R.id.iv_living_home_open)
        tvOxyWarning = mRootView.findViewById(R.id.tv_oxy_warning)
        ivOxyShare = mRootView.findViewById(R.id.iv_oxy_share)
        ivOxyShare1 = mRootView.findViewById(R.id.container_oxy_share)
        // Listeners are set again on each call; setOnClickListener replaces the previous one, so
        // clicks fire once.
        ivLivingHomeOpen.setOnClickListener {
            livingHomeShow()
        }
        // The share icon and the share container behave the same: each sets OXY_SOCKET_START and
        // then calls shareOxyData.
        ivOxyShare.setOnClickListener {
            SharedPrefHelper.getInstance(requireContext()).putBoolean("OXY_SOCKET_START", true)
            LingyuWeChat.getInstance().shareOxyData(activity)

        }
        ivOxyShare1.setOnClickListener {
            SharedPrefHelper.getInstance(requireContext()).putBoolean("OXY_SOCKET_START", true)
            LingyuWeChat.getInstance().shareOxyData(activity)

        }
        // The flag is saved per model: curModel 85 reads KEY_LIVING_HOME_PF10AW, any other
        // KEY_LIVING_HOME_PC60FW, and it defaults to false.
        isLivingHome = SPUtils.getInstance(Const.SP_LIVING_HOME)
            .getBoolean(if (curModel == 85) Const.KEY_LIVING_HOME_PF10AW else Const.KEY_LIVING_HOME_PC60FW, false)
        mWaveView.setWarning(isLivingHome)
        waveViewBg.setWarning(isLivingHome)



        // State 1 enables wave redraw and the battery view, then shows either the home-mode labels
        // or the open button.
        if (BleUtilService.getDeviceBoundState(mDevice) == 1) {
            mWaveView.setRedraw(true)
            mBatteryView.visibility = View.VISIBLE
            if (isLivingHome) {
                tvOxyWarning.visibility = View.VISIBLE
                tvHomeInspectionMode.visibility = View.VISIBLE
                ivLivingHomeOpen.visibility = View.GONE
            } else {
                tvOxyWarning.visibility = View.GONE
                tvHomeInspectionMode.visibility = View.GONE
                ivLivingHomeOpen.visibility = View.VISIBLE
            }
            ivOxyShare.visibility = View.GONE
        } else {
            // Any other state blanks the values and hides the home controls. State 0 also hides
            // the warning, while other states keep the warning only when home mode is on.
            mBatteryView.visibility = View.INVISIBLE
            mWaveView.setRedraw(false)
            mSp02Value.text = "--"
            mPrValue.text = "--"
            mPiValue.text = "--"
            tvHomeInspectionMode.visibility = View.GONE
            ivLivingHomeOpen.visibility = View.GONE
            if (BleUtilService.getDeviceBoundState(mDevice) == 0) {
                ivOxyShare.visibility = View.GONE
                tvOxyWarning.visibility = View.GONE
            } else {
                ivOxyShare.visibility = View.GONE
                if (isLivingHome) {
                    tvOxyWarning.visibility = View.VISIBLE
                } else {
                    tvOxyWarning.visibility = View.GONE
                }
            }
        }
        // When big_size_model is saved, fixed text sizes are applied; otherwise the layout sizes
        // stay.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            mSp02Value.textSize = 18F
            mPiValue.textSize = 14F
            tvOxyWarning.textSize = 11f
            mPrValue.textSize = 18F

        }
    }

    /**
     * Zero is treated as "no value" and shown as "--". pi is divided by 10, so pi 23 shows 2.3. pi
     * is shown only when spo2 or pr is nonzero, so spo2 0, pr 0 and pi 23 shows "--". The latest
     * values are stored as Byte and Short for the trace timer.
     */
    @SuppressLint("SetTextI18n")
    private fun setInfo(spo2: Int, pi: Int, pr: Int) {
        mSp02Value.text = if (spo2 != 0) spo2.toString() else "--"
        mPrValue.text = if (pr != 0) pr.toString() else "--"
        mPiValue.text = if (spo2 != 0 || pr != 0) {
            if (pi != 0) (pi.toFloat() / 10).toString()
            else "--"
        } else {
            "--"
        }
        OxySmartData.latestSpo2 = spo2.toByte()
        OxySmartData.latestPr = pr.toShort()
    }

    /**
     * Builds the dialog and caches its views on the first call; later calls only show it if it is
     * not already showing.
     */
    private fun showDashboardTipDialog() {
        if (dialog == null) {
            val dialogHelper = DialogHelper.newInstance(
                requireContext(),
                R.layout.dialog_default
            )
                .setStyle(R.style.DialogDownload)
                .setDialogCancelable(true).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_ok) { v: View? ->
                    if (dialogRadioButton?.isChecked == true) {
                        SharedPrefHelper.getInstance(requireContext())
                            .putBoolean(if (curModel == 85) KEY_HAS_TIP_SHOWED_PF10AW else KEY_HAS_TIP_SHOWED, true)
                    }
                    dialog?.dismiss()
                }
            dialog = dialogHelper.createDialog(null, context)
            dialogGroup1 = dialogHelper.getView(R.id.dg1) as Group
            dialogGroup2 = dialogHelper.getView(R.id.dg2) as Group
            dialogRadioButton = dialogHelper.getView(R.id.rb) as MaterialCheckBox
            dialog2Tip = dialogHelper.getView(R.id.tv_tip) as TextView
            dialog2Image = dialogHelper.getView(R.id.iv_image) as ImageView
            dialogTvChangeMode = dialogHelper.getView(R.id.tv_change_mode) as TextView
            // Switches the dialog from group dg1 to dg2, the second page with the tip text and
            // image.
            dialogTvChangeMode!!.setOnClickListener {
                dialogGroup1?.visibility = View.INVISIBLE
                dialogGroup2?.visibility = View.VISIBLE
            }
            // Model 85 gets its own model label, tip text and image; every other model shares the
            // default set.
            if (curModel == 85) {
                (dialogHelper.getView(R.id.tv_tip_content) as TextView).text =
                    String.format(getString(R.string.pc60fw_dialog_change_mode_tip), "PF-10AW")
                dialog2Tip?.text = getString(R.string.pf10aw_tip)
                dialog2Image?.setImageResource(R.mipmap.pc60fw_tip_pf10aw)
            } else {
                (dialogHelper.getView(R.id.tv_tip_content) as TextView).text =
                    String.format(getString(R.string.pc60fw_dialog_change_mode_tip), "PC-60FW/NW-1")
                dialog2Tip?.text = getString(R.string.pc60fw_tip)
                dialog2Image?.setImageResource(R.mipmap.pc60_fw_tip)
            }
        }
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Does nothing while a timer is already running. Otherwise it clears the trend arrays, cancels
     * any leftover timer and schedules a new task at a 1000 ms fixed rate. Over 60 seconds that
     * pushes about 60 spo2 and 60 pr samples.
     */
    private fun startTraceTask() {
        if (!mIsTaskRunning) {
            LogUtils.i(" 实时开始")
            OxySmartData.clearArrays()
            // A cancelled java.util.Timer cannot schedule again, so a new Timer is created on
            // every start.
            traceTimer?.cancel()
            traceTask?.cancel()
            traceTimer = Timer()
            traceTask = object : TimerTask() {
                // Runs on the timer thread every 1000 ms starting at once, pushing the latest spo2
                // and pr into the trend arrays. The redraw is posted to the main thread.
                override fun run() {
                    OxySmartData.pushSpo2(OxySmartData.latestSpo2)
                    OxySmartData.pushPr(OxySmartData.latestPr)
                    mWaveView.postInvalidate()
                }
            }
            traceTimer!!.scheduleAtFixedRate(traceTask, 0, 1000)
            mIsTaskRunning = true
        }
    }

    /**
     * Cancels the task and the timer but leaves the trend arrays as they are; the next start
     * clears them.
     */
    private fun stopTraceTask() {
        if (mIsTaskRunning) {
            traceTask?.cancel()
            traceTimer?.cancel()
            mIsTaskRunning = false
            LogUtils.i(" 实时停止")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Mirrors hidden state; onStop and the oxy_isHidn event also write this flag.
        isHidn = hidden
    }

    override fun onStop() {
        super.onStop()
        isHidn = true
    }

    /**
     * Runs before initData, so mDevice and mHandler are set before views and observers use them;
     * curModel must already be set here because addBiol receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBiol(curModel)
        mDevice = BindDeviceUtils.currentDevice
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Stops the timer so its thread no longer samples values or invalidates the wave view after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTraceTask()
    }

    var livingHomeDialog: MaterialDialog? = null
    lateinit var tvHomeTestingText: TextView

    /**
     * Builds a new dialog on each call. Its text has two substrings, text_93 and text_95, shown as
     * spans in mainColor without underline, and only the first opens the agreement URL in
     * WebActivity. Start saves the home flag for this model and updates the same controls as the
     * switch observer's "on" branch.
     */
    fun livingHomeShow() {
        livingHomeDialog = DialogUtil.createDialog(activity, R.layout.no_name_dialog, Gravity.CENTER)
        val v = livingHomeDialog?.customView
        if (v != null) {
            tvHomeTestingText = v.findViewById(R.id.tv_oxy_home_testing_text)
            val tvHomeTestingStrs = getString(R.string.oxy_home_testing_text)

            // 找到你想要添加超链接的文本的位置
            // 创建一个SpannableString对象，并设置文本的颜色
            val oxySpannableString = SpannableString(tvHomeTestingStrs)
            val termsText = getString(R.string.text_93)
            // indexOf finds the first occurrence, and the span covers that index up to index plus
            // the substring length.
            val startTermsIndex = tvHomeTestingStrs.indexOf(termsText)
            oxySpannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.LIVING_HOME_AGREEMENT_URL)
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    val color = resources.getColor(R.color.mainColor)
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, startTermsIndex, startTermsIndex + termsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val privacyPolicyText = getString(R.string.text_95)
            val startPrivacyPolicyIndex =
                tvHomeTestingStrs.indexOf(privacyPolicyText)
            oxySpannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    val color = resources.getColor(R.color.mainColor)
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, startPrivacyPolicyIndex, startPrivacyPolicyIndex + privacyPolicyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvHomeTestingText.text = oxySpannableString
            // A transparent highlight keeps a colored box from appearing when a span is pressed.
            tvHomeTestingText.highlightColor = Color.TRANSPARENT
            val tvLivingHomeCancle = v.findViewById<TextView>(R.id.tv_cancle)
            tvLivingHomeCancle.setOnClickListener {
                livingHomeDialog?.dismiss()
            }
            val tvLivingHomeStartUse = v.findViewById<TextView>(R.id.tv_start_use)
            tvLivingHomeStartUse.setOnClickListener {
                // Saved under the per-model key that refreshBleUI reads, so the mode survives
                // later refreshes.
                SPUtils.getInstance(Const.SP_LIVING_HOME).put(
                    if (curModel == 85) Const.KEY_LIVING_HOME_PF10AW else Const.KEY_LIVING_HOME_PC60FW,
                    true
                )
                tvOxyWarning.visibility = View.VISIBLE
                tvHomeInspectionMode.visibility = View.VISIBLE
                ivLivingHomeOpen.visibility = View.GONE
                isLivingHome = true
                mWaveView.setWarning(isLivingHome)
                waveViewBg.setWarning(isLivingHome)
                livingHomeDialog?.dismiss()
            }
        }
    }

    companion object {
        const val KEY_HAS_TIP_SHOWED = "key_pc60fw_tip_showed"
        const val KEY_HAS_TIP_SHOWED_PF10AW = "key_pf10aw_tip_showed"

        /**
         * Sets curModel on the new instance before it is attached, so onCreate and every model
         * check see the requested model.
         */
        @JvmStatic
        fun newInstance(model: Int): Pc60fwDashboardFragment {
            val pc60fwDashboardFragment = Pc60fwDashboardFragment()
            pc60fwDashboardFragment.curModel = model
            return pc60fwDashboardFragment
        }
    }
}
