/*
 * Shows a loading tip dialog and opens a diagnosis detail page in the layout's WebView, using the
 * file id passed in the intent. The dialog closes once the page has finished loading.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.WebUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.util.Locale

@Route(path = "/app/DiagnosisActivity")
class DiagnosisActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_diagnosis

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()

        tipDialog.show()

        val webView = findViewById<WebView>(R.id.webView)

        WebUtil.configureWebView(webView,false);
        webView.webViewClient = object : WebViewClient() {

            // Any page that finishes later, such as a redirect or a link, calls dismiss again on
            // the dialog that is already closed.
            override fun onPageFinished(view: WebView, url: String) {
                tipDialog.dismiss()
            }
        }

        // A missing fileId extra gives a null argument, which String.format writes as the text
        // null in the query.
        val url = String.format(
            Locale.getDefault(),
            "https://care.example/h5/diagnosis/getAiDetail.html?FileID=%s",
            intent.getStringExtra("fileId")
        )

        LogUtils.e("tag",url);

        webView.loadUrl(url)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        initWebView();
    }

}
