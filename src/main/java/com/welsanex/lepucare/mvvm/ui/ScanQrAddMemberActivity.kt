/*
 * Scans a member's QR code and opens that member's details. The scanner view passes each decoded
 * text to handleResult, which stores it in uuid and asks MemberInformationViewModel for scan info
 * in the current space. memberInfoUi then either toasts an error and re-arms the scanner, or
 * routes to the member detail screen. The camera runs only between onResume and onStop.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.Result
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel
import com.welsanex.lepucare.mvvm.viewstate.QrScanState
import com.welsanex.lepucare.util.CustomUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_scan_qr.*
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * 扫描二维码并添加成员
 * 扫描到二维码之后调用后台获取用户的展示数据
 */
@AndroidEntryPoint
@Route(path = "/app/ScanQrAddMemberActivity")
class ScanQrAddMemberActivity : Hilt_ScanQrAddMemberActivity(), ZXingScannerView.ResultHandler {

    private val memberInformationViewModel by viewModels<MemberInformationViewModel>()

    /**
     * Space id from the launching intent, 0 when absent; it is sent with every scan lookup.
     */
    var spaceId = 0

    /**
     * Last scanned text, kept so memberInfoUi can pass it on once the lookup returns.
     */
    var uuid = ""

    /**
     * 初始化 扫描数据
     * spaceId 空间id
     */
    private fun initData() {
        spaceId = intent.getIntExtra("spaceId", 0)
        mScannerView.setAutoFocus(true)
        mScannerView.setAspectTolerance(0.5f)
        bind()
    }

    /**
     * 扫描UUID对应的用户展示数据
     * 1. 如果对应的用户存在，跳转到用户详情界面
     * 2. 请求出错时，toast 展示
     */
    private fun memberInfoUi(data: QrScanState) {
        when {
            data.throwable != null -> {
                // Picks the message: a StringError with code 574 shows a fixed resource text, any
                // other StringError shows its own desc, and every other throwable shows the
                // generic common_tip8 text.
                CustomUtils.showToast(if (data.throwable is Errors.StringError) {
                    if (data.throwable.code == 574) {
                        getString(R.string.beyond_limit_can_add_member)
                    } else {
                        data.throwable.desc
                    }
                } else {
                    getString(R.string.common_tip8)
                })
                // The scanner stops delivering results after handleResult, so the preview is
                // resumed here to let the user scan again; on success it stays paused.
                mScannerView.resumeCameraPreview(this)
            }
            data.data != null -> {
                // spaceId and isMySpace are re-read from the launching intent, so the detail
                // screen gets the same context this screen was opened with.
                ARouter.getInstance().build("/app/MemberInfoActivity")
                        .withInt("spaceId", intent.getIntExtra("spaceId", 0))
                        .withBoolean("isSearch", true)
                        .withString("uuid", uuid)
                        .withBoolean("isMySpace", intent.getBooleanExtra("isMySpace", false))
                        .navigation()
            }
        }
    }

    fun bind() {
        //二维码扫描邀请
        observe(memberInformationViewModel.inviteMemberStateData) {
            it.error?.run {
                HttpError.showError(this, this@ScanQrAddMemberActivity)
            }
            it.data?.run {
                CustomUtils.showToast(getString(R.string.invite_success))
                // A successful invite closes the screen.
                finish()
            }
        }
        //二维码扫描结果显示
        observe(memberInformationViewModel.qrScanInfoStateData, ::memberInfoUi)
    }

    override fun getLayoutId() = R.layout.activity_scan_qr

    /**
     * 二维码扫描结果处理，加载
     */
    override fun handleResult(rawResult: Result) {
        uuid = rawResult.text
        memberInformationViewModel.qrScanInfo(spaceId, uuid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered before startCamera() so a result arriving right after resuming is
        // delivered to this activity.
        mScannerView.setResultHandler(this)
        mScannerView.startCamera()
    }

    override fun onStop() {
        super.onStop()
        mScannerView.stopCamera()
    }

}
