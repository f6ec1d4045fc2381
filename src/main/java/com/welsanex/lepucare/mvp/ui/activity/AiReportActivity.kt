/*
 * Downloads a report PDF from the URL passed in the intent, shows it in a PDF view, and lets the
 * user save or share it. onCreate reads the extras and starts the download, and the loading
 * indicator is hidden when the file is shown, when the download fails, or when an
 * "ecg_report_complete" event arrives. A download that finishes while the activity is paused is
 * held in pendingPdfPath and loaded in onResume. After storage permission is granted, the toolbar
 * icon opens a sheet whose actions depend on type: a watch bitmap goes to the gallery or out as a
 * JPEG, and other reports are copied to a user-chosen document or shared as a PDF through a
 * FileProvider URI.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.github.barteksc.pdfviewer.PDFView
import com.welsanex.db.R
import com.welsanex.lepucare.R.id
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.gps.DownloadUtil
import com.welsanex.lepucare.ble.util.FileUtils
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ShareUtils
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.permission.PermissionUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmField
import me.jessyan.armscomponent.commonsdk.core.Constants
import org.apache.commons.io.IOUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Module: Router for the ai report
 */
@Route(path = "/app/AiReportActivity")
class AiReportActivity: BaseActivity() {

    /**
     * Toolbar icon that opens the save/share sheet; onCreate dereferences it with !!, so it must
     * already be bound when onCreate runs.
     */
    @BindView(R.id.public_toolbar_right_iv)
    @JvmField
    var mRight: ImageView? = null

