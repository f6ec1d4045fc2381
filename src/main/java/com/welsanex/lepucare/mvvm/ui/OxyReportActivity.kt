/*
 * Builds a one-page oximetry report for a stored record, renders it to a PDF in the app's external
 * files folder, shows it in a PDF viewer and lets the user share it. onCreate sets the order:
 * initData copies the record out of Realm, computes the per-sample interval and starts the member
 * query. initView fills an off-screen A4-sized view from that record. initLivent waits for the
 * member list, adds name, age and sex, and draws the view to a bitmap. sharePdf writes that bitmap
 * to a file and stores its path in `path`, which both share buttons read.
 */
package com.welsanex.lepucare.mvvm.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.github.barteksc.pdfviewer.PDFView
import com.welsanex.blepro.ble.data.OxyBleFile
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.db.realm.RealmManager
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.mvvm.util.ext.calculateAge
import com.welsanex.lepucare.mvvm.util.ext.formatDateTime
import com.welsanex.lepucare.mvvm.util.ext.formatDurationCn
import com.welsanex.lepucare.mvvm.util.ext.formatDurationHms
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.view.BoDetailScore
import com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel
import com.welsanex.lepucare.view.BoPdfMoveChart
import com.welsanex.lepucare.view.BoPdfO2Chart2
import com.welsanex.lepucare.view.BoPdfPrChart
import com.welsanex.lepucare.view.OxyLevelChart
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.and
import org.xutils.common.util.DensityUtil

/**
 * Hilt-injected screen, reachable through the ARouter path below; the record id arrives as the
 * "recordId" int extra.
 */
@AndroidEntryPoint
@Route(path = "/app/OxyReportActivity")
class OxyReportActivity : Hilt_OxyReportActivity() {
    /**
     * Unmanaged copy of the Realm record, so it stays readable after initData closes the Realm;
     * null when no row has the id.
     */
    var record: O2RingRecord? = null
    /**
     * Off-screen report page inflated without a parent; it is never attached to the window and is
     * only measured and drawn into a bitmap.
     */
    lateinit var view: View
    private val localMemberViewModel: MemberInformationViewModel by viewModels()
    /**
     * 1240 x 1754 px matches A4 (210 x 297 mm) at 150 dpi; both values size the report view, the
     * bitmap and so the PDF page.
     */
    val A4_WIDTH = 1240
    val A4_HEIGHT = 1754
    /**
     * Absolute path of the generated PDF; it stays empty until the coroutine in sharePdf has
     * finished writing the file.
     */
    var path = ""
    var deviceType = -1
    var sn = "----"
    /**
     * Seconds per sample, used to turn a sample index into a clock time; it stays 0 for data types
     * outside the list in initData, and then the minimum-pulse time is not shown.
     */
    private var interval: Int =0

    override fun getLayoutId(): Int {
        return R.layout.acitvity_oxy_report
    }
    /**
     * Rounds to a whole number with ASCII digits whatever the device locale, e.g. 75.6 becomes
     * "76".
     */
    private var decimalFormat = DecimalFormat("0", DecimalFormatSymbols(Locale.ENGLISH))
    /**
     * Loads the record and starts the member query; it must run before initView, which reads
     * `record`, and before initLivent, which filters members by it.
     */
    private fun initData() {
        val recordId = intent.getIntExtra("recordId", 0)
        val realm = RealmManager.realmManager.o2Realm
        // A missing "recordId" extra defaults to 0 and is looked up like any other id.
        record = realm.copyFromRealm(
            realm.where(O2RingRecord::class.java).equalTo("id", recordId)
                .findFirst())
        record?.let {
            val byteArray = it.dataBuf
            if (byteArray != null )
            // Only these oxyDataType values get an interval; any other type leaves it at 0.
            when (it.oxyDataType) {
                9, 20,22,24,34,37,45,50 -> {
                    // Integer division on each step, e.g. a 28800 s record with 3600 decoded
                    // entries gives 28800 / 3600 / 2 = 4 s.
                    interval =
                        (it.recordDuration / OxyBleFile(byteArray).dataList.size /2)
                    LogUtils.i("interval $interval")
                }


            }
        }
        // Safe to close here because `record` was copied out of the Realm above.
        realm.close()



        // Its result arrives through localMemberStateData, which initLivent observes to finish and
        // export the report.
        localMemberViewModel.queryLocalMemberInfo()
    }

