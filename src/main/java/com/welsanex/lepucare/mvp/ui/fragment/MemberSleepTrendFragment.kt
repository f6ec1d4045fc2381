/*
 * Builds a one-month chart of per-day sleep spans from a list of sleep records and shows it in the
 * shared trend view. setServiceData stores the list and, when it is non-empty, runs getData.
 * getData groups the records by day, keeping the earliest start and latest end, then walks the
 * month of the first record to fill a padded per-day list. initData presets the time selector to
 * index 2 and disables chart clicks.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.CustomSleepData
import com.welsanex.lepucare.ble.bean.data.TrendData
import com.welsanex.lepucare.mvp.ui.activity.WeeklyDetailsActivity
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.CommonTrendView
import java.text.SimpleDateFormat
import java.util.Calendar

class MemberSleepTrendFragment : TrendBaseFragment() {

    /**
     * getData reads element 0 of this list to pick the month, so it must hold at least one record
     * first.
     */
    var customFatigueData: List<CustomSleepData>? = null
    var oxyTypeDate = 0.toByte()
    var resultFatigue  = ArrayList<TrendData>()

    @SuppressLint("SimpleDateFormat", "WeekBasedYear")
    fun getData() {

        val calendar: Calendar = Calendar.getInstance()
        // The first record's date picks the charted month; records from other months never match a
        // day key below.
        val startDate = SimpleDateFormat("yyyy-MM-dd").parse(customFatigueData?.get(0)?.measureTime.toString())
        calendar.time = startDate

        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Move back to the first day of the month
        calendar.add(Calendar.DATE, -calendar.get(Calendar.DAY_OF_MONTH) + 1)

        // Same slot rule as the oxygen chart: 32 slots unless the month has 28 days, so a 31-day
        // month ends with one empty slot.
        val maxDaysFormat: Int = if (maxDays != 28) {
            32
        } else {
            28
        }
        val resultFatigueMap = LinkedHashMap<Long, TrendData>()
        customFatigueData?.map {
            val day = SimpleDateFormat("yyyy-MM-dd").parse(it.measureTime).time
            if (resultFatigueMap[day] == null) {
                // A day's range starts with the first record's start and end times converted to
                // Int. Later records only lower the start or raise the end, so spans 5..8 and 3..6
                // on one day give 3..8.
                resultFatigueMap[day] = TrendData(day.toString(), it.startTime.toInt(), it.endTime.toInt())
            } else {
                val scTrendData = resultFatigueMap[day]!!
                if (scTrendData.min!! > it.startTime) {
                    scTrendData.min = it.startTime.toInt()
                }
                if (scTrendData.max < it.endTime) {
                    scTrendData.max = it.endTime.toInt()
                }
                resultFatigueMap[day] = scTrendData
            }
            resultFatigueMap
        }

        // Cleared so that a repeated call replaces the previous month rather than appending to it.
        resultFatigue.clear()
        for (i in 1..maxDaysFormat) {
            if (i > maxDays) {
                resultFatigue.add(TrendData("", 0, 0))
            } else {
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val date = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                // Parsed with the same pattern as measureTime, so the midnight key matches the map
                // keys built above.
                val time = SimpleDateFormat("yyyy-MM-dd").parse(date).time
                if (resultFatigueMap.containsKey(time)) {
                    val trendData = resultFatigueMap[time]!!
                    resultFatigue.add(TrendData(date, trendData.min, trendData.max))
                } else {
                    resultFatigue.add(TrendData(date, 0, 0))
                }
                // Moves to the next real day; the padding slots do not read the calendar.
                calendar.add(Calendar.DATE, 1)
            }

        }
        mTrendView.setData(CommonTrendView.DataType.SLEEP, CommonTrendView.TimeType.MONTH, resultFatigue)

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_member_sleep_trend, container, false)
    }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Chart clicks are disabled, and the inherited startDate comes from
        // WeeklyDetailsActivity.startDate with a midnight time appended.
        mTrendView.setClickable(false)
        startDate =  WeeklyDetailsActivity.startDate + " 00:00:00"
        mTimeSelector.setSelected(2)
    }

    override fun loadData(timeType: Int) {
    }

    override fun loadNextPeriodData() {
        loadPreOrNext(1)
    }

    fun loadPreOrNext(position : Int) {
    }

    override fun loadPrePeriodData() {
        loadPreOrNext(-1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setServiceData(fatigueCustomBean: List<CustomSleepData>) {
        this.customFatigueData = fatigueCustomBean
        // With an empty list nothing is rebuilt and the chart keeps its earlier data, since
        // getData reads element 0.
        if (fatigueCustomBean.isNotEmpty()){
            getData()
        }
    }
}
