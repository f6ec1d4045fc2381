/*
 * Builds a one-month daily chart of weight and body-fat ratio from a member's scale readings and
 * passes it to the trend view inherited from TrendBaseFragment. setServiceData stores the readings
 * and calls getData, which groups them by calendar day and keeps each day's lowest and highest
 * value. It then lays out one slot per day of the month containing the first reading. Both series
 * are kept in fields so toggleType can swap the chart between them without recomputing. Weight is
 * shown first.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.MemberBodyFatBean
import com.welsanex.lepucare.ble.bean.data.TrendData
import com.welsanex.lepucare.mvp.ui.activity.WeeklyDetailsActivity
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.CommonTrendView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

class MemberBodyFatWeightTrendFragment : TrendBaseFragment() {

        /**
         * Refilled in place by getData with one TrendData per slot, holding that day's min and max
         * weight as whole numbers.
         */
        var resultWeight: java.util.ArrayList<TrendData> = java.util.ArrayList()
        var resultRatioOfFat: java.util.ArrayList<TrendData> = java.util.ArrayList()

        /**
         * Raw readings. getData takes the displayed month from the MeasureTime of element 0, so
         * list order decides which month is charted.
         */
        var customBodyFatData: List<MemberBodyFatBean>? = null

        @SuppressLint("SimpleDateFormat", "WeekBasedYear")
        fun getData()
        {
                val cal = Calendar.getInstance()
                val sdf =  SimpleDateFormat("yyyy-MM-dd")
                cal.time = sdf.parse(customBodyFatData?.get(0)?.MeasureTime)
                val maxDate = cal.getActualMaximum(Calendar.DATE)
                // Moves the calendar back to day 1 of that month; a reading on the 17th gives an
                // offset of -16.
                var offset = -cal.get(Calendar.DATE) + 1
                cal.add(Calendar.DATE, offset)

                // A 28-day February yields exactly 28 slots. Every other month pads to 32, so a
                // 30-day month gets 30 dated slots followed by 2 blank ones.
                val loopValue = if(maxDate== 28) 28 else 32
                // Keyed by the epoch millis of local midnight for each reading's date, so all
                // readings of one day share a key.
                var bFD = LinkedHashMap<Long, TrendData>()
                var bRD = LinkedHashMap<Long, TrendData>()

                //体重 体脂
                customBodyFatData?.let { beans ->
                        beans.forEach {bean->
                                val time = SimpleDateFormat("yyyy-MM-dd").parse(bean.MeasureTime).time
                                if(null == bFD[time]) {//这一天还没有过数据
                                        // The first reading of a day sets both min and max,
                                        // truncated by toInt, so 70.6 becomes 70.
                                        bFD[time] = TrendData(time.toString(), bean.weight.toInt(), bean.weight.toInt())
                                        bRD[time] = TrendData(time.toString(), bean.ratioOfFat.toInt(), bean.ratioOfFat.toInt())
                                }
                                else{//这一天有数据了 需要判断最大值 最小值
                                        var newBeat = bFD[time]!!
                                        var newBeat2 = bRD[time]!!

                                        // Compares the unrounded reading with the stored Int. With
                                        // 70 stored, a new reading of 72.3 raises max to 72 and
                                        // leaves min at 70.
                                        if (newBeat.min > bean.weight)
                                                newBeat.min = bean.weight.toInt()
                                        if (newBeat.max < bean.weight)
                                                newBeat.max = bean.weight.toInt()

                                        if (newBeat2.min > bean.ratioOfFat)
                                                newBeat2.min = bean.ratioOfFat.toInt()
                                        if (newBeat2.max < bean.ratioOfFat)
                                                newBeat2.max = bean.ratioOfFat.toInt()

                                        bRD[time] = newBeat2
                                        bFD[time] = newBeat
                                }
                        }
                }

                var ret_resultWeight = resultWeight
                var ret_resultRatioOfFat = resultRatioOfFat
                ret_resultWeight.clear()
                ret_resultRatioOfFat.clear()
                // Only dates inside the month are looked up, so readings from other months never
                // reach the chart.
                for (i in 1..loopValue) {
                        if(i > maxDate){
                                // Slots past the month's last day carry an empty label and zeros,
                                // only to pad the series length.
                                ret_resultWeight.add(TrendData("", 0, 0))
                                ret_resultRatioOfFat.add(TrendData("", 0, 0))
                        }
                        else {
                                // Formats the calendar date and parses it again, so the key
                                // matches the midnight millis used when the maps were filled.
                                val millValue ="${cal.get(Calendar.YEAR)}-${Utils.padZero(cal.get(Calendar.MONTH)+1)}-${Utils.padZero(cal.get(Calendar.DAY_OF_MONTH))}"
                                val time = SimpleDateFormat("yyyy-MM-dd").parse(millValue!!).time
                                if (bRD.containsKey(time)) {
                                        var nData = bRD[time]!!
                                        ret_resultRatioOfFat.add(TrendData("$millValue", nData!!.min!!, nData!!.max!!))
                                }
                                else
                                        ret_resultRatioOfFat.add(TrendData("$millValue", 0, 0))

                                if (bFD.containsKey(time)) {
                                        var nData = bFD[time]!!
                                        ret_resultWeight.add(TrendData("$millValue", nData!!.min!!, nData!!.max!!))
                                }
                                else
                                        ret_resultWeight.add(TrendData("$millValue", 0, 0))
                                // Advances only on dated slots, so the calendar ends on the first
                                // day of the next month.
                                cal.add(Calendar.DAY_OF_MONTH, 1)
                        }
                }
                mTrendView.setData(CommonTrendView.DataType.SCALE_WEIGHT, CommonTrendView.TimeType.MONTH, ret_resultWeight)
        }

        override fun initView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                return inflater.inflate(R.layout.fragment_trend, container, false)
        }

        override fun initData(savedInstanceState: Bundle?) {
                mTrendView.setClickable(false)
                // Appends a midnight time part to the start date held by WeeklyDetailsActivity.
                startDate = WeeklyDetailsActivity.startDate+" 00:00:00"
        }

        override fun loadData(timeType: Int) {
        }

        override fun loadNextPeriodData() {
                loadPreOrNext(1)
        }

        override fun onDestroyView() {
                super.onDestroyView()
        }

        override fun loadPrePeriodData() {
                loadPreOrNext(-1)
        }

        fun loadPreOrNext(position: Int) {

        }

        fun setServiceData(bodyFatWeightCustomBean: List<MemberBodyFatBean>){
                customBodyFatData = bodyFatWeightCustomBean
                // getData reads element 0, so an empty list leaves the previous chart and result
                // lists unchanged.
                if(customBodyFatData!!.isNotEmpty())
                        getData()
        }

        /**
         * Sets the label, colours and series for the chosen type from the lists last built by
         * getData. Any other DataType leaves the view as it is.
         */
        fun toggleType(toggleType: CommonTrendView.DataType) {
                when (toggleType) {
                        CommonTrendView.DataType.SCALE_WEIGHT -> {
                                mTrendView.setTip("体重kg")
                                mTrendView.setFirstColor(-14166336, 1294456512)
                                mTrendView.setData(CommonTrendView.DataType.SCALE_WEIGHT, CommonTrendView.TimeType.MONTH, resultWeight)
                        }
                        CommonTrendView.DataType.SCALE_BODY_FAT -> {
                                mTrendView.setTip("体脂%")
                                mTrendView.setFirstColor( -21703, 1308601145)
                                mTrendView.setData(CommonTrendView.DataType.SCALE_BODY_FAT, CommonTrendView.TimeType.MONTH, resultRatioOfFat)
                        }
                        else -> {
                        }
                }
        }



}