    /**
     * The PDF is produced only from this observer, so no file exists until member data is emitted;
     * each non-null emission redraws the bitmap and writes a new time-stamped PDF.
     */
    private fun initLivent() {
        this.observe(localMemberViewModel.localMemberStateData) {
            it.data?.let {
                // A member matches only when both UserID and FamilyID equal the record's; with no
                // record both are compared with an empty string.
                val userList = (it as List<BodyFatUserBean>).filter {
                    it.UserID == (record?.userID ?: "") && it.FamilyID == (record?.familyID ?: "")
                }
                // If no member matches both the record's userID and familyID, the report is drawn
                // without name, age and sex.
                val bodyFatUserBean =userList.firstOrNull()
                if (bodyFatUserBean != null) {
                    view.findViewById<TextView>(R.id.name_tv).text = "姓名：${bodyFatUserBean.memberName}"
                    if( bodyFatUserBean.DateBirth==null){
                        // A member without a birth date is shown as age 0.
                        view.findViewById<TextView>(R.id.age_tv).text = "年龄：${0}"
                    }else {
                        view.findViewById<TextView>(R.id.age_tv).text =
                            "年龄：${calculateAge(bodyFatUserBean.DateBirth)}"
                    }
                    // Only Sex "1" is shown as male; any other value, including null, is shown as
                    // female.
                    view.findViewById<TextView>(R.id.sex_tv).text =
                        if (bodyFatUserBean.Sex == "1") "性别:男" else "性别:女"
                    LogUtils.i("userList======${bodyFatUserBean.memberName}")
                }

                // Drawn after the member fields are set so they appear in the bitmap, and the
                // bitmap must exist before sharePdf can write it.
                val bitmap = convertView2Bitmap(view)
                sharePdf(bitmap)

                // Shares whatever `path` holds when clicked, so it depends on sharePdf having
                // finished.
                findViewById<Button>(R.id.iv_bg).setOnClickListener {
                    shareFile(this, File(path), "application/pdf")

                }

            }
        }

    }

    /**
     * Types 9 and 36 map to fixed names and other types go through Device's name lookup; the
     * result is empty when there is no record and forms the start of the PDF file name.
     */
    fun getDeviceName(): String {
        var deviceName = ""
        record?.let {
            LogUtils.i("it.oxyDataType====" + it.oxyDataType)
            deviceName = if (it.oxyDataType == 9) {
                "O2Ring"
            } else if (it.oxyDataType == 36) {
                "W20"
            } else {
                Device.getInstance().getDeviceTypeName2(it.oxyDataType)
            }
        }
        return deviceName
    }

