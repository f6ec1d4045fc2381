/*
 * Shows a fetal heart rate dashboard where the user starts and stops a measurement with the bound
 * BLE device and sees live heart rate, signal strength, elapsed time and a curve, above a
 * pregnancy-week label. onCreate captures the current device and registers the BIOL observer,
 * initView wires the buttons, and initData subscribes to two LiveEventBus channels that feed the
 * display and the FhrRecordHelper. Both subscriptions drop events unless mIsMeasuring is true, and
 * only startMeasure sets that flag. The due date is shared state in SPUtils "fhr_birthday" under
 * the key userId_memberId, read on resume and written when the presenter returns a value.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.welsanex.blepro.ble.cmd.FhrBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.di.component.DaggerFhrDashComponent
import com.welsanex.lepucare.mvp.contract.FhrDashContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.FhrDashPresenter
import com.welsanex.lepucare.mvp.ui.activity.FhrDetailActivity
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DateUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.util.helper.FhrRecordHelper
import com.welsanex.lepucare.view.FhrRealTimeView

/**
 * Acts as the dashboard view for FhrDashPresenter and as the BLE state callback target for BIOL.
 */
class FhrDashBoardFragment : BaseFragment<FhrDashPresenter>(), BleChangeObserver, FhrDashContract.View {
    /** 蓝牙状态观察者 */
    private lateinit var biol: BIOL
    /** 胎心率单位 */
    private lateinit var fetalHeartRateUnitTv: TextView
    /** 测量 */
    private lateinit var mBtnMeasure: Button
    /** 测试 */
    private lateinit var mBtnTest: Button
    /** 我的设备 */
    private lateinit var mDevice: MyDevice
    /** 曲线画图 */
    private lateinit var mGraphView: FhrRealTimeView
    /** 测量时命令显示的group */
    private lateinit var mGroup: Group
    /** 是否在测量中 */
    private var mIsMeasuring = false
    /** 胎心记录 */
    private var mRecordHelper: FhrRecordHelper? = null
    /** 测量时长 */
    private var mRecordingTime = 0
    /** 信号强度图标 */
    private lateinit var mIvStrength: ImageView
    /** 心率 */
    private lateinit var mTvHR: TextView
    /** 测量计时 */
    private lateinit var mTvRecordingTime: TextView
    /** 孕周 */
    private lateinit var mTvWeek: TextView
    /** 次/分 */
    private lateinit var textView35: TextView
    /** 信号强度 */
    private lateinit var tvStrength: TextView
    /**
     * Mirrors visibility from onHiddenChanged; stopMeasure shows its result toast only while this
     * is true.
     */
    private var mIsResume = true

    companion object {
        @JvmStatic
        fun newInstance(): FhrDashBoardFragment {
            return FhrDashBoardFragment()
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_tab_fhr_dash, container, false)
        // Inflates the layout and hands it to the private overload that looks up and wires every
        // view.
        initView(rootView)
        return rootView
    }

