/*
 * Shows one sleep blood pressure report, requested by the "startTime" extra, and lets the user
 * save or share the report as a picture. onCreate runs initView before initLivent; initView
 * creates the table adapter and sends the first query, and the observer in initLivent needs that
 * adapter when data arrives. While the view model's state has no data, the observer waits two
 * seconds on a worker thread and queries again. When data arrives it fills the header, the morning
 * reading, the 4×5 summary table and the chart. The share button sends the whole scroll content,
 * with the toolbar drawn over its top, to O2UIHelper.saveBitmap.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jess.arms.integration.AppManager
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.activity.MainActivity
import com.welsanex.lepucare.mvvm.adapter.BpGradleViewAdapter
import com.welsanex.lepucare.mvvm.data.OxySleepBpBean
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.view.GridDividerItemDecoration
import com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.O2UIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.formatDuration
import com.welsanex.lepucare.util.isInMorningRange
import com.welsanex.lepucare.view.O2BpChart
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread
import org.xutils.common.util.DensityUtil

/**
 * Screen for one report: a profile header, the morning average, a statistics grid and an
 * O2BpChart, with save and share actions from the toolbar.
 */
@AndroidEntryPoint
@Route(path = "/app/SleepBloodPressureReportActivity")
class SleepBloodPressureReportActivity : Hilt_SleepBloodPressureReportActivity() {

    val reportViewModel : ReportViewModel by viewModels()
    /**
     * Set in initView and filled by the observer, so initView must run first.
     */
    lateinit var adapter : BpGradleViewAdapter
    /**
     * Seconds per chart point. Both the point count and each reading's slot are derived from it,
     * and it is passed to O2BpChart.Data.
     */
    val POINT_INTERVAL = 300

    override fun getLayoutId(): Int {
        return R.layout.activity_sleep_blood_pressure_report
    }

