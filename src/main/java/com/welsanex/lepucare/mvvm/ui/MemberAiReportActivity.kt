/*
 * Displays an ECG record's PDF report and lets the user save or share it, and can also rebuild an
 * AI report PDF from the raw record. On creation it reads an EcgCustomBean from the launching
 * intent, downloads the PDF at its pdfUrl into the app's external files directory, shows it in a
 * PDFView and keeps the local path in pdfPath, which the save and share handlers both read. Saving
 * goes through a document-creation picker whose launcher is registered in initShare, and sharing
 * hands the file to other apps as a FileProvider Uri. The rebuild path starts in downloadOldData,
 * which fetches and parses the raw file into er1Record and asks the view model for AI results. The
 * state observer in bind copies those results into er1Record and calls inflateReportView, whose
 * Observable lays out header, diagnosis, wave and footer views 1260 px wide, renders them to
 * bitmaps and writes them into an A4 PDF.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.github.barteksc.pdfviewer.PDFView
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfWriter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.gps.DownloadUtil
import com.welsanex.lepucare.er1.ReportUtil
import com.welsanex.lepucare.mvp.model.AiReportModel
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberOldAiResultViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.permission.PermissionUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.analyse.FragmentListItem
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ItextPdfHeaderFooter
import com.evvelor.lib.duoek.utils.RecordReportUtils
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.lib.duoek.widget.FilterECGReportWave
import com.evvelor.lib.duoek.widget.FilterEcgView
import com.evvelor.v2.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.armscomponent.commonsdk.utils.RxUtil
import okhttp3.OkHttpClient
import org.apache.commons.io.IOUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
@Route(path = "/app/MemberAiReportActivity")
class MemberAiReportActivity : Hilt_MemberAiReportActivity() {
    /**
     * Supplies AI analysis results through its state, which bind observes.
     */
    val viewModel: MemberOldAiResultViewModel by viewModels()
    /**
     * Set once in initView from the launching intent and read for pdfUrl, original file name and
     * path, data type and file id.
     */
    lateinit var ecgCustomBean:EcgCustomBean
    /**
     * Assigned only in downloadOldData's completion callback, and bind writes into it, so reaching
     * bind's data branch before that throws UninitializedPropertyAccessException.
     */
    lateinit var er1Record: Record
    /**
     * Local path of the downloaded PDF; it stays empty until a download succeeds.
     */
    var pdfPath = ""
    override fun getLayoutId(): Int = R.layout.activity_ai_report

    /**
     * registerForActivityResult must run before the activity is started, which holds because
     * onCreate reaches initShare through initView.
     */
    private lateinit var startActivitylaunch: ActivityResultLauncher<Intent>
    /**
     * initView runs before bind, so ecgCustomBean is set before the state observer is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bind()
    }

    private fun initView() {
        // Expects a bundle extra whose Serializable value uses the same key; a missing bundle or
        // value makes the cast to the non-null type throw.
        ecgCustomBean = intent.getBundleExtra("ecgCustomBean")?.getSerializable("ecgCustomBean") as EcgCustomBean
        // With an empty URL only the message is shown, so pdfPath stays empty and saving or
        // sharing has no file.
        if (ecgCustomBean.pdfUrl.length > 0) {
            downloadFile(ecgCustomBean.pdfUrl)
        } else {
            Toast.makeText(this,getString(R.string.can_not_find_report),Toast.LENGTH_LONG).show()
        }
        initShare()
    }

    private fun downloadOldData() {
        // A dedicated client with 120-second connect, read and write timeouts is used for this
        // download.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()


        val originalFileName = ecgCustomBean.originalFileName
        // The name runs from the first "R", or else the first "E", up to the first "."; for
        // example "abE7.dat" gives "E7". With neither letter it stays empty.
        var datName = ""

            if (originalFileName.contains("R")) {
                datName = originalFileName.substring(originalFileName.indexOf("R"),originalFileName.indexOf("."))
            } else if (originalFileName.contains("E")) {
                datName = originalFileName.substring(originalFileName.indexOf("E"),originalFileName.indexOf("."))
            }

        // Saves originalFilePath into downloadDir under datName, the same name used to read it
        // back below.
        AndroidNetworking.download(ecgCustomBean.originalFilePath, Constants.PATH.downloadDir, datName)
            .setTag("downloadDat")
            .setOkHttpClient(okHttpClient)
            .setPriority(Priority.MEDIUM)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->

            }
            .startDownload(object : DownloadListener {

                override fun onDownloadComplete() {
                    // Only data type 3 is parsed; any other type is downloaded and then ignored.
                    if (ecgCustomBean.ecgDataType.toInt()==3) {
                        val bs = FileIOUtils.readFile2BytesByStream(Constants.PATH.downloadDir + datName)
                        er1Record = Record()
                        er1Record.fileName = datName
                        er1Record.parse(bs)
                        // The results arrive asynchronously through viewModel.state, where bind
                        // attaches them to er1Record.
                        viewModel.loadAiAnalysisResult(ecgCustomBean.fileId.toInt())
                    }

                }

                override fun onError(anError: ANError) {
                   // A failed download is only logged, so no AI result is requested.
                   LogUtils.i("下载出错",ecgCustomBean.originalFileName)
                }

            })
    }

    private fun downloadFile(url: String) {
        // getExternalFilesDir can return null when storage is unavailable, and the !! below would
        // then throw.
        val filePath = this.getExternalFilesDir(null)
        // The indicator stays up until either the success or the failure callback hides it.
        showLoading()
        DownloadUtil.getInstance().download(url, filePath!!.absolutePath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloading(progress: Int) {
            }

            override fun onDownloadSuccess(filepath: String?) {
                // Stores the path for the save and share actions.
                pdfPath = filepath!!
                findViewById<PDFView>(R.id.pdfView).fromFile(File(filepath)).load()
                hideLoading()
                LogUtils.i("loadRecord  downloadFile succ:" + url + "====" + filepath)
            }

            // A failure hides the loading indicator, shows a message and leaves pdfPath empty.
            override fun onDownloadFailed() {
                runOnUiThread {
                    hideLoading()
                    Toast.makeText(this@MemberAiReportActivity, getString(R.string.can_not_find_report), Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun initShare() {

        // The share icon and click handler are set on the toolbar container, which is then hidden.
        findViewById<View>(R.id.title_ic).findViewById<ImageView>(com.welsanex.db.R.id.public_toolbar_right_iv).setImageResource(com.welsanex.db.R.drawable.tab_icon_share_selected)
        findViewById<View>(R.id.title_ic).visibility = View.GONE
        findViewById<View>(R.id.title_ic).findViewById<RelativeLayout>(com.welsanex.db.R.id.public_toolbar_right).setOnClickListener {
            // Ignores repeated clicks on the toolbar within AntiShakeUtil's window.
            if (AntiShakeUtil.isRepeatedClick(findViewById<View>(R.id.title_ic))) return@setOnClickListener
            // The bottom sheet is built only inside the callback that runs after storage
            // permission is granted.
            PermissionUtils.requestStoragePermissions(this) {
                val qmuiBottomSheet = QMUIBottomSheet.BottomListSheetBuilder(this)
                qmuiBottomSheet.apply {
                    addItem(getString(R.string.public_save))
                    addItem(getString(com.welsanex.db.R.string.public_share))
                    addItem(getString(R.string.public_cancel))
                    setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        // Positions follow the order of addItem: 0 saves, 1 shares, and 2 (cancel)
                        // only dismisses.
                        when (position) {
                            0 -> {
                                // Suggests the bare file name, so "/a/b/report.pdf" gives
                                // "report.pdf"; with no slash, lastIndexOf returns -1 and the
                                // whole path is used.
                                val s1 = pdfPath.substring(pdfPath.lastIndexOf("/") + 1)
                                createFile(s1)
                            }
                            1 -> {
                                shareUri()
                            }
                        }
                    }
                }.build().show()
            }
        }
        // A cancelled picker returns no Uri and nothing is copied; otherwise the bytes at pdfPath
        // are streamed into the chosen document.
        startActivitylaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // Handle the returned Uri
            result.data?.data?.also { uri ->
                FileInputStream(pdfPath).use { fileInputStream ->
                    applicationContext.contentResolver.openOutputStream(uri).use { outputStream ->
                        // Copy the report to the chosen location
                        IOUtils.copy(fileInputStream, outputStream)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun createFile(fileName: String) {
        // Asks the system picker for a new PDF document with the suggested name; the chosen Uri
        // comes back to startActivitylaunch's callback.
        Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, fileName)
        }.also { startActivitylaunch.launch(it) }
    }

    private fun bind() {
        // Errors go to HttpError; a successful result copies four lists into er1Record before the
        // report views are built from it.
        observe(viewModel.state) { data ->
            data.error?.let {
                HttpError.showError(it, this@MemberAiReportActivity)
            }
            data.data?.let {
                er1Record.aiResultList = it.aiResultList
                er1Record.posList = it.posList
                er1Record.fragmentList = it.fragmentList
                er1Record.labelList = it.labelList
                inflateReportView(this,er1Record)
            }
        }
    }

    private fun shareUri() {
        val file = File(pdfPath)
        // Nothing happens when the PDF has not been downloaded.
        if (file.exists()) {
            LogUtils.i("share filePath===" + file.absolutePath, file.exists())
            Intent().apply {
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for this provider authority.
                putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        this@MemberAiReportActivity,
                        packageName + ".com.evvelor.lib.duoek.fileprovider",
                        file
                    )
                )
                action = Intent.ACTION_SEND
                type = "application/pdf"
                putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report")
                // The read grant lets the receiving app open the content Uri.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.also { startActivity(it) }
        }

    }

    /**
     * Renders the views to bitmaps and writes them to reportDir under a name derived by
     * RecordUtil.getAiPdfName.
     */
    private fun makeRecordReport(context: Context, record: Record, reportView: ArrayList<View>): File {
        val bitmaps = convertView2Bitmap(reportView)
        val dir = File(Constants.PATH.reportDir)
        return saveBitmap2Pdf(context, dir, record.fileName, bitmaps)
    }


    private fun convertView2Bitmap(views: ArrayList<View>): ArrayList<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        views.forEach {
            //需要测量
            it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            LogUtils.i("view report", it.measuredWidth.toFloat(), it.measuredHeight)
            // A4_HEIGHT is a shared static field that is overwritten for each view.
            AiReportModel.A4_HEIGHT = (it.measuredHeight * 1260 / it.measuredWidth.toFloat()).toInt()
            it.measure(
                View.MeasureSpec.makeMeasureSpec(1260, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(AiReportModel.A4_HEIGHT, View.MeasureSpec.EXACTLY))
            val bitmap = Bitmap.createBitmap(it.measuredWidth, it.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // These views are never attached to a window, so layout must be called explicitly
            // before draw or they render at zero size.
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            try {
                it.draw(canvas)
            }catch (e :Exception) {
                Log.e("Exception e",""+e.message)
            }
            bitmaps.add(bitmap)
        }
        return bitmaps
    }

    private fun saveBitmap2Pdf(context: Context, dir: File, fileName: String, bitmaps: ArrayList<Bitmap>): File {
        // An empty list is only logged; the PDF is still written without images.
        if (bitmaps.isEmpty()) {
            LogUtils.i("bitmap为空")
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // An existing file with this name is truncated and overwritten by the FileOutputStream
        // below.
        val file = File(dir, RecordUtil.getAiPdfName(fileName))
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // A4 page with no left or right margin and 45-point top and bottom margins.
        val document = Document(PageSize.A4, 0f, 0f,45f,45f)
        try {
            val fileOutputStream = FileOutputStream(file)
            val writer: PdfWriter = PdfWriter.getInstance(document, fileOutputStream)
            // The logo is passed as PNG bytes to the header and footer page event, which is
            // registered before open so that it applies to every page.
            var icon = BitmapFactory.decodeResource(context.resources, com.welsanex.db.R.drawable.public_ic_report_logo)
            val baos = ByteArrayOutputStream()
            icon.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val headersFooter = ItextPdfHeaderFooter(BaseFont.createFont(), baos.toByteArray())
            writer.setPageEvent(headersFooter)
            document.open()

            // Each page bitmap is re-encoded losslessly as PNG before being added as an image.
            for (nb in bitmaps) {
                val baos = ByteArrayOutputStream()
                nb.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val bytes = baos.toByteArray()
                addImage(document, bytes)
                baos.close()
            }
            document.newPage()
            // Closing the document flushes the PDF to the stream. Both exception types are only
            // printed, and the file is returned even if writing stopped partway.
            document.close()
            fileOutputStream.close()
        } catch (e: DocumentException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * 添加图片到pdf文件
     * @param document pdf文件
     * @param byteArray 文件数据
     */
    private fun addImage(document: Document, byteArray: ByteArray) {
        val image: Image = Image.getInstance(byteArray)
        // At 47 percent, a 1260-px bitmap becomes about 592 points wide, just inside the 595-point
        // width of an A4 page.
        image.scalePercent(47f)
        document.add(image)
    }

    /**
     * The views are built and the PDF is written inside the map steps, so nothing happens until
     * the returned Observable emits.
     */
    fun inflateReportView(context: Context?, record: Record): Observable<File>? {
        return RxUtil
            .emptyStringObservable()
            .map { _ ->
                val viewList = ArrayList<View>()
                val inflater = LayoutInflater.from(context)
                val headerView = inflater.inflate(R.layout.ai_report_header_1260, null)
                // One set of params, 1260 px wide with wrap-content height, is shared by the
                // header and diagnosis views and by the footer.
                val rowLayout = RelativeLayout.LayoutParams(1260, RelativeLayout.LayoutParams.WRAP_CONTENT)
                headerView.layoutParams = rowLayout
                ReportUtil.fillReportInfo(context, record.familyID)
                // The record start time is passed in seconds.
                RecordReportUtils.fillRecordFields(context, headerView, record, TimeUnit.MILLISECONDS.toSeconds(record.startTimeInMillis), 0)
                viewList.add(headerView)
                for (aiResult in record.aiResultList) {
                    val aiDiagnosisView = inflater.inflate(R.layout.ai_report_diagnosis_item_layout, null)!!
                    aiDiagnosisView.layoutParams = rowLayout
                    aiDiagnosisView.findViewById<TextView>(R.id.ai_report_diagnose).text = (aiResult.aiDiagnosis)
                    // Turns literal backslash-n sequences in the text into real line breaks.
                    aiDiagnosisView.findViewById<TextView>(R.id.ai_report_desc).text = (aiResult.phoneContent).replace("\\n", "\n")
                    viewList.add(aiDiagnosisView)
                }

                // Worked values: pix_speed = 25*6*7.8 = 1170 and pix_gain = 10*6*6 = 360, both
                // passed to each wave view.
                val draw_len_mm = 6f
                val pix_speed = 25f * draw_len_mm * 7.8f
                val pix_gain = 10f * draw_len_mm * 6f

                val fragmentList = record.fragmentList
                // Sorts record.fragmentList in place by integer startPose, so the record itself is
                // reordered.
                Collections.sort(fragmentList) { r, q ->  r.startPose.toInt().compareTo( q.startPose.toInt()) }
                val resultArr: MutableList<FragmentListItem> = ArrayList()
                var i = 0
                val length: Int = fragmentList.size
                while (i < length) {
                    val f = fragmentList[i]
                    // Duplicates are detected with FragmentListItem's equals and skipped, while i
                    // keeps counting, so the index passed to the wave view can skip numbers.
                    if (!resultArr.contains(f)) {
                        resultArr.add(f)
                        val layoutItems = inflater.inflate(R.layout.ai_report_wave_item_layout, null, false)
                        layoutItems.findViewById<TextView>(R.id.report_wave_type).text = (f.name)
                        // Start time is startPose halved, divided by 125 and added as seconds to
                        // the record start; for example startPose 2500 gives 1250, then 10 seconds
                        // after the start.
                        layoutItems.findViewById<TextView>(R.id.report_wave_time).text = (
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()

                                ).format(
                                        (
                                        Date(
                                            TimeUnit.SECONDS.toMillis(
                                                (f.startPose.toInt() / 2).toLong() / 125 + TimeUnit.MILLISECONDS.toSeconds(
                                                    record.startTimeInMillis
                                                )
                                            )
                                        )
                                            )
                                    )
                                )
                        Logger.debug(FilterEcgView::class.java, "time " + ((f.startPose.toInt() / 2).toLong() / 125 + TimeUnit.MILLISECONDS.toSeconds(record.startTimeInMillis)))
                        record.recordingTime

                        val rel = layoutItems.findViewById<RelativeLayout>(R.id.wave_layout)
                        // 1260x390 params centred horizontally, shared by the item layout and its
                        // wave view.
                        val waveLayout = RelativeLayout.LayoutParams(1260, 390)
                        waveLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                        layoutItems.layoutParams = waveLayout
                        // Receives the sorted-list index i and the halved startPose as the wave's
                        // starting position.
                        val wave_view = FilterECGReportWave(
                            context, record,
                            pix_speed,
                            pix_gain,
                            0,
                            i,
                            (f.startPose.toInt() / 2)
                        )
                        wave_view.layoutParams = waveLayout
                        wave_view.invalidate()
                        rel.addView(wave_view)
                        viewList.add(layoutItems)

                    }
                    i++
                }

                // Closes the data file returned by Constant.getRealm() once every wave view has
                // been built.
                Constant.getRealm().close()


                // 报告尾部
                val footerView = inflater.inflate(R.layout.ai_report_footer_1260, null)
                footerView.layoutParams = rowLayout
                viewList.add(footerView)

                viewList
            }.map { views ->
                makeRecordReport(this, record, views)
            }
    }
}