    private fun initView(rootView: View) {
        mTvWeek = rootView.findViewById(R.id.tv_fhr_week)
        // The due-date screen opens only when no session is running, so the week label cannot
        // change in the middle of a measurement.
        mTvWeek.setOnClickListener {
            if (!mIsMeasuring) {
                ARouter.getInstance().build("/app/BirthdaySettingActivity").navigation()
            }
        }
        mTvHR = rootView.findViewById(R.id.tv_fhr_value)
        tvStrength = rootView.findViewById(R.id.tv_strength)
        mTvRecordingTime = rootView.findViewById(R.id.tv_fhr_record_time)
        fetalHeartRateUnitTv = rootView.findViewById(R.id.fetal_heart_rate_unit_tv)
        //信号强度
        mIvStrength = rootView.findViewById(R.id.iv_strength)

        textView35 = rootView.findViewById(R.id.textView35)

        /** 测量时命令显示的group */
        mGroup = rootView.findViewById(R.id.group)
        mGraphView = rootView.findViewById(R.id.fhr_realtime)
        mGraphView.supportDrag = false
        mBtnTest = rootView.findViewById(R.id.test_jump)
        mBtnTest.setOnClickListener {
            startActivity(Intent(requireActivity(), FhrDetailActivity::class.java))
        }
        // The large-text flag is read once while the view is built, so changing it takes effect
        // only for a newly created view.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            mTvHR.textSize = 25f
            fetalHeartRateUnitTv.textSize = 14f
            mTvRecordingTime.textSize = 12f
            tvStrength.textSize = 12f
            textView35.textSize = 14f
        }
        mBtnMeasure = rootView.findViewById(R.id.btn_fhr_measure)
        // Toggles the session: when measuring, it restores the blue start style and stops.
        // Otherwise it needs a bound device and a saved due date, falling back to a toast or a
        // dialog that leads to the due-date screen.
        mBtnMeasure.setOnClickListener {
            if (mIsMeasuring) {
                mBtnMeasure.setTextColor(Color.WHITE)
                mBtnMeasure.text = getString(R.string.main_start)
                mBtnMeasure.setBackgroundResource(R.drawable.shape_corner_btn_blue)
                stopMeasure()
            } else {
                if (BleUtilService.isDeviceBound(mDevice)) {
                    /** 开始测量时判断一下时候填写了孕周信息
                     *
                     */
                    val birthDay = SPUtils.getInstance("fhr_birthday")
                        .getString("${LoginUtil.getUserId()}_${MemberUtil.getSavedUserId()}")
                    if (TextUtils.isEmpty(birthDay)) {
                        //如果没有填写孕周，弹出对话框提示填写孕周
                        MaterialDialog.Builder(requireContext())
                            .content("当前未填写孕周信息，请先填写孕周信息")
                            .positiveText("去填写")
                            .negativeText(R.string.str_cancel)
                            .onPositive { dialog, which ->
                                ARouter.getInstance().build("/app/BirthdaySettingActivity").navigation()
                            }
                            .onNegative { dialog, which ->
                                //取消 不做其他操作
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        mBtnMeasure.setTextColor(requireContext().getColor(R.color.collecting_txt_color))
                        mBtnMeasure.text = getString(R.string.main_collecting_stop)
                        mBtnMeasure.setBackgroundResource(R.drawable.shape_corner_btn_gray)
                        startMeasure()
                    }
                } else {
                    ToastHelper.showToast("请连接")
                }
                //开始测量前判断是否填写了孕周
            }
        }
        // Sets the initial enabled look from the device captured in onCreate; later changes arrive
        // only through onBleStateChanged.
        if (BleUtilService.isDeviceBound(mDevice)) {
            mBtnMeasure.isClickable = true
            mBtnMeasure.setTextColor(Color.WHITE)
            mBtnMeasure.text = getString(R.string.main_start)
            mBtnMeasure.setBackgroundResource(R.drawable.shape_corner_btn_blue)
        } else {
            mBtnMeasure.isClickable = false
            mBtnMeasure.setBackgroundResource(R.drawable.shape_corner_btn_gray_disable)
        }
    }

    private fun addBiol() {
        biol = BIOL(this, intArrayOf(0x1C))
        // Paired with removeObserver in onDestroy.
        lifecycle.addObserver(biol)
    }

    private fun calculateWeek() {
        // Skipped while measuring so that a resume during a session leaves the week label as it
        // is.
        if (mIsMeasuring) return
        LogUtils.i("lq== calculateWeek")
        val birthDay =
            SPUtils.getInstance("fhr_birthday").getString("${LoginUtil.getUserId()}_${MemberUtil.getSavedUserId()}")
        if (TextUtils.isEmpty(birthDay)) {
            mTvWeek.text = getString(R.string.no_date)
            mTvWeek.setTextColor(resources.getColor(R.color.red))
            mTvWeek.gravity = Gravity.CENTER
            LogUtils.i("lq==", "从服务器拿")
            //没有就去服务器查一下。
            mPresenter?.loadBirthday()
        } else {
            LogUtils.i("lq==", "本地有预产期", birthDay)
            setBirthdayUI(birthDay)
        }
    }

    private fun initData() {

    }

