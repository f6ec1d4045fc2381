/*
 * Shows a detailed sleep report for one recording, chosen by the date, type and optional userId
 * extras. onCreate reads the extras, then initView inflates one of two view stubs and caches text
 * views, initObserver subscribes to the view model's LiveData, and initData requests either W20 or
 * O2 detail. The w20Detail observer fills the sleep-stage views and a heart-rhythm section. The
 * o2Detail observer fills the same stage views plus oxygen, pulse-rate and ODI risk sections, then
 * requests blood-pressure data for the span ending at `date`; bpServiceState turns that data into
 * fixed-interval chart arrays. Leaving the screen goes through checkRemark, which may save an
 * edited remark first, and the share menu renders the scroll view into a bitmap.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library2944.adapter.base2944.BaseQuickAdapter
import com.chad.library2944.adapter.base2944.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.data.SleepHrBean
import com.welsanex.lepucare.mvvm.util.ext.setTextSize
import com.welsanex.lepucare.mvvm.view.HrAnalysisCircle
import com.welsanex.lepucare.mvvm.view.SleepCircle
import com.welsanex.lepucare.mvvm.view.SleepOxyChart
import com.welsanex.lepucare.mvvm.view.SleepView2
import com.welsanex.lepucare.mvvm.viewmodel.SleepNewDetailViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.O2UIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.view.O2BpChart
import com.welsanex.lepucare.view.O2PrChart
import com.welsanex.lepucare.view.RemarkView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.evvelor.lib.duoek.dialog.DialogHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Opened through ARouter at the route path below; the caller supplies key_sleep_detail_date,
 * key_sleep_detail_type and, optionally, userId, all read in onCreate.
 */
@AndroidEntryPoint
@Route(path = "/app/SleepNewActivity")
class SleepNewActivity : Hilt_SleepNewActivity() {

    /**
     * The date string used as the request key, as the share file name suffix and as the end of the
     * recording: the O2 and blood-pressure paths parse it with "yyyy-MM-dd HH:mm:ss" and count
     * backwards from it.
     */
    private var date: String? = null
    /**
     * Keeps 36 only when the intent has no extras at all; when extras exist but lack the key,
     * Bundle.getInt returns 0, which matches no branch of initData and takes the else branch of
     * initView.
     */
    private var type: Int = 36
    /**
     * When null, initData falls back to LoginUtil.getUserId(); the share file name always uses the
     * logged-in id instead.
     */
    private var userId: String? = null

    /**
     * Scoped to this activity, so it is the single source of the loading flag, the details, the
     * blood-pressure state and the remark result observed below.
     */
    private val viewModel by viewModels<SleepNewDetailViewModel>()

    /**
     * Assigned in initView, which onCreate runs before initObserver, so the observers can write to
     * it safely.
     */
    private lateinit var tvTotalDuration: TextView
    private lateinit var tvScore: TextView

