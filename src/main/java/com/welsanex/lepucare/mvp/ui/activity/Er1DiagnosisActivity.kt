/*
 * Shows the AI diagnosis for one file in a WebView. The id from the intent extra fileId is put
 * into the page URL, and a loading tip dialog stays up until the page finishes loading.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.db.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.WebUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.util.Locale

@Route(path = "/app/Er1DiagnosisActivity")
class Er1DiagnosisActivity : BaseActivity() {

    override fun getLayoutId(): Int {
            return R.layout.activity_er1_ai
        }

    var fileId: String? = null
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        fileId = intent.getStringExtra("fileId")

        val dialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        dialog.show()
        WebUtil.configureWebView(findViewById<WebView>(R.id.webView), false)
        // This client is what dismisses the loading dialog once onPageFinished fires.
        findViewById<WebView>(R.id.webView).setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                dialog.dismiss()
            }
        })
        // If the extra is missing, fileId is null and String.format writes the text null into the
        // FileID parameter.
        val url = String.format(Locale.getDefault(), "https://app.example/h5/diagnosis/getAiDetail.html?FileID=%s", fileId)
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.public_ai_content)
        initWebView()
    }

}
