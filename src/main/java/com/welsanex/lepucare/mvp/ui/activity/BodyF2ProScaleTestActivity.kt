/*
 * Shows a body-fat measurement screen that switches between a waiting tip with a banner and a
 * testing view, driven by events posted on LiveEventBus. onCreate keeps the screen on, then
 * initData sets the title, sizes the waveform buffer in BodyFatDataController from the screen
 * metrics, styles the system bars, shows the tip state and fills in the default member's name and
 * avatar. initLivent then observes three keys: the Bluetooth state switches the UI state,
 * dashboard weight updates the centre reading, and a non-null body-fat record opens the detail
 * screen and closes this one. The shared state is currentUIState plus the @BindView fields that
 * setUIState toggles.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.convenientbanner.ConvenientBanner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem
import com.welsanex.lepucare.mvvm.data.WeightData
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel
import com.welsanex.lepucare.util.BodyFatDataController
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.view.BodyFatEcgView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.floor

/**
 * 检测页
 */
@AndroidEntryPoint
@Route(path = "/app/BodyF2ProScaleTestActivity")
class BodyF2ProScaleTestActivity : Hilt_BodyF2ProScaleTestActivity() {
    /**
     * Non-null while the dot animation runs, so startLoopViews uses it to avoid starting a second
     * interval.
     */
    private var disposable: Disposable? = null
    private var errorTipDisposable: Disposable? = null
    private val period = 40
    /**
     * setUIState only changes views for STATE_SHOW_TIP and STATE_TESTING; for the other two values
     * it only records currentUIState.
     */
    private var STATE_SHOW_TIP = 0
    private val STATE_TESTING = 1
    private val STATE_TIP_CATCH_HANDLE = 2
    private val STATE_TESTING_BODY_FAT_ECG = 3

    /**
     * Index of the lit dot in views, kept between 0 and views.size - 1.
     */
    private var countNum: Long = 0
    private val views = intArrayOf(
        R.id.point0,
        R.id.point1,
        R.id.point2
    )
    var ecgView: BodyFatEcgView? = null

    private var currentUIState = 0

    @BindView(R.id.tv_user_name)
    @JvmField
    var tvUserName: TextView? = null

    @BindView(R.id.head_img)
    @JvmField
    var headImg: ImageView? = null

    @BindView(R.id.tip)
    @JvmField
    var tip: TextView? = null

    @BindView(R.id.tip_catch_handle)
    @JvmField
    var tipCatchHandle: TextView? = null

    @BindView(R.id.ll_testing)
    @JvmField
    var ll_testing: LinearLayout? = null

    @BindView(R.id.progress_bar)
    @JvmField
    var progressBar: ProgressBar? = null

    @BindView(R.id.rl_ecg_container)
    @JvmField
    var rl_ecg_container: RelativeLayout? = null

    @BindView(R.id.rl_ecg_bg)
    @JvmField
    var rlEcgBg: RelativeLayout? = null

    @BindView(R.id.mbanner)
    @JvmField
    var mBanner: ConvenientBanner<*>? = null

    @BindView(R.id.center_weight)
    @JvmField
    var centerWeight: TextView? = null

    @BindView(R.id.ll_testing_body_fat_ecg)
    @JvmField
    var ll_testing_body_fat_ecg: RelativeLayout? = null

    companion object {
        private const val PROGRESS_MAX = 20
        private val TAG = BodyF2ProScaleTestActivity::class.java.simpleName
    }
    
    override fun getLayoutId(): Int = R.layout.activity_body_f2_pro_scale_test
    
    fun initData() {
        setTitle(R.string.lepu_user_body_fat_monitor)

        //运行的时候获取屏幕的真实尺寸，并重新计算值
        calScreen()

        initImmersionBar()
        // setUIState dereferences the bound views with !!, so it relies on them being bound by
        // this point.
        setUIState(STATE_SHOW_TIP)
        initUser()
    }

    fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .navigationBarWithKitkatEnable(false)
            .statusBarColor(R.color.app_color_white)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColorTransformEnable(false)
            .navigationBarColor(R.color.app_dark_blue)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate so the screen stays on for the whole measurement.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
        initData()
        // Observers are registered after initData, so the tip state is in place before any
        // Bluetooth event can replace it.
        initLivent()
    }

    @SuppressLint("CheckResult")
    private fun initLivent(){
        // State 0 returns to the tip screen, 2 shows the testing view, and any other value leaves
        // the screen unchanged.
        LiveEventBus.get(WlbLEViewModel.bluetoothStateKey, Int::class.java).observe(this) {
            when {
                it == 0 -> {
                    setUIState(STATE_SHOW_TIP)
                }
                it == 2 -> {
                    setUIState(STATE_TESTING)
                }
                else -> {
                }
            }
        }
        LiveEventBus.get(WlbLEViewModel.dashboardDataKey, WeightData::class.java).observe(this) {
            it ?: return@observe
            centerWeight?.let { show ->
                LogUtils.i("centerWeight=====${it.icWeightData.weight_kg}")
                show.text = String.format(Locale.US, "%.1f", it.icWeightData.weight_kg).toDouble().toString()
                show.visibility = View.VISIBLE
                LogUtils.i("centerWeighttexttext=====${show.text}")
            }
        }
        // A finished record passes its timeStamp as "time" with isHistory false, then finish
        // removes this screen so Back does not return to it.
        LiveEventBus.get(WlbLEViewModel.relWeightDataKey, BodyFatItem::class.java).observe(this) {
            when {
                it != null -> {
                    val testId = it.timeStamp
                    ARouter.getInstance()
                        .build("/app/FatScaleDetailInfoActivity")
                        .withLong("time", testId)
                        .withBoolean("isHistory", false)
                        .navigation()
                    finish()
                }
            }
        }
    }

     private fun initUser() {
        val member = MemberUtil.getDefaultMember()
        tvUserName?.text = member.memberName
        headImg?.let {
            // An empty FileUrl uses the bundled default picture; otherwise Glide loads it
            // circle-cropped with the default as placeholder.
            if (StringUtils.isEmpty(member.FileUrl)) {
                it.setImageResource(R.mipmap.default_man)
            } else {
                Glide.with(this)
                    .load(member.FileUrl)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.default_man))
                    .into(it)
            }
        }
    }

    private fun setUIState(state: Int) {
        currentUIState = state
        if (state == STATE_SHOW_TIP) {
            tip!!.visibility = View.VISIBLE
            mBanner!!.visibility = View.VISIBLE
            ll_testing!!.visibility = View.GONE
            tipCatchHandle!!.visibility = View.GONE
            //初始化波形状态
            ll_testing_body_fat_ecg!!.visibility = View.GONE
        } else if (state == STATE_TESTING) {
            tip!!.visibility = View.GONE
            mBanner!!.visibility = View.GONE
            ll_testing!!.visibility = View.VISIBLE
            tipCatchHandle!!.visibility = View.GONE
            //初始化波形状态
            ll_testing_body_fat_ecg!!.visibility = View.GONE
        }
    }

    /**
     * 开始线程，跳动三个点
     */
    private fun startLoopViews() {
        if (disposable != null) {
            //已经开始了
            return
        }
        // Emits at once and then every second, with views updated on the main thread. countNum
        // starts at 0 and is incremented before use, so the lit dot runs 1, 2, 0, 1, and so on.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long? ->
                countNum++
                if (countNum == views.size.toLong()) {
                    countNum = 0
                }
                for (i in views.indices) {
                    // Each dot is looked up by id on every tick and set light or dark depending on
                    // whether its index equals countNum.
                    val view = findViewById<View>(views[i])
                    if (i.toLong() == countNum) {
                        view.setBackgroundResource(R.drawable.scale_point_light)
                    } else {
                        view.setBackgroundResource(R.drawable.scale_point_dark)
                    }
                }
            }
    }

    private fun jumpToFatScaleDetailInfoActivity() {
        // Only closes this activity; opening the detail screen happens in the relWeightDataKey
        // observer.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar settings registered for this activity in initImmersionBar.
        ImmersionBar.with(this).destroy()
    }

    fun calScreen(){
        val dm = resources.displayMetrics
        // widthPixels / xdpi gives inches and * 25.4 gives millimetres, which is then scaled by
        // 125 per 25 mm; for 1080 px at xdpi 420 that is 2.571 in, 65.31 mm and 326.6, floored to
        // 326.
        BodyFatDataController.bufferSize = floor(dm.widthPixels / dm.xdpi * 25.4 / 25 * 125).toInt()
        // Millimetres per pixel; at xdpi 420 this is about 0.0605.
        BodyFatDataController.lastValue = 25.4f / dm.xdpi
    }
}
