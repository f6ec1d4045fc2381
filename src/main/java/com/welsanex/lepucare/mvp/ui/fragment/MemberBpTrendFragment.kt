/*
 * Builds a monthly BP trend chart from the BpCustomBean records passed to setServiceData. getData
 * takes the month of the first record and folds every record into per-day min and max values for
 * dp and sp. It then walks that month day by day to produce two TrendData lists whose indexes line
 * up slot for slot. The dp list goes to mTrendView through setBpDpData, and the sp list goes
 * through setData with the BP type and the MONTH time scale.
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
import com.welsanex.lepucare.mvvm.data.BpCustomBean
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.CommonTrendView
import java.text.SimpleDateFormat
import java.util.Calendar

class MemberBpTrendFragment() : TrendBaseFragment() {

    /**
     * Holds the latest list given to setServiceData. getData reads element 0 of it to choose the
     * month, so it must not be empty when getData runs.
     */
    var customBpData: List<BpCustomBean>? = null


    /**
     * Builds and draws the chart. The calendar cc starts at the first record's date, moves back to
     * day 1 of that month, and then advances one day per filled slot. Record order therefore
     * decides only which month is shown, not what any day contains.
     */
    @SuppressLint("SimpleDateFormat", "WeekBasedYear")
    fun getData() {

        val cc = Calendar.getInstance()

        LogUtils.i("customBpData=======" + customBpData?.get(0)?.measureTime)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // DateFormat.parse reads from the start of the string, so a measureTime with a trailing
        // time part still parses to that day's local midnight.
        val date = dateFormat.parse(customBpData?.get(0)?.measureTime)
        cc.time = date
        // Number of days in the record's month, for example 30 for April or 29 for a leap-year
        // February.
        val firstDay = cc.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Adding 1 minus the current day lands on day 1: on the 17th this adds -16.
        cc.add(Calendar.DAY_OF_MONTH, -cc.get(Calendar.DAY_OF_MONTH) + 1)
        val dayBegin = cc.time.time
        //当月为28天时取28个点，否则取32个点
        val count = if (firstDay == 28) 28 else 32

        // Both maps are keyed by the epoch millis of a record's date at local midnight. Every loop
        // pass writes the same key into both maps, so the !! lookups on either map cannot miss.
        var bpListDp = mutableMapOf<Long, TrendData>()
        var bpListSp = mutableMapOf<Long, TrendData>()
        //按日将数据放入map
        customBpData?.forEach {
            val time = SimpleDateFormat("yyyy-MM-dd").parse(it.measureTime).time
            // The first record of a day starts with min and max equal to its own value, and later
            // records only widen that range. Records from other months are grouped too, but the
            // fill loop never reads them.
            if (bpListDp[time] == null) {
                bpListDp[time] = TrendData("" + time, it.dp, it.dp)
                bpListSp[time] = TrendData("" + time, it.sp, it.sp)
            } else {
                val trendDataDp = bpListDp[time]!!
                val trendDataSp = bpListSp[time]!!

                if (trendDataDp.min > it.dp) {
                    trendDataDp.min = it.dp
                }
                if (trendDataDp.max < it.dp) {
                    trendDataDp.max = it.dp
                }
                if (trendDataSp.min > it.sp) {
                    trendDataSp.min = it.sp
                }
                if (trendDataSp.max < it.sp) {
                    trendDataSp.max = it.sp
                }
                bpListDp[time] = trendDataDp
                bpListSp[time] = trendDataSp

            }
        }
        //按天填充每天的count对应的天数，填充对应的TrendData数据，无值填充0，
        var resultDp: ArrayList<TrendData> = ArrayList()
        var resultSp: ArrayList<TrendData> = ArrayList()
        (1..count).forEach {
            // Slots past the month's length are padding with an empty label. A 30-day month gets
            // 32 slots, so slots 31 and 32 are blank. A 29-day month gets 3 blanks, and a 28-day
            // month gets exactly 28 slots with none.
            if (it > firstDay) {
                resultDp.add(TrendData("", 0, 0))
                resultSp.add(TrendData("", 0, 0))
            } else {

                val year = cc.get(Calendar.YEAR)       //获取年
                val month = cc.get(Calendar.MONTH) + 1    //获取月份，0表示1月份
                val day = cc.get(Calendar.DAY_OF_MONTH)    //获取当前天数
                val selectedDate = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"

                // The string is rebuilt in the same yyyy-MM-dd shape and parsed again so that its
                // millis match the map keys. The same string becomes the slot's label.
                val date = SimpleDateFormat("yyyy-MM-dd").parse(selectedDate).time
                if (bpListSp.containsKey(date)) {
                    val trendDataListSp = bpListSp[date]!!
                    resultSp.add(TrendData(selectedDate, trendDataListSp.min, trendDataListSp.max))
                } else {
                    // A day with no records shows 0 for both min and max.
                    resultSp.add(TrendData(selectedDate, 0, 0))
                }
                if (bpListDp.containsKey(date)) {
                    val trendDataListDp = bpListDp[date]!!
                    resultDp.add(TrendData(selectedDate, trendDataListDp.min, trendDataListDp.max))
                } else {
                    resultDp.add(TrendData(selectedDate, 0, 0))
                }
                cc.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        // dp is handed over through its own setter, while sp is the series passed along with the
        // chart type and time scale.
        mTrendView.setBpDpData(resultDp)
        mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.MONTH, resultSp)

    }

    override fun initData(savedInstanceState: Bundle?) {
        mTrendView.setClickable(false)
        // Appends a midnight time to the activity's shared startDate.
        startDate = WeeklyDetailsActivity.startDate + " 00:00:00"

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bp_trend, container, false)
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

    fun setServiceData(customBpData: List<BpCustomBean>) {
        this.customBpData = customBpData
        // An empty list is still stored, but nothing is redrawn, because getData reads element 0.
        if (customBpData.isNotEmpty()) {
            getData()
        }

    }
}
