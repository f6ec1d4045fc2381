/*
 * Shows the page at Const.HELP_URL in a WebView, under the help-center title.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.WebUtil

/**
 * 帮助中心：设备设置页的“帮助中心”打开，显示帮助页（Const.HELP_URL）
 */
@Route(path = "/oxy/HelpCenterActivity")
class HelpCenterActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_help_center

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.help_center_title)
        // The view that configureWebView returns is the one the URL is loaded into, so the load
        // chains directly on its result.
        WebUtil.configureWebView(findViewById<WebView>(R.id.help_center_wv), true).loadUrl(Const.HELP_URL)
    }
}