    private fun initLiveEvent() {
        // Each device-info event advances the timer by one and adds one point to the curve and the
        // recording.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.fhr.device.info").observe(this) { event ->
            if (!mIsMeasuring) return@observe//过滤落后事件
            val data = event ?: return@observe
            val deviceInfo = data.data
            if (deviceInfo is FhrBleResponse.DeviceInfo) {
                //心率
                val hr = deviceInfo.heartRate
                //信号强度
                val signalStrength = deviceInfo.signalStrength
                //UI上显示心率
                if (hr in 60..240) {

                    mTvHR.text = "${hr}"
                } else {

                    mTvHR.text = "-"
                }
                //画曲线
                mGraphView.addPoint(hr)
                //保存心率
                mRecordHelper?.sendHeartRate(hr)
                mRecordingTime++
                val minute = mRecordingTime / 60
                val second = (mRecordingTime % 60)
                val time = String.format(
                    getString(R.string.format_minute_second),
                    Utils.padZero(minute),
                    Utils.padZero(second)
                )
                mTvRecordingTime.text = time
                //信号强度
                when (signalStrength) {
                    // Strength values other than 0, 1 and 2 leave the previous icon in place.
                    0 -> mIvStrength.setBackgroundResource(R.drawable.ic_strength0)
                    1 -> mIvStrength.setBackgroundResource(R.drawable.ic_strength1)
                    2 -> mIvStrength.setBackgroundResource(R.drawable.ic_strength2)
                }
                // At 300 events (5:00 on the timer) the session ends by itself; stopMeasure resets
                // the count to 0, so this fires once per session.
                if (mRecordingTime == 300) {
                    stopMeasure()
                    mBtnMeasure.setTextColor(Color.WHITE)
                    mBtnMeasure.text = getString(R.string.main_start)
                    mBtnMeasure.setBackgroundResource(R.drawable.shape_corner_btn_blue)
                }

            }
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.fhr.audio.data").observe(this) { event ->
            if (!mIsMeasuring) return@observe//过滤落后事件
            val data = event ?: return@observe
            val bytes = data.data
            // Audio payloads go only to the recording helper; any data that is not a ByteArray is
            // ignored.
            if (bytes is ByteArray) {
                mRecordHelper?.sendData(bytes)
            }
        }
    }

    private fun setBirthdayUI(birthDay: String) {
        //计算预产期到现在是孕几周
        val parseDateToMillis = DateUtil.getDayStartMillis(birthDay)
        // A result of 0 is treated as a date that could not be parsed, and the red placeholder is
        // shown.
        if (parseDateToMillis == 0L) {
            mTvWeek.text = getString(R.string.no_date)
            mTvWeek.setTextColor(resources.getColor(R.color.red))
            mTvWeek.gravity = Gravity.CENTER
            LogUtils.e("预产期字段解析错误")
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis < parseDateToMillis) {
            // Whole days left until the due date, with any partial day dropped by the integer
            // division.
            val daysByTwoDate =
                (parseDateToMillis - currentTimeMillis) / (1000 * 60 * 60 * 24)
            // Counts days from 279, e.g. 100 days left gives 179, which is week 25, day 4; 182
            // gives week 26, day 0, which is then shown as week 25, day 7.
            val totalDays = 40 * 7 - 1 - daysByTwoDate

            // A due date more than 279 days away gives a total of zero or less and falls through
            // to the fixed zero-week text.
            if (totalDays > 0) {
                LogUtils.i("lq==总共", totalDays)
                val week = (totalDays / 7).toInt()
                val day = (totalDays % 7).toInt()
                val originStr = if (day == 0) {
                    //整周时显示为上一周第7天
                    String.format(
                        getString(R.string.birth_week_day_birthday),
                        week - 1,
                        7,
                        birthDay
                    )
                } else {
                    String.format(
                        getString(R.string.birth_week_day_birthday),
                        week,
                        day,
                        birthDay
                    )
                }

                val spannableString = SpannableString(originStr)
                val foregroundColorSpan =
                    ForegroundColorSpan(requireActivity().getColor(R.color.light_black))
                // Colours the text from just after the full-width "（" up to the last character; if
                // "（" is absent, indexOf returns -1 and the span starts at 0.
                spannableString.setSpan(
                    foregroundColorSpan,
                    originStr.indexOf("（") + 1,
                    originStr.length - 1,
                    0
                )
                mTvWeek.setTextColor(Color.BLACK)
                mTvWeek.text = spannableString
                mTvWeek.gravity = Gravity.CENTER_VERTICAL
                LogUtils.i("lq==孕周", originStr)
            } else {
                val originStr = "孕期0周（预产期${birthDay}）"
                val spannableString = SpannableString(originStr)
                val foregroundColorSpan =
                    ForegroundColorSpan(requireActivity().getColor(R.color.light_black))
                spannableString.setSpan(
                    foregroundColorSpan,
                    originStr.indexOf("（") + 1,
                    originStr.length - 1,
                    0
                )
                mTvWeek.setTextColor(Color.BLACK)
                mTvWeek.text = spannableString
                mTvWeek.gravity = Gravity.CENTER_VERTICAL
            }

        } else {
            // Reached when the current time is at or past the start of the due date.
            mTvWeek.text = getString(R.string.now_end)
            mTvWeek.setTextColor(Color.BLACK)
            mTvWeek.gravity = Gravity.CENTER_VERTICAL
        }
    }

    private fun startMeasure() {
        // Any earlier helper gets scheduleFinish before it is replaced, so its recording is not
        // dropped without being finished.
        mRecordHelper?.scheduleFinish()
        mRecordHelper = FhrRecordHelper().apply {
            startRecord()
        }

        mRecordingTime = 0
        // Setting this flag opens the LiveEventBus gates in initLiveEvent; events that arrive
        // before this line are ignored.
        mIsMeasuring = true
        mGroup.visibility = View.VISIBLE

    }

    private fun stopMeasure() {
        // Cleared first so that later device and audio events are dropped while the helper
        // finishes.
        mIsMeasuring = false
        mRecordHelper?.scheduleFinish()
        if (mIsResume) {
            // Under 30 counted events the watch_the_time toast is shown instead of the
            // save-success toast.
            if (mRecordingTime < 30) {
                ToastHelper.showToast(getString(R.string.watch_the_time))
            } else {
                ToastHelper.showToast(getString(R.string.record_save_success))
            }
        }
        // Resetting the count and clearing the curve lets the next session start its timer and
        // plot from zero.
        mRecordingTime = 0
        mGroup.visibility = View.GONE
        mTvHR.text = "-"
        mTvRecordingTime.text = ""
        mGraphView.clearData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Subscriptions are made here, once per data setup, and are tied to this fragment as
        // lifecycle owner.
        initData()
        initLiveEvent()
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Rebroadcasts every state on the change-state channel before the local handling; states
        // other than 1 and 2 get only this rebroadcast.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.change.state")
            .post(InterfaceEvent(model, state))
        when (state) {
            1 -> {
                // State 1 makes the button clickable and restores the label to match whether a
                // session is running.
                mBtnMeasure.isClickable = true
                if (mIsMeasuring) {
                    mBtnMeasure.setTextColor(requireContext().getColor(R.color.collecting_txt_color))
                    mBtnMeasure.text = getString(R.string.main_collecting_stop)
                    mBtnMeasure.setBackgroundResource(R.drawable.shape_corner_btn_gray)
                } else {
                    mBtnMeasure.setTextColor(Color.WHITE)
                    mBtnMeasure.text = getString(R.string.main_start)
                    mBtnMeasure.setBackgroundResource(R.drawable.shape_corner_btn_blue)
                }
            }
            2 -> {
                // State 2 disables the button and ends any running session through the same stop
                // path as a manual stop.
                mBtnMeasure.isClickable = false;
                mBtnMeasure.setBackgroundResource(R.drawable.shape_corner_btn_gray_disable)
                if (mIsMeasuring) {
                    mBtnMeasure.setTextColor(Color.WHITE)
                    mBtnMeasure.text = getString(R.string.main_start)
                    stopMeasure()
                }
                //如果在测量中，停止测量
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once; the bound-device checks in initView and in the click handler use this
        // reference.
        mDevice = BindDeviceUtils.currentDevice
        addBiol()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the BLE observer and stops any recording still held by the helper.
        lifecycle.removeObserver(biol)
        mRecordHelper?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment counts as not resumed, which suppresses the stop-result toasts.
        mIsResume = !hidden
        LogUtils.i("lq==可见性：", mIsResume)
    }

    override fun onNewBirthday(birthday: String) {
        LogUtils.i("lq== 网络获取预产期", birthday)

        // Shows the due date from the network and caches it under the shared key, so the next
        // calculateWeek finds it locally.
        setBirthdayUI(birthday)
        SPUtils.getInstance("fhr_birthday")
            .put("${LoginUtil.getUserId()}_${MemberUtil.getSavedUserId()}", birthday)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume so that a due date saved elsewhere appears on return.
        calculateWeek()
    }

    override fun setData(data: Any?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the view, which is how mPresenter gets
        // its value.
        DaggerFhrDashComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }


    override fun showMessage(message: String) {

    }

}
