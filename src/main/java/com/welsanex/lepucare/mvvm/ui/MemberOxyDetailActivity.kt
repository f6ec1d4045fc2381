/*
 * Shows one stored oximetry recording: it downloads the record file, reads summary values from its
 * header, and draws SpO2, pulse-rate and movement charts above an indicator panel. onCreate runs
 * initView, which reads the OxyCustomBean, and then initChart, which starts the download. On
 * completion the header fields and o2ItemArrayList are filled, then initData (posted until the
 * SpO2 chart is measured) and setItemsVal run. drawCharts builds the SpO2 chart first because
 * setTimeData fills timeList and xVals, which the pulse-rate and movement data also use. Save and
 * share capture the toolbar, chart area and indicator view into one image.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.welsanex.db.R
import com.welsanex.db.data.o2.O2Item
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.data.OxyCustomBean
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.O2UIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.o2.ChartUtil
import com.welsanex.lepucare.view.o2.HrMarkerView
import com.welsanex.lepucare.view.o2.MyBarLineChartTouchListener
import com.welsanex.lepucare.view.o2.PhoneGlobal
import com.welsanex.lepucare.view.o2.SpO2MarkerView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_record_oxy_detail.*

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH
import me.jessyan.armscomponent.commonsdk.utils.DateConvert

import okhttp3.OkHttpClient
import okhttp3.internal.and

/**
 * Opened through ARouter at this path; the caller must put an OxyCustomBean under the
 * "oxyCustomBean" key of a bundle extra, or initView fails on the cast.
 */
@Route(path = "/app/MemberOxyDetailActivity")
class MemberOxyDetailActivity : BaseActivity() {
    /**
     * Set by the search button; initHighlight copies it onto the line data sets so tapping or
     * dragging shows markers only while it is true.
     */
    var searchClicked = false
    /**
     * Record metadata from the intent; initChart reads the file URL, file name and data type from
     * it, and recordDuration (seconds) sets how many samples are charted.
     */
    lateinit var oxyCustomBean:OxyCustomBean
    /**
     * Integer division, so this is 35, not 35.71.
     */
    private val minHr = 250 / 7
    /**
     * Resolved from a theme attribute in initChart before any data set copies it.
     */
    var valueTextColor = 0
    /**
     * Resolved in initChart; it is the last gradient stop on both line charts, so it colours the
     * band at the bottom where vibration markers sit.
     */
    var vibeMarkColor = 0
    /**
     * Measured height of chart_spo2 in pixels, taken in initData; both gradients end at this y, so
     * they need it before drawCharts runs.
     */
    private var chartHeight = 0f
    /**
     * Gradient stop fraction for the pulse-rate chart, computed in initData from chartHeight.
     */
    private var bound = 0f
    /**
     * Inflated indicator panel built in setItemsVal; save captures it, so a save before the
     * download finishes has nothing to capture.
     */
    lateinit var view :View
    /**
     * Header byte 17 masked to 0..255 in onDownloadComplete and shown with a percent sign.
     */
    var avgOC = 0
    /**
     * Parsed samples, one per two seconds; assigned only in onDownloadComplete, so every chart and
     * average method must run after the download.
     */
    lateinit var o2ItemArrayList: ArrayList<O2Item>
    /**
     * Recording start in epoch milliseconds; set from the header date first, then replaced by the
     * time in the file name if setItemsVal parses it.
     */
    var startTime:Long =0

    /**
     * SpO2 line of valid samples, kept as a field so initHighlight can switch its highlighting.
     */
    lateinit var lineDataSet: LineDataSet
    lateinit var lineDataSet1: LineDataSet
    /**
     * Assigned in makeSpo2Data and again in makeHrData; since drawCharts builds SpO2 first, after
     * drawing it holds the pulse-rate chart's invalid set.
     */
    lateinit var lineDataSet_invalid : LineDataSet
    /**
     * One "dd日 HH:mm:ss" label per sample, shared as x values by both line charts.
     */
    private val timeList = ArrayList<String>()
    /**
     * Clock-time labels per sample used as x values by the movement bar chart.
     */
    private val xVals: ArrayList<String> = ArrayList()

    /**
     * Raw signed header byte 20; readers mask it with 255 to get 0..255, so a byte of -6 reads as
     * 250.
     */
    var oCDropGTFourPercent:Byte = 0

