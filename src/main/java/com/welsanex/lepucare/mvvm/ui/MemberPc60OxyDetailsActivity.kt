/*
 * Shows one recorded oximetry session: summary values and start/end time in text views, plus an
 * SpO2 chart and a pulse-rate chart. onCreate calls initView, which reads the OxyCustomBean from
 * the intent, parses the start time from the file name and calls initData. initData fills the text
 * views and ends in initChart, which runs drawCharts once. drawCharts configures both charts and
 * downloads the record file; the download callback parses it by device type into SpO2 and pulse
 * lists. It then builds shared time labels and line data sets and hands them to the charts. The
 * search icon later toggles highlighting on those data sets.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.data.OxyCustomBean
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.util.helper.Pc102RecordHelper
import com.welsanex.lepucare.util.helper.Pc60fwRecordHelper
import com.welsanex.lepucare.view.o2.ChartUtil
import com.welsanex.lepucare.view.o2.HrChart
import com.welsanex.lepucare.view.o2.HrMarkerView
import com.welsanex.lepucare.view.o2.PhoneGlobal
import com.welsanex.lepucare.view.o2.SpO2Chart
import com.welsanex.lepucare.view.o2.SpO2MarkerView
import com.welsanex.db.data.o2.O2Item
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.armscomponent.commonsdk.utils.DateConvert
import okhttp3.OkHttpClient
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Route(path = "/app/MemberPc60OxyDetailsActivity")
class MemberPc60OxyDetailsActivity : BaseActivity() {

    /**
     * Set once in initView from the intent bundle; every later step reads device type, file name,
     * duration and summary values from it.
     */
    lateinit var oxyCustomBean: OxyCustomBean
    /**
     * Assigned only in the download callback, for device types 15 and 16, so any read before that
     * throws unless guarded with isInitialized, as avgPulseRate does.
     */
    lateinit var dataBuf: ByteArray
    /**
     * Toggled by the search icon and copied into both data sets' highlight flag by initHighlight.
     */
    var searchClicked = false
    /**
     * Milliseconds parsed from the file name in initView; stays 0 if parsing fails, and then
     * labels and the title time start from the epoch.
     */
    var startTime = 0L
    var valueTextColor = 0
    var vibeMarkColor = 0
    /**
     * Keeps drawCharts, and so the download, to a single run even if initChart is called again.
     */
    var dataInited = false
    private var xSize: Int = 0
    var height = 0
    var bound = 0f
    /**
     * Created up front so the marker views built in the chart setup can hold them before any data
     * exists; makeSpo2Data and makePrData fill them later.
     */
    val mSpo2LineData = LineData()
    val mPrLineData = LineData()
    /**
     * Assigned only by makeSpo2Data and makePrData after a completed download; initHighlight
     * checks chart data first so it never touches them earlier.
     */
    lateinit var mSpo2lineDataSet: LineDataSet
    lateinit var mPrLineDataSet: LineDataSet

    /**
     * X labels shared by both charts, one per sample. setTimeData appends to it and never clears
     * it.
     */
    private val timeList = ArrayList<String>()

    val minHr = 35


    /**
     * Both charts are configured first, so they already have their axes and markers when the
     * asynchronous download later supplies data.
     */
    private fun drawCharts() {
        initSpo2WaveView()
        initPrWaveView()

        // A dedicated client with 120-second connect, read and write timeouts, used only for this
        // record download.
        val httpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        // Type 15 saves into the PC-60FW path, 16 into the PC-102 path, 23 into the oxy path, and
        // any other type falls back to the PC-60FW path.
        val downloadDirPath = when (oxyCustomBean.oxyDataType) {
            15 -> Constants.PATH.pc60fwPath
            16 -> Constants.PATH.pc102Path
            23 -> Constants.PATH.oxyPath
            else -> Constants.PATH.pc60fwPath
        }
        // Saves the file under its original name in the chosen directory; the empty progress
        // listener ignores progress.
        AndroidNetworking.download(
            oxyCustomBean.fileUrl,
            downloadDirPath,
            oxyCustomBean.originalFileName
        )
            .setTag("downloadDat")
            .setOkHttpClient(httpClient)
            .setPriority(Priority.MEDIUM)
            .build()
            .setDownloadProgressListener { _, _ ->

            }
            .startDownload(object : DownloadListener {
                // Parsing reads the file back from the same directory the download used, so the
                // path per type must match the mapping above.
                override fun onDownloadComplete() {
                    LogUtils.e(">>>下载完成", oxyCustomBean.originalFileName)
                    val deviceType = oxyCustomBean.oxyDataType
                    val spo2List: ArrayList<Int> = ArrayList()
                    val prList: ArrayList<Int> = ArrayList()
                    // Type 15 files are a flat run of 6-byte samples, where element 0 of each
                    // parsed sample is SpO2 and element 1 is pulse rate. Any other type except 16
                    // leaves both lists empty, and the charts get data sets with no entries.
                    if (deviceType == 15) {
                        dataBuf = FileIOUtils.readFile2BytesByStream(Constants.PATH.pc60fwPath + oxyCustomBean.originalFileName)
                        // Trailing bytes that do not fill a sample are ignored; for example 605
                        // bytes give 100 samples.
                        val dataCount = dataBuf.size / 6

                        for (i in 0 until dataCount) {
                            try {
                                val pcRecordHelper = Pc60fwRecordHelper
                                val sampleData = pcRecordHelper.parseSample(
                                    dataBuf.copyOfRange(i * 6, i * 6 + 6)
                                )
                                spo2List.add(sampleData[0])
                                prList.add(sampleData[1])
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A failing sample stops parsing but keeps everything parsed
                                // before it, so the charts show a shortened record instead of
                                // nothing.
                                break
                            }
                        }
                    } else if (deviceType == 16) {
                        dataBuf = FileIOUtils.readFile2BytesByStream(Constants.PATH.pc102Path + oxyCustomBean.originalFileName)
                        // The buffer is split evenly over recordDuration seconds, with any
                        // remainder bytes dropped. For example, 3605 bytes over 600 s gives 6
                        // bytes per second. A recordDuration of 0 gives 0 and reads no samples.
                        val bytesPerSecond = if (oxyCustomBean.recordDuration != 0) dataBuf.size / oxyCustomBean.recordDuration else 0
                        // One slice per recorded second, so sample i starts at i times
                        // bytesPerSecond.
                        for (i in 0 until oxyCustomBean.recordDuration) {
                            try {
                                val pcRecordHelper = Pc102RecordHelper
                                val sampleData =
                                    pcRecordHelper.parseSample(dataBuf.copyOfRange(i * bytesPerSecond, i * bytesPerSecond + bytesPerSecond))
                                spo2List.add(sampleData[0])
                                prList.add(sampleData[1])
                            } catch (e: Exception) {
                                e.printStackTrace()
                                break
                            }
                        }
                    }
                    // setTimeData must run before the data builders, because both hand timeList to
                    // their LineData as X values.
                    setTimeData(startTime, spo2List)
                    makeSpo2Data(spo2List)
                    makePrData(prList)
                    // Each chart is looked up again by id; setting data and then invalidating
                    // makes it redraw with the new sets.
                    findViewById<SpO2Chart>(R.id.pc60fw_detail_spo2_chart)
                        .setData(mSpo2LineData)
                    findViewById<SpO2Chart>(R.id.pc60fw_detail_spo2_chart).invalidate()
                    findViewById<HrChart>(R.id.pc60fw_detail_pr_chart)
                        .setData(mPrLineData)
                    findViewById<HrChart>(R.id.pc60fw_detail_pr_chart).invalidate()
                }

                // Only logs; the charts keep no data, so initHighlight leaves them alone.
                override fun onError(error: ANError) {
                    LogUtils.i("下载出错", oxyCustomBean.originalFileName)
                }
            })
    }

    /**
     * Reads theme colors and the SpO2 chart's measured height, derives the marker geometry stored
     * in bound and PhoneGlobal.vibeMarkHeight, then starts drawing.
     */
    private fun initChart() {
        valueTextColor = ChartUtil.getColorAttr(this, R.attr.oxy_detail_chart_value_text)
        vibeMarkColor = ChartUtil.getColorAttr(this, R.attr.oxy_detail_header_chart_marker_view_vibe)

        height = findViewById<SpO2Chart>(R.id.pc60fw_detail_spo2_chart).measuredHeight

        // With minHr 35 the ratio is 115/120, about 0.958. For a height of 600, bound is (482 ×
        // 0.958 + 75) / 600, about 0.895, and vibeMarkHeight is 482 × 0.042, about 20. A height of
        // 0 makes the float division give an infinite bound rather than throw.
        val ratio = (150 - minHr) / 120f
        bound = ((height - 150 + 32) * ratio + 75) / height
        PhoneGlobal.vibeMarkHeight = (height - 150 + 32) * (1 - ratio)
        LogUtils.i(PhoneGlobal.vibeMarkHeight.toString() + " -- vibeMarkHeight" + "-- LineChart height --" + height)

        // Set the flag before drawing so a repeat call cannot start a second download.
        if (!dataInited) {
            dataInited = true
            drawCharts()
        }
    }

    /**
     * Applies searchClicked to whichever data sets exist. A chart still without data is skipped,
     * since its lateinit data set would not be assigned yet.
     */
    private fun initHighlight() {
        if (findViewById<SpO2Chart>(R.id.pc60fw_detail_spo2_chart).data != null) {
            mSpo2lineDataSet.setHighlightEnabled(searchClicked)
            findViewById<SpO2Chart>(R.id.pc60fw_detail_spo2_chart).invalidate()
        }
        if (findViewById<HrChart>(R.id.pc60fw_detail_pr_chart).data != null) {
            mPrLineDataSet.setHighlightEnabled(searchClicked)
            findViewById<HrChart>(R.id.pc60fw_detail_pr_chart).invalidate()
        }
    }

    /**
     * Configures the pulse-rate chart: drag and per-drag highlight on, scaling and double-tap zoom
     * off, bottom X axis with the time labels, and a fixed Y range.
     */
    private fun initPrWaveView() {
        val chart: HrChart = findViewById(R.id.pc60fw_detail_pr_chart)
        chart.setDescription("")
        chart.setDescriptionColor(resources.getColor(R.color.oxy_detail_chart_desc_text))
        chart.setDescriptionTextSize(12F)
        chart.setNoDataTextDescription(resources.getString(com.welsanex.db.R.string.no_data))
        chart.setNoDataText("")
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightPerDragEnabled(true)
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.setScaleEnabled(false)
        chart.setLayerType(View.LAYER_TYPE_HARDWARE, chart.renderer.paintRender)
        chart.setDrawBorders(true)
        chart.setBorderColor(resources.getColor(R.color.oxy_detail_chart_border))
        chart.setBorderWidth(1f)

        val xAxis: XAxis = chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setAxisLineWidth(1f)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setAdjustXLabels(true)
        xAxis.setAxisLineColor(resources.getColor(R.color.oxy_detail_chart_border))

        val leftAxis = chart.axisLeft
        leftAxis.setTextColor(resources.getColor(R.color.oxy_detail_chart_desc_text))
        leftAxis.setDrawTopYLabelEntry(true)
        // The 30 to 150 range holds clamped pulse values; with setLabelCount forced to 3, the
        // labels fall at 30, 90 and 150.
        leftAxis.setAxisMaxValue(150f)
        leftAxis.setAxisMinValue(30f)
        leftAxis.setGridColor(resources.getColor(R.color.oxy_detail_chart_border))
        leftAxis.setAxisLineColor(resources.getColor(R.color.oxy_detail_chart_border))
        leftAxis.setLabelCount(3, true)
        leftAxis.setSpaceBottom(30f)
        leftAxis.setSpaceTop(30f)
        leftAxis.setTextSize(12f)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        // Left labels show whole numbers; the right axis uses the same range but draws no labels.
        leftAxis.setValueFormatter { value, _ -> value.toInt().toString() }

        val rightAxis = chart.axisRight
        rightAxis.setTextColor(resources.getColor(R.color.oxy_detail_chart_desc_text))
        rightAxis.setDrawTopYLabelEntry(false)
        rightAxis.setAxisMaxValue(150f)
        rightAxis.setAxisMinValue(30f)
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        rightAxis.setGridColor(resources.getColor(R.color.oxy_detail_chart_border))
        rightAxis.setAxisLineColor(resources.getColor(R.color.oxy_detail_chart_border))
        rightAxis.setLabelCount(3, true)
        rightAxis.setValueFormatter { _, _ -> "" }

        // The marker gets the mPrLineData instance that makePrData fills later, so it sees the
        // real entries once they are added.
        val mv = HrMarkerView(this, R.layout.view_hr_marker, mPrLineData)

        chart.setMarkerView(mv)

        val l = chart.legend
        l.setForm(Legend.LegendForm.LINE)
        l.setFormSize(0f)
        l.setTextSize(12f)
        l.setTextColor(resources.getColor(R.color.oxy_detail_chart_desc_text))
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT)

    }

    /**
     * Configures the SpO2 chart like the pulse chart, but with a 70 to 100 Y range and blank X
     * labels.
     */
    private fun initSpo2WaveView() {
        val chart: SpO2Chart = findViewById(R.id.pc60fw_detail_spo2_chart)
        chart.setDescription("")
        chart.setDescriptionColor(resources.getColor(R.color.oxy_detail_chart_desc_text_2))
        chart.setDescriptionTextSize(12F)
        chart.setNoDataTextDescription(resources.getString(com.welsanex.db.R.string.no_data))
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightPerDragEnabled(true)
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.setScaleEnabled(false)
        chart.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        chart.setDrawBorders(true)
        chart.setBorderColor(resources.getColor(R.color.oxy_detail_chart_border))
        chart.setBorderWidth(1f)

        val xAxis: XAxis = chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setAxisLineWidth(1f)
        xAxis.setAxisLineColor(resources.getColor(R.color.oxy_detail_chart_border))
        // Every X label is blank spaces, so only the pulse chart below shows times while this
        // chart keeps its label spacing.
        xAxis.setValueFormatter { _, _, _ -> "     " }

        val leftAxis = chart.axisLeft
        leftAxis.setTextColor(resources.getColor(R.color.oxy_detail_chart_desc_text_2))
        leftAxis.setDrawTopYLabelEntry(true)
        // Fixed 70 to 100 range; three forced labels give 70, 85 and 100.
        leftAxis.setAxisMaxValue(100f)
        leftAxis.setAxisMinValue(70f)
        leftAxis.setLabelCount(3, true)
        leftAxis.setSpaceBottom(30f)
        leftAxis.setSpaceTop(30f)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setTextSize(12f)
        leftAxis.setGridColor(resources.getColor(R.color.oxy_detail_chart_border))
        leftAxis.setAxisLineColor(resources.getColor(R.color.oxy_detail_chart_border))
        // Two leading spaces pad the whole-number labels.
        leftAxis.setValueFormatter { value, _ -> "  " + value.toInt() }

        val rightAxis = chart.axisRight
        rightAxis.setTextColor(resources.getColor(R.color.oxy_detail_chart_desc_text_2))
        rightAxis.setDrawTopYLabelEntry(false)
        rightAxis.setAxisMaxValue(100f)
        rightAxis.setAxisMinValue(70f)
        rightAxis.setLabelCount(3, true)
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        rightAxis.setGridColor(resources.getColor(R.color.oxy_detail_chart_border))
        rightAxis.setAxisLineColor(resources.getColor(R.color.oxy_detail_chart_border))
        rightAxis.setValueFormatter { _, _ -> "" }

        val mv = SpO2MarkerView(this, R.layout.view_hr_marker, mSpo2LineData)
        chart.setMarkerView(mv)

        val l = chart.legend
        l.setForm(Legend.LegendForm.LINE)
        l.setFormSize(0f)
        l.setTextSize(12f)
        l.setTextColor(resources.getColor(R.color.oxy_detail_chart_desc_text_2))

        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT)
    }

    /**
     * Builds the pulse data set from the parsed list, using each list index as the X index so
     * points line up with timeList.
     */
    private fun makePrData(o2List: List<Int>){
        val wave1 = ArrayList<Entry>()
        val vibeHack = ArrayList<Entry>()

        for (i in 0 until o2List.size) {
            val vaVibe: Int = o2List[i]
            // 65535 marks an invalid pulse rate sample
            if (o2List[i] == 65535) {
                vibeHack.add(Entry(120f, i, "invalid_mark"))
            } else {
                // Samples marked invalid get no entry in wave1, so the line leaves those X indexes
                // out. Values above 150 are drawn at 150 but keep the raw value as entry data; a
                // reading of 180 sits at the top edge while its data still holds 180.
                wave1.add(
                    Entry(
                        if (vaVibe <= 150) vaVibe.toFloat() else 150f,
                        i,
                        vaVibe
                    )
                )
            }
        }

        val description = getString(R.string.Pulse_Rate_chart)
        mPrLineDataSet = LineDataSet(wave1, description)
        // Bound to the right axis, whose range matches the left axis, so points read against the
        // left labels.
        mPrLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT)
        mPrLineDataSet.setColor(resources.getColor(R.color.oxy_detail_chart_desc_text))
        mPrLineDataSet.setCircleColor(resources.getColor(R.color.oxy_detail_chart_desc_text))
        mPrLineDataSet.setLineWidth(1f)
        mPrLineDataSet.setCubicIntensity(1f)
        mPrLineDataSet.setCircleRadius(0f)
        mPrLineDataSet.setFillAlpha(65)
        // Highlighting starts off and is switched on only by the search toggle through
        // initHighlight.
        mPrLineDataSet.setHighlightEnabled(false)

        mPrLineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        mPrLineDataSet.setHighLightColor(resources.getColor(R.color.oxy_detail_chart_desc_text))
        mPrLineDataSet.setHighlightLineWidth(1f)
        mPrLineDataSet.setDrawValues(false)

        mPrLineDataSet.setValueTextColor(valueTextColor)
        mPrLineDataSet.setFillColor(resources.getColor(R.color.oxy_detail_chart_desc_text))
        // Value text comes from the entry data, which holds the raw unclamped pulse value.
        mPrLineDataSet.setValueFormatter { _, entry, _, _ -> entry.getData().toString() }

        mPrLineDataSet.setDrawFilled(true)
        mPrLineDataSet.setFillDrawable(resources.getDrawable(R.drawable.oxy_detail_chart_hr_flag_selected))

        // X values and the data set are added to the shared LineData given to the marker view.
        mPrLineData.setXVals(timeList)
        mPrLineData.addDataSet(mPrLineDataSet)
    }

    /**
     * Builds the SpO2 data set with one entry per sample, all kept, each at its list index.
     */
    private fun makeSpo2Data(o2List: List<Int>) {

        val wave1 = ArrayList<Entry>()
        for (i in 0 until o2List.size) {
            val vaVibe: Int = o2List[i]
            wave1.add(
                Entry(
                    vaVibe.toFloat(),
                    i,
                    "valid_mark"
                )
            )
        }

        val description = getString(R.string.oxy_detail_chart_spo2)
        mSpo2lineDataSet =
            LineDataSet(wave1, description)
        // Bound to the left axis, whose range is 70 to 100.
        mSpo2lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        mSpo2lineDataSet.setColor(resources.getColor(R.color.oxy_detail_chart_desc_text_2))
        mSpo2lineDataSet.setCircleColor(resources.getColor(R.color.oxy_detail_chart_desc_text_2))
        mSpo2lineDataSet.setCubicIntensity(1f)
        mSpo2lineDataSet.setLineWidth(1f)
        mSpo2lineDataSet.setCircleRadius(0f)
        mSpo2lineDataSet.setFillAlpha(65)
        mSpo2lineDataSet.setFillColor(resources.getColor(R.color.oxy_detail_chart_desc_text_2))
        mSpo2lineDataSet.setHighlightEnabled(false)
        mSpo2lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        mSpo2lineDataSet.setHighLightColor(resources.getColor(R.color.oxy_detail_chart_desc_text_2))
        mSpo2lineDataSet.setHighlightLineWidth(1f)
        mSpo2lineDataSet.setDrawValues(false)

        mSpo2lineDataSet.setValueTextColor(valueTextColor)
        mSpo2lineDataSet.setDrawFilled(true)
        mSpo2lineDataSet.setFillDrawable(resources.getDrawable(R.drawable.shape_oxy_chart_spo2_flag))
        // Values are shown as whole numbers.
        mSpo2lineDataSet.setValueFormatter { value, _, _, _ -> value.toInt().toString() }

        mSpo2LineData.setXVals(timeList)
        mSpo2LineData.addDataSet(mSpo2lineDataSet)
    }

    /**
     * Records the sample count in xSize and appends one label per sample, spaced one second apart
     * from the start time.
     */
    private fun setTimeData(time: Long, o2List: List<Int>) {

        xSize = o2List.size
        for (i in 0 until xSize) {
            // Sample i is stamped at time + i × 1000 ms, so with 3 samples the labels cover the
            // start second and the two seconds after it.
            val hour: String = DateConvert.formatTimestamp(
                time + i * 1000,
                "dd日 HH:mm:ss"
            )
            timeList.add(hour)
        }
        LogUtils.e("图表数据大小："+ o2List.size)
    }

    /**
     * For types 15 and 16 the value comes from the bean. Other types fall back to o2List once
     * dataBuf is loaded. Only valid readings (hr not 65535) are averaged with integer division,
     * and -100 is returned when there are none.
     */
    val avgPulseRate: Int
        get() {
            val avgPrValue: Int
            if ( oxyCustomBean.oxyDataType == 15 ||  oxyCustomBean.oxyDataType == 16) {
                avgPrValue =  oxyCustomBean.AvgPulseRate.toInt()
            } else {
                val validItems = ArrayList<O2Item>()
                var sum = 0
                for (o2Item in if (::dataBuf.isInitialized) o2List else ArrayList()) {
                    if (o2Item.hr != 65535) {
                        validItems.add(o2Item)
                        sum += o2Item.hr
                    }
                }
                avgPrValue = if (validItems.size != 0) sum / validItems.size else -100
            }
            return avgPrValue
        }

    /**
     * Builds a label from hours, minutes and seconds, skipping a zero hour or minute but always
     * showing seconds. For example, 3725 gives 1小时2分5秒, 3600 gives 1小时0秒, and zero or negative
     * input gives 0秒.
     */
    fun getTimeString(duration: Int): String {
        var timestring = ""
        if (duration > 0) {
            val hour = duration / 3600
            val minute = duration % 3600 / 60
            val second = duration % 60
            if (hour != 0) {
                timestring += "$hour" + "小时"
            }
            if (minute != 0) {
                timestring += "$minute" + "分"
            }
            timestring += "$second" + "秒"
        } else {
            timestring = "0秒"
        }
        return timestring
    }

    /**
     * Parses dataBuf as a 40-byte header followed by 5-byte records, with each record written
     * twice in a row, and returns one O2Item per 5-byte slot.
     */
    val o2List: ArrayList<O2Item>
        get() {
            val mOxyItemList = ArrayList<O2Item>()
            // The body is everything after the header; a buffer shorter than COMMON_ITEM_LEN gives
            // a negative array size and throws.
            val oxyDataCur = ByteArray(dataBuf.size - COMMON_ITEM_LEN)
            System.arraycopy(
                dataBuf,
                COMMON_ITEM_LEN,
                oxyDataCur,
                0,
                dataBuf.size - COMMON_ITEM_LEN
            )
            // every 5-byte record is written twice in a row
            val oxyDataCurDouble = ByteArray((dataBuf.size - COMMON_ITEM_LEN) * 2)
            // The loop runs (body × 2) / 10 times, which is one pass per whole 5-byte record; a
            // 15-byte body gives 3 records and a 30-byte doubled body r0 r0 r1 r1 r2 r2.
            for (i in 0 until (dataBuf.size - COMMON_ITEM_LEN) * 2 / 10) {
                val tempArray = ByteArray(5)
                System.arraycopy(
                    oxyDataCur,
                    i * 5,
                    tempArray,
                    0,
                    5
                )
                System.arraycopy(
                    tempArray,
                    0,
                    oxyDataCurDouble,
                    i * 10,
                    5
                )
                System.arraycopy(
                    tempArray,
                    0,
                    oxyDataCurDouble,
                    i * 10 + 5,
                    5
                )
            }
            // The header is put back in front of the doubled body so the item loop can use the
            // same header offset.
            val oxyData2 = ByteArray((dataBuf.size - COMMON_ITEM_LEN) * 2 + COMMON_ITEM_LEN)
            System.arraycopy(dataBuf, 0, oxyData2, 0, COMMON_ITEM_LEN)
            System.arraycopy(
                oxyDataCurDouble,
                0,
                oxyData2,
                COMMON_ITEM_LEN,
                (dataBuf.size - COMMON_ITEM_LEN) * 2
            )
            // For a 15-byte body this is 30 / 5 = 6 items. Leftover body bytes that do not form a
            // whole record stay zero in the doubled array and fall outside the whole items.
            val o2ItemNum =
                (oxyData2.size - COMMON_ITEM_LEN) / 5
            for (i in 0 until o2ItemNum) {
                val tempData =
                    ByteArray(5)
                System.arraycopy(
                    oxyData2,
                    COMMON_ITEM_LEN + i * 5,
                    tempData,
                    0,
                    5
                )
                val o2Item: O2Item =
                    O2Item(tempData)
                mOxyItemList.add(o2Item)
            }
            if (mOxyItemList.size != o2ItemNum || mOxyItemList.size != o2ItemNum * 2) {
                LogUtils.i("O2List.size() != o2ItemNum" + "----" + "O2List size error!" + mOxyItemList.size + "---" + o2ItemNum)
            }
            return mOxyItemList
        }
    /**
     * Header length in bytes skipped before the 5-byte records in o2List.
     */
    val COMMON_ITEM_LEN = 40

    override fun getLayoutId(): Int {
        return R.layout.activty_device_oxy_detail
    }

    /**
     * initView runs right after the base setup, so the whole flow down to the download starts in
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    fun initView() {
        // A missing bundle or entry makes the cast to the non-null type fail, and onCreate throws.
        val bundle = intent.getBundleExtra("oxyCustomBean")
        oxyCustomBean = bundle?.getSerializable("oxyCustomBean") as OxyCustomBean

        findViewById<View>(R.id.header_left).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.pc60fw_oxy_detail_share).visibility = View.GONE
        val originalFileName: String = oxyCustomBean.originalFileName
        //起始时间
        val format: DateFormat =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        try {
            // Takes the text from 18 characters before the end up to the first dot. For a name
            // ending in 14 digits plus a 4-character extension such as .dat, that is exactly the
            // 14-digit timestamp the format expects.
            val startDateString: String = originalFileName.substring(
                originalFileName.length - 18,
                originalFileName.indexOf(".")
            )
            val startDate: Date? = format.parse(startDateString)
            // A malformed name throws inside the try; the trace is printed and startTime keeps its
            // previous value.
            startTime = startDate!!.time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Flips the flag, swaps the icon for the theme's selected or normal search drawable, then
        // pushes the flag to the charts.
        findViewById<ImageView>(R.id.pc60fw_oxy_detail_search).setOnClickListener {
            searchClicked = !searchClicked
            if (searchClicked) {
                findViewById<ImageView>(R.id.pc60fw_oxy_detail_search)
                    .setImageResource(
                        ChartUtil.getResourceIdAttr(
                            this,
                            R.attr.header_toolbar_ic_search_selected
                        )
                    )
            } else {
                findViewById<ImageView>(R.id.pc60fw_oxy_detail_search)
                    .setImageResource(ChartUtil.getResourceIdAttr(this, R.attr.header_toolbar_ic_search))
            }
            initHighlight()
        }
        initData()
    }

    /**
     * Fills the summary views from the bean and the parsed start time, then calls initChart. It
     * runs before any download, so avgPulseRate only uses the bean for types 15 and 16.
     */
    fun initData(){
        //平均脉率
        findViewById<TextView>(R.id.pc60fw_oxy_detail_avg_pr).text = "$avgPulseRate/分"
        //0%<SpO2<90%持续时间
        val low90Time = oxyCustomBean.oxygenLower90Time
        // A null or blank value shows 0秒; otherwise the string must parse as an integer of
        // seconds, or toInt throws.
        if (low90Time.isNullOrBlank()) {
            findViewById<TextView>(R.id.pc60fw_oxy_detail_lower_90_time).text = "0秒"
        } else {
            findViewById<TextView>(R.id.pc60fw_oxy_detail_lower_90_time).text =
                getTimeString(oxyCustomBean.oxygenLower90Time.toInt())
        }
        //记录时长
        findViewById<TextView>(R.id.pc60fw_oxy_detail_time).text =
            getTimeString(oxyCustomBean.recordDuration)
        //SpO2平均值
        findViewById<TextView>(R.id.pc60fw_oxy_detail_avg_oc).text = "${oxyCustomBean.AvgOC}%"
        //最低SpO2
        findViewById<TextView>(R.id.pc60fw_oxy_detail_min_oc).text = "${oxyCustomBean.MinOC}%"
        //起始时间
        val startTimeMillis = startTime
        // recordDuration × 1000 is computed in Int before being added to the Long, so it stays
        // exact only up to 2147483 seconds.
        val endTimeMillis = startTimeMillis + oxyCustomBean.recordDuration * 1000
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date(startTimeMillis)
        //开始时间
        var month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        val seconds = calendar.get(Calendar.SECOND)
        val start =
            "$month" + "月" + day + "日" + " " + Utils.padZero(
                hour
            ) + ":" + Utils.padZero(minutes)
        //结束时间
        calendar.time = Date(endTimeMillis)
        month = calendar.get(Calendar.MONTH) + 1
        val day2 = calendar.get(Calendar.DATE)
        val hour2 = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes2 = calendar.get(Calendar.MINUTE)
        val seconds2 = calendar.get(Calendar.SECOND)
        val end =
            "$month" + "月" + day2 + "日" + " " + Utils.padZero(
                hour2
            ) + ":" + Utils.padZero(minutes2)

        // The title joins the start and end labels, each showing month, day, hour and minute.
        val tempStr = "$start 至 $end"
        findViewById<TextView>(R.id.pc60fw_oxy_detail_title_time).text = tempStr
        // A non-empty remark is shown in the edit field; otherwise the field is hidden.
        if (!TextUtils.isEmpty(oxyCustomBean.remark)) {
            findViewById<EditText>(R.id.et_remark).setText(oxyCustomBean.remark)
        } else {
            findViewById<EditText>(R.id.et_remark).visibility = View.GONE
        }

        // Chart setup comes last, after the text is filled, and it triggers the download through
        // drawCharts.
        initChart()
    }

}
