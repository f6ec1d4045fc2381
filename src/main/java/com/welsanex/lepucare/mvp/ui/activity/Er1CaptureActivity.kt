/*
 * Lets the user bind a measuring device by reading a QR code, either live from the camera through
 * a ZXing scanner view or from one image picked in the gallery. Camera results go to the
 * presenter's bindPasteCode with the raw text. A picked image is first copied from its content URI
 * to a file, and that file's path goes to the presenter's decodePhoto. The presenter answers
 * through three callbacks: bindComplete shows a toast and closes the screen, bindCompleteError
 * restarts the preview, and decodePhotoError shows a dialog. The scanner is created in initData,
 * then started in onResume and stopped in onPause.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.zxing.Result
import com.jess.arms.di.component.AppComponent
import com.welsanex.db.R
import com.welsanex.lepucare.di.component.DaggerEr1CaptureComponent
import com.welsanex.lepucare.mvp.contract.Er1CaptureContract
import com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter
import com.welsanex.lepucare.selectpic.GlideEngine
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.copyUriToFile
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zxing.ZXingScannerView
import me.jessyan.armscomponent.commonres.app.BaseActivity

/**
 * ecg扫描
 */
@Route(path = "/app/Er1CaptureActivity")
class Er1CaptureActivity : BaseActivity<Er1CapturePresenter>(), Er1CaptureContract.View, ZXingScannerView.ResultHandler {

    /**
     * Assigned in initData and dereferenced with !! in onResume, onPause and bindCompleteError, so
     * those calls rely on initData having run first.
     */
    private var mScannerView: ZXingScannerView? = null


    private fun initSetting() {
        // 屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the contract view and injects it;
        // handleResult and decodeImage later dereference mPresenter with !!.
        DaggerEr1CaptureComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_er1_capture
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.public_er1_scan_code)
        val rightTv = findViewById<TextView>(R.id.public_toolbar_right_tv)
        rightTv.setText(R.string.er1_select_pic)

        // If read access to images is already granted, the gallery opens at once. Otherwise a
        // dialog explains the storage permission first; its confirm button opens the gallery,
        // while cancel only closes the dialog.
        rightTv.setOnClickListener {
            if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this)){
                openGallery()
            }else{
                MaterialDialog.Builder(this)
                    .title(R.string.public_os_storage_permissions)
                    .content(R.string.public_storage_permission_description)
                    .negativeText("取消")
                    .positiveText("确定")
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .onPositive { _, _ ->
                        openGallery()
                    }
                    .show()
            }
        }

        val contentFrame = findViewById<ViewGroup>(R.id.content_frame)
        // The scanner view is built in code and added to the content_frame container rather than
        // declared in the layout.
        mScannerView = ZXingScannerView(this)
        contentFrame.addView(mScannerView)
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is added before the base class's onCreate runs, so it is already
        // on the window during base setup.
        initSetting()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Register ourselves as a handler for scan results.
        mScannerView!!.setResultHandler(this)
        // Start camera on resume
        mScannerView!!.startCamera()
    }

    override fun onPause() {
        // Stopping the camera on each pause releases it while the activity is not in front;
        // onResume starts it again.
        super.onPause()
        // Stop camera on pause
        mScannerView!!.stopCamera()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun bindComplete() {
        ToastHelper.showShortRes(R.string.intelligent_measuring_device_binding_success)
        finish()
    }

    override fun bindCompleteError() {
        // After a failed bind, the preview is resumed with this activity as handler so the user
        // can scan another code.
        mScannerView!!.resumeCameraPreview(this)
    }

    override fun decodePhotoError() {
        MaterialDialog.Builder(this)
            .content(R.string.er1_scan_failed)
            .positiveText(R.string.public_confirm)
            .show()
    }

    override fun handleResult(rawResult: Result) {
        LogUtils.i( "二维码扫一扫结果:" + rawResult.getText())
        // Only the decoded text is passed; the other two bindPasteCode arguments are null for
        // camera scans.
        mPresenter!!.bindPasteCode(rawResult.getText(),null,null)
    }

    /**
     * 开启相册
     */
    private fun openGallery() {
        // At most one image can be picked, and it is loaded with the Glide engine.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first picked item is used; an empty result does nothing.
                    if (result.size > 0) {
                        val path: String = result[0].path
                        LogUtils.i("选择的图片", path)
                        // Only paths starting with content are decoded. The URI is copied into a
                        // file inside lifecycleScope, which ties the copy to this activity's
                        // lifecycle, and a null file means no decode starts.
                        if (path.startsWith("content")) {
                            lifecycleScope.launch {
                                val file = this@Er1CaptureActivity.copyUriToFile(
                                    Uri.parse(path)
                                )
                                if (file != null) {
                                    decodeImage(file.absolutePath)
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 识别二维码图片
     */
    fun decodeImage(imgPath: String){
        LogUtils.i("decodeImage $imgPath")
        // The path is handed to the presenter for decoding; this activity itself only logs it.
        mPresenter!!.decodePhoto(imgPath)
    }
}
