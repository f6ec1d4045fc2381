/*
 * Shows a data-sharing web page that needs a token issued by the server. onCreate sets up the
 * WebView and sends the stored login token to AppUpdateViewModel for verification. It then
 * observes platformTokenState: a throwable shows an error, and data loads the returned jump path
 * with the returned token. The back key moves back through the WebView history before it closes
 * the screen.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.AppUpdateViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.WebUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 数据分享WebView
 */
@AndroidEntryPoint
@Route(path = "/app/DataSharWebViewActivity")
class DataSharWebViewActivity : Hilt_DataSharWebViewActivity() {


    lateinit var mWebView: WebView

    private val mAppUpdateViewModel: AppUpdateViewModel by viewModels()

    override fun getLayoutId(): Int {

        return R.layout.activity_data_shar_webview

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before addBind, because the observer and onKeyDown read the lateinit mWebView,
        // and reading it before it is set throws.
        mWebView = WebUtil.configureWebView(findViewById<WebView>(R.id.data_shar_wv), true)

        var webToken = LoginUtil.getLoginToken()
        mAppUpdateViewModel.verifyOpenPlatformToken(webToken)

        //添加监听
        addBind()

        setTitle(R.string.app_name_extra)
    }


    fun addBind() {

        observe(mAppUpdateViewModel.platformTokenState) {

            if (it.throwable != null) {
                HttpError.showError(it.throwable!!, this)

            }

            if (it.data != null) {

                // The two fields are joined with "/?token=", so a path p and a token t load
                // p/?token=t. The error and data checks are independent, so a state holding both
                // shows the error and still loads the page.
                mWebView.loadUrl("${it.data!!.authJumpPath}/?token=${it.data!!.token}")

                LogUtils.i("openPlatformTokenBean=======" + "${it.data!!.authJumpPath}/?token=${it.data!!.token}")

            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) { //如果WebHistoryItem的列表中有之前访问过的页面，goBack()的过程实际上就是将当前页面切换至WebBackForwardList中的前一个页面，如果退至第一个页面，该方法将不生效。
                mWebView.goBack()// 返回上一页面
                return true
            }
        }
        // Any other key, and back on the first page, fall through to the activity's usual
        // handling.
        return super.onKeyDown(keyCode, event)
    }
}
