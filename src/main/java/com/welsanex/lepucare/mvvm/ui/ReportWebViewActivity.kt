/*
 * Shows a web report in a WebView, titled from the "title" extra or a fixed fallback title. The
 * page address comes from the "web_url" extra, or a built-in report page when that extra is
 * absent. A loading tip is shown before the request and dismissed once the WebView reports the
 * page finished.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.WebUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.util.Locale

@Route(path = "/app/ReportWebView")
class ReportWebViewActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_report_web

    var webUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra("title")
        if (title != null) {
            setTitle(title)
        } else {
            setTitle("晨星医疗")
        }

        initWebView()
    }

    private fun initWebView() {
        webUrl = intent.getStringExtra("web_url")
        // The tip appears before loadUrl runs so it covers the whole load; the client set below is
        // what dismisses it.
        val dialog = QMUITipDialog.Builder(this).setIconType(1)
                .create()
        dialog.show()
        val web_view = findViewById<WebView>(R.id.webView)
        WebUtil.configureWebView(web_view, false)
        val client= object : WebViewClient() {
            // Runs once the page has loaded, so the tip stays up for the entire load.
            override fun onPageFinished(view: WebView, url: String) {
                dialog.dismiss()
            }

        }
        web_view.webViewClient = client
        val urlFormat = "https://healthcare-app.example/health/#/heartHealthReport"
        // The address passed as web_url loads; without one, the heart health report page loads.
        val url = webUrl ?: String.format(Locale.getDefault(), urlFormat)
        web_view.loadUrl(url)
    }
}
