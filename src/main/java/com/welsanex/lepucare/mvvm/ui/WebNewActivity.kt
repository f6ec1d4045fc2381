/*
 * Hosts a WebView that shows a weekly health report, a questionnaire or any H5 page, chosen by the
 * extras ARouter injects. onCreate injects those fields and sets up the WebView and toolbar. It
 * then loads one of three things: a report link built from reportBean and the login token, the
 * latest report fetched through the view model when no bean was passed, or the given url. The
 * latestReport observer completes the fetch path, either building the same link or revealing
 * group4. The WebViewClient and timeOutTask together decide when loading hides, and the lifecycle
 * overrides pause, resume and tear down the WebView.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.barlibrary.ImmersionBar
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.data.WeeklyReportListResponse
import com.welsanex.lepucare.mvvm.viewmodel.WebNewViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.WebUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_web_new.*

@Route(path = "/app/WebNewActivity")
@AndroidEntryPoint
class WebNewActivity : Hilt_WebNewActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_web_new
    }

    // Wrapped by Const.h5Url before loading, and used only when isHealthReport is false.
    @Autowired()
    @JvmField
    var url: String? = null

    @Autowired
    @JvmField
    var title: String? = null

    // When true, a weekly report is shown, the toolbar gains report-list and phone-consult
    // actions, and web page titles are ignored.
    @Autowired()
    @JvmField
    var isHealthReport: Boolean = false

    // When true, back goes through a confirmation dialog and the toolbar keeps the questionnaire
    // title.
    @Autowired()
    @JvmField
    var isQuestion: Boolean = false

    // If this is null on the report path, the latest report is fetched instead and the observer
    // stores it here.
    @Autowired()
    @JvmField
    var reportBean: WeeklyReportListResponse.RecordsBean? = null

    private val viewModel by viewModels<WebNewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        // Must run before any injected field is read below, or those fields keep their defaults.
        ARouter.getInstance().inject(this)
        LogUtils.i("url:$url isHealthReport:$isHealthReport")
        // The flags, clients and JavaScript bridge are set before the first load, so the first
        // page start already shows loading.
        initView()
        // The observer is attached before loadLatestReport is called below.
        initObserver()
        if (isHealthReport) {
            reportBean?.let {
                setTitle(it)
                val link = Const.getWeeklyReportUrl(it.id, LoginUtil.getLoginToken())
                web_view.loadUrl(link)
            } ?: run {
                tv_toolbar_title.text = getString(R.string.weekly_report)
                // Until the observer can call setTitle with the fetched dates, only the plain
                // report name is shown.
                viewModel.loadLatestReport()
            }
        } else {
            url?.let {
                web_view.loadUrl(Const.h5Url(it))
            }
        }
    }

    private fun initObserver() {
        viewModel.latestReport.observe(this) {
            // A null report means there is nothing to load, so group4 is shown instead of a page.
            if (it != null) {
                reportBean = it
                setTitle(it)
                val link = Const.getWeeklyReportUrl(it.id, LoginUtil.getLoginToken())
                LogUtils.i("url:$link")
                web_view.loadUrl(link)
            } else {
                group4.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // The view is detached from its parent before destroy, and super.onDestroy runs last.
        web_view.clearCache(true)
        web_view.removeAllViews()
        (web_view.parent as ViewGroup).removeView(web_view)
        web_view.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        web_view.onPause()
        // pauseTimers applies to every WebView in the process; resumeTimers in onResume undoes it.
        web_view.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        web_view.onResume()
        web_view.resumeTimers()
        super.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        iv_toolbar_back.setOnClickListener {
            // In questionnaire mode, leaving goes through the questionBack dialog instead of
            // finishing at once.
            if (isQuestion) {
                questionBack()
            } else {
                finish()
            }
        }
        web_view.settings.javaScriptEnabled = true
        web_view.settings.loadWithOverviewMode = true // 适应屏幕
        WebUtil.configureWebView(web_view, false)

        // 添加供html端调js
        web_view.addJavascriptInterface(JsInterface(this), "Android")

        // Only plain H5 pages take their document title, because report and questionnaire titles
        // are set by this activity.
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!isHealthReport && !isQuestion)
                    tv_toolbar_title.text = title
            }
        }
        web_view.webViewClient = object : WebViewClient() {
            // Counts page finishes. After the first two finishes (3 to 2, then 2 to 1),
            // timeOutTask starts, so loading hides within three seconds. On the third finish (1 to
            // 0), loading hides at once and the timer is cancelled.
            private var iCount = 3
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                LogUtils.i("onLoadResource $url")
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                LogUtils.i("onPageCommitVisible")
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                LogUtils.i("onPageFinished")
                iCount--
                if (iCount == 0) {
                    hideLoading()
                    timeOutTask.cancel()
                } else {
                    timeOutTask.start()
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
                LogUtils.i("onPageStarted")
            }

            // Any failed resource, including subresources, hides loading and shows a network
            // toast.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LogUtils.i("onReceivedError")
                hideLoading()
                ToastHelper.showToast("网络连接失败，请检查网络配置")
            }

            // HTTP error statuses only show a toast, so loading stays until a page finish or
            // timeOutTask hides it.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                LogUtils.i("onReceivedHttpError")
                ToastHelper.showToast("网络连接失败，请检查网络配置")
            }

        }
        if (isHealthReport) {
            tv_more.text = getString(R.string.the_report_list)
            tv_more.setOnClickListener { ARouter.getInstance().build("/app/HealthReportListActivity").navigation() }
            btn_phone_consult.visibility = View.VISIBLE
            btn_phone_consult.setOnClickListener {
                ARouter.getInstance().build("/app/PhoneConsultActivity").navigation()
            }
        }
        if (isQuestion) {
            tv_toolbar_title.text = getString(R.string.questionnaire)
        }
    }

    private fun questionBack() {
        MaterialDialog.Builder(this)
            .content("退出后数据将不再保存")
            .positiveText("退出")
            .onPositive { _, _ ->
                finish()
            }
            .negativeText(R.string.cancel)
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // A three-second fallback that hides loading. onTick is empty because only the end of the
    // countdown matters.
    val timeOutTask: CountDownTimer = object : CountDownTimer(3000, 1000) {

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            hideLoading()
        }

    }

    // Exposed to page script as "Android". The context passed in must be a WebNewActivity, because
    // goBack casts it to one.
    class JsInterface(mContext: Context) {
        var appContext: Context = mContext

        /**
         * Only methods with this annotation can be called from JavaScript.
         */
        @JavascriptInterface
        fun goBack() {
            LogUtils.i("js call goBack")
            (appContext as WebNewActivity).finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTitle(it: WeeklyReportListResponse.RecordsBean) {
        if (it.startDate.isEmpty()) return
        // Takes characters 5 to 10 of a yyyy-MM-dd value, which is the MM-dd part. The dash
        // becomes 月 and a leading zero is dropped, so month 05 becomes 5.
        val startDate2 = it.startDate.substring(5, 10).replace("-", "月").let { dateTime ->
            if (dateTime.startsWith("0"))
                dateTime.substring(1)
            else dateTime
        }
        val endDate2 = it.endDate.substring(5, 10).replace("-", "月").let { dateTime ->
            if (dateTime.startsWith("0"))
                dateTime.substring(1)
            else dateTime
        }
        // Reads as the report name, a newline, then (start-end日).
        val text = "${getString(R.string.weekly_report)}\n($startDate2-${endDate2}日)"
        val spannableString = SpannableString(text)
        val aboveSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(14f))
        // The span starts at the newline, so only the date line is drawn at 14sp and the name
        // keeps the view's own size.
        spannableString.setSpan(aboveSizeSpan, text.indexOf("\n"), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_toolbar_title.text = spannableString
    }

}
