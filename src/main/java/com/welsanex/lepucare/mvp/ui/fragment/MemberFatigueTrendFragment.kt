/*
 * Builds a monthly FATIGUE trend chart from the DailyFatigueData records passed to setServiceData.
 * getData takes the month of the first record's time and merges records on the same day into one
 * min/max range. It then fills one TrendData slot per day of that month, with zero-valued slots
 * for days without data and blank padding slots after the month's end. The result goes to
 * mTrendView through setData with the MONTH time scale.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData
import com.welsanex.lepucare.ble.bean.data.TrendData
import com.welsanex.lepucare.mvp.ui.activity.WeeklyDetailsActivity
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.CommonTrendView
import java.text.SimpleDateFormat
import java.util.Calendar

class MemberFatigueTrendFragment() : TrendBaseFragment() {

    /**
     * Latest list from setServiceData. getData reads element 0 to choose the month, so the list
     * must be non-empty.
     */
    var customFatigueData: List<DailyFatigueData>? = null

    var oxyTypeDate :Byte = 0
    /**
     * Reused on every getData call and cleared before refilling, so repeated calls replace the
     * chart data instead of appending to it.
     */
    var resultFatigue = ArrayList<TrendData>()

    /**
     * Works the same way as the BP variant but keeps a single series. Each record already carries
     * its own min and max, so the day range is the smallest min and the largest max seen that day.
     */
    @SuppressLint("SimpleDateFormat", "WeekBasedYear")
    fun getData() {

        val cc = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = dateFormat.parse(customFatigueData?.get(0)?.time)
        cc.time = date
        val firstDay = cc.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Moves cc back to day 1 of the month. On the 9th, this adds -8.
        cc.add(Calendar.DAY_OF_MONTH, -cc.get(Calendar.DAY_OF_MONTH) + 1)
        //当月为28天时取28个点，否则取32个点
        val count = if (firstDay == 28) 28 else 32
        var fatigueList = mutableMapOf<Long, TrendData>()
        //按日将数据放入map
        customFatigueData?.forEach {
            val time = SimpleDateFormat("yyyy-MM-dd").parse(it.time).time
            // Keys are local-midnight millis of the record's date. The first record of a day seeds
            // the range, and later records can only widen it.
            if (fatigueList[time] == null) {
                fatigueList[time] = TrendData("" + time, it.min, it.max)
            } else {
                val trendDataFatigue = fatigueList[time]!!

                if (trendDataFatigue.min > it.min) {
                    trendDataFatigue.min = it.min
                }
                if (trendDataFatigue.max < it.max) {
                    trendDataFatigue.max = it.max
                }


                fatigueList[time] = trendDataFatigue

            }
        }
        //按天填充每天的count对应的天数，填充对应的TrendData数据，无值填充0，
        resultFatigue.clear()
        (1..count).forEach {
            // With count at 32 and a 31-day month, only slot 32 is blank. A 30-day month gets two
            // blank slots, and a 28-day month gets none because count is 28.
            if (it > firstDay) {
                resultFatigue.add(TrendData("", 0, 0))
            } else {

                val year = cc.get(Calendar.YEAR)       //获取年
                val month = cc.get(Calendar.MONTH) + 1    //获取月份，0表示1月份
                val day = cc.get(Calendar.DAY_OF_MONTH)    //获取当前天数
                // Parsing this rebuilt string gives the same midnight millis as the map keys, so
                // lookups line up. The string also labels the slot.
                val selectedDate = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"

                val date = SimpleDateFormat("yyyy-MM-dd").parse(selectedDate).time
                if (fatigueList.containsKey(date)) {
                    val trendDataListFatigue = fatigueList[date]!!
                    resultFatigue.add(
                        TrendData(
                            selectedDate,
                            trendDataListFatigue.min,
                            trendDataListFatigue.max
                        )
                    )
                } else {
                    // A day with no records gets 0 for both min and max.
                    resultFatigue.add(
                        TrendData(
                            selectedDate,
                            0,
                            0
                        )
                    )
                }

                // cc advances only for real days, so it ends on day 1 of the next month, which is
                // not used afterwards.
                cc.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        mTrendView.setData(CommonTrendView.DataType.FATIGUE, CommonTrendView.TimeType.MONTH,  resultFatigue)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mTrendView.setClickable(false)
        // Appends a midnight time to the activity's shared startDate.
        startDate = WeeklyDetailsActivity.startDate + " 00:00:00"

        mTimeSelector.setSelected(2)//只显示月度

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fatigue_trend, container, false)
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

    fun setServiceData(fatigueCustomBean: List<DailyFatigueData>) {
        this.customFatigueData = fatigueCustomBean
        // getData reads element 0, so an empty list is stored without redrawing.
        if (fatigueCustomBean.isNotEmpty()) {
            getData()
        }
    }


}