    /**
     * Builds a bitmap as tall as all children of the scroll view together, not only the visible
     * part, so the whole report lands in one image. Children must already be laid out: if their
     * heights add up to zero, Bitmap.createBitmap throws.
     */
    private fun captureScrollView(contentScrollView: NestedScrollView,toolbar:Toolbar):Bitmap {
        var h = 0
        val bitmap: Bitmap
        for (i in 0 until contentScrollView.childCount) {
            val childAt: View = contentScrollView.getChildAt(i) //可以为LinearLayout等
            val childViewHeight = childAt.height
            h += childViewHeight
            // Paints each child white so that transparent areas of the layout do not come out
            // see-through in the saved image.
            childAt.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        // 创建对应大小的bitmap
        bitmap =Bitmap.createBitmap(contentScrollView.width, h, Bitmap.Config.ARGB_8888)
        //加载topbar
        val canvas = Canvas(bitmap)
        contentScrollView.draw(canvas)
        // Drawn after the content at the same origin, so the toolbar covers the top strip of the
        // captured report.
        toolbar.draw(canvas)
        return bitmap
    }

    private fun initLivent(){
        // Receives each report state. Data fills the screen; a null data value starts a delayed
        // retry, so the query repeats every two seconds until a report comes back.
        this.observe(reportViewModel.reportDetailState) { itData ->
            val detail = itData.data
            if (detail != null) {
                detail.let {
                    LogUtils.i("itData====",it.toString())
                    // jsonBody holds the full report as JSON. Profile fields and single readings
                    // come from it, and the summary numbers come from the detail object itself.
                    val oxySleepBpBean = Gson().fromJson(it.jsonBody, OxySleepBpBean::class.java)
                    findViewById<TextView>(R.id.name_value_tv).text = oxySleepBpBean.userInfo.name
                    // Only a gender value of 1 maps to the first label, and every other value,
                    // including unexpected ones, shows the second.
                    if (oxySleepBpBean.userInfo.gender == 1){
                        findViewById<TextView>(R.id.gender_value_tv).text = "男"
                    }else{
                        findViewById<TextView>(R.id.gender_value_tv).text = "女"
                    }

                    // The birthday must be an ISO yyyy-MM-dd string, or LocalDate.parse throws.
                    findViewById<TextView>(R.id.age_str_tv).text = calculateAge(oxySleepBpBean.userInfo.birthday).toString()

                    // Both stay 0 when there are no readings or none falls in the morning range,
                    // and the text below then shows -/-.
                    var morningSbp = 0
                    var morningDbp = 0
                    oxySleepBpBean.result?.let { results ->
                        var morningCount = 0
                        results.forEach{
                            LogUtils.i("it.time====",it.time)
                            // Each reading's time must contain a space, "date time", and only the
                            // part after it is tested against the morning range.
                            var morningTime = it.time.split(" ")[1]
                            if (isInMorningRange(morningTime)){
                                morningSbp += it.sbp
                                morningDbp += it.dbp
                                morningCount++
                            }
                        }
                        // Integer average. For example, 121/80 and 124/85 give 245/2 = 122 and
                        // 165/2 = 82.
                        if (morningCount > 0) {
                            morningSbp = morningSbp/morningCount
                            morningDbp = morningDbp/morningCount
                        }
                    }
                    // An average of 0 on either side is taken as "no morning data", not as a
                    // reading.
                    if (morningSbp != 0 && morningDbp != 0){
                        findViewById<TextView>(R.id.early_morning_blood_pressure_tv).text = "清晨血压（06：00-10：00）：${morningSbp}/${morningDbp}\n" +
                                "参考值＜135/85 《2020中国动态血压监测指南》"
                    }else{
                        findViewById<TextView>(R.id.early_morning_blood_pressure_tv).text = "清晨血压（06：00-10：00）：-/-\n" +
                                "参考值＜135/85 《2020中国动态血压监测指南》"
                    }

                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val sdf1 = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
                    val calendar = Calendar.getInstance()
                    // recordDate must match yyyy-MM-dd HH:mm:ss, or parse throws. The end time is
                    // the start plus recordDuration seconds, so a 7200-second record starting at
                    // 22:30 ends at 00:30 on the next day.
                    val startDate = sdf.parse(it.recordDate)
                    calendar.setTime(startDate)
                    calendar.add(Calendar.SECOND, it.recordDuration)
                    val endTime = sdf1.format(calendar.time)
                    println(endTime)

                    val recordDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it.recordDate)
                    val startTime = sdf1.format(recordDate).toString()
                    findViewById<TextView>(R.id.start_time_tv).text = startTime + "-" + endTime
                    val formatDuration = formatDuration(it.recordDuration)
                    findViewById<TextView>(R.id.recording_duration_tv).text = formatDuration
                    //创建表格数据源
                    val tableList = ArrayList<String>()
                    // Row-major cells for the grid: four rows of one label and three values under
                    // a header row, 20 cells in all, matching the spans set in initView.
                    tableList.add("指标(mmHg)")
                    tableList.add("平均")
                    tableList.add("最大值")
                    tableList.add("最小值")
                    tableList.add("收缩压")
                    tableList.add(it.meanSystolicPressure.toString())
                    tableList.add(it.maxSp.toString())
                    tableList.add(it.minSp.toString())
                    tableList.add("舒张压")
                    tableList.add(it.meanDiastolicPressure.toString())
                    tableList.add(it.maxDp.toString())
                    tableList.add(it.minDp.toString())
                    tableList.add("平均血压")
                    tableList.add(it.averageBloodPressure.toString())
                    tableList.add(it.averageMaxBloodPressure.toString())
                    tableList.add(it.averageMinBloodPressure.toString())
                    tableList.add("脉压差")
                    tableList.add(it.meanPulsePressureDifference.toString())
                    tableList.add(it.maximumPulsePressureDifference.toString())
                    tableList.add(it.minimumPulsePressureDifference.toString())
                    // setNewInstance swaps the adapter's whole list, so a later report replaces
                    // the table rather than adding to it.
                    adapter.setNewInstance(tableList)

                    //构建SP区域点
                    val listSp = ArrayList<Int>()
                    //构建Dp区域点
                    val listDp = ArrayList<Int>()
                    //按记录时长和点间隔计算点数
                    val pointNum = it.recordDuration/POINT_INTERVAL

                    val sStartTime = it.recordDate
                    val sdfX = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // Start of the record in epoch milliseconds. It is both the chart's x origin
                    // and the base for each reading's slot.
                    var dateStartTime = sdfX.parse(sStartTime).time

                    // Every slot starts at 40 so that periods without a reading still have a value
                    // to plot. With recordDuration 3600 there are 3600/300 = 12 slots.
                    for (i in 0 until pointNum){
                        listSp.add(40)
                        listDp.add(40)
                    }
                    // Without readings the let block ends here: header and table are already
                    // filled, but the chart keeps its old data.
                    val results = oxySleepBpBean.result ?: return@let
                    results.forEach {
                        val sec = (sdfX.parse(it.time).time - dateStartTime) / 1000     // 距记录开始的秒数
                        // Slot = whole intervals since the start, minus one. A reading 1500 s in
                        // gives 1500/300 - 1 = 4, and one 100 s in gives -1, which the next check
                        // moves to slot 0.
                        var index = (sec / POINT_INTERVAL).toInt() - 1
                        if (index == -1){
                            index = 0
                        }
                        // A record shorter than one interval has no slots, so its readings are not
                        // placed at all.
                        if (listSp.isNotEmpty()){
                            listSp.set(index, it.sbp)
                            listDp.set(index, it.dbp)
                        }

                    }
                    // 准备数据
                    val data = O2BpChart.Data(dateStartTime, listSp, listDp, POINT_INTERVAL)
                    // The chart gets the start time, both series and the interval, and places slot
                    // i at start + i × 300 s as defined by O2BpChart.
                    findViewById<O2BpChart>(R.id.o2_bp_chart).setData(data)

                }
            } else {

                // Blocks a worker thread, not the main thread, for the two-second wait. The next
                // state again reaches this observer, which either draws the report or schedules
                // another try.
                thread {
                    Thread.sleep(2000)
                    val startTime = intent?.getStringExtra("startTime") ?: ""
                    reportViewModel.queryReportDetail(startTime)

                }
            }
        }
    }

