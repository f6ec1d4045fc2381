/*
 * Builds a monthly HEART_RATE trend chart from the HealthHrCustomBean records passed to
 * setServiceData. getData takes the month of the first record's measureTime and converts each
 * record's hrAvgSb with toInt(). It collapses each day's values into the lowest and highest seen.
 * It then fills one slot per day of that month plus blank padding, and passes the list to
 * mTrendView through setData with the MONTH time scale.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.TrendData
import com.welsanex.lepucare.mvp.ui.activity.WeeklyDetailsActivity
import com.welsanex.lepucare.mvvm.data.HealthHrCustomBean
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.CommonTrendView
import java.text.SimpleDateFormat
import java.util.Calendar

class MemberHrTrendFragment() : TrendBaseFragment() {

    /**
     * Latest list from setServiceData. Element 0 fixes the month shown, so getData needs at least
     * one record.
     */
    var customHrData: List<HealthHrCustomBean>? = null

    var oxyTypeDate :Byte = 0
    /**
     * Cleared at the start of each fill, so a second setServiceData call replaces the chart data
     * rather than extending it.
     */
    var resultHr = ArrayList<TrendData>()

    /**
     * Day values are single readings, so a day with one record gets min equal to max. With
     * readings of 62 and 75 on one day, the slot shows min 62 and max 75.
     */
    @SuppressLint("SimpleDateFormat", "WeekBasedYear")
    fun getData() {

        val cc = Calendar.getInstance()

        LogUtils.i("customBpData=======" + customHrData?.get(0)?.measureTime)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Parsing reads the leading yyyy-MM-dd part, and cc is then set to that date.
        val date = dateFormat.parse(customHrData?.get(0)?.measureTime)
        cc.time = date
        val firstDay = cc.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Adds 1 minus the current day, so cc moves to day 1 of the same month.
        cc.add(Calendar.DAY_OF_MONTH, -cc.get(Calendar.DAY_OF_MONTH) + 1)
        //当月为28天时取28个点，否则取32个点
        val count = if (firstDay == 28) 28 else 32
        var hrList = mutableMapOf<Long, TrendData>()
        //按日将数据放入map
        customHrData?.forEach {
            val time = SimpleDateFormat("yyyy-MM-dd").parse(it.measureTime).time
            if (hrList[time] == null) {
                // The first reading of a day seeds both bounds. Later readings that day only lower
                // min or raise max.
                hrList[time] = TrendData("" + time, it.hrAvgSb.toInt(), it.hrAvgSb.toInt())
            } else {
                val trendDataHr = hrList[time]!!

                if (trendDataHr.min > it.hrAvgSb.toInt()) {
                    trendDataHr.min = it.hrAvgSb.toInt()
                }
                if (trendDataHr.max < it.hrAvgSb.toInt()) {
                    trendDataHr.max = it.hrAvgSb.toInt()
                }

                hrList[time] = trendDataHr

            }
        }
        //按天填充每天的count对应的天数，填充对应的TrendData数据，无值填充0，
        resultHr.clear()
        (1..count).forEach {
            // For a 31-day month only slot 32 is blank, while a 30-day month gets slots 31 and 32
            // blank. A 28-day month fills exactly 28 slots.
            if (it > firstDay) {
                resultHr.add(TrendData("", 0, 0))
            } else {

                val year = cc.get(Calendar.YEAR)       //获取年
                val month = cc.get(Calendar.MONTH) + 1    //获取月份，0表示1月份
                val day = cc.get(Calendar.DAY_OF_MONTH)    //获取当前天数
                val selectedDate = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"

                // Rebuilding and reparsing the date yields the same local-midnight millis used as
                // map keys, so the lookup matches records of that day.
                val date = SimpleDateFormat("yyyy-MM-dd").parse(selectedDate).time
                if (hrList.containsKey(date)) {
                    val trendDataHr = hrList[date]!!
                    resultHr.add(
                        TrendData(
                            selectedDate,
                            trendDataHr.min,
                            trendDataHr.max
                        )
                    )
                } else {
                    // A day with no readings gets 0 for both bounds.
                    resultHr.add(
                        TrendData(
                            selectedDate,
                            0,
                            0
                        )
                    )
                }

                // Moves to the next day only after a real slot is filled, keeping label and lookup
                // in step.
                cc.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.MONTH,  resultHr)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mTrendView.setClickable(false)
        // Appends a midnight time to the activity's shared startDate.
        startDate = WeeklyDetailsActivity.startDate + " 00:00:00"

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hr_trend, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData(timeType: Int) {
    }

    override fun loadNextPeriodData() {
        loadPreOrNext(1)
    }

    override fun loadPrePeriodData() {
        loadPreOrNext(-1)
    }

    fun loadPreOrNext(position: Int) {
    }

    fun setServiceData(oxyCustomBean: List<HealthHrCustomBean>) {
        this.customHrData = oxyCustomBean
        // An empty list is stored but nothing is drawn, because getData needs element 0.
        if (oxyCustomBean.isNotEmpty()) {
            getData()
        }
    }

}
