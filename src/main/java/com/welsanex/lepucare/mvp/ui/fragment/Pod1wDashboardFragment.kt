/*
 * Shows a live dashboard for a bound pulse oximeter: Bluetooth connection state, battery level,
 * SpO2, PR and PI readings, a scrolling trend, and a "living home" warning mode that can be
 * switched on or off. onCreate sets up the current device and a main-thread Handler. initData then
 * binds the views, applies the connection state and subscribes to the LiveEventBus channels.
 * Real-time parameter events update the text fields and store the latest values in OxySmartData,
 * post a SocketOxyBean on "socket_oxy_data", and open or extend a long record through
 * Pod1wRecordHelper. A one-second Timer pushes those latest values into the trend and redraws the
 * wave; a disconnect, working-status mode 3 or onDestroy stops it.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.mvp.IPresenter
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.data.SocketOxyBean
import com.welsanex.lepucare.mvvm.view.PpgDashboardConstraintLayout
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.O2ReminderAudioTool
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.util.helper.Pod1wRecordHelper
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.welsanex.lepucare.view.o2.wave.WaveView
import com.welsanex.lepucare.view.o2.wave.WaveViewBg
import com.welsanex.lepucare.wxapi.LingyuWeChat
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.lib.duoek.widget.BatteryView
import java.util.Timer
import java.util.TimerTask

class Pod1wDashboardFragment : BaseSpo2DashboardFragment<IPresenter>() {

    //蓝牙状态图片
    lateinit var mBleStatus: ImageView

    //电池电量
    lateinit var mBatteryView: BatteryView

    lateinit var mWaveView: WaveView
    lateinit var waveViewBg: WaveViewBg

    //当前textview数据
    lateinit var mSp02Value: TextView
    lateinit var mPiValue: TextView
    lateinit var mPrValue: TextView

    lateinit var tvHomeInspectionMode: TextView
    lateinit var ivLivingHomeOpen: Button
    var livingHomeDialog: MaterialDialog? = null
    lateinit var tvHomeTestingText: TextView

    lateinit var tvOxyWarning: TextView

    lateinit var ivOxyShare: ImageView
    lateinit var ivOxyShare1: ConstraintLayout

    private lateinit var mDevice: MyDevice

    /**
     * Last mode reported by the working-status event: 1 and 2 switch the PPG layout's spot mode on
     * and off, and 3 blanks the readings and ends both tracing and the long record.
     */
    private var mCurrentMode = 1

    private lateinit var mHandler: Handler
    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null
    /**
     * Guards startTraceTask so each real-time packet reuses the one running timer instead of
     * scheduling another; stopTraceTask clears it.
     */
    private var mIsTaskRunning = false

    /**
     * Model code passed to checkRtWarningOxy with each packet; defaults to 37, the same value
     * onCreate gives addBiol, and newInstance may replace it.
     */
    var curModel = 37

    companion object {
        /**
         * Sets curModel right after construction, before any lifecycle callback can read it.
         */
        fun newInstance(model: Int): Pod1wDashboardFragment {
            val fragment = Pod1wDashboardFragment()
            fragment.curModel = model
            return fragment
        }
    }

    @SuppressLint("NewApi", "SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // Relies on mDevice having been assigned in onCreate; the result is kept in bleState and
        // chooses the status icon below.
        bleState = BleUtilService.getDeviceBoundState(mDevice)
        LogUtils.i("pod1w 蓝牙状态：${bleState}")
        //初始化界面
        initUI()

        //刷新蓝牙状态和电池状态
        refreshBleUI()

        //当前蓝牙状态
        if (1 == bleState) {
            mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
        } else {
            mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
        }
         initLiveEvent()

    }

    /**
     * Binds every view by id from mRootView. It then restores the living-home flag saved by the
     * dialog's confirm button, so the wave and its background start with the same warning style.
     */
    fun initUI() {
        mBleStatus = mRootView.findViewById(R.id.iv_pod1w_ble_status)
        mBatteryView = mRootView.findViewById(R.id.batteryView_pod1w)
        mWaveView = mRootView.findViewById(R.id.wave_view_pod1w)
        waveViewBg = mRootView.findViewById(R.id.waveViewBg)
        mSp02Value = mRootView.findViewById(R.id.tv_pod1w_spo2_value)
        mPiValue = mRootView.findViewById(R.id.tv_pod1w_pi_value)
        mPrValue = mRootView.findViewById(R.id.tv_pod1w_pr_value)
        tvHomeInspectionMode = mRootView.findViewById(R.id.tv_home_inspection_mode)
        ivLivingHomeOpen = mRootView.findViewById(R.id.iv_living_home_open)
        tvOxyWarning = mRootView.findViewById(R.id.tv_oxy_warning)
        ivOxyShare = mRootView.findViewById(R.id.iv_oxy_share)
        ivOxyShare1 = mRootView.findViewById(R.id.container_oxy_share)

        ivLivingHomeOpen.setOnClickListener {
            livingHomeShow()
        }
        // Writes OXY_SOCKET_START to shared preferences before the WeChat share starts, so the
        // flag is set whatever the share's outcome.
        ivOxyShare1.setOnClickListener {
            val prefHelper = SharedPrefHelper.getInstance(requireContext())
            prefHelper.putBoolean("OXY_SOCKET_START", true);

            LingyuWeChat.getInstance().share(activity)
        }
        isLivingHome = SPUtils.getInstance(Const.SP_NAME).getBoolean(Const.KEY_LIVING_HOME)
        mWaveView.setWarning(isLivingHome)
        waveViewBg.setWarning(isLivingHome)
    }

    /**
     * Builds a new dialog on each call, with two styled phrases in the explanation text. Only the
     * confirm button turns the mode on, and it persists KEY_LIVING_HOME so initUI restores it on
     * the next start.
     */
    fun livingHomeShow() {
        livingHomeDialog = DialogUtil.createDialog(activity, R.layout.alert_oxy_home_testing, Gravity.CENTER)

        livingHomeDialog?.customView?.apply {

            tvHomeTestingText = findViewById(R.id.tv_oxy_home_testing_text)

            val testingText = getString(R.string.oxy_home_testing_text)
            val sp = SpannableString(testingText)

            val eulaText = getString(R.string.text_93)
            // The span covers the first occurrence of the agreement phrase inside the full text;
            // tapping it routes to "/app/WebActivity" with the agreement URL.
            val eulaIndex = testingText.indexOf(eulaText)
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    ARouter.getInstance().build("/app/WebActivity").withString("url", Const.URL_LIVING_HOME_AGREEMENT).navigation()
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Colours the phrase with colorPrimary and removes the underline a
                    // ClickableSpan draws by default.
                    ds.color = this@Pod1wDashboardFragment.resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }, eulaIndex, eulaIndex + eulaText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val privacyText = getString(R.string.text_95)
            val privacyIndex = testingText.indexOf(privacyText)
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@Pod1wDashboardFragment.resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }, privacyIndex, privacyIndex + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvHomeTestingText.text = sp
            // 去掉点击时的高亮背景
            tvHomeTestingText.highlightColor = Color.TRANSPARENT

            findViewById<TextView>(R.id.tv_oxy_home_testing_cancel).setOnClickListener {
                livingHomeDialog?.dismiss()
            }
            // Confirming persists the flag and stops the alarm. It shows the warning and mode
            // labels, hides the open button and sets the warning style on both wave views, the
            // same steps the "oxy_inspection_switch" observer takes for true.
            findViewById<TextView>(R.id.tv_oxy_home_testing_sure).setOnClickListener {
                SPUtils.getInstance(Const.SP_NAME).put(Const.KEY_LIVING_HOME, true)
                O2ReminderAudioTool.stopAlarm(true, false)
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

    /**
     * State 1 means connected and 2 disconnected; any other value only shows the error icon.
     * refreshBleUI reads the bound state from BleUtilService, not from this state argument.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        super.onBleStateChanged(model, state)
        bleState = state
        //刷新UI状态
        refreshBleUI()

        when (bleState) {
            1 -> {
                mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_ok)
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(true)
            }
            2 -> {
                mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
                OxySmartData.clearArrays()
                stopTraceTask()
                // On disconnect a zero reading, with "0" strings for SpO2 and PI, is posted so
                // socket listeners see the measurement end, followed by false on "socket_oxy_ble".
                // Any open long record (id not -1) is then closed.
                val data = SocketOxyBean(LoginUtil.getUserId(), MemberUtil.getSavedUserId(), System.currentTimeMillis(), 0, "0", "0", true)
                LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(data)
                LiveEventBus.get<Boolean>("socket_oxy_ble").post(false)
                if (Pod1wRecordHelper.getCurrentRecordId() != -1) {
                    LogUtils.i("pod1w long 蓝牙断开，停止长程记录")
                    Pod1wRecordHelper.stopRecord()
                }
            }
            else -> {
                mBleStatus.setImageResource(com.welsanex.db.R.drawable.bluetooth_error)
            }
        }
    }

    /**
     * 刷新UI
     */
    private fun refreshBleUI() {
        // Three cases. Bound state 1 shows the live widgets and the living-home controls chosen by
        // isLivingHome. State 0 hides the warning. Any other state keeps the warning text only
        // while living home is on. Every non-connected state blanks the readings to "--", and
        // ivOxyShare is hidden in every branch.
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
    }


    /**
     * 监听设备与页面事件
     */
    private fun initLiveEvent() {
        /**
         * 实时数据
         */
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.rt.data.param")
            .observe(this) { t: InterfaceEvent? ->
                if (t == null) return@observe
                // Only RtDataParam payloads are handled; any other data on this channel is
                // ignored.
                if (t.data is PC60FwBleResponse.RtDataParam) {
                    val data = t.data
                    val spo2: Int = data.spo2
                    val pi: Int = data.pi
                    val pr: Int = data.pr
                    val wave: ByteArray = data.bytes

                    // isWarning is turned into 1 or 0 and passed with the SpO2 value to
                    // checkRtWarningOxy.
                    checkRtWarningOxy(curModel, if (data.isWarning) 1 else 0, spo2)
                    // Every packet is forwarded, zero readings included, with PR as a number and
                    // SpO2 and PI as strings.
                    var oxyToken = SocketOxyBean(LoginUtil.getUserId(), MemberUtil.getSavedUserId(), System.currentTimeMillis(),
                        data.pr, data.spo2.toString(), data.pi.toString(), true);
                    LiveEventBus.get<SocketOxyBean>("socket_oxy_data").post(oxyToken)

                    //记录
                    if (spo2 != 0 && pr != 0) {
                        if (Pod1wRecordHelper.getCurrentRecordId() != -1) {
                            LogUtils.i( "pod1w 记录更新")
                            Pod1wRecordHelper.appendSampleData(wave)
                        }
                    }

                    // Does nothing while the timer is running, so calling it on each packet only
                    // restarts tracing after a stop.
                    startTraceTask()
                    //创建长程记录
                    if (Pod1wRecordHelper.getCurrentRecordId() == -1) {
                        Pod1wRecordHelper.createRecord()
                    }

                    // Views are updated through the main-looper Handler.
                    mHandler.post {
                        setInfo(spo2, pi, pr)
                    }

                }
            }

        /**
         * 电量
         */
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.battery")
            .observe(this) { t: InterfaceEvent? ->
                if (t == null) return@observe
                if (t.data is PC60FwBleResponse.Battery) {
                    val battery = t.data
                    // Levels 0 to 3 map to 25, 50, 75 and 100 percent; any other level leaves the
                    // battery display unchanged.
                    when (battery.level.toInt()) {
                        0 -> {
                            mBatteryView.setPower(25)
                        }
                        1 -> {
                            mBatteryView.setPower(50)
                        }
                        2 -> {
                            mBatteryView.setPower(75)
                        }
                        3 -> {
                            mBatteryView.setPower(100)
                        }
                    }
                }
            }

        /**
         * 当前菜单
         */
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.working.status")
            .observe(this) { t: InterfaceEvent? ->
                if (t == null) return@observe
                if (t.data is PC60FwBleResponse.WorkingStatus) {
                    val workingStatus = t.data
                    LogUtils.i( "pod1w","mode:${workingStatus.mode} step:${workingStatus.step}")
                    mCurrentMode = workingStatus.mode
                    when (mCurrentMode) {
                        1 -> {
                            // Mode 1 turns spot mode on for the PPG layout and mode 2 turns it
                            // off; the layout is looked up again on each event.
                            var dashBoardLayout = view!!.findViewById<PpgDashboardConstraintLayout>(R.id.container_oxy_ppg)
                            dashBoardLayout.setIsSpotMode(true)
                        }
                        2 -> {
                            var dashBoardLayout = view!!.findViewById<PpgDashboardConstraintLayout>(R.id.container_oxy_ppg)
                            dashBoardLayout.setIsSpotMode(false)
                        }
                        3 -> {
                            // 复位数据
                            mHandler.post {
                                OxySmartData.latestSpo2 = 0
                                OxySmartData.latestPr = 0
                                mSp02Value.text = "--"
                                mPrValue.text = "--"
                                mPiValue.text = "--"
                            }
                            stopTraceTask()
                            if (Pod1wRecordHelper.getCurrentRecordId() != -1) {
                                LogUtils.i( " long 进入菜单，停止长程记录，time:")
                                Pod1wRecordHelper.stopRecord()
                            }
                        }
                    }
                }
            }

        // false shows the oxy_invalid_system message and true shows oxy_invalid_network.
        LiveEventBus.get<Boolean>("pc102_oxy_invalid").observe(this){
            if (!it) {  // the record helpers post true for a kept measurement
                ToastHelper.show(getString(R.string.oxy_invalid_system))
            } else {
                ToastHelper.show(getString(R.string.oxy_invalid_network))
            }
        }

        // true performs the same steps as the dialog's confirm button, apart from saving the
        // preference; false hides the warning and mode labels and brings back the open button.
        // Both cases update isLivingHome and the two wave views.
        LiveEventBus.get<Boolean>("oxy_inspection_switch").observe(this) {
            if (it) {
                O2ReminderAudioTool.stopAlarm(it, false)
                tvOxyWarning.visibility = View.VISIBLE
                tvHomeInspectionMode.visibility = View.VISIBLE
                ivLivingHomeOpen.visibility = View.GONE
            } else {
                tvOxyWarning.visibility = View.GONE
                tvHomeInspectionMode.visibility = View.GONE
                ivLivingHomeOpen.visibility = View.VISIBLE
            }
            isLivingHome = it
            mWaveView.setWarning(isLivingHome)
            waveViewBg.setWarning(isLivingHome)
        }

        // Stores the hidden flag from "oxy_isHidn" into isHidn, which onHiddenChanged and onStop
        // also write.
        LiveEventBus.get<Boolean>("oxy_isHidn").observe(this) {
            isHidn = it
        }
    }

    /**
     * 设置显示数据
     */
    private fun setInfo(spo2: Int, pi: Int, pr: Int) {
        // Zero means no reading and is shown as "--". PI arrives in tenths, so pi 25 shows "2.5".
        // PI also shows "--" when SpO2 and PR are both zero.
        val spo2Txt = if (spo2 == 0) {
            "--"
        } else {
            "${spo2}"
        }
        mSp02Value.text = "$spo2Txt"
        val prTxt = if (pr == 0) {
            "--"
        } else {
            pr.toString()
        }
        mPrValue.text = "$prTxt"
        val piTxt = if ((spo2 == 0 && pr == 0) || pi == 0) {
            "--"
        } else {
            "${(pi.toFloat() / 10)}"
        }
        mPiValue.text = "$piTxt"

        // Stored as Byte and Short for the timer task, which reads them each second; setInfo runs
        // on the main thread while the timer runs on its own thread.
        OxySmartData.latestSpo2 = spo2.toByte()
        OxySmartData.latestPr = pr.toShort()

    }

    /**
     * 开启定时器，每秒推送最新数据并重绘波形
     */
    private fun startTraceTask() {
        // Clears the trend arrays and cancels any leftover timer or task before creating new ones,
        // since a cancelled Timer cannot be scheduled again.
        if (!mIsTaskRunning) {
            LogUtils.i( "pod1w 实时开始")
            OxySmartData.clearArrays()
            traceTimer?.cancel()
            traceTask?.cancel()
            traceTimer = Timer()
            traceTask = object : TimerTask() {
                override fun run() {
                    OxySmartData.pushSpo2(OxySmartData.latestSpo2)
                    OxySmartData.pushPr(OxySmartData.latestPr)
                    mWaveView.postInvalidate()
                }
            }
            // Zero delay and a 1000 ms fixed rate: the first push happens at once and then every
            // second on the timer thread, which is why postInvalidate is used instead of
            // invalidate.
            traceTimer!!.scheduleAtFixedRate(traceTask, 0, 1000)
            mIsTaskRunning = true
        }
    }

    /**
     * 停止定时器
     */
    private fun stopTraceTask() {
        // Cancels both the task and the timer and clears the flag, so the next startTraceTask
        // builds a fresh pair.
        if (mIsTaskRunning) {
            traceTask?.cancel()
            traceTimer?.cancel()
            mIsTaskRunning = false
            LogUtils.i( "pod1w 实时停止")
        }
    }


    override fun setLayoutId(): Int {
        return R.layout.fragment_pod1w_dashboard
    }

    /**
     * Runs before initData: the device and the main-thread Handler set here are both read by
     * initData and the event observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBiol(37)
        mDevice = BindDeviceUtils.findCurrentDevice()
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Keeps isHidn in step with the fragment's visibility; onStop also sets it to true.
        isHidn = hidden
    }

    override fun onStop() {
        super.onStop()

        isHidn = true
    }

    override fun onDestroy() {
        // The timer is stopped before super.onDestroy so its thread stops pushing data and
        // invalidating mWaveView.
        stopTraceTask()
        super.onDestroy()
    }
}
