/*
 * Shows a recorded PPG waveform in a zoomable landscape chart for one symptom record, which
 * arrives as JSON in the launching intent. onCreate parses the record and takes a local file name
 * from its normalizedFileUrl. It loads a copy already in the download directory, or downloads the
 * file first and then loads it through initView. loadFile reads the bytes into a PpgFile, fills
 * timeList and splits the samples into yVals and yVals_invalid; makeSpo2Wave then builds the chart
 * from yVals and timeList, so both lists must be filled before it runs. The time labels come from
 * the record's start time, the file's sampleTime and the ecgTime extra.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.welsanex.blepro.ble.data.PpgFile
import com.welsanex.db.R
import com.welsanex.lepucare.R.id
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.data.ListOfSymptoms
import com.welsanex.lepucare.util.TimeUtil
import com.welsanex.lepucare.view.o2.PpgMarkerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.armscomponent.commonsdk.utils.DateConvert
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import okhttp3.OkHttpClient
import org.apache.commons.io.FileUtils

@Route(path = "/app/PpgWaveformLandscapeActivity")
class PpgWaveformLandscapeActivity : BaseActivity() {
    /**
     * One Entry per valid sample, where x is the sample's index in the file; this is the only data
     * set the chart draws.
     */
    val yVals = ArrayList<Entry>() //数据源
    /**
     * One formatted label per sample, indexed the same way as the entries' x values, passed to
     * LineData as the x values.
     */
    private val timeList = ArrayList<String>()
    /**
     * Samples equal to -1, each placed at a fixed y of 90f and tagged "invalid_mark".
     */
    val yVals_invalid = ArrayList<Entry>()
    lateinit var listOfSymptoms: ListOfSymptoms
    lateinit var mSpO2Chart: LineChart

    override fun getLayoutId(): Int = R.layout.activity_ppg_waveform_landscape

    /**
     * After a rotation the AutoSize screen size is refreshed first; landscape then scales density
     * to a 640-unit design height, and any other orientation uses the global setting.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(this)[0])
        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(this)[1])
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensityBaseOnHeight(this, 640F);
        } else {
            AutoSize.autoConvertDensityOfGlobal(this);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveStatusBar()

        val listOfSymptomsJson = intent.getStringExtra("listOfSymptomsJson")

        this.listOfSymptoms = Gson().fromJson(listOfSymptomsJson, ListOfSymptoms::class.java)
        // Long 120-second timeouts for connect, read and write; this client is used only for the
        // waveform download.
        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()

        val httpUrl = listOfSymptoms.normalizedFileUrl

        // The local name is the text after the last "/", e.g. "a/b/rec.dat" gives "rec.dat"; a URL
        // without "/" is used whole.
        val fileName: List<String> = listOfSymptoms.normalizedFileUrl.split("/")
        val len = fileName.size
        val fileName2 = fileName[len - 1]
        LogUtils.i("fileName====" + fileName2, httpUrl)
        val mdir = Constants.PATH.DOWNLOAD_DIR

        // The path is built by string concatenation, so DOWNLOAD_DIR needs a trailing separator
        // for the file to land inside that directory.
        val file = File(mdir + fileName2)
        val mFileTemp = File(mdir)

        // A cached copy skips the network; a path that exists but is not a regular file, such as a
        // directory, loads nothing.
        if (!file.exists()) {
            LogUtils.i("不存在file=====去下载" + file.absolutePath)
            mFileTemp.mkdirs()
            AndroidNetworking.download(httpUrl, mdir, fileName2)
                .setTag("downloadPpgDat")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener { bytesDownloaded, totalBytes -> }
                .startDownload(object : DownloadListener {
                    // A failed download is only logged, so the screen stays without a chart or
                    // time labels.
                    override fun onError(error: ANError) {
                        LogUtils.i("lq--下载出错", fileName2 + ".oxy")
                    }

                    // Runs once the file has been written to DOWNLOAD_DIR under fileName2.
                    override fun onDownloadComplete() {
                        LogUtils.i("lq--下载成功")
                        initView(fileName2)
                    }
                })
        } else {
            LogUtils.i("存在file=====" + file.absolutePath)
            if (file.isFile) {
                loadFile(file)
            }
        }

    }

    /**
     * Parses the intent JSON into listOfSymptoms again, then loads the file only if the download
     * produced it.
     */
    private fun initView(fileName2: String) {
        val listOfSymptomsJson = intent.getStringExtra("listOfSymptomsJson")
        this.listOfSymptoms = Gson().fromJson(listOfSymptomsJson, ListOfSymptoms::class.java)
        val file = File(Constants.PATH.DOWNLOAD_DIR, fileName2)
        LogUtils.i("file.exists()=====" + file.absolutePath)
        if (file.exists()) {
            loadFile(file)
        }
    }

    private fun loadFile(file: File) {
        LogUtils.i("listOfSymptoms " + listOfSymptoms)
        // Formats in the device's default locale and time zone.
        val sdf = SimpleDateFormat("MM/dd HH:mm")
        val startTimeLong = listOfSymptoms.diagnoseItems.startTime
        val startDate = Date(startTimeLong)
        val timeformat: String = sdf.format(startDate)

        findViewById<TextView>(id.staet_time_tv).text = timeformat

        // A missing or zero ecgTime stops here, after only the start label has been set: no chart,
        // symptoms, end label or back-button handler.
        val ecgTime = intent.getIntExtra("ecgTime", 0)
        LogUtils.i("ecg time " + ecgTime)
        if (ecgTime == 0) {
            return
        }
        findViewById<TextView>(id.symptoms_tv).text = intent.getStringExtra("symptoms")

        val bytes = FileUtils.readFileToByteArray(file)
        val ppgFile = PpgFile("", bytes)
        LogUtils.i("ppgFile.sampleIntsData=====" + ppgFile, ppgFile.sampleIntsData.size)

        mSpO2Chart = findViewById(id.oxy_ppg_chart)
        // Labels are generated before the entries, so each x index has a matching entry in
        // timeList.
        setTimeData(ppgFile.sampleIntsData.size, ppgFile.sampleTime, ppgFile.sampleRate)
        for (i in 0 until ppgFile.sampleIntsData.size) {
            if (ppgFile.sampleIntsData[i] == -1) {
                yVals_invalid.add(Entry(90f, i, "invalid_mark"))
            } else {
                yVals.add(Entry(ppgFile.sampleIntsData[i].toFloat(), i, "valid_mark"))
            }
        }
        // By this point yVals and timeList are filled and mSpO2Chart is assigned, which
        // makeSpo2Wave relies on.
        makeSpo2Wave()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = startDate
        // Assumes 50 samples per second, with integer division: 3000 samples give 60 seconds, and
        // 3049 give 60 as well.
        var second = ppgFile.sampleIntsData.size / 50
        calendar.add(Calendar.SECOND, second)
        var timeformatEnd: String = sdf.format(calendar.time)
        findViewById<TextView>(id.end_time_tv).text = timeformatEnd

        // These labels replace the start and end text set above; the end is sampleTime plus
        // ecgTime.
        findViewById<TextView>(id.staet_time_tv).text =
            TimeUtil.formatTime(ppgFile.sampleTime)

        findViewById<TextView>(id.end_time_tv).text =
            TimeUtil.formatTime(ppgFile.sampleTime + ecgTime)

        findViewById<ImageView>(id.public_toolbar_back_img).setOnClickListener {
            finish()
        }
    }

    /**
     * Turns on touch, drag and pinch zoom, hides the axes, grid background, description and
     * legend, and draws yVals as one 1-px line with no circles or value labels. The marker view
     * receives the chart data and the record's start time.
     */
    private fun makeSpo2Wave() {
        mSpO2Chart!!.setDescription("")
        mSpO2Chart!!.setTouchEnabled(true)
        mSpO2Chart!!.isDragEnabled = true
        mSpO2Chart!!.setDrawGridBackground(false)
        mSpO2Chart!!.setPinchZoom(true)
        mSpO2Chart!!.setScaleEnabled(true)
        mSpO2Chart!!.axisLeft.setEnabled(false)
        mSpO2Chart!!.axisRight.setEnabled(false)
        mSpO2Chart!!.xAxis.setEnabled(false)
        val sets = ArrayList<ILineDataSet>()
        var lineDataSetValue = LineDataSet(yVals, "")
        lineDataSetValue.setCubicIntensity(1f)
        lineDataSetValue.setAxisDependency(YAxis.AxisDependency.LEFT)
        lineDataSetValue.setColor(resources.getColor(R.color.ColorSpO2))
        lineDataSetValue.setLineWidth(1f)
        lineDataSetValue.setCircleRadius(0f)
        lineDataSetValue.setValueTextSize(8f)
        lineDataSetValue.setFillAlpha(65)
        lineDataSetValue.setFillColor(resources.getColor(R.color.color242A38))
        lineDataSetValue.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSetValue.setHighLightColor(resources.getColor(R.color.color242A38))
        lineDataSetValue.setHighlightLineWidth(1f)
        lineDataSetValue.setDrawValues(false)
        lineDataSetValue.setValueTextColor(getColor(R.color.colorPrimary))
        // Value labels are truncated to whole numbers, e.g. 97.8 shows as "97".
        lineDataSetValue.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
            value.toInt().toString() +""
        }
        lineDataSetValue.setDrawHorizontalHighlightIndicator(false)
        sets.add(lineDataSetValue)
        // LineData takes the label list as x values; each entry's x index picks its label from
        // timeList.
        val lineDataValue = LineData(timeList, sets)
        mSpO2Chart!!.setData(lineDataValue)
        mSpO2Chart!!.legend.setEnabled(false)
        val mv = PpgMarkerView(this, R.layout.marker_view_0, mSpO2Chart!!.lineData, listOfSymptoms.diagnoseItems.startTime)
        mSpO2Chart!!.setMarkerView(mv)
        mSpO2Chart!!.invalidate()
    }

    /**
     * 生成时间列表
     * @param count 时间个数
     * @param startTime 开始时间
     * @param sampleRate 采样率
     */
    private fun setTimeData(count: Int, startTime: Long, sampleRate: Int) {
        // The index equals i here. startTime is in seconds and is converted to milliseconds. The
        // step per sample is 1000 / sampleRate in integer milliseconds: a rate of 125 gives 8 ms,
        // so index 250 lands 2000 ms in. A rate of 3 truncates to 333 ms, and a rate of 0 throws
        // ArithmeticException.
        for ((index, i) in (0 until count).withIndex()) {
            // Each label shows the day of month with a 日 suffix, then the time to the second.
            val s = DateConvert.formatTimestamp(startTime * 1000 + 1000 / sampleRate * index, "dd日 HH:mm:ss")
            timeList.add(s)
        }
        LogUtils.i("ppg time list = " + timeList)
    }

}
