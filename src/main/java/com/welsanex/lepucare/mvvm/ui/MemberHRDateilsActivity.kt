/*
 * Shows one day's heart-rate readings for a member as a chart drawn by a bundled HTML page in a
 * WebView. Readings arrive as a sticky LiveEventBus list kept in watchHrList. The day starts from
 * an intent extra and can be changed through a popup. Every redraw goes through getHRList, which
 * runs when the list arrives, when the page finishes loading and when a new day is picked. It
 * filters the list, computes average, maximum and minimum, and passes them as JSON to the page's
 * draw function.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.HrDataWebView
import com.welsanex.lepucare.ble.bean.data.HeartData
import com.welsanex.lepucare.ble.bean.data.HeartYMD
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.data.HealthHrCustomBean
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.WebUtil
import com.welsanex.lepucare.view.DatePopForMemberHR
import kotlinx.android.synthetic.main.activity_memberhr_dateils.*
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager
import kotlin.math.max
import kotlin.math.min

@Route(path = "/app/MemberHRDateilsActivity")
class MemberHRDateilsActivity:BaseActivity() {
    /**
     * Full reading list shared by the date popup and getHRList; it stays empty until the bus
     * delivers, so a redraw before that shows no points.
     */
    var watchHrList = ArrayList<HealthHrCustomBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_member_hr_dateils
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLiventBus()
        initUi()
    }


    /**
     * Sticky observation replays the last posted list even if it was sent before this activity
     * started, then redraws for the day currently in the label.
     */
    fun initLiventBus() {
        LiveEventBus.get<ArrayList<HealthHrCustomBean>>("member_hr_dateils")
            .observeSticky(this, Observer {
            watchHrList = it
            getHRList(hr_date.text.toString())
        })
    }

    fun initUi() {
        hr_date.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_calendar,
            0,
            R.drawable.ic_down,
            0
        )
        hr_date.compoundDrawablePadding = 15
        hr_date.text = "${intent.getStringExtra("key_hr_detail_date")}"


        setTitle(R.string.str_049e)

        val webSettings = web_view.settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        WebUtil.configureWebView(web_view, true)
        web_view.webChromeClient = WebChromeClient()
        web_view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Redrawing here as well fills the chart once the page has loaded, whichever of
                // page load or list delivery comes last.
                getHRList(hr_date.text.toString())
            }
        }
        web_view.loadUrl("file:///android_asset/chart/heartRate.html")

        hr_date.setOnClickListener {
            if (AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            // The popup receives the full list and the current day; a chosen day replaces the
            // label text and triggers a redraw.
            DatePopForMemberHR(this@MemberHRDateilsActivity, watchHrList,hr_date.text.toString())
                .setOnDateSelectListener {
                    hr_date.text = it
                    getHRList(it)
                }
                .showPopupWindow(hr_date)
        }
    }

    fun getHRList(date: String) {
        val ymd = HeartYMD()
        val list: MutableList<HeartData> = mutableListOf()

        var sum = 0
        var hrMax = 0
        var hrMin = 0
        watchHrList.forEach {
            // Matching is by string prefix, so date must be written exactly like the start of
            // measureTime.
            if (!it.measureTime.startsWith(date)) return@forEach
            val hr = it.hrAvgSb.toInt()
            // Characters 11 to 15 are taken as the time of day, which assumes measureTime starts
            // with a ten-character day and a separator; a shorter string throws.
            val hour = it.measureTime.substring(11,16)

            list.add(HeartData(hour, "$hr"))
            sum     += hr
            hrMax   = max(hrMax, hr)
            // 0 marks that no minimum is set yet, so the first matching reading becomes the
            // minimum.
            hrMin   = if (hrMin == 0) hr else min(hrMin, hr)
        }

        // Integer division truncates: readings 70, 75 and 81 sum to 226 and give 75; with no
        // readings the average is 0 rather than a division by zero.
        val avg = if (list.size > 0) (sum / list.size) else 0

        ymd.date    = date
        ymd.list    = list
        ymd.avg     = avg
        ymd.max     = hrMax
        ymd.min     = hrMin

        // Each point becomes a pair of time and heart rate as strings, the shape sent as
        // heartRate.
        val listRespRate = mutableListOf<List<String>>()
        ymd.list.forEach {
            listRespRate.add(listOf(it.date, it.hr))
        }
        // With no readings for the day the WebView is hidden, though draw is still called below.
        showHideEmptyView(listRespRate.isNotEmpty())

        val hrList = HrDataWebView()
        hrList.average      = ymd.avg
        hrList.min          = ymd.min
        hrList.max          = ymd.max
        // chart language code: 1 for Chinese, 3 otherwise
        hrList.Lang         = if (LocaleManager.isChinese()) 1 else 3

        hrList.heartRate    = listRespRate
        val str = JSON.toJSONString(hrList)
        // The JSON object is inlined as the argument of the page's draw function.
        web_view.loadUrl("javascript:draw($str)")
    }

    fun showHideEmptyView(has: Boolean) {
        if (has) {
            web_view.visibility = View.VISIBLE
        } else {

            web_view.visibility = View.GONE
        }
    }
}