    /**
     * Fills the off-screen report from `record` and wires the toolbar share action; with no record
     * only the toolbar part runs.
     */
    private fun initView() {
        view = View.inflate(this@OxyReportActivity, R.layout.oxy_report_activity, null)
        // convertView2Bitmap reads these layout params for the layout size, so this must be set
        // before the view is drawn.
        view.layoutParams = LinearLayout.LayoutParams(A4_WIDTH, A4_HEIGHT)
        LogUtils.i("record======$record")
        record?.let {
            if (it.familyID == "-1") {
                it.userID
            }
            //备注
            view.findViewById<TextView>(R.id.remark).text = "备注:${it.remake}"
            view.findViewById<TextView>(R.id.time_start).text =
                "开始时间：${formatDateTime(it.startTime)}"
            view.findViewById<TextView>(R.id.time_end).text = "结束时间：${formatDateTime(it.endTime)}"
            view.findViewById<TextView>(R.id.time_length).text =
                "记录时长：${it.recordDuration.formatDurationCn()}"
            record!!.getOCDropGTFourPercentStr()
            getString(R.string.device_none)
            view.findViewById<TextView>(R.id.odi_time).text =
                "氧含量跌落＞3%:${it.percentODI_3 and 255}"
            view.findViewById<TextView>(R.id.hour_odi_time).text =
                "平均氧含量跌落＞3%/小时:${"${it.getODI3Str("0", getString(R.string.device_none))}"}"
            view.findViewById<TextView>(R.id.count_odi).text =
                "氧含量跌落＞4%:${record!!.getOCDropGTFourPercentStr()}"
            view.findViewById<TextView>(R.id.hour_count_odi).text =
                "平均氧含量跌落＞4%/小时:${"${it.getAvgOCDropGTFourPercentStr("0", getString(R.string.device_none))}"}"

            //spo2 >=95  90>=spo2<=94  spo2<90
            val o2Array = it.o2List.map { it.spO2.toByte() }
                .filter { (it in 1 until 65535) }
            // Each SpO2 share is the count in a band over all kept samples, e.g. 300 of 400
            // samples at 95..100 gives 0.75; values above 100 fall in no band, so the three shares
            // can add up to less than 1.
            val o2WithLess95 =
                ((o2Array.filter { (it in 95 until 101) }.size.toFloat())
                        / o2Array.size.toFloat())
            val o2Between90_95 =
                ((o2Array.filter { (it in 90 until 95) }.size.toFloat())
                        / o2Array.size.toFloat())
            val o2MoreThen90 =
                ((o2Array.filter { (it in 1 until 90) }.size.toFloat())
                        / o2Array.size.toFloat())

            //spo2时长
            val o2LessTime95 = o2WithLess95 * it.recordDuration
            // Band durations are share times record length in seconds, e.g. 0.75 * 28800 = 21600
            // s, shown by formatDurationHms as 6 h.
            val o2GreaterTime95_90 = o2Between90_95 * it.recordDuration
            val o2GreaterTime90 = o2MoreThen90 * it.recordDuration

            // deviceType and sn keep their defaults (-1 and "----") when the record has no
            // deviceInfo.
            if (record!!.deviceInfo != null) {
                deviceType = record!!.deviceInfo.deviceType
                sn = record!!.serialNumber.toString()
                LogUtils.i("deviceType====$deviceType", sn)
            }

            view.findViewById<TextView>(R.id.spo2_time_1).text =
                o2LessTime95.toInt().formatDurationHms()
            // The share is scaled to a percent before rounding, e.g. 0.756 gives "76%".
            view.findViewById<TextView>(R.id.spo2_percent_1).text =
                decimalFormat.format(o2WithLess95 * 100) + "%"
            view.findViewById<TextView>(R.id.spo2_time_2).text =
                o2GreaterTime95_90.toInt().formatDurationHms()
            view.findViewById<TextView>(R.id.spo2_percent_2).text =
                decimalFormat.format(o2Between90_95 * 100) + "%"
            view.findViewById<TextView>(R.id.spo2_time_3).text =
                o2GreaterTime90.toInt().formatDurationHms()
            view.findViewById<TextView>(R.id.spo2_percent_3).text =
                decimalFormat.format(o2MoreThen90 * 100) + "%"
            //pr list
            val pulseRates = it.o2List.map { it.hr.toInt() }.filter { (it in 1 until 65535) }
            // All pulse, chart, SpO2 summary and score fields are filled only when at least one
            // pulse sample is above 0; otherwise those views keep their layout text.
            if (pulseRates.isNotEmpty()) {
                // Type 45 counts 141 and above as high and 50..140 as normal; other types use 121
                // and 50..120; 1..49 is low for both, and values over 255 fall in no band.
                val prAbove = if (isChild(it.oxyDataType)) 141 else 121
                val prNormalMax = if (isChild(it.oxyDataType)) 140 else 120
                val prHigh = pulseRates.filter { (it in prAbove..255) }.size.toFloat() / pulseRates.size
                val prNormal = pulseRates.filter { (it in 50..prNormalMax) }.size.toFloat() / pulseRates.size
                val prLow = pulseRates.filter { (it in 1..49) }.size.toFloat() / pulseRates.size

                view.findViewById<TextView>(R.id.pr_time_1).text =
                    (it.recordDuration * prHigh).toInt().formatDurationHms()
                view.findViewById<TextView>(R.id.pr_percent_1).text = decimalFormat.format(prHigh * 100) + "%"
                view.findViewById<TextView>(R.id.pr_time_2).text =
                    (it.recordDuration * prNormal).toInt().formatDurationHms()
                view.findViewById<TextView>(R.id.pr_percent_2).text = decimalFormat.format(prNormal * 100) + "%"
                view.findViewById<TextView>(R.id.pr_time_3).text =
                    (it.recordDuration * prLow).toInt().formatDurationHms()
                view.findViewById<TextView>(R.id.pr_percent_3).text =
                    decimalFormat.format(prLow * 100) + "%"

                var prChart: BoPdfPrChart = view.findViewById(R.id.prchart)
                var prChart_move: BoPdfMoveChart = view.findViewById(R.id.prchart_move)
                var prChart_o2: BoPdfO2Chart2 = view.findViewById(R.id.prchart_o2)
                // Each chart gets the same start time and duration so their time axes line up;
                // data list 1 feeds the pulse chart, 2 the motion chart and 0 the SpO2 chart.
                prChart.setValue(
                    it.startTime,
                    it.recordDuration,
                    it.getAllDataList(1).map { Pair(it, false) })
                prChart_move.setValue(it.startTime, it.recordDuration, it.getAllDataList(2))
                prChart_o2.setValue(it.startTime, it.recordDuration, it.getAllDataList(0))

                val o2Between80_90 =
                    ((o2Array.filter { (it in 80 until 90) }.size.toFloat())
                            / o2Array.size.toFloat())
                val o2Between70_80 =
                    ((o2Array.filter { (it in 70 until 80) }.size.toFloat())
                            / o2Array.size.toFloat())
                val o2LessThen70 =
                    ((o2Array.filter { (it in 1 until 70) }.size.toFloat())
                            / o2Array.size.toFloat())
                // Five shares, from the highest SpO2 band (95..100) to the lowest (1..69), in the
                // order the chart takes them.
                view.findViewById<OxyLevelChart>(R.id.the_oxychart).setData(
                    listOf(
                        o2WithLess95,
                        o2Between90_95,
                        o2Between80_90,
                        o2Between70_80,
                        o2LessThen70
                    )
                )
                view.findViewById<TextView>(R.id.pie_percent_1_time).text =
                    (it.recordDuration * o2WithLess95).toInt().formatDurationHms()
                view.findViewById<TextView>(R.id.pie_percent_1).text =
                    decimalFormat.format(o2WithLess95 * 100) + "%"
                view.findViewById<TextView>(R.id.pie_percent_2).text =
                    decimalFormat.format(o2Between90_95 * 100) + "%"
                view.findViewById<TextView>(R.id.pie_percent_3_time).text =
                    (it.recordDuration * o2Between90_95).toInt().formatDurationHms()
                view.findViewById<TextView>(R.id.pie_percent_3).text =
                    decimalFormat.format(o2Between80_90 * 100) + "%"
                view.findViewById<TextView>(R.id.pie_percent_4_time).text =
                    (it.recordDuration * o2Between80_90).toInt().formatDurationHms()
                view.findViewById<TextView>(R.id.pie_percent_4).text =
                    decimalFormat.format(o2Between70_80 * 100) + "%"
                view.findViewById<TextView>(R.id.pie_percent_5_time).text =
                    (it.recordDuration * o2Between70_80).toInt().formatDurationHms()
                view.findViewById<TextView>(R.id.pie_percent_5).text =
                    decimalFormat.format(o2LessThen70 * 100) + "%"
                view.findViewById<TextView>(R.id.pie_percent_6_time).text =
                    (it.recordDuration * o2LessThen70).toInt().formatDurationHms()
                // Computed from the filtered SpO2 samples; the block only checks that pulse
                // samples exist.
                val maxSpo2 = o2Array.maxOf { it }
                val minSpo2 = o2Array.minOf { it }
                val avgSpo2 = o2Array.average().toInt()
                val spo2Reading = view.findViewById<View>(R.id.info_holder_spo2)
                spo2Reading.findViewById<TextView>(R.id.info_tv).text = "${maxSpo2}"
                spo2Reading.findViewById<TextView>(R.id.reading).text = "${avgSpo2}"
                spo2Reading.findViewById<TextView>(R.id.info_tv2).text = "${minSpo2}"
                // The maximum pulse ignores readings of 255 and above, while minimum and average
                // use every kept pulse sample.
                val maxPr = pulseRates.filter { it >= 0 && it < 255 }.maxOf { it }
                val minPr = pulseRates.minOf { it }
                val avgPr = pulseRates.average().toInt()

                var prHolderInfoTv2: View =
                    view.findViewById<View>(R.id.info_holder_pr)
                // The time of the minimum pulse is shown only when initData found an interval.
                if (interval > 0) {
                    var index = pulseRates.indexOf(minPr)

                    // indexOf gives the first minimum's position in the filtered list; e.g.
                    // interval 4 and index 100 give 4 * 100 * 1000 = 400000 ms, 6 min 40 s after
                    // startTime.
                    val addtimes = interval * index *1000
                    val csdate = record!!.startTime + addtimes
                    val date = Date(csdate)

                    // Formats in the device's default time zone.
                    val sdf = SimpleDateFormat("HH:mm:ss")
                    val formattedTime = sdf.format(date)

                    var str = "${minPr}" + "\n${formattedTime}"
                    prHolderInfoTv2.findViewById<TextView>(R.id.pr_min).text = str
                } else {
                    prHolderInfoTv2.findViewById<TextView>(R.id.pr_min).text = "${minPr}"
                }
                prHolderInfoTv2.findViewById<TextView>(R.id.pr_max).text = "${maxPr}"
                prHolderInfoTv2.findViewById<TextView>(R.id.pr_avg).text = "${avgPr}"

                // 记录不足1小时显示<1h，评分超出范围显示--
                val durationms = it.recordDuration
                // recordDuration is in seconds here, so anything under 3600 shows "<1h" and leaves
                // the score chart unset.
                if (durationms < 3600) {
                    view.findViewById<TextView>(R.id.osa_level).text = "<1h"
                } else {
                    // The stored score is scaled by 0.1, e.g. 85 becomes 8.5 and shows as "8.50";
                    // 110 becomes 11.0, fails the check below and shows "--".
                    var mO2Score = it.oxygenScore * 0.1f
                    LogUtils.i("mO2Score====", mO2Score)

                    if (mO2Score < 11) {
                        val formattedNumber = String.format("%.2f", mO2Score)
                        view.findViewById<TextView>(R.id.osa_level).text = formattedNumber
                        view.findViewById<BoDetailScore>(R.id.osa_level_chart).setScore(mO2Score)
                    } else {
                        view.findViewById<TextView>(R.id.osa_level).text = "--"
                    }
                }
            }
        }

        // The toolbar's right-hand action becomes the share button for the generated PDF.
        findViewById<View>(R.id.toolbar)
            .findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv).text = "分享"
        findViewById<View>(R.id.toolbar)
            .findViewById<View>(com.welsanex.db.R.id.public_toolbar_right).setOnClickListener {
                shareFile(this, File(path), "application/pdf")
            }
    }

    fun isBaby(deviceType: Int) = deviceType == 45
    /**
     * isChild decides the pulse thresholds in initView; isBaby gives the same answer for type 45
     * only.
     */
    fun isChild(deviceType: Int) = deviceType == 45

    /**
     * The three init calls depend on one another in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        initLivent()
    }

    /**
     * The view is not in a window, so it is measured at exactly A4 size and laid out by hand
     * before being drawn into a new ARGB_8888 bitmap.
     */
    fun convertView2Bitmap(view: View): Bitmap {
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Uses the layout params set in initView, which equal the measured size because both specs
        // are EXACTLY.
        view.layout(
            0, 0, view.layoutParams.width,
            view.layoutParams.height
        )
        view.draw(canvas)
        return bitmap
    }

    fun getCurrentDateTimeFormatted(): String {
        val current = LocalDateTime.now()
        // Second-level timestamp keeps file names from repeated exports apart, e.g.
        // 20240101083000.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        return current.format(formatter)
    }

    /**
     * Writes the bitmap as a PDF off the main thread, then shows it and records its path for
     * sharing.
     */
    fun sharePdf(bitmap: Bitmap) {
        val pdfDir = getExternalFilesDir(null)
        // The block waits until the screen is resumed and is suspended while it is not.
        lifecycleScope.launchWhenResumed {
            val file = withContext(Dispatchers.Default){
                 // Keeps at most the last four characters, e.g. "AB123456" becomes "3456".
                 sn = if (sn.length > 4) sn.takeLast(4) else sn
                 val file = File(pdfDir, "${getDeviceName()} ${getCurrentDateTimeFormatted()}.pdf")
                saveBitmap2Pdf(file, listOf(bitmap))
            }
            // Back on the main thread after withContext, so the view and `path` are updated there.
            findViewById<PDFView>(R.id.pdfView).fromFile(file).load()
            path = file.absolutePath
        }

    }

    /**
     * One PDF page per bitmap, each page the bitmap's own size; the file passed in is returned
     * whether or not writing succeeded.
     */
    fun saveBitmap2Pdf(file: File, bitmaps: List<Bitmap>): File {
        try {
            // 流程
            // 1. 创建pdf document
            val document = PdfDocument()
            // 2. 打开一页
            bitmaps.forEachIndexed { index, bitmap ->
                val pageInfo = PdfDocument.PageInfo.Builder(
                    bitmap.width, bitmap.height, 1
                ).create()
                // Each page must be finished before the next startPage call.
                val page = document.startPage(pageInfo)
                // 3. 绘制页面内容
                val canvas = page.canvas
                val paint = Paint()
                // Fills the page with white first so transparent pixels in the bitmap print white.
                paint.setColor(Color.parseColor("#ffffff"))
                canvas.drawPaint(paint)
                // 画bitmap
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                // 4. 关闭页面，未被关闭的页面作为失败页面，将不写入文档中
                document.finishPage(page)
            }
            // 5. 将文档写入文件
            document.writeTo(FileOutputStream(file))
            // 6. 关闭文档
            document.close()
        } catch (e: Exception) {
        }
        // Callers get the same File object they passed in.
        return file
    }

    /**
     * Shares the file through the system chooser; type defaults to JPEG, and both callers here
     * pass a PDF type.
     */
    fun shareFile(context: Context, file: File, type: String = "image/jpeg") {
        // On three device brands running Android 9 or later, the overlay permission must be
        // granted before sharing.
        if ((isXiaomi() || isOPPO() || isVIVO()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!Settings.canDrawOverlays(context)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:" + context.packageName)
                (context as Activity).startActivityForResult(intent, 0)
                // The share is skipped here, so the user has to tap share again after granting the
                // permission.
                return
            }
        }
        LogUtils.e(file.absolutePath)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = type
        // Lets the receiving app read the content URI without access to the file path.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // inside one of its configured paths or getUriForFile throws.
        val contentUri = FileProvider
            .getUriForFile(context, "${context.packageName}.com.evvelor.lib.duoek.fileprovider", file)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        try {
            val chooserIntent = Intent.createChooser(intent, context.getString(R.string.Share))
            val resInfoList =
                context.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)

            // Grants URI access to every package that resolves the chooser intent, in addition to
            // the flags set on the intent.
            resInfoList.forEach { resolveInfo ->
                context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            context.startActivity(chooserIntent)
        } catch (ex: ActivityNotFoundException) {

        }
    }

    /**
     * Brand match is a lowercase equality, so both "XIAOMI" and "Xiaomi" match.
     */
    fun isXiaomi(): Boolean {
        return Build.BRAND != null && Build.BRAND.lowercase(Locale.getDefault()).equals("xiaomi")
    }

    fun isVIVO(): Boolean {
        return Build.BRAND != null && Build.BRAND.lowercase(Locale.getDefault()).equals("vivo")
    }

    fun isOPPO(): Boolean {
        return Build.BRAND != null && Build.BRAND.lowercase(Locale.getDefault()).equals("oppo")
    }

    /**
     * Adjusts the PDF viewer's top margin on every resume; the layout parent must be a
     * RelativeLayout or the cast fails.
     */
    override fun onResume() {
        super.onResume()
        val h = getNavigationBarHeight()
        val pdfView = findViewById<PDFView>(R.id.pdfView)
        val params = pdfView.layoutParams as RelativeLayout.LayoutParams
        // Uses -160 dp when the system defines a navigation bar height and -200 dp otherwise.
        params.topMargin = if (h > 0) DensityUtil.dip2px(-160f) else DensityUtil.dip2px(-200f)
        pdfView.layoutParams = params

    }

    /**
     * Reads the platform's navigation_bar_height dimension in pixels and returns 0 when the
     * resource is not defined.
     */
    fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }


    /**
     * Zero hours and zero minutes are left out while seconds always show, e.g. 3725 gives "1 h 2 m
     * 5 s" and 59 gives "59 s".
     */
    private fun getDuration(duration: Int): String {
        val h = duration / 3600
        val m = (duration / 60) % 60
        val s = duration % 60
        return (if (h > 0) "$h h " else "") + (if (m > 0) "$m m " else "") + "$s s"
    }
}