    /**
     * Remote report location; when it is empty onCreate starts no download, and it also feeds
     * DownloadUtil.getFileName when a local copy has to be located.
     */
    var pdfUrl: String? = null
    /**
     * Passed through RecordUtil.getAiPdfName to name both the saved document and the report file
     * looked up in the report directories.
     */
    var fileName: String? = null
    /**
     * Record kind from the intent, defaulting to 0; values 1, 2 and 4 take the watch-image paths
     * in the sheet and in shareUri.
     */
    var type: Int = 0
    /**
     * Last file shown in the PDF view, overwritten by shareUri with the temporary JPEG path.
     */
    var path: String? = null
    var watchBitmap: Bitmap? = null
    /**
     * Set in onPause and cleared in onResume so the download callback knows whether to load now or
     * defer.
     */
    var isPause: Boolean = false
    /**
     * Download result waiting for onResume; holds at most one path, and a later result replaces an
     * earlier one.
     */
    private var pendingPdfPath: String? = null
    @BindView(R.id.report_image)
    @JvmField
    var reportImage: ImageView? = null
    override fun getLayoutId(): Int = R.layout.activity_ai_report


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.public_report)
        mRight!!.setImageResource(R.drawable.tab_icon_share_selected)
        ARouter.getInstance().inject(this)

        pdfUrl = intent.getStringExtra("pdfUrl")
        fileName = intent.getStringExtra("fileName")
        type = intent.getIntExtra("type", 0)

        val mainHandler = object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                if(msg.what == 1){
                    val obj = msg.obj as HashMap<*, *>
                    val share_type = obj["share_type"] as Int
                    val rmbitmap = obj["bitmap"] as Bitmap?
                    val path = obj["path"] as String?
                    val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
                    val fileName = LoginUtil.getUserId() + "-" + TimeUtils.date2String(Date(), sdf)
                    when(share_type){
                        2 -> ShareUtils.shareImage(path,rmbitmap,fileName,0)
                        3 -> ShareUtils.shareImage(path,rmbitmap,fileName,1)
                        1 -> ShareUtils.shareImage(rmbitmap,fileName)
                        0 -> loadReport(rmbitmap)
                    }
                }
            }
        }
        // Loading stays visible until downloadFile, onResume or onDataReceiver hides it, so with
        // no pdfUrl only the event clears it.
        showLoading()
        if (!TextUtils.isEmpty(pdfUrl)) {
            downloadFile(pdfUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        // Copied to a local and cleared before loading so the PDF is loaded once, not again on the
        // next resume.
        val pending = pendingPdfPath
        if (pending != null) {
            pendingPdfPath = null
            findViewById<PDFView>(id.pdfView).fromFile(File(pending)).load()
            path = pending
            hideLoading()
        }
    }

    /**
     * Downloads into the app's external files directory; the !! throws if that directory is
     * unavailable.
     */
    private fun downloadFile(url: String?) {

        val file = this
                .getExternalFilesDir(null)
        val downloadUtil = DownloadUtil.getInstance()
        downloadUtil.download(url, file!!.absolutePath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(filepath: String) {
                // A download finishing while the activity is paused is kept and shown when the
                // activity resumes.
                if (isPause){
                    pendingPdfPath = filepath
                    return
                }
                // Only reached while not paused, so the view is loaded directly and the spinner
                // dismissed.
                val pdfView = findViewById<PDFView>(id.pdfView)
                pdfView.fromFile(File(filepath)).load()
                path = filepath
                hideLoading()
                LogUtils.i("loadRecord " + " downloadFile succ:" + url)
            }

            override fun onDownloading(progress: Int) {

            }

            // The loading indicator is hidden and a toast is shown; pendingPdfPath is left
            // unchanged.
            override fun onDownloadFailed() {
                hideLoading()
                ToastHelper.showShortRes(R.string.download_failed)
            }
        })
    }


    companion object {
        /**
         * CREATE_FILE is the only request code that onActivityResult acts on; results for
         * WATCH_CREATE_FILE pass through unhandled.
         */
        private const val CREATE_FILE = 124
        private const val WATCH_CREATE_FILE = 125
    }

    /**
     * Opens the system document picker for a new PDF; the chosen URI comes back in
     * onActivityResult under CREATE_FILE.
     */
    private fun createFile(fileName: String?) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("application/pdf")
        intent.putExtra(Intent.EXTRA_TITLE, RecordUtil.getAiPdfName(fileName))
        startActivityForResult(intent, CREATE_FILE)
    }

    override fun onDestroy() {
        super.onDestroy()
        Constant.closeRealm()
    }

    /**
     * Looks for the report in REPORT_DIR by its generated name first, then by the name
     * DownloadUtil derives from pdfUrl in the directory downloadFile used, and copies whichever
     * File results to the picked URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if(requestCode == CREATE_FILE && resultCode == Activity.RESULT_OK && resultData!=null){
            val uri = resultData.data
            val cacheFileDir = this.getExternalFilesDir(null)
            try {
                var file = File(Constants.PATH.REPORT_DIR, RecordUtil.getAiPdfName(fileName))
                if (!file.exists()) {
                    // IOException from ensureDirectory aborts the copy and is only logged.
                    val dir: String = DownloadUtil.ensureDirectory(cacheFileDir!!.absolutePath)
                    val fileName = DownloadUtil.getFileName(pdfUrl)
                    file = File(dir, fileName)
                }
                if(uri!=null){
                    save(file.absolutePath, uri)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    @OnClick(R.id.public_toolbar_right_iv)
    fun onClickRight(v: View?) {
        // Repeated taps are ignored by AntiShakeUtil.
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        PermissionUtils.requestStoragePermissions(this) {
            QMUIBottomSheet.BottomListSheetBuilder(this@AiReportActivity)
                    .addItem(getString(R.string.public_save))
                    .addItem(getString(R.string.public_share))
                    .addItem(getString(R.string.public_cancel))
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        // Position 0 saves, 1 shares, and 2 (cancel) only dismisses the dialog.
                        when(position){
                            0 -> {
                                // Watch records with a report image go to the gallery; without
                                // one their PDF report is saved where the user chooses
                                if ((type == 1
                                        || type == 2
                                        || type == 4) && watchBitmap != null) {
                                    val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
                                    val fileName = LoginUtil.getUserId() + "-" + TimeUtils.date2String(Date(), sdf)
                                    // Writes the bitmap to the device's image gallery through the
                                    // MediaStore with a name built from the user id and a
                                    // timestamp, for example "<userId>-2024-01-31-09-05-07"; the
                                    // success toast is shown without checking the result.
                                    MediaStore.Images.Media.insertImage(Utils.getApp().contentResolver, watchBitmap,fileName,"心电图分享数据$fileName")
                                    ToastHelper.showToast(R.string.save_sucess)
                                } else {
                                    createFile(fileName)
                                }
                            }
                            1 -> {
                                shareUri()
                            }
                        }
                    }
                    .build().show()
        }
    }

    /**
     * Shows the bitmap at full size in reportImage and then hides the loading indicator.
     */
    @SuppressLint("CheckResult")
    private fun loadReport(bitmap: Bitmap?) {
        Glide.with(this).load(bitmap).diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(reportImage!!)
        hideLoading()
    }

    /**
     * Picks the file to send by type. For example, type 8 uses REPORT_DIR, and any type in none of
     * the lists also uses REPORT_DIR. Type 1 first tries to send watchBitmap as a JPEG and falls
     * back to WATCH_REPORT_DIR. In the PDF cases a missing report falls back to the download
     * location derived from pdfUrl.
     */
    private fun shareUri() {
        var shared: File? = null
        val cacheFileDir = this.getExternalFilesDir(null)
        if (type == 6 || type == 8 || type == 35 || type == 12 || type == 13 || type == 33 || type == 47
                || type == 21 || type == 51
                || type == 48 || type == 14){
            shared = File(Constants.PATH.REPORT_DIR, RecordUtil.getAiPdfName(fileName))
            if (!shared.exists()) {
                try {
                    val dir: String = DownloadUtil.ensureDirectory(cacheFileDir!!.absolutePath)
                    val fileName =  DownloadUtil.getFileName(pdfUrl)
                    shared = File(dir, fileName)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else if (type == 1
                || type == 4
                || type == 2){
            // Watch records are shared as an image
            path = Constants.PATH.IMAGE_DIR + "wx_temp" + System.currentTimeMillis() + ".jpg"
            // ImageUtils.save returns false when the bitmap cannot be written (for example when it
            // is null), which drops to the watch PDF fallback.
            if (ImageUtils.save(watchBitmap, path, Bitmap.CompressFormat.JPEG, false)) {

                val intent = Intent()
                val uri = FileProvider.getUriForFile(this,
                        packageName + ".com.evvelor.lib.duoek.fileprovider", FileUtils.getFileByPath(path))
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.setAction(Intent.ACTION_SEND)
                intent.setType("image/*")
                intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Uses WATCH_CREATE_FILE, but onActivityResult ignores this code, so nothing
                // happens when the share returns.
                startActivityForResult(intent, WATCH_CREATE_FILE)

            } else {
                shared = File(Constants.PATH.WATCH_REPORT_DIR, RecordUtil.getAiPdfName(fileName))
                if (!shared.exists()) {
                    try {
                        val dir: String = DownloadUtil.ensureDirectory(cacheFileDir!!.absolutePath)
                        val fileName =  DownloadUtil.getFileName(pdfUrl)
                        shared = File(dir, fileName)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }else {
            shared = File(Constants.PATH.REPORT_DIR, RecordUtil.getAiPdfName(fileName))
            if (!shared.exists()) {
                try {
                    val dir: String = DownloadUtil.ensureDirectory(cacheFileDir!!.absolutePath)
                    val fileName =  DownloadUtil.getFileName(pdfUrl)
                    shared = File(dir, fileName)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // After a successful JPEG share, shared is still null, so no second PDF intent is sent. A
        // fallback path that does not exist is skipped without any message.
        if (shared != null && shared.exists()) {
            LogUtils.i("share filePath===" + shared.getAbsolutePath(), shared.exists())
            val intent = Intent()
            // The authority must match the FileProvider declared for the package, or getUriForFile
            // throws.
            val uri = FileProvider.getUriForFile(this,
                    packageName + ".com.evvelor.lib.duoek.fileprovider", shared)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.setAction(Intent.ACTION_SEND)
            intent.setType("application/pdf")
            intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)

        }
    }

    /**
     * Copies the local file at path into the document at uri. use() closes both streams; a null
     * output stream skips the copy, and any exception, including a missing source, is only logged.
     */
    fun save(path: String, uri: Uri) {
        try {
            FileInputStream(path).use { input ->
                contentResolver.openOutputStream(uri).use { output ->
                    if (output != null) {
                        IOUtils.copy(input, output)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delivered on the main thread by EventBus; only "ecg_report_complete" is handled, and it just
     * hides the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataReceiver(event: Event) {
        if (event.name == "ecg_report_complete"){
            hideLoading()
        }
    }

}