    private fun initView(){
        // Five spans per row: the label cell takes two and each of the three values takes one.
        val gridLayoutManager = GridLayoutManager(this,5)
        findViewById<RecyclerView>(R.id.gradle_view_rv).layoutManager = gridLayoutManager
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0, 4, 8, 12 and 16 are the first cell of each 4-cell row in the table
                // list.
                return if(position == 0 || position == 4 || position == 8 || position == 12 || position == 16){
                    2
                }else{
                    1
                }
            }
        })
        adapter = BpGradleViewAdapter(R.layout.item_bp_grid)
        findViewById<RecyclerView>(R.id.gradle_view_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.gradle_view_rv)
            .addItemDecoration(GridDividerItemDecoration(DensityUtil.dip2px(1f).toFloat(), Color.parseColor("#F2F2F2")))
        // A missing extra becomes an empty string here, as in the retry path.
        val startTime = intent?.getStringExtra("startTime") ?: ""
        // First request. Its result, or its empty state that triggers the retry loop, arrives
        // through the observer set up in initLivent.
        reportViewModel.queryReportDetail(startTime)

        // share_iv
        findViewById<View>(R.id.tool_bar).findViewById<ImageView>(com.welsanex.db.R.id.public_toolbar_right_iv)
            .setImageResource(R.mipmap.icon_topbar_share_white)

        val recordingCharTopBar = findViewById<Toolbar>(R.id.tool_bar)
        // The right toolbar slot is made visible here and used as the share button.
        findViewById<RelativeLayout>(com.welsanex.db.R.id.public_toolbar_right).visibility = View.VISIBLE
        val recordingCharContentScrollView = findViewById<NestedScrollView>(R.id.content_scrollView)

        findViewById<RelativeLayout>(com.welsanex.db.R.id.public_toolbar_right).setOnClickListener {
            QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(this.getString(R.string.saveToLocal))
                .addItem(this.getString(com.welsanex.db.R.string.public_share))
                .addItem(this.getString(R.string.public_cancel))
                .setOnSheetItemClickListener { dialog, _, position, tag ->
                    dialog.dismiss()
                    // Positions follow the order the items were added: 0 saves, 1 shares, and 2,
                    // Cancel, only dismisses the sheet.
                    when (position) {
                        0 -> {
                            // The file name is built from the user id and the report's start time,
                            // so saving the same report again gives the same name.
                            val fileName =
                                LoginUtil.getUserId() + "_" + startTime + ".jpg"
                            // 获取截屏图片
                            O2UIHelper.saveBitmap(
                                this,
                                captureScrollView(recordingCharContentScrollView,recordingCharTopBar),
                                fileName,
                                true
                            )
                            ToastHelper.showToast(getString(R.string.saveSuccess))
                        }
                        1 -> {
                            val fileName =
                                LoginUtil.getUserId() + "_" + startTime + ".jpg"
                            // 获取截屏图片
                            val filePath = O2UIHelper.saveBitmap(
                                this,
                                captureScrollView(recordingCharContentScrollView,recordingCharTopBar),
                                fileName,
                                false
                            )
                            // saveBitmap may return no path. In that case, or when the file is not
                            // there, the share ends silently with no message.
                            if (filePath == null) {
                                return@setOnSheetItemClickListener
                            }
                            val file = File(filePath)
                            if (!file.exists()) {
                                return@setOnSheetItemClickListener
                            }
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.type = "image/png"
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Sleep Record")
                            intent.putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(
                                    this,
                                    packageName + ".com.evvelor.lib.duoek.fileprovider",
                                    file
                                )
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // Lets the receiving app read the content URI. Without it, that app
                            // cannot open the image.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            startActivity(intent)
                        }
                    }
                }
                .build()
                .show()
        }
    }

    /**
     * Counts whole years only. A birthday one day short of its anniversary still gives the lower
     * age.
     */
    fun calculateAge(birthDate: String): Int {
        val currentDate = LocalDate.now()
        val birthLocalDate = LocalDate.parse(birthDate)
        return Period.between(birthLocalDate, currentDate).years
    }

    /**
     * Passes MainActivity to the app manager's killAll before the default back handling closes
     * this screen.
     */
    override fun onBackPressed() {
        AppManager.getAppManager().killAll(MainActivity::class.java)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Runs after initView, because the observer uses the adapter that initView creates.
        initLivent()
        title = "睡眠血压报告"

    }
}
