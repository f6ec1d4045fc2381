/*
 * Turns a list of oxygen records into one month of per-day min/max values for three measures and
 * shows one of them in the shared trend view. setServiceData stores the list and, when it is
 * non-empty, runs getData. getData groups the records by calendar day, then walks the month of the
 * first record to fill three padded per-day lists held in fields. The chart first shows the
 * lowest-oxygen list. toggleType later swaps between the three stored lists without rebuilding
 * them, so it has data only after setServiceData has received a non-empty list.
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
import com.welsanex.lepucare.mvvm.data.OxyCustomBean
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.CommonTrendView
import java.text.SimpleDateFormat
import java.util.Calendar

class MemberOxyTrendFragment : TrendBaseFragment() {

    /**
     * getData reads the first element's measureTime to choose the month, so this must be non-null
     * and non-empty before getData runs.
     */
    var customOxyData: List<OxyCustomBean>? = null
    var oxyTypeDate = 0.toByte()
    /**
     * Byte codes matched by toggleType: 3 selects the lowest-oxygen list, 1 the score list and 2
     * the drop list.
     */
    var type = byteArrayOf(3,1,2)
    /**
     * Rebuilt by getData and reused by toggleType; each list holds one entry per chart slot of the
     * month, including empty padding entries.
     */
    var resultOxy  = ArrayList<TrendData>()
    var resultOc  = ArrayList<TrendData>()
    var resultDrop  = ArrayList<TrendData>()

    @SuppressLint("SimpleDateFormat", "WeekBasedYear")
    fun getData() {

        val calendar: Calendar = Calendar.getInstance()
        LogUtils.i("customBpData=======${customOxyData?.get(0)?.measureTime}")
        // The month of the first record decides which month is charted; records dated in other
        // months are still grouped below but never looked up, so they do not appear.
        val startDate = SimpleDateFormat("yyyy-MM-dd").parse(customOxyData?.get(0)?.measureTime)
        calendar.time = startDate

        // Read before moving to day 1, which does not change the month; for example, a 30-day
        // month gives 30.
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Move back to the first day of the month
        calendar.add(Calendar.DATE, -calendar.get(Calendar.DAY_OF_MONTH) + 1)

        mTrendView.setTip(getString(R.string.text_17))

        // Chart slot count is 32 for every month except a 28-day one, which gets exactly 28. A
        // 30-day month therefore ends with 2 empty slots and a 29-day February with 3.
        val maxDaysFormat: Int = if (maxDays != 28) {
            32
        } else {
            28
        }
        // Keys are the epoch millis of each day's midnight as parsed in the default time zone, so
        // the lookup below must parse its date string the same way to hit the same key.
        val resultDataOxyMap = LinkedHashMap<Long, TrendData>()
        val resultDataOcMap = LinkedHashMap<Long, TrendData>()
        val resultDataDropMap = LinkedHashMap<Long, TrendData>()
        // Fills the three maps in place. They are always written together, so a day present in the
        // oxygen map is also present in the other two, which the !! reads rely on.
        customOxyData?.map {
            val day = SimpleDateFormat("yyyy-MM-dd").parse(it.measureTime).time
            if (resultDataOxyMap[day] == null) {
                // The first record of a day sets both min and max to its value, and later records
                // of that day widen the range; for example, scores 90, 85, then 95 give min 85 and
                // max 95.
                resultDataOxyMap[day] = TrendData(day.toString(), it.OxygenScore, it.OxygenScore)
                resultDataOcMap[day] = TrendData(day.toString(), it.MinOC, it.MinOC)
                resultDataDropMap[day] = TrendData(day.toString(), it.OCDropGTFourPercent, it.OCDropGTFourPercent)
            } else {
                val scTrendData = resultDataOxyMap[day]!!
                val ocTrendData = resultDataOcMap[day]!!
                val dropTrendData = resultDataDropMap[day]!!
                if (scTrendData.min!! > it.OxygenScore) {
                    scTrendData.min = it.OxygenScore
                }
                if (scTrendData.max < it.OxygenScore) {
                    scTrendData.max = it.OxygenScore
                }

                if (ocTrendData.min!! > it.MinOC) {
                    ocTrendData.min = it.MinOC
                }
                if (ocTrendData.max < it.MinOC) {
                    ocTrendData.max = it.MinOC
                }

                if (dropTrendData.min!! > it.OCDropGTFourPercent) {
                    dropTrendData.min = it.OCDropGTFourPercent
                }
                if (dropTrendData.max < it.OCDropGTFourPercent) {
                    dropTrendData.max = it.OCDropGTFourPercent
                }

                resultDataOxyMap[day] = scTrendData
                resultDataOcMap[day] = ocTrendData
                resultDataDropMap[day] = dropTrendData
            }
            resultDataOxyMap
        }

        // Cleared so that a repeated setServiceData call replaces the previous month instead of
        // appending to it.
        resultOxy.clear()
        resultOc.clear()
        resultDrop.clear()
        for (i in 1..maxDaysFormat) {
            // Slots past the month's last day get a blank label and zeros, so the chart always
            // receives maxDaysFormat points.
            if (i > maxDays) {
                resultOxy.add(TrendData("", 0, 0))
                resultOc.add(TrendData("", 0, 0))
                resultDrop.add(TrendData("", 0, 0))
            } else {
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // Rebuilt as yyyy-MM-dd with zero-padded parts, so parsing it yields the same
                // midnight key as the records.
                val date = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                val time = SimpleDateFormat("yyyy-MM-dd").parse(date).time
                if (resultDataOcMap.containsKey(time)) {
                    val trendData = resultDataOcMap[time]!!
                    resultOc.add(TrendData(date, trendData.min, trendData.max))
                } else {
                    // Days without records still get a 0/0 slot rather than being skipped, keeping
                    // one slot per day.
                    resultOc.add(TrendData(date, 0, 0))
                }

                if (resultDataOxyMap.containsKey(time)) {
                    val trendData = resultDataOxyMap[time]!!
                    resultOxy.add(TrendData(date, trendData.min, trendData.max))
                } else {
                    resultOxy.add(TrendData(date, 0, 0))
                }

                if (resultDataDropMap.containsKey(time)) {
                    val trendData = resultDataDropMap[time]!!
                    resultDrop.add(TrendData(date, trendData.min, trendData.max))
                } else {
                    resultDrop.add(TrendData(date, 0, 0))
                }
                // Advances only for real days; once padding starts, the calendar is no longer
                // read.
                calendar.add(Calendar.DATE, 1)
            }

        }
        // Initial display is the lowest-oxygen list, which matches type[0] and the text_17 tip set
        // above.
        mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.MONTH, resultOc)

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_member_oxy_trend, container, false)
    }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Chart clicks are turned off, and the inherited startDate is taken from
        // WeeklyDetailsActivity.startDate with a midnight time appended.
        mTrendView.setClickable(false)
        startDate =  WeeklyDetailsActivity.startDate + " 00:00:00"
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

    fun setServiceData(oxyCustomBean: List<OxyCustomBean>) {
        this.customOxyData = oxyCustomBean
        // An empty list leaves the earlier results and chart untouched, since getData reads
        // element 0.
        if (oxyCustomBean.isNotEmpty()){
            getData()
        }
    }

    fun toggleType(toggleType: Byte) {
        // Each branch shows a list that getData already built and sets its tip; a code not in type
        // leaves the chart as it is.
        when (toggleType) {
            type[0] -> {
                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.MONTH, resultOc)
                mTrendView.setTip(getString(R.string.text_17))
            }
            type[1] -> {
                mTrendView.setData(CommonTrendView.DataType.OXY_SCORE, CommonTrendView.TimeType.MONTH, resultOxy)
                mTrendView.setTip(getString(R.string.text_37))
            }
            type[2] -> {
                mTrendView.setData(CommonTrendView.DataType.OXY_DROP, CommonTrendView.TimeType.MONTH, resultDrop)
                mTrendView.setTip(getString(R.string.text_26))
            }
        }

    }
}