    private lateinit var textView148: TextView
    /**
     * Nullable because it is found only in the non-36 branches of initView; type 36 leaves it
     * null, and the big-text branch uses a safe call for that reason.
     */
    private var textView151: TextView? = null
    private lateinit var textView149: TextView
    private lateinit var textView162: TextView
    private lateinit var textView163: TextView
    private lateinit var textView164: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_new_sleep
    }

    /**
     * The calls below must keep their order: views are bound first, observers attached next, and
     * only then is data requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        // With no extras, date stays null and initData requests nothing, so the screen keeps its
        // layout defaults.
        intent.extras?.let {
            date = it.getString("key_sleep_detail_date")
            type = it.getInt("key_sleep_detail_type")
            userId = it.getString("userId")
        }
        initView()
        initObserver()
        initData()
    }

    /**
     * Pairs with the ImmersionBar init in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    /**
     * 血压曲线每个点的时间间隔（秒）
     */
    val POINT_INTERVAL = 300

    /**
     * Copies the date property into a local so the null check smart-casts; a type outside both
     * branches requests nothing.
     */
    private fun initData() {
        val date = date
        if (date != null) {
            val userId = userId ?: LoginUtil.getUserId()
            // The listed types go to the O2 request, which also receives the type; 36 goes to the
            // W20 request, which takes none.
            when (type) {
                9, 34, 45, 50, 37 -> {
                    viewModel.getO2Detail(date, userId, type)
                }

                36 -> {
                    viewModel.getW20Detail(date, userId)
                }
            }
        }
    }

    /**
     * Each observer runs on every LiveData update, so a view filled here is overwritten whole by
     * the next value of the same LiveData.
     */
    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // A true result closes the screen; checkRemark calls updateRemark, which feeds this
        // LiveData.
        viewModel.remarkResult.observe(this) {
            if (it) {
                finish()
            }
        }

        // In each stage Triple, first is seconds, second is a percentage and third is the estimate
        // code passed to setEstimate; awake is a Pair of count and estimate code.
        viewModel.w20Detail.observe(this) {
            findViewById<SleepCircle>(R.id.sleep_circle).setData(
                SleepCircle.Data(
                    it.deepDuration.second.toInt(),
                    it.lightDuration.second.toInt(),
                    it.eyeDuration.second.toInt()
                )
            )

            findViewById<SleepView2>(R.id.sleep_view).setData(it.segment)

            // Integer division drops leftover seconds: 27000 s gives 27000 / 3600 = 7 and 27000 %
            // 3600 / 60 = 30, so "7小时30分钟".
            val duration = "${it.totalDuration.first.toInt() / 3600}小时${it.totalDuration.first.toInt() % 3600 / 60}分钟"
            val span = SpannableString(duration)
            // Enlarges only the digits: for "7小时30分钟" the hour span covers [0,1), and the minute
            // span starts 2 characters after "小时" and covers [3,5).
            span.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(20F)), 0, duration.indexOf("小时"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(20F)),
                duration.indexOf("小时") + 2,
                duration.indexOf("分钟"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTotalDuration.text = span

            tvScore.text = it.score.toString()

            findViewById<TextView>(R.id.tv_analysis_total_duration).text = duration
            // Appends the total duration in seconds to the web URL, whereas the deep, light and
            // eye links below append the percentage instead.
            findViewById<TextView>(R.id.tv_analysis_total_duration_estimate).apply {
                setEstimate(this, it.totalDuration.third)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_TOTAL_DURATION_URL + it.totalDuration.first.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<TextView>(R.id.tv_analysis_deep_duration).text =
                "深睡 ${it.deepDuration.first.toInt() / 3600}小时${it.deepDuration.first.toInt() % 3600 / 60}分钟"
            findViewById<TextView>(R.id.tv_analysis_deep_duration_precent).text =
                "${it.deepDuration.second.toInt()}%"
            findViewById<TextView>(R.id.tv_analysis_deep_duration_estimate).apply {
                setEstimate(this, it.deepDuration.third)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_DEEP_DURATION_URL + it.deepDuration.second.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<TextView>(R.id.tv_analysis_light_duration).text =
                "浅睡 ${it.lightDuration.first.toInt() / 3600}小时${it.lightDuration.first.toInt() % 3600 / 60}分钟"
            findViewById<TextView>(R.id.tv_analysis_light_duration_precent).text =
                "${it.lightDuration.second.toInt()}%"
            findViewById<TextView>(R.id.tv_analysis_light_duration_estimate).apply {
                setEstimate(this, it.lightDuration.third)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_LIGHT_DURATION_URL + it.lightDuration.second.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<TextView>(R.id.tv_analysis_eye_duration).text =
                "快速眼动 ${it.eyeDuration.first.toInt() / 3600}小时${it.eyeDuration.first.toInt() % 3600 / 60}分钟"

            // Applied after data arrives, so it overrides sizes from the layout and from initView
            // for these two views.
            if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
                findViewById<TextView>(R.id.tv_analysis_eye_duration).setTextSize(11.5f)
                findViewById<SleepOxyChart>(R.id.sleep_oxy_chart).setTextSize(12f)
            }

            findViewById<TextView>(R.id.tv_analysis_eye_duration_percent).text =
                "${it.eyeDuration.second.toInt()}%"
            findViewById<TextView>(R.id.tv_analysis_eye_duration_estimate).apply {
                setEstimate(this, it.eyeDuration.third)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_EYE_DURATION_URL + it.eyeDuration.second.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<TextView>(R.id.tv_analysis_awake_times).text =
                "${it.awake.first.toInt()}次"
            findViewById<TextView>(R.id.tv_analysis_awake_times_estimate).apply {
                setEstimate(this, it.awake.second)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_AWAKE_TIMES_URL + it.awake.first.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            // A missing heart-rhythm bean hides the whole section; the list, the counts and the
            // toolbar title are filled only when it is present.
            val sleepBeanInfo = it.sleepHrBean
            if (sleepBeanInfo == null)
                findViewById<View>(R.id.sleep_hr).visibility = View.GONE
            else {
                findViewById<TextView>(R.id.atrialFibrillation).text =
                    "${sleepBeanInfo.atrialFibrillation}次"
                findViewById<TextView>(R.id.premature_beat_times).text =
                    "${sleepBeanInfo.earlyBlog}次"
                findViewById<TextView>(R.id.hr_slow_times).text =
                    "${sleepBeanInfo.bradycardia}次"
                findViewById<TextView>(R.id.hr_over_speed_times).text =
                    "${sleepBeanInfo.tachycardia}次"
                findViewById<TextView>(R.id.hr_irregular_times).text =
                    "${sleepBeanInfo.irregular}次"

                // Sums the five per-kind counts; for example 2 + 3 + 0 + 1 + 4 = 10 is formatted
                // into the abnormal_hr string.
                val totalAbnormalTimes = sleepBeanInfo.atrialFibrillation + sleepBeanInfo.earlyBlog +
                        sleepBeanInfo.bradycardia + sleepBeanInfo.tachycardia + sleepBeanInfo.irregular
                findViewById<TextView>(R.id.abnormal_times).text =
                    String.format(getString(R.string.abnormal_hr), totalAbnormalTimes)

                findViewById<HrAnalysisCircle>(R.id.hr_analysis_circle).setData(
                    HrAnalysisCircle.Data(
                        sleepBeanInfo.atrialFibrillation,
                        sleepBeanInfo.earlyBlog,
                        sleepBeanInfo.bradycardia,
                        sleepBeanInfo.tachycardia,
                        sleepBeanInfo.irregular
                    )
                )

                // adapter is a property initialized when the activity is constructed, so it
                // already exists here even though it is declared further down.
                findViewById<RecyclerView>(R.id.sleep_hr_rlv).apply {
                    layoutManager = LinearLayoutManager(this@SleepNewActivity, LinearLayoutManager.VERTICAL, false)
                    adapter = this@SleepNewActivity.adapter
                }
                // Keeps only the five type codes that the adapter labels; every other diagnosis
                // item is left out of the list.
                val filterAbnormalList = ArrayList<SleepHrBean.DiagnoseItems>()
                sleepBeanInfo.diagnoseItems.forEach {
                    if ((it.type == "101") ||
                        ((it.type == "110")) ||
                        ((it.type == "120")) ||
                        (it.type == "201" || it.type == "202")) {
                        filterAbnormalList.add(it)
                    }
                }

                adapter.setNewData(filterAbnormalList)

                // Shows the end of the recording, start plus duration. duration is treated as
                // seconds, so 28800 adds 28,800,000 ms, which is eight hours.
                val sf = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
                val bpDataStartDate = it.segment.startTimeMill + (it.segment.duration * 1000)
                val str = sf.format(Date(bpDataStartDate))
                findViewById<TextView>(R.id.tv_toolbar_title).text = str
            }

        }

        // Mirrors the W20 block for the stages, with 28sp digits, and then adds the blood-pressure
        // request and the ODI, oxygen and pulse-rate sections.
        viewModel.o2Detail.observe(this) {
            findViewById<SleepCircle>(R.id.sleep_circle).setData(
                SleepCircle.Data(
                    it.deepDuration.second.toInt(),
                    it.lightDuration.second.toInt(),
                    it.eyeDuration.second.toInt()
                )
            )

            findViewById<SleepView2>(R.id.sleep_view).setData(it.segment)

            val duration = "${it.totalDuration.first.toInt() / 3600}小时${it.totalDuration.first.toInt() % 3600 / 60}分钟"
            val span = SpannableString(duration)
            span.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(28F)), 0, duration.indexOf("小时"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(28F)),
                duration.indexOf("小时") + 2,
                duration.indexOf("分钟"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTotalDuration.text = span

            tvScore.text = it.score.toString()

            // get bp range
            val startTime: LocalDateTime = LocalDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

            // 提取总睡眠时长的值
            val hourMinuteRegex: Regex = Regex("(\\d+)小时(\\d+)分钟")
            // Reads the hours and minutes back from the text just built. For "7小时30分钟" the start
            // is date minus 7 h 30 min, and bmdSpendTime is 7*3600 + 30*60 = 27000 s, so seconds
            // trimmed by the formatting stay trimmed.
            val matchResult: MatchResult? = hourMinuteRegex.find(span)
            matchResult?.let { result ->
                val hours: Long = result.destructured.component1().toLong()
                val minutes: Long = result.destructured.component2().toLong()

                // 计算指定时间
                val specifiedTime: LocalDateTime = startTime.minusHours(hours).minusMinutes(minutes)
                val dateTime: String = specifiedTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                val bmdSpendTime = hours * 3600 + minutes * 60 // Calculate the BMD spend time in seconds
                // Passes the computed start string, the original end string and the span in
                // seconds; the reply arrives through bpServiceState. Inside this let, `it` is the
                // date string, not the bean.
                date?.let {
                    viewModel.getBpDetail(type, dateTime, it, bmdSpendTime.toInt())
                    LogUtils.i("sleep data: ${dateTime}" , this.date)
                }
            }


            findViewById<TextView>(R.id.tv_analysis_total_duration).text = duration
            findViewById<TextView>(R.id.tv_analysis_total_duration_estimate).apply {
                setEstimate(this, it.totalDuration.third)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_TOTAL_DURATION_URL + it.totalDuration.first.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<TextView>(R.id.tv_analysis_deep_duration).text =
                "深睡 ${it.deepDuration.first.toInt() / 3600}小时${it.deepDuration.first.toInt() % 3600 / 60}分钟"
            findViewById<TextView>(R.id.tv_analysis_deep_duration_precent).text =
                "${it.deepDuration.second.toInt()}%"
            findViewById<TextView>(R.id.tv_analysis_deep_duration_estimate).apply {
                setEstimate(this, it.deepDuration.third)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_DEEP_DURATION_URL + it.deepDuration.second.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<TextView>(R.id.tv_analysis_light_duration).text =
                "浅睡 ${it.lightDuration.first.toInt() / 3600}小时${it.lightDuration.first.toInt() % 3600 / 60}分钟"
            findViewById<TextView>(R.id.tv_analysis_light_duration_precent).text =
                "${it.lightDuration.second.toInt()}%"
            findViewById<TextView>(R.id.tv_analysis_light_duration_estimate).apply {
                setEstimate(this, it.lightDuration.third)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_LIGHT_DURATION_URL + it.lightDuration.second.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<TextView>(R.id.tv_analysis_eye_duration).text =
                "快速眼动 ${it.eyeDuration.first.toInt() / 3600}小时${it.eyeDuration.first.toInt() % 3600 / 60}分钟"

            if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
                findViewById<TextView>(R.id.tv_analysis_eye_duration).setTextSize(11.5f)
                findViewById<TextView>(R.id.tv_analysis_light_duration).setTextSize(11.5f)
                findViewById<TextView>(R.id.tv_analysis_deep_duration).setTextSize(11.5f)
            }

            findViewById<TextView>(R.id.tv_analysis_eye_duration_percent).text =
                "${it.eyeDuration.second.toInt()}%"
            findViewById<TextView>(R.id.tv_analysis_eye_duration_estimate).apply {
                setEstimate(this, it.eyeDuration.third)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_EYE_DURATION_URL + it.eyeDuration.second.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<TextView>(R.id.tv_analysis_awake_times).text =
                "${it.awake.first.toInt()}次"
            findViewById<TextView>(R.id.tv_analysis_awake_times_estimate).apply {
                setEstimate(this, it.awake.second)
                setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_AWAKE_TIMES_URL + it.awake.first.toInt())
                        .navigation(this@SleepNewActivity)
                }
            }

            findViewById<ImageView>(R.id.risk_explain).setOnClickListener {
                ARouter.getInstance().build("/app/WebActivity")
                    .withString("url", Const.SLEEP_RISK_EXPLAIN_URL)
                    .navigation(this)
            }

            // "#.#" keeps at most one decimal, so 12.36 shows as "12.4" and 8.0 as "8".
            val df = DecimalFormat("#.#")
            findViewById<TextView>(R.id.odi).text = df.format(it.odi)
            // The tiers are: below 5 normal, 5 up to but not including 15 mild, 15 up to but not
            // including 30 moderate, and 30 or more severe. For example, 12 gives mild.
            if (it.odi < 5) {
                findViewById<TextView>(R.id.odi).setTextColor(getColor(R.color.odi_normal))
                findViewById<TextView>(R.id.tv_risk).text = getString(R.string.risk_normal)
                findViewById<ImageView>(R.id.risk_circle).setBackgroundResource(R.drawable.ic_risk_normal)
                findViewById<TextView>(R.id.tv_risk).setTextColor(getColor(R.color.odi_normal))
            } else if (it.odi >= 5 && it.odi < 15) {
                findViewById<TextView>(R.id.odi).setTextColor(getColor(R.color.odi_mild))
                findViewById<TextView>(R.id.tv_risk).setTextColor(getColor(R.color.odi_mild))
                findViewById<ImageView>(R.id.risk_circle).setBackgroundResource(R.drawable.ic_risk_mild)
                findViewById<TextView>(R.id.tv_risk).text = getString(R.string.risk_mild)
            } else if (it.odi >= 15 && it.odi < 30) {
                findViewById<TextView>(R.id.odi).setTextColor(getColor(R.color.odi_moderate))
                findViewById<TextView>(R.id.tv_risk).setTextColor(getColor(R.color.odi_moderate))
                findViewById<ImageView>(R.id.risk_circle).setBackgroundResource(R.drawable.ic_risk_moderate)
                findViewById<TextView>(R.id.tv_risk).text = getString(R.string.risk_moderate)
            } else {
                findViewById<TextView>(R.id.odi).setTextColor(getColor(R.color.odi_severe))
                findViewById<TextView>(R.id.tv_risk).setTextColor(getColor(R.color.odi_severe))
                findViewById<ImageView>(R.id.risk_circle).setBackgroundResource(R.drawable.ic_risk_severe)
                findViewById<TextView>(R.id.tv_risk).text = getString(R.string.risk_severe)
            }

            // Shows the link for every tier except normal.
            if (it.odi >= 5) {
                findViewById<TextView>(R.id.free_talk).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.free_talk_icon).visibility = View.VISIBLE
                findViewById<TextView>(R.id.free_talk).setOnClickListener {
                    ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.SLEEP_FREE_TALK_URL)
                        .navigation(this)
                }
            } else {
                findViewById<TextView>(R.id.free_talk).visibility = View.GONE
                findViewById<ImageView>(R.id.free_talk_icon).visibility = View.GONE
            }

            // Chart samples are spaced secondPerData seconds apart from the segment start; the
            // pulse-rate chart below uses the same origin and spacing.
            findViewById<SleepOxyChart>(R.id.sleep_oxy_chart).setData(
                SleepOxyChart.Data(
                    it.segment.startTimeMill,
                    it.oxy,
                    it.secondPerData
                )
            )

            findViewById<TextView>(R.id.drop4_times).text = "${it.drop4Times}次"
            findViewById<TextView>(R.id.avg_oxy).text = "${it.avgOxy}%"
            // Shows the range as "first-last", for example 88-99%.
            findViewById<TextView>(R.id.oxy_range).text =
                "${it.oxyRange.first}-${it.oxyRange.last}%"

            // Each percentage is count * 100 / valid count in floating point, so 450 of 9000 gives
            // "5.00%". Each duration is count * secondPerData seconds: 450 * 4 = 1800 gives
            // "00:30:00".
            val percentFormat = DecimalFormat("0.00")
            val oxy95Percent = it.oxy95Count * 100F / it.oxyValidCount
            findViewById<TextView>(R.id.oxy_95_percent).text = "${percentFormat.format(oxy95Percent)}%"
            findViewById<TextView>(R.id.oxy_95_duartion).text =
                formatDuration(it.oxy95Count * it.secondPerData)

            val oxy90Percent = it.oxy90Count * 100F / it.oxyValidCount
            findViewById<TextView>(R.id.oxy_90_percent).text = "${percentFormat.format(oxy90Percent)}%"
            findViewById<TextView>(R.id.oxy_90_duration).text =
                formatDuration(it.oxy90Count * it.secondPerData)

            val oxyLess90Percent = it.oxyLess90Count * 100F / it.oxyValidCount
            findViewById<TextView>(R.id.oxy_less_90_percent).text = "${percentFormat.format(oxyLess90Percent)}%"
            findViewById<TextView>(R.id.oxy_less_90_duration).text =
                formatDuration(it.oxyLess90Count * it.secondPerData)

            findViewById<O2PrChart>(R.id.o2_pr_chart).setData(
                O2PrChart.Data(
                    it.segment.startTimeMill,
                    it.pr,
                    it.secondPerData
                )
            )

            findViewById<TextView>(R.id.avg_pr).text = "${it.avgPr}次/分"
            findViewById<TextView>(R.id.pr_range).text =
                "${it.prRange.first}-${it.prRange.last}次/分"

            // Same scheme as oxygen, but divided by the pulse-rate valid count.
            val pr85Percent = it.pr85Count * 100F / it.prValidCount
            findViewById<TextView>(R.id.pr_85_percent).text = "${percentFormat.format(pr85Percent)}%"
            findViewById<TextView>(R.id.pr_85_duration).text = formatDuration(it.pr85Count * it.secondPerData)

            val pr40Percent = it.pr40Count * 100F / it.prValidCount
            findViewById<TextView>(R.id.pr_40_precent).text = "${percentFormat.format(pr40Percent)}%"
            findViewById<TextView>(R.id.pr_40_duration).text = formatDuration(it.pr40Count * it.secondPerData)

            val prLess40Percent = it.prLess40Count * 100F / it.prValidCount
            findViewById<TextView>(R.id.pr_less_40_precent).text = "${percentFormat.format(prLess40Percent)}%"
            findViewById<TextView>(R.id.pr_less_40_duration).text =
                formatDuration(it.prLess40Count * it.secondPerData)

            // A null remark leaves the RemarkView as it is; checkRemark later compares its text
            // against this bean's remark.
            it.remark?.let { remark ->
                findViewById<RemarkView>(R.id.remark).setText(remark)
            }
        }

        // Does nothing until the state carries beanUpdateInfo.
        viewModel.bpServiceState.observe(this) { state ->
            if (state.beanUpdateInfo != null) {
                val listSystolic = mutableListOf<Int>()
                val listDiastolic = mutableListOf<Int>()
                // One slot per 300-second interval: a recordDuration of 27000 gives 90 slots, and
                // any remainder under 300 s gets no slot.
                val bmdNum = state.recordDuration / POINT_INTERVAL


                // The chart origin is the end date minus recordDuration. With an end of 08:00:00
                // and 27000 s, it starts at 00:30:00.
                val dateStr = date
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateTime = sdf.parse(dateStr)
                val b =  dateTime.time
                val startDate = b - state.recordDuration * 1000
                LogUtils.i("recordDuratio:", state.recordDuration.toString(), bmdNum)
                // Every slot starts at the placeholder 40 and keeps it unless a record lands in
                // that slot.
                for (i in 0 until bmdNum) {
                    listSystolic.add(40)
                    listDiastolic.add(40)
                }

                if (state.beanUpdateInfo.records.isEmpty()) {
                    findViewById<Group>(R.id.group_bp).visibility = View.GONE
                } else {
                    findViewById<Group>(R.id.group_bp).visibility = View.VISIBLE
                }

                var systolicTotal = 0
                var diastolicTotal = 0

                LogUtils.i("itbeanUpdateInfo====: " + state.beanUpdateInfo.records.size)
                state.beanUpdateInfo.records.forEach {

                    // This local `date` shadows the activity's date inside the loop; it is the
                    // record's update time.
                    val date = it.updateTime // 获取当前要遍历到的记录的日期字符串
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val dateMillis = sdf.parse(date).time
                    LogUtils.i("date: $dateMillis", "timestamp: $b")
                    // Offset forward from the chart origin in whole POINT_INTERVAL buckets.
                    // Example: 900 s after the start gives 900 / 300 = 3. A record at or past the
                    // last full bucket is placed in the final slot.
                    var index = ((dateMillis - startDate) / 1000 / POINT_INTERVAL).toInt()
                    if (index >= bmdNum) index = bmdNum - 1

                    // When recordDuration is under 300 s there are no slots, so nothing is
                    // plotted, but the totals below still count the record.
                    if (listSystolic.isNotEmpty()) {
                        listSystolic[index] = it.systolicPressure
                        listDiastolic[index] = it.diastolicPressure
                    }

                    systolicTotal += it.systolicPressure
                    diastolicTotal += it.diastolicPressure
                }
                // Integer averages, so 245 over 2 records gives 122; without records both stay 0.
                var systolicAvg = 0
                var diastolicAvg = 0
                if (state.beanUpdateInfo.records.isNotEmpty()) {
                    systolicAvg = systolicTotal / state.beanUpdateInfo.records.size
                    diastolicAvg = diastolicTotal / state.beanUpdateInfo.records.size
                }

                // Shows dashes when either average is 0.
                if (systolicAvg == 0 || diastolicAvg == 0)
                    findViewById<TextView>(R.id.avg_bp_oxy).text = "--/--mmHg"
                else
                    findViewById<TextView>(R.id.avg_bp_oxy).text = "${systolicAvg}/${diastolicAvg}mmHg"
                // Systolic 120 or more, or diastolic 70 or more, gives high; otherwise both must
                // exceed 90 and 60 for normal. 118/72 gives high, 110/65 normal, and 0/0 takes the
                // last branch.
                if (systolicAvg >= 120 || diastolicAvg >= 70) {
                    findViewById<ImageView>(R.id.risk_bp_circle).setImageResource(R.drawable.ic_risk_high)
                    findViewById<TextView>(R.id.blood_pressure_grade_tv).text = "高血压"
                } else if (systolicAvg > 90 && diastolicAvg > 60) {
                    findViewById<TextView>(R.id.blood_pressure_grade_tv).text = "正常"
                    findViewById<ImageView>(R.id.risk_bp_circle).setImageResource(R.drawable.ic_risk_normal)
                } else {
                    findViewById<ImageView>(R.id.risk_bp_circle).setImageResource(R.drawable.ic_risk_low)
                    findViewById<TextView>(R.id.blood_pressure_grade_tv).text = "低血压"
                }

                // The chart receives the same origin and 300 s spacing used to bucket the records
                // above.
                findViewById<O2BpChart>(R.id.o2_bp_chart).setData(
                    O2BpChart.Data(
                        startDate,
                        listSystolic,
                        listDiastolic,
                        POINT_INTERVAL
                    )
                )


            }
        }
    }

    /**
     * The bitmap height is the sum of the children's heights, so it can hold the whole content,
     * not just the visible part. The toolbar is drawn last, so it paints over the top of the
     * image. At ARGB_8888 a 1080×5000 capture takes about 21.6 MB.
     */
    private fun captureScrollView(scrollView: ScrollView, toolBar: ConstraintLayout): Bitmap {
        val h = scrollView.childCount.let { (0 until it).map { i -> scrollView.getChildAt(i).height }.sum() }
        val bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        toolBar.draw(canvas)
        return bitmap
    }

    /**
     * Must run once, before the observers fire, because it inflates view stubs and assigns the
     * lateinit fields they write to.
     */
    private fun initView() {
        // Goes through checkRemark so that an edited remark can be saved before closing.
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            checkRemark()
        }

        val cl = findViewById<ConstraintLayout>(R.id.toolbar)
        val sc = findViewById<ScrollView>(R.id.nested_scroll_view)
        // The sheet's item order sets the index handled below: 0 saves to the album and 1 shares.
        findViewById<ImageView>(R.id.iv_toolbar_share).setOnClickListener {
            QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.bmd_report_save_to_album))
                .addItem(getString(com.welsanex.db.R.string.public_share))
                .addItem(getString(R.string.menu_share_random_image))
                .setOnSheetItemClickListener { dialog, _, index, _ ->
                    run {
                        dialog.dismiss()
                        when (index) {
                            0 -> {
                                // Uses the same file name as the share branch and differs only in
                                // the last saveBitmap flag.
                                val fileName = "${LoginUtil.getUserId()}_${date}.jpg"
                                O2UIHelper.saveBitmap(this, captureScrollView(sc, cl), fileName, true)
                                ToastHelper.show(getString(R.string.public_save_to_album_success))
                            }

                            1 -> {
                                val fileName = "${LoginUtil.getUserId()}_${date}.jpg"
                                // saveBitmap may return null, and the file must exist before it is
                                // offered. The FileProvider authority built from the package name
                                // must match a provider declared in the manifest. The read-URI
                                // grant lets the receiving app open the image.
                                val path = O2UIHelper.saveBitmap(this, captureScrollView(sc, cl), fileName, false)
                                path?.let {
                                    val file = File(it)
                                    if (file.exists()) {
                                        Intent().apply {
                                            action = Intent.ACTION_SEND
                                            type = "image/png"
                                            putExtra(Intent.EXTRA_SUBJECT, "Sleep Record")
                                            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@SleepNewActivity, this@SleepNewActivity.packageName + ".com.evvelor.lib.duoek.fileprovider", file))
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                            startActivity(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                .build()
                .show()
        }


        // A ViewStub is replaced by its layout on inflate() and can be inflated only once, which
        // is another reason initView must not run twice.
        val stubOxy = findViewById<ViewStub>(R.id.stub_oxy_detail)
        val stubOdi = findViewById<ViewStub>(R.id.stub_odi_detail)
        val groupOxyDetail = findViewById<Group>(R.id.group_oxy_detail)

        when (type) {
            36 -> {
                stubOxy.inflate()
            }

            // Inflates the ODI stub, shows the oxygen group and hides the heart-rhythm section;
            // the else branch does the same apart from inflating a stub.
            9, 50, 45, 37, 34 -> {
                stubOdi.inflate()

                groupOxyDetail.visibility = View.VISIBLE
                findViewById<View>(R.id.sleep_hr).visibility = View.GONE
                textView151 = findViewById<TextView>(R.id.textView151)
                findViewById<ImageView>(R.id.oxy_help_icon).setOnClickListener {
                    // Declared before the builder so that the close-button lambda can capture it
                    // and dismiss the dialog once it exists.
                    var dialog: Dialog? = null
                    dialog = DialogHelper
                        .newInstance(this, R.layout.dialog_oxy_help)
                        .setStyle(R.style.DialogBlackText)
                        .setDialogCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setOnClickListener(R.id.iv_oxy_help_close) { _ ->
                            dialog?.dismiss()
                        }.createDialog(null, this)
                    dialog?.show()
                }
                findViewById<ImageView>(R.id.sleep_oxy_help_icon).setOnClickListener {
                    var dialog: Dialog? = null
                    dialog = DialogHelper
                        .newInstance(this, R.layout.dialog_sleep_oxy_help)
                        .setStyle(R.style.DialogBlackText)
                        .setDialogCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setOnClickListener(R.id.iv_oxy_help_close) { _ ->
                            dialog?.dismiss()
                        }.createDialog(null, this)
                    dialog?.show()
                }

            }


            else -> {
                groupOxyDetail.visibility = View.VISIBLE
                findViewById<View>(R.id.sleep_hr).visibility = View.GONE
                textView151 = findViewById<TextView>(R.id.textView151)
                findViewById<ImageView>(R.id.oxy_help_icon).setOnClickListener {
                    var dialog: Dialog? = null
                    dialog = DialogHelper
                        .newInstance(this, R.layout.dialog_oxy_help)
                        .setStyle(R.style.DialogBlackText)
                        .setDialogCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setOnClickListener(R.id.iv_oxy_help_close) { _ ->
                            dialog?.dismiss()
                        }.createDialog(null, this)
                    dialog?.show()
                }
                findViewById<ImageView>(R.id.sleep_oxy_help_icon).setOnClickListener {
                    var dialog: Dialog? = null
                    dialog = DialogHelper
                        .newInstance(this, R.layout.dialog_sleep_oxy_help)
                        .setStyle(R.style.DialogBlackText)
                        .setDialogCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setOnClickListener(R.id.iv_oxy_help_close) { _ ->
                            dialog?.dismiss()
                        }.createDialog(null, this)
                    dialog?.show()
                }

            }
        }

        // Cached here for the observers and the big-text branch below.
        tvTotalDuration = findViewById(R.id.tv_sleep_duration)
        textView148 = findViewById(R.id.textView148)
        textView149 = findViewById(R.id.textView149)
        textView162 = findViewById(R.id.textView162)
        textView163 = findViewById(R.id.textView163)
        textView164 = findViewById(R.id.textView164)

        // Searched from include5 so that these lookups resolve inside that included layout, where
        // ids such as textView162, also looked up at activity level, may repeat.
        val include5 = findViewById<View>(R.id.include5)
        val includeTextView162 = include5.findViewById<TextView>(R.id.textView162)
        val pr_85_percent = include5.findViewById<TextView>(R.id.pr_85_percent)
        val pr_85_duration = include5.findViewById<TextView>(R.id.pr_85_duration)
        val includeTextView163 = include5.findViewById<TextView>(R.id.textView163)
        val pr_40_precent = include5.findViewById<TextView>(R.id.pr_40_precent)
        val pr_40_duration = include5.findViewById<TextView>(R.id.pr_40_duration)
        val includeTextView164 = include5.findViewById<TextView>(R.id.textView164)
        val pr_less_40_precent = include5.findViewById<TextView>(R.id.pr_less_40_precent)
        val pr_less_40_duration = include5.findViewById<TextView>(R.id.pr_less_40_duration)

        // The big-text preference shrinks these labels once at startup; the observers apply
        // further size changes when data arrives.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tvTotalDuration.setTextSize(12f)
            textView148.setTextSize(12f)
            textView151?.setTextSize(12f)
            textView149.setTextSize(12f)
            textView162.setTextSize(10f)
            textView163.setTextSize(10f)
            textView164.setTextSize(10f)
            findViewById<TextView>(R.id.oxy_95_percent).setTextSize(10f)
            findViewById<TextView>(R.id.oxy_95_duartion).setTextSize(10f)
            findViewById<TextView>(R.id.oxy_90_percent).setTextSize(10f)
            findViewById<TextView>(R.id.oxy_90_duration).setTextSize(10f)
            findViewById<TextView>(R.id.oxy_less_90_percent).setTextSize(10f)
            findViewById<TextView>(R.id.oxy_less_90_duration).setTextSize(10f)

            includeTextView162.setTextSize(10f)
            pr_85_percent.setTextSize(10f)
            pr_85_duration.setTextSize(10f)
            includeTextView163.setTextSize(10f)
            pr_40_precent.setTextSize(10f)
            pr_40_duration.setTextSize(10f)
            includeTextView164.setTextSize(10f)
            pr_less_40_precent.setTextSize(10f)
            pr_less_40_duration.setTextSize(10f)

            findViewById<TextView>(R.id.tv_analysis_eye_duration).setTextSize(12f)
            findViewById<TextView>(R.id.risk_index_tv).setTextSize(12f)


        }

        tvScore = findViewById<TextView>(R.id.tv_score)
    }

    /**
     * Labels each diagnosis item by its type code: 101 atrial fibrillation, 110 premature beat,
     * 120 irregular rhythm, 201 tachycardia, 202 bradycardia. Any other code gets an empty label.
     */
    private val adapter = object : BaseQuickAdapter<SleepHrBean.DiagnoseItems, BaseViewHolder>(R.layout.item_sleep_hr) {
        override fun convert(helper: BaseViewHolder, item: SleepHrBean.DiagnoseItems) {
            helper.setText(R.id.atrialFibrillation_item_time, item.startTimeFormat)
            val string = when (item.type) {
                "101" -> "心房颤动"
                "110" -> "早博"
                "120" -> "不规则心律"
                "201" -> "心动过速"
                "202" -> "心动过缓"
                else -> ""
            }
            helper.setText(R.id.atrialFibrillation_item_type, string)
        }
    }

    /**
     * Runs when the activity object is constructed, before onCreate; if the "odi" native library
     * is missing, loadLibrary throws UnsatisfiedLinkError.
     */
    init {
        System.loadLibrary("odi")
    }

    /**
     * Gives hours, minutes and seconds, with hours not capped at 24: 3725 becomes "01:02:05", and
     * 90000 becomes "25:00:00".
     */
    private fun formatDuration(seconds: Int) : String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * Maps -1 to the estimate_low text, 0 to estimate_high and 1 to estimate_normal, each with its
     * own color; any other code leaves the view's text and color unchanged.
     */
    private fun setEstimate(tv: TextView, estimate: Int) {
        when (estimate) {
            -1 -> {
                tv.setTextColor(getColor(R.color.o2_text_middle))
                tv.text = getString(R.string.sleep_analysis_estimate_low)
            }
            0 -> {
                tv.setTextColor(getColor(R.color.blue_4a))
                tv.text = getString(R.string.sleep_analysis_estimate_high)
            }

            1 -> {
                tv.setTextColor(getColor(R.color.odi_mild))
                tv.text = getString(R.string.sleep_analysis_estimate_normal)
            }
        }
    }

    /**
     * Saves only when the remark view is visible, O2 detail has loaded and the text differs from
     * the loaded remark. It finishes in every case, so W20 reports never save a remark.
     */
    private fun checkRemark() {
        val remark = findViewById<RemarkView>(R.id.remark)
        if (remark.visibility == View.VISIBLE) {
            val bean = viewModel.o2Detail.value
            bean?.let {
                val text = remark.text
                if (text != null && text != bean.remark) {
                    viewModel.updateRemark(it.record, text)
                }
            }
        }
        finish()
    }

    /**
     * Replaces the default back handling with checkRemark, which finishes the activity itself.
     */
    override fun onBackPressed() {
        checkRemark()
    }
}