    /**
     * Little-endian 16-bit value from header bytes 22 and 23; 255 is shown as "--".
     */
    var oCLTNinetyPercentDuration = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_record_oxy_detail
    }

    /**
     * initView must run before initChart because the download needs oxyCustomBean; charts are
     * filled later from the download callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initChart()
    }

    /**
     * Runs after the download; posting to the chart waits until layout has measured it so
     * measuredHeight is non-zero.
     */
    fun initData(){
        chart_spo2.post {
            chart_spo2.height
            chart_spo2.width
            chartHeight = chart_spo2.measuredHeight.toFloat()

            // Usable wave height: the measured height less 150 px plus 32 px, e.g. 600 px gives
            // 482.
            val llWaveHeightFull = chartHeight - 150f + 32f
            val minHrStartVal = 75
            // Fraction of the 120 bpm span from 30 to 150 that lies above minHr: (150 - 35) / 120
            // ≈ 0.958.
            val hrRange = (150 - minHr) / 120f

            // Converts a pixel height into a gradient fraction; with a 600 px chart, (482 × 0.958
            // + 75) / 600 ≈ 0.895.
            bound = (llWaveHeightFull * hrRange + minHrStartVal) / chartHeight
            // Height left for the vibration mark strip, e.g. 482 × (1 - 0.958) ≈ 20 px, stored
            // globally for other chart code.
            PhoneGlobal.vibeMarkHeight = llWaveHeightFull * (1 - hrRange)
            LogUtils.i("${PhoneGlobal.vibeMarkHeight} -- vibeMarkHeight-- LineChart height --$chartHeight")

            // Only called here, once both chartHeight and bound are known.
            drawCharts()
        }
    }

    /**
     * Order matters: makeSpo2Wave fills timeList and xVals through setTimeData, which the later
     * charts read, and the touch listener needs all three charts set up.
     */
    private fun drawCharts() {
        makeSpo2Wave()
        makeHrWave()
        makeMovementWave()
        setChartListener()
    }

    private fun initView() {
        // The cast is to a non-null type, so a missing bundle or key throws and the screen does
        // not open.
        oxyCustomBean =
            (intent.getBundleExtra("oxyCustomBean")?.getSerializable("oxyCustomBean") ) as OxyCustomBean

        // Toggles the search state, swaps the checked icon from the theme, and reapplies
        // highlighting to the charts.
        search.setOnClickListener {
            searchClicked = !searchClicked
            if(searchClicked) {
                search.setImageResource(ChartUtil.getResourceIdAttr(this, R.attr.ic_checked_main))
            } else {
                search.setImageResource(ChartUtil.getResourceIdAttr(this, R.attr.ic_unchecked_main))
            }
            initHighlight()
        }

        public_toolbar_right.setVisibility(View.GONE)
        public_toolbar_right2.setVisibility(View.GONE)
        // Both toolbar actions are hidden, but this one still opens a sheet with save, share and
        // cancel.
        public_toolbar_right2.setOnClickListener {
            // Ignores taps repeated too quickly so only one sheet opens.
            if (AntiShakeUtil.isRepeatedClick(public_toolbar_right2)) {
                return@setOnClickListener
            }
            val builder = QMUIBottomSheet.BottomListSheetBuilder(this@MemberOxyDetailActivity)
            builder.addItem(getString(R.string.public_save))
                .addItem(getString(R.string.public_share))
                .addItem(getString(R.string.public_cancel))
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Positions follow the order the items were added; position 2 (cancel) only
                    // dismisses.
                    when (position) {
                        0 -> {
                            // true saves into the system pictures; the toast is shown whatever
                            // save returns.
                            save(true)
                            ToastHelper.showToast(getString(R.string.public_save_success))
                        }
                        1 -> shareUri()
                        else -> {
                        }
                    }
                }.build().show()
        }
    }

    /**
     * Each chart is skipped until its data exists, so pressing search before the download finishes
     * does nothing but change the flag.
     */
    private fun initHighlight() {
        if (chart_spo2.data != null) {
            lineDataSet.setHighlightEnabled(searchClicked)
            lineDataSet_invalid.setHighlightEnabled(searchClicked)
            chart_spo2.invalidate()
        }
        // The pulse-rate sets are found by label: the visible line and the invalid set relabelled
        // to a single space.
        if (chart_pr.data != null) {
            (chart_pr.data as LineData).getDataSetByLabel(getString(R.string.Pulse_Rate_chart),false).setHighlightEnabled(searchClicked)
            (chart_pr.data as LineData).getDataSetByLabel(" ",false).setHighlightEnabled(searchClicked)
            chart_pr.invalidate()
        }
        // The bar data flips its current highlight state on each press instead of copying
        // searchClicked.
        if (chart_step.data != null) {
            (chart_step.data as BarData).setHighlightEnabled((chart_step.data as BarData).isHighlightEnabled().not())
            chart_step.invalidate()
        }
    }

    /**
     * Returns average 4% drops per hour, or lessOneHour unchanged when the recording is shorter
     * than one hour.
     */
    fun getAvgOCDropGTFourPercentStr(lessOneHour: String?, unit: String): String? {
        var str: String? = lessOneHour

        if (oxyCustomBean.recordDuration >= 3600) {
            // Masks the signed byte to 0..255.
            val drop4P = oCDropGTFourPercent and 255
            // Counts above 250 are capped at 250 before dividing by hours; e.g. 12 drops over 7200
            // s gives 12 / 2.0 = 6.0.
            val hours = (if (drop4P > 250) 250 else drop4P) / (oxyCustomBean.recordDuration / 3600.0)
            LogUtils.i("${(oxyCustomBean.recordDuration / 3600.0)}---> recording time to hour")

            val df = DecimalFormat("0.0")
            // always use '.' as the decimal separator
            val dfs = DecimalFormatSymbols()
            dfs.decimalSeparator = '.'
            df.decimalFormatSymbols = dfs
            val values = df.format(hours)
            // A capped count gets a ">" prefix, e.g. 255 drops over two hours gives ">125.0" plus
            // the unit.
            str = (if (drop4P > 250) ">" else "") + values + unit
        }
        return str
    }

    /**
     * Integer mean of pulse rates with 65535 samples excluded; e.g. 60, 65535, 71 gives 131 / 2 =
     * 65.
     */
    fun getAvgPulseRate(): Int {
        val o2Items: ArrayList<O2Item> = ArrayList<O2Item>()
        var sum = 0
        for (item in o2ItemArrayList) {
            if (item.hr != 65535) {
                o2Items.add(item)
                sum += item.hr
            }
        }
        // -100 is the sentinel for "no valid sample", turned into "--" by getAvgPulseRateStr.
        return if (o2Items.size != 0) sum / o2Items.size else -100
    }

    fun getAvgPulseRateStr(unit: String): String {
        val avgPR = getAvgPulseRate()
        return if (avgPR == -100) "--" else avgPR.toString() + unit
    }

    /**
     * Turns the stored score (tenths) into text; with no score (-1), recordings over an hour show
     * "--" and shorter ones get lessOneH.
     */
    fun getOScoreStr(lessOneH: String?, unit: String): String? {
        var str: String? = lessOneH
        if (oxyCustomBean.OxygenScore == -1) {
            if (oxyCustomBean.recordDuration > 3600) {
                str = "--"
            }
        } else {
            // Score 85 gives "8.5"; the "#.0" pattern drops a leading zero, so 5 gives ".5".
            str = DecimalFormat("#.0").format((oxyCustomBean.OxygenScore * 0.1)) + unit
        }
        return str
    }

    /**
     * Builds three pulse-rate sets on the shared timeList: valid values, hidden invalid markers
     * and vibration markers.
     */
    private fun makeHrData(): LineData? {
        val hrList = getAllDataList(1)
        // Keeps one sample per two seconds of recordDuration, e.g. 7200 s gives 3600 points; the
        // list must hold at least that many items.
        val dataList: List<Int?> = hrList!!.subList(0, oxyCustomBean.recordDuration / 2)
        LogUtils.e("数据：$dataList")
        val values1 = ArrayList<Entry>()
        val values_invalid = ArrayList<Entry>()
        for (i in dataList.indices) {
            val hr = dataList[i]
            hr?.let {
                // String comparison; it matches exactly when hr is 65535.
                if ("$hr" == "65535") {
                    values_invalid.add(Entry(120f, i, "invalid_mark"))
                } else {
                    // Values above 150 are drawn at the axis top, while the entry data keeps the
                    // real rate for the value formatter and marker.
                    values1.add(Entry(if (hr <= 150) hr.toFloat() else 150f, i, hr))
                }
            }
        }
        // vibration data
        val vibList = getAllVibrate(false)
        // Vibration entries sit at y 30, the bottom of the pulse-rate axis; vibList must be at
        // least as long as dataList.
        val vibEntries = ArrayList<Entry>()
        for (i in dataList.indices) {
            if (vibList[i]) {
                vibEntries.add(Entry(30f, i, "vibrate_mark"))
            }
        }

        // Drawn against the right axis, which has the same 30..150 range as the left.
        lineDataSet1 = LineDataSet(values1, getString(R.string.Pulse_Rate_chart))
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.RIGHT)
        lineDataSet1.setColor(resources.getColor(R.color.color_e5394c))
        lineDataSet1.setCircleColor(resources.getColor(R.color.color_e5394c))
        lineDataSet1.setLineWidth(1f)
        lineDataSet1.setCubicIntensity(1f)
        lineDataSet1.setCircleRadius(0f)
        lineDataSet1.setFillAlpha(65)
        lineDataSet1.setHighlightEnabled(false)
        lineDataSet1.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSet1.setHighLightColor(resources.getColor(R.color.color242A38))
        lineDataSet1.setHighlightLineWidth(1f)
        lineDataSet1.setDrawValues(false)
        lineDataSet1.setValueTextColor(valueTextColor)
        lineDataSet1.setFillColor(resources.getColor(R.color.color242A38))
        // Shows the entry's stored data, so clipped points still show the real rate.
        lineDataSet1.setValueFormatter { v, p, i, mpaint -> p.getData().toString() }

        // Invalid samples sit at y 120 in a hidden set; the label " " is what initHighlight looks
        // up.
        lineDataSet_invalid = LineDataSet(values_invalid, "invalid_hr")
        lineDataSet_invalid.setVisible(false)
        lineDataSet_invalid.setLabel(" ")
        lineDataSet_invalid.setAxisDependency(YAxis.AxisDependency.LEFT)
        lineDataSet_invalid.setColor(resources.getColor(R.color.color242A38))
        lineDataSet_invalid.setCircleColor(resources.getColor(R.color.color242A38))
        lineDataSet_invalid.setLineWidth(1f)
        lineDataSet_invalid.setCircleRadius(0f)
        lineDataSet_invalid.setFillAlpha(65)
        lineDataSet_invalid.setFillColor(resources.getColor(R.color.color242A38))
        lineDataSet_invalid.setHighlightEnabled(false)
        lineDataSet_invalid.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSet_invalid.setHighLightColor(resources.getColor(R.color.color242A38))
        lineDataSet_invalid.setHighlightLineWidth(1f)
        lineDataSet_invalid.setDrawValues(false)
        lineDataSet_invalid.setValueTextColor(valueTextColor)
        lineDataSet_invalid.setValueFormatter { v, p, i, mpaint -> "  " }
        // The default label here is set to null below, so the legend gets no vibration entry.
        val vibrateDataSet = LineDataSet(vibEntries, "Vibration")
        vibrateDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        // Triangle mode draws the vibration entries as triangle marks along the axis bottom.
        vibrateDataSet.setMode(LineDataSet.Mode.TRIANGLE)
        vibrateDataSet.setDrawValues(false)
        vibrateDataSet.setCircleHoleRadius(0f)
        vibrateDataSet.setLabel(null)
        vibrateDataSet.setHighlightEnabled(false)
        vibrateDataSet.setValueFormatter { v, p, i, mpaint -> "  " }

        val dataSets: ArrayList<ILineDataSet> = ArrayList()

        dataSets.add(lineDataSet1) // add PR data

        dataSets.add(lineDataSet_invalid)

        dataSets.add(vibrateDataSet)

        // Set order matters to code that looks sets up by index; lookups in initHighlight use
        // labels instead.
        return LineData(timeList, dataSets)
    }

    /**
     * Configures the pulse-rate chart, attaches its gradient shader, then sets data, the marker
     * and the legend.
     */
    private fun makeHrWave() {
        chart_pr.description = ""
        chart_pr.setDescriptionColor(resources.getColor(R.color.color_e5394c))
        chart_pr.setDescriptionTextSize(12f)
        chart_pr.setNoDataTextDescription(resources.getString(R.string.no_data))
        chart_pr.setNoDataText("")
        chart_pr.setDoubleTapToZoomEnabled(false)
        chart_pr.setHighlightPerDragEnabled(true)
        chart_pr.setTouchEnabled(true)
        chart_pr.setDragEnabled(true)
        chart_pr.setScaleEnabled(true)
        // The gradient is set on the renderer's paint, so it colours every line the chart draws by
        // vertical position.
        val mRenderPaint: Paint = chart_pr.renderer.paintRender
        chart_pr.setLayerType(View.LAYER_TYPE_HARDWARE, mRenderPaint)
        chart_pr.setDrawBorders(true)
        chart_pr.setBorderColor(resources.getColor(R.color.color_62617c))
        chart_pr.setBorderWidth(1f)


        //x轴数据值
        val xAxis: XAxis = chart_pr.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setAxisLineWidth(1f)
        xAxis.setAxisLineColor(resources.getColor(R.color.color_62617c))
        // Blank x labels; only the movement chart below shows times.
        xAxis.setValueFormatter { value, axis, viewPortHandler -> "     " }
        val yAxisLeft: YAxis = chart_pr.getAxisLeft()
        yAxisLeft.setTextColor(resources.getColor(R.color.color_e5394c))
        yAxisLeft.setDrawTopYLabelEntry(true)
        // Both axes are fixed to 30..150 so entries at 30 and 150 land on the edges.
        yAxisLeft.setAxisMaxValue(150f)
        yAxisLeft.setAxisMinValue(30f)
        yAxisLeft.setGridColor(resources.getColor(R.color.color_62617c))
        yAxisLeft.setAxisLineColor(resources.getColor(R.color.color_62617c))
        yAxisLeft.setLabelCount(3, true)
        yAxisLeft.setSpaceBottom(30f)
        yAxisLeft.setSpaceTop(30f)
        yAxisLeft.setTextSize(12f)
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.setDrawAxisLine(false)
        // Left labels are whole bpm numbers; three labels with forced count give 30, 90 and 150.
        yAxisLeft.setValueFormatter { value, axis -> value.toInt().toString() }
        val yAxisRight: YAxis = chart_pr.getAxisRight()
        yAxisRight.setTextColor(resources.getColor(R.color.color_e5394c))
        yAxisRight.setDrawTopYLabelEntry(false)
        yAxisRight.setAxisMaxValue(150f)
        yAxisRight.setAxisMinValue(30f)
        yAxisRight.setDrawLabels(false)
        yAxisRight.setDrawGridLines(false)
        yAxisLeft.setDrawAxisLine(false)
        yAxisRight.setGridColor(resources.getColor(R.color.color_62617c))
        yAxisRight.setAxisLineColor(resources.getColor(R.color.color_62617c))
        yAxisRight.setLabelCount(3, true)
        yAxisRight.setValueFormatter { value, axis -> "" }

        // The gradient runs from y 0 to chartHeight; the two stops at bound make a sharp switch to
        // vibeMarkColor below that fraction.
        mRenderPaint.shader = LinearGradient(
            0f, 0f, 0f, chartHeight, intArrayOf(
                resources.getColor(R.color.color_wave_end),
                resources.getColor(R.color.color_wave_mid),
                resources.getColor(R.color.color_5e3334),
                resources.getColor(R.color.color_5e3334),
                vibeMarkColor
            ), floatArrayOf(
                0.22f,
                0.416f,
                0.5f,
                bound,
                bound
            ), Shader.TileMode.CLAMP
        )

        // makeHrData also reassigns lineDataSet1 and lineDataSet_invalid, so those fields point at
        // this chart's sets afterward.
        chart_pr.setData(makeHrData())
        // The marker receives this chart's line data to show values for highlighted points.
        val mMarkerView =
            HrMarkerView(this, R.layout.custom_marker_view, chart_pr.lineData)
        chart_pr.setMarkerView(mMarkerView)
        chart_pr.animateX(300)
        val l: Legend = chart_pr.getLegend()
        l.setForm(Legend.LegendForm.LINE)
        // Form size 0 keeps only the legend label text.
        l.setFormSize(0f)
        l.setTextSize(12f)
        l.setTextColor(resources.getColor(R.color.color_e5394c))
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT)
        chart_pr.invalidate()
    }

    /**
     * One bar per two-second sample from the 0..255 masked movement values.
     */
    private fun makeMovementData(): BarData? {
        var dataList = getAllDataList(2)
        // Same length rule as the other charts: at least recordDuration / 2 items.
        val dataList1: List<Int?> = dataList!!.subList(0, oxyCustomBean.recordDuration / 2)
        val val1 = ArrayList<BarEntry>()
        for (i in dataList1.indices) {
            val value = dataList1[i]!!
            // Negative values become 0; values coming from getAllDataList are already 0..255.
            val1.add(BarEntry(if (value < 0) 0f else value.toFloat(), i))
        }

        val set = BarDataSet(val1, resources.getString(com.welsanex.lepucare.R.string.pls_movement))
        set.setColor(resources.getColor(R.color.color_c096fe))
        set.setBarSpacePercent(5f)
        set.setDrawValues(false)
        set.setHighlightEnabled(false)
        set.setBarShadowColor(resources.getColor(R.color.color_c096fe))

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)

        // Uses xVals, so setTimeData must have run first.
        return BarData(xVals, dataSets)
    }

    /**
     * Configures the movement bar chart; vertical scaling is off so bars keep the 0..255 range
     * while zooming horizontally.
     */
    private fun makeMovementWave() {
        chart_step.description = ""
        chart_step.setDescriptionColor(resources.getColor(R.color.color_c096fe))
        chart_step.setDescriptionTextSize(12f)
        chart_step.setNoDataTextDescription(resources.getString(R.string.no_data))
        chart_step.setDrawBarShadow(false)
        chart_step.setDoubleTapToZoomEnabled(false)
        chart_step.setHighlightPerDragEnabled(true)
        chart_step.setTouchEnabled(true)
        chart_step.setDragEnabled(true)
        chart_step.setScaleEnabled(true)
        chart_step.setScaleYEnabled(false)
        val mRenderPaint: Paint = chart_step.renderer.paintRender
        chart_step.setLayerType(View.LAYER_TYPE_HARDWARE, mRenderPaint)

        chart_step.setDrawBorders(true)
        chart_step.setBorderColor(resources.getColor(R.color.color_62617c))
        chart_step.setBorderWidth(1f)

        chart_step.setDrawGridBackground(false)


        //x轴数据值
        val xAxis: XAxis = chart_step.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(10f)
        xAxis.setTextColor(resources.getColor(R.color.color_45c1c0))
        xAxis.setDrawGridLines(false)
        xAxis.setGridColor(resources.getColor(R.color.color_606163))
        xAxis.setDrawAxisLine(true)
        xAxis.setAxisLineColor(resources.getColor(R.color.color_62617c))
        val yAxisLeft: YAxis = chart_step.getAxisLeft()
        yAxisLeft.setEnabled(true)
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.setDrawTopYLabelEntry(false)
        yAxisLeft.setDrawAxisLine(false)
        // Range matches the 0..255 mask applied to movement values.
        yAxisLeft.setAxisMaxValue(255f)
        yAxisLeft.setAxisMinValue(0f)
        yAxisLeft.setSpaceBottom(30f)
        yAxisLeft.setSpaceTop(30f)
        // Blank left labels keep this chart's left padding like the other charts'.
        yAxisLeft.setValueFormatter { value, axis -> "         " }

        val yAxisRight: YAxis = chart_step.getAxisRight()
        yAxisRight.setEnabled(true)
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setDrawTopYLabelEntry(false)
        yAxisRight.setDrawAxisLine(false)
        yAxisRight.setAxisMaxValue(255f)
        yAxisRight.setAxisMinValue(0f)
        yAxisRight.setValueFormatter { value, axis -> "" }

        // Data is set after the axes so the fixed ranges apply to it.
        chart_step.setData(makeMovementData())

        chart_step.animateX(300)
        val l: Legend = chart_step.getLegend()
        l.setForm(Legend.LegendForm.SQUARE)
        l.setFormSize(0f)

        // Legend colour is forced to the bar colour even though its form size is 0.
        l.setComputedColors(ArrayList<Int>().apply {
            add(
                resources.getColor(R.color.color_c096fe)
            )
        })
        l.setTextSize(13f)
        l.setTextColor(resources.getColor(R.color.color_c096fe))
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT)
        chart_step.invalidate()
    }

    /**
     * Builds SpO2 sets and, through setTimeData, the shared x labels, so it must run before the
     * other chart builders.
     */
    private fun makeSpo2Data(): LineData? {
        val oxyList = getAllDataList(0)
        // Only recordDuration / 2 samples are charted; later samples in the file are ignored.
        val dataList: List<Int?> = oxyList!!.subList(0, oxyCustomBean.recordDuration / 2)
        LogUtils.e("数据：$dataList")

        // Appends one label per sample to timeList and xVals without clearing them first.
        setTimeData(dataList)
        val valid_mark = ArrayList<Entry>()
        val invalid_mark = ArrayList<Entry>()
        for (i in dataList.indices) {
            val value = dataList[i]!!
            val roundV = value
            // -1 marks an invalid SpO2 sample, drawn as a hidden point at 90 for marker lookups.
            if (roundV == -1) {
                invalid_mark.add(Entry(90f, i, "invalid_mark"))
            } else {
                valid_mark.add(Entry(roundV.toFloat(), i, "valid_mark"))
            }
        }
        // vibration data
        val vibList = getAllVibrate(true)
        // Vibration entries sit at 70, the bottom of the SpO2 axis.
        val vibEntries = ArrayList<Entry>()
        for (i in dataList.indices) {
            if (vibList[i]) {
                vibEntries.add(Entry(70f, i, "vibrate_mark"))
            }
        }
        lineDataSet = LineDataSet(valid_mark, getString(R.string.spo2))
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        lineDataSet.setColor(resources.getColor(R.color.color242A38))
        lineDataSet.setCircleColor(resources.getColor(R.color.color242A38))
        lineDataSet.setCubicIntensity(1f)
        lineDataSet.setLineWidth(1f)
        lineDataSet.setCircleRadius(0f)
        lineDataSet.setFillAlpha(65)
        lineDataSet.setFillColor(resources.getColor(R.color.color242A38))
        lineDataSet.setHighlightEnabled(false)
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSet.setHighLightColor(resources.getColor(R.color.color242A38))
        lineDataSet.setHighlightLineWidth(1f)
        lineDataSet.setDrawValues(false)
        lineDataSet.setValueTextColor(valueTextColor)
        lineDataSet.setValueFormatter { v, p, i, mpaint -> "" }

        // 再画无效血氧数据
        lineDataSet_invalid = LineDataSet(invalid_mark, getString(R.string.spo2))
        lineDataSet_invalid.setVisible(false)
        // The label becomes " " only when valid samples exist; otherwise it keeps the SpO2 label.
        if (!valid_mark.isEmpty()) {
            lineDataSet_invalid.setLabel(" ")
        }
        lineDataSet_invalid.setAxisDependency(YAxis.AxisDependency.LEFT)
        lineDataSet_invalid.setColor(resources.getColor(R.color.color242A38))
        lineDataSet_invalid.setCircleColor(resources.getColor(R.color.color242A38))
        lineDataSet_invalid.setLineWidth(1f)
        lineDataSet_invalid.setCircleRadius(0f)
        lineDataSet_invalid.setFillAlpha(65)
        lineDataSet_invalid.setFillColor(resources.getColor(R.color.color242A38))
        lineDataSet_invalid.setHighlightEnabled(false)
        lineDataSet_invalid.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSet_invalid.setHighLightColor(resources.getColor(R.color.color242A38))
        lineDataSet_invalid.setHighlightLineWidth(1f)
        lineDataSet_invalid.setDrawValues(false)
        lineDataSet_invalid.setValueTextColor(valueTextColor)
        lineDataSet_invalid.setValueFormatter { v, p, i, mpaint -> "  " }


        // Same hidden-legend triangle set as on the pulse-rate chart.
        val vibrateDataSet = LineDataSet(vibEntries, "Vibration")
        vibrateDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        vibrateDataSet.setMode(LineDataSet.Mode.TRIANGLE)
        vibrateDataSet.setDrawValues(false)
        vibrateDataSet.setCircleHoleRadius(0f)
        vibrateDataSet.setLabel(null)
        vibrateDataSet.setHighlightEnabled(false)
        vibrateDataSet.setValueFormatter { v, p, i, mpaint -> " " }
        val dataSets: ArrayList<ILineDataSet> = ArrayList()

        dataSets.add(lineDataSet) // add spo2 data

        dataSets.add(lineDataSet_invalid)

        dataSets.add(vibrateDataSet)

        // Same timeList x values as the pulse-rate chart, so shared touch handling lines up
        // indexes.
        return LineData(timeList, dataSets)
    }

    /**
     * Configures the SpO2 chart, its gradient and marker; called first in drawCharts.
     */
    private fun makeSpo2Wave() {
        chart_spo2.description = ""
        chart_spo2.setDescriptionColor(resources.getColor(R.color.color_20beff))
        chart_spo2.setDescriptionTextSize(12f)
        chart_spo2.setNoDataTextDescription(resources.getString(R.string.no_data))
        chart_spo2.setDoubleTapToZoomEnabled(false)
        chart_spo2.setHighlightPerDragEnabled(true)
        chart_spo2.setTouchEnabled(true)
        chart_spo2.setDragEnabled(true)
        chart_spo2.setScaleEnabled(true)

        // Hardware layer without a paint, unlike the pulse-rate chart, which passes its render
        // paint.
        chart_spo2.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        chart_spo2.setDrawBorders(true)
        chart_spo2.setBorderColor(resources.getColor(R.color.color_62617c))
        chart_spo2.setBorderWidth(1f)

        //x轴数据值
        val xAxis: XAxis = chart_spo2.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setAxisLineWidth(1f)
        xAxis.setAxisLineColor(resources.getColor(R.color.color_62617c))
        xAxis.setValueFormatter { value, axis, viewPortHandler -> "     " }

        val yAxisLeft: YAxis = chart_spo2.getAxisLeft()
        yAxisLeft.setTextColor(resources.getColor(R.color.color_20beff))
        yAxisLeft.setDrawTopYLabelEntry(true)
        // Axis fixed at 70..100; with three forced labels that gives 70, 85 and 100.
        yAxisLeft.setAxisMaxValue(100f)
        yAxisLeft.setAxisMinValue(70f)
        yAxisLeft.setLabelCount(3, true)
        yAxisLeft.setSpaceBottom(30f)
        yAxisLeft.setSpaceTop(30f)
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setTextSize(12f)
        yAxisLeft.setGridColor(resources.getColor(R.color.color_62617c))
        yAxisLeft.setAxisLineColor(resources.getColor(R.color.color_62617c))

        // Leading spaces widen the left labels, padding them like the other charts.
        yAxisLeft.setValueFormatter { value, axis ->
            "  " + value.toInt()
        }
        val yAxisRight: YAxis = chart_spo2.getAxisRight()
        yAxisRight.setTextColor(resources.getColor(R.color.color_20beff))
        yAxisRight.setDrawTopYLabelEntry(false)
        yAxisRight.setAxisMaxValue(100f)
        yAxisRight.setAxisMinValue(70f)
        yAxisRight.setLabelCount(3, true)
        yAxisRight.setDrawLabels(false)
        yAxisRight.setDrawGridLines(false)
        yAxisLeft.setDrawAxisLine(false)
        yAxisRight.setGridColor(resources.getColor(R.color.color_62617c))
        yAxisRight.setAxisLineColor(resources.getColor(R.color.color_62617c))

        yAxisRight.setValueFormatter { value, axis -> "" }
        val mRenderPaint: Paint = chart_spo2.renderer.paintRender
        // Stops at 0.861 and 0.862 make a hard edge to vibeMarkColor near the bottom, where the
        // vibration triangles at 70 are drawn.
        mRenderPaint.setShader(
            LinearGradient(
                0f, 0f, 0f, chartHeight, intArrayOf(
                    resources.getColor(R.color.color_5e3334),
                    resources.getColor(R.color.color_wave_mid),
                    resources.getColor(R.color.color_wave_end),
                    resources.getColor(R.color.color_wave_end),
                    vibeMarkColor
                ), floatArrayOf(
                    0.25f,
                    0.32f,
                    0.5f,
                    0.861f,
                    0.862f
                ), Shader.TileMode.CLAMP
            )
        )

        // Data is set after the shader so the first draw already uses the gradient.
        chart_spo2.setData(makeSpo2Data())
        // SpO2 marker uses the red marker layout and this chart's data.
        val mv = SpO2MarkerView(this, R.layout.custom_marker_view_red, chart_spo2.lineData)
        chart_spo2.setMarkerView(mv)
        chart_spo2.animateX(300)
        val l: Legend = chart_spo2.getLegend()
        l.setForm(Legend.LegendForm.LINE)
        l.setFormSize(0f)
        l.setTextSize(12f)
        l.setTextColor(resources.getColor(R.color.color_20beff))
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT)
        chart_spo2.invalidate()
    }

    /**
     * Installs one shared touch listener on all three charts and hands it each chart's touch
     * matrix, so a gesture on one can move the others.
     */
    private fun setChartListener() {
        if (chart_spo2 != null && chart_step != null) {
            // Each matrix comes from that chart's viewport handler after its data is set.
            val rightXAxisTrans = chart_pr.viewPortHandler.matrixTouch
            val leftXAxisTrans = chart_spo2.viewPortHandler.matrixTouch
            val leftXAxisTrans1 = chart_step.viewPortHandler.matrixTouch
            // one listener shared by all three charts
            val listener = MyBarLineChartTouchListener(
                chart_pr,
                chart_spo2,
                rightXAxisTrans,
                leftXAxisTrans,
                leftXAxisTrans1,
                chart_step
            )
            chart_spo2.setOnTouchListener(listener)
            chart_pr.setOnTouchListener(listener)
            chart_step.setOnTouchListener(listener)
        }
    }

    /**
     * Captures the toolbar, chart area and indicator view, merges them in that order on
     * colorPrimary and saves as originalFileName plus ".jpg"; returns the saved path or null.
     */
    private fun save(isSaveSystemPicture:Boolean):String? {
        val tadBitmap = O2UIHelper.captureBitmap(public_toolbar)
        val chartBitmap = O2UIHelper.captureBitmap(wave)
        val infoBitmap = O2UIHelper.captureBitmap(view) //整个info布局
        // Returns null when the chart area or indicator view could not be captured.
        if (chartBitmap == null || infoBitmap == null) return null

        val bitmapList = ArrayList<Bitmap>()
        bitmapList.add(tadBitmap)
        bitmapList.add(chartBitmap)
        bitmapList.add(infoBitmap)
        val results = O2UIHelper.mergeBitmaps(getColor(R.color.colorPrimary), bitmapList) //合并在一起
        // isSaveSystemPicture decides whether the image goes into the system pictures; sharing
        // passes false.
        val savedFilePath =
            O2UIHelper.saveBitmap(this, results, oxyCustomBean.originalFileName + ".jpg", isSaveSystemPicture)
        return savedFilePath
    }

    /**
     * Reads the start time from the file name, builds the indicator panel and the toolbar title,
     * then adds the panel to scrollView.
     */
    private fun setItemsVal() {

        val fileUrl = oxyCustomBean.originalFileName
        val dataFormat: DateFormat =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        try {
            // Takes 14 digits before the dot, e.g. a name ending in 14 digits plus ".dat" starts
            // the cut 18 characters from the end.
            var startTimeStr =
                fileUrl.substring(fileUrl.length - 18, fileUrl.indexOf("."))
            // Replaces the header start time when parsing works; a failure is only printed,
            // leaving the header value, and setTimeData later uses whichever value stands.
            startTime = dataFormat.parse(startTimeStr).time

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Inflated without a parent so it can be added to scrollView below and captured by save.
        view = LayoutInflater.from(this@MemberOxyDetailActivity)
            .inflate(R.layout.fragment_record_oxy_indicators, null, false)
        val container = view.findViewById<LinearLayout>(R.id.container)
        val recordingValue = view.findViewById<TextView>(R.id.recording_value)
        val less90pValue = view.findViewById<TextView>(R.id.less9p_value)
        val drop4pValue = view.findViewById<TextView>(R.id.drop4p_value)
        val avg4pValue = view.findViewById<TextView>(R.id.avg4p_value)
        val avgocValue = view.findViewById<TextView>(R.id.avgoc_value)
        val minocValue = view.findViewById<TextView>(R.id.minoc_value)
        val scoreValue = view.findViewById<TextView>(R.id.score_value)
        val avgprValue = view.findViewById<TextView>(R.id.avgpr_value)

        // 0xffff is the "no duration" value and shows "--".
        recordingValue.text = if (oxyCustomBean.recordDuration ==0xffff) "--" else DateConvert.formatMinutesDuration(
            oxyCustomBean.recordDuration,
            getString(R.string.hour),
            getString(R.string.min),
        )
        val startTime = startTime
        // End time is start plus the duration in milliseconds; the same Calendar is reused for
        // both ends.
        val endTime = startTime + oxyCustomBean.recordDuration * 1000

        // 创建 Calendar 实例  封装 time 方便提取
        var startTimeCal = Calendar.getInstance()
        startTimeCal.time = Date(startTime)
        // 提取月份和日期
        val startMonth = startTimeCal.get(Calendar.MONTH) + 1 // 月份从0开始，所以需要加1
        val startDay = startTimeCal[Calendar.DAY_OF_MONTH]
        // 提取小时、分钟和秒
        val startHour = startTimeCal[Calendar.HOUR_OF_DAY]
        val startMinute = startTimeCal[Calendar.MINUTE]
        startTimeCal[Calendar.SECOND]

        // Title text such as "3月5日 08:07"; hour and minute are zero-padded, month and day are not.
        val startTimeTxt =
            "${startMonth}月${startDay}日 ${Utils.padZero(startHour)}:${Utils.padZero(startMinute)}"

        startTimeCal.time = Date(endTime)
        // 提取月份和日期
        val endMonth = startTimeCal.get(Calendar.MONTH) + 1 // 月份从0开始，所以需要加1
        val endDay = startTimeCal.get(Calendar.DAY_OF_MONTH)
        // 提取小时、分钟和秒
        val endHour = startTimeCal.get(Calendar.HOUR_OF_DAY)
        val endMinute = startTimeCal.get(Calendar.MINUTE)
        startTimeCal.get(Calendar.SECOND)

        val endTimeTxt =
            "${endMonth}月${endDay}日 ${Utils.padZero(endHour)}:${Utils.padZero(endMinute)}"

        // Title shows start and end joined by " 至 ".
        public_toolbar_title.text =  "$startTimeTxt" + " 至 " + "$endTimeTxt";

        less90pValue.text =
            if (oCLTNinetyPercentDuration == 255) "--" else DateConvert.formatMinutesDuration(
                oCLTNinetyPercentDuration,
                getString(R.string.hour),
                getString(R.string.min),
            )

        // Masked to 0..255; the drop count is shown as is, while the per-hour text is capped at
        // 250.
        val drop4P = oCDropGTFourPercent and 255

        drop4pValue.text =
            (if (drop4P > 250) drop4P.toString() else drop4P.toString()) + getString(R.string.times)
        // "<1h" is shown instead of a rate for recordings under an hour.
        avg4pValue.text = getAvgOCDropGTFourPercentStr(
            "<1h",
            getString(R.string.times)
        )
        // -1 shows "--"; any other value is shown as a percent.
        avgocValue.text = if (avgOC != -1) "$avgOC%" else "--"
        minocValue.text = "${oxyCustomBean.MinOC}%"
        scoreValue.text = getOScoreStr(
            "<1h",
            getString(R.string.score)
        )
        // Unit is "/" plus the minute string; "--" when no valid rate exists.
        avgprValue.text = getAvgPulseRateStr("/" + getString(R.string.min))

        val oMarkBg = view.findViewById<ImageView>(R.id.score_mark_bg)
        val oMarkVal = view.findViewById<ImageView>(R.id.score_mark_img)

        // The score marker is positioned after layout, once the bar width is known.
        setScoreMark(oMarkBg, oMarkVal)

        val remark = view.findViewById<EditText>(R.id.remark)
        // Hidden when empty; it stays disabled so the panel shows the remark read-only.
        if(oxyCustomBean.remark.isEmpty()) remark.visibility = View.GONE
        remark.isEnabled = false
        setRemark(remark)
        scrollView.addView(view)
    }

    private fun setRemark(remark: EditText) {
        val remarkVal = oxyCustomBean.remark
        if (!TextUtils.isEmpty(remarkVal)) {
            remark.setText(remarkVal)
        }
    }

    /**
     * Moves the marker image along the score bar in proportion to the score, or hides both images
     * when there is no score (-1).
     */
    private fun setScoreMark(oMarkBg: ImageView, oMarkVal: ImageView) {
        if (oxyCustomBean.OxygenScore != -1) {
            // Waits for layout because width and x are zero before measurement.
            oMarkBg.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the offset is added only on the first layout; later
                    // layouts would otherwise move the marker further.
                    oMarkBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val height = oMarkBg.height
                    val width = oMarkBg.width
                    oMarkVal.visibility = View.VISIBLE
                    val xTemp = oMarkVal.x
                    val width2 = oMarkBg.measuredWidth
                    LogUtils.i("width--$width2", "x==$xTemp")
                    // Bar width split into ten steps; e.g. a 300 px bar gives 30 px per step.
                    val oneMark = (width2 / 10.0).toFloat()
                    val screenWidth = resources.displayMetrics.widthPixels.toFloat()

                    LogUtils.i("${(oneMark)}fb--width--")
                    LogUtils.i("${screenWidth}screen width--")
                    // Score in tenths times step width, e.g. 85 × 0.1 × 30 = 255 px.
                    val graduationOffset = (oxyCustomBean.OxygenScore * 0.1 * oneMark)
                    LogUtils.i("$graduationOffset")
                    // The laid-out x is the zero point; 13 dp is then subtracted to shift the
                    // marker image left.
                    oMarkVal.x = (xTemp + graduationOffset - SizeUtils.dp2px(13f)).toFloat()
                    oMarkVal.invalidate()
                }
            })
        } else {
            oMarkBg.visibility = View.INVISIBLE
            oMarkVal.visibility = View.INVISIBLE
        }
    }

    /**
     * Appends two label strings per sample, spaced 2000 ms apart from startTime.
     */
    private fun setTimeData(o2List: List<Int?>) {
        var time: Long
        var i = 0
        val o2ListSize = o2List.size
        while (i < o2ListSize) {
            // Sample i sits i × 2 s after the start, e.g. i = 30 is one minute in.
            time = startTime + i * 2000
            val value = DateConvert.formatClockTime(time, true)
            val timeEn = DateConvert.formatTimestamp(time, "dd日 HH:mm:ss")

            xVals.add(value)
            timeList.add(timeEn)
            i += 1
        }
        LogUtils.e("图表数据大小：" + o2List.size)
    }

    /**
     * true returns each item's isVibrate flag (SpO2 chart), false the isVibrateHr flag (pulse-rate
     * chart); empty input gives an empty list.
     */
    fun getAllVibrate(isType: Boolean): List<Boolean> {
        val list = o2ItemArrayList
        if (list.size <= 0) {
            return ArrayList()
        }
        val vibrateList: MutableList<Boolean> = ArrayList()
        for (i in list.indices) {
            if (isType) {
                vibrateList.add(list[i].isVibrate)
            } else {
                vibrateList.add(list[i].isVibrateHr)
            }
        }
        return vibrateList
    }

    /**
     * Extracts one channel from o2ItemArrayList: 0 SpO2, 1 pulse rate, 2 movement; other types
     * give null entries, and an empty list returns null.
     */
    fun getAllDataList(isType: Int): List<Int?>? {
        val list = o2ItemArrayList
        if (list != null && list.size > 0) {
            val dataList: MutableList<Int?> = ArrayList()
            for (i in list.indices) {
                when (isType) {
                    0 -> dataList.add(list[i].getSPO2().toInt())
                    1 -> dataList.add(list[i].hr)
                    // Masking keeps movement values in 0..255, the bar chart's axis range.
                    2 -> dataList.add(list[i].movementValue and 255)
                    else -> dataList.add(null)
                }
            }
            val valName = when (isType) {
                0 -> "血氧："
                1 -> "心率："
                2 -> "体动："
                else -> ""
            }
            LogUtils.e("初始值：$valName$dataList")
            return dataList
        }
        return null
    }

    /**
     * Saves the combined image outside the system pictures and shares it through a content URI;
     * stops if saving fails or the file is missing.
     */
    private fun shareUri() {
        val savedFilePath = save(false)
        if(savedFilePath == null) return

        LogUtils.i(savedFilePath)
        val file = File(savedFilePath)
        if (!file.exists()) {
            return
        }

        //创建分享的Intent
        val intent = Intent()
        // ACTION_SEND with one stream extra lets the user pick any app that accepts the image
        // type.
        intent.action = Intent.ACTION_SEND
        intent.type = "image/png"
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(
            this,
            packageName + ".com.evvelor.lib.duoek.fileprovider",
            file
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "O2ring Record")
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Replaces all flags, so the read grant is added after this line.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Lets the receiving app read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    /**
     * Resolves theme colours, then downloads the record file; charts and indicators are built only
     * in the success callback.
     */
    private fun initChart() {
        // Colours are read before any chart data set copies them.
        valueTextColor = ChartUtil.getColorAttr(this, R.attr.main_high_light)
        vibeMarkColor = ChartUtil.getColorAttr(this, R.attr.restore_factory_color)
        // A dedicated client with 120 s connect, read and write timeouts for the record file.
        val client = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)//设置连接超时时间
            .readTimeout(120, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()

        // Local folder chosen by oxyDataType; types not listed, including 9 and 20, use
        // O2_FILE_DIR.
        var fileDir = when (oxyCustomBean.oxyDataType) {
            22 -> PATH.OXYFIT_DIR
            9 -> PATH.O2_FILE_DIR
            20 -> PATH.O2_FILE_DIR
            37 -> PATH.NIGHT_BELL_DIR
            24 -> PATH.BABY_O2_S2_DIR
            34 -> PATH.CHECKME_O2_DIR
            else -> PATH.O2_FILE_DIR
        }

        // Downloads fileUrl into fileDir under originalFileName, overwriting the local copy.
        AndroidNetworking.download(
            oxyCustomBean.fileUrl,
            fileDir,
            oxyCustomBean.originalFileName
        )
            .setTag("downloadDat").setOkHttpClient(client).setPriority(Priority.MEDIUM)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
            } // 下载进度
            .startDownload(object : DownloadListener { // 下载结果
                // Runs on completion; reads the whole file, decodes header fields, parses samples,
                // then builds charts and the panel.
                override fun onDownloadComplete() //下载完成
                {
                    LogUtils.e(">>>下载完成", oxyCustomBean.originalFileName)
                    // The path is a plain concatenation, so fileDir must end with a separator.
                    val readBytes =  FileIOUtils.readFile2BytesByStream(fileDir + oxyCustomBean.originalFileName)
                    // Bytes 2 and 3 form a little-endian year, bytes 4..8 month (1-based, hence
                    // -1), day, hour, minute and second in the device's default time zone.
                    val date: Date = GregorianCalendar(
                        256 * (readBytes[3] and 255) + (readBytes[2] and 255),
                        (readBytes[4] and 255) - 1,
                        readBytes[5] and 255,
                        readBytes[6] and 255, readBytes[7] and 255,
                        readBytes[8] and 255
                    ).time

                    // Masked to 0..255, so avgOC never becomes negative here.
                    avgOC = readBytes[17] and 255

                    startTime = date.time

                    // Samples must be parsed before initData, since drawCharts reads
                    // o2ItemArrayList.
                    o2ItemArrayList = DataIsolationManager.parseO2Items(readBytes)
                    // 4P总次数
                    oCDropGTFourPercent = readBytes[20]

                    // Low byte 22 and high byte 23, e.g. 0x2C and 0x01 give 300.
                    oCLTNinetyPercentDuration =
                        (readBytes[22] and 255) or ((readBytes[23] and 255) shl 8)

                    // initData only posts to the chart, so setItemsVal runs first and its
                    // file-name start time is what setTimeData uses.
                    initData()
                    setItemsVal()
                }

                // A failed download is only logged; charts and the indicator panel are never
                // built.
                override fun onError(
                    error: ANError
                ) // 下载失败
                {
                    LogUtils.i("下载出错", oxyCustomBean.originalFileName)
                }
            })
    }
}
