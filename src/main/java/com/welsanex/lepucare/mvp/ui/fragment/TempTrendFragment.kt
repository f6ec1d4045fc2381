/*
 * Builds temperature trend charts for one device type, the logged-in user and the saved family
 * member, reading TemperatureRecord rows from Realm and grouping them into hours of a day, days of
 * a week or month, or months of a year. loadData anchors the shared mChangeDate on the newest
 * matching record, or on the current time when there is none. loadPreOrNext instead moves that
 * anchor back or forward by one period. Both then run the matching getDay, getWeek, getMonth or
 * getYear on an io thread and pass the result to mTrendView on the main thread. Temperatures reach
 * the chart as whole tenths of a degree, and time type codes 0 to 3 mean day, week, month and year
 * throughout.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.TempTrendData
import com.welsanex.lepucare.ble.bean.data.TrendData
import com.welsanex.lepucare.ble.util.DateUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.CommonTrendView
import com.evvelor.lib.duoek.model.TemperatureRecord
import com.evvelor.lib.duoek.utils.Constant
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Sort
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt

class TempTrendFragment:TrendBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): TempTrendFragment {
            val fragment = TempTrendFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * attachToRoot is false, so the returned view is not added to container here; the fragment
     * framework adds it.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_temp_trend, container, false)

    /**
     * Unlike loadPreOrNext, this resets the anchor date to the newest record, so the chart opens
     * on the period that holds the latest reading.
     */
    override fun loadData(timeType: Int) {
        mTrendView.setShowDate(true)
        // The database work runs inside map on an io thread. Each Realm instance is opened and
        // closed within that work because Realm instances are confined to the thread that opened
        // them.
        Single.just(timeType)
            .map { type ->
                val realm = Constant.getRealm()
                val query = realm.where(TemperatureRecord::class.java)
                // Sorting by measureTime descending and taking the first row gives the newest
                // reading for this device, user and family member, or null when there is none.
                val record =
                    query.equalTo("deviceType", mDeviceType.toInt())
                        .equalTo("userId", LoginUtil.getUserId())
                        .equalTo("familyID", MemberUtil.getSavedUserId())
                        .sort("measureTime", Sort.DESCENDING).findFirst()
                if (record != null) {
                    mChangeDate = Date(record.measureTime) // 找到最新的一筆資料
                } else {
                    mChangeDate = Date() //沒有資料，設定當前時間
                }
                // This is closed before the period builders run, because each of them opens its
                // own Realm.
                realm.close()
                var trendData = TempTrendData()
                // A code outside 0 to 3 leaves the empty TempTrendData, and onSuccess then draws
                // nothing for it.
                when (timeType) {
                    0 -> trendData = getDay(mChangeDate)
                    1 -> trendData = getWeek(mChangeDate)
                    2 -> trendData = getMonth(mChangeDate)
                    3 -> trendData = getYear(mChangeDate)
                }
                return@map trendData
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //则是运行在主线程，接收运行结果
            .subscribe(object : SingleObserver<TempTrendData> {
                // Runs on the main thread. The when maps the same code to the chart's TimeType, so
                // the view receives the data together with the axis type it belongs to.
                override fun onSuccess(trendData: TempTrendData) {
                    when (timeType) {
                        0 -> mTrendView.setData(
                            CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.DAY,
                            trendData
                        )
                        1 -> mTrendView.setData(
                            CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.WEEK,
                            trendData
                        )
                        2 -> mTrendView.setData(
                            CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.MONTH,
                            trendData
                        )
                        3 -> mTrendView.setData(
                            CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.YEAR,
                            trendData
                        )
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Moves one period earlier; loadNextPeriodData passes 1 to move one period later.
     */
    override fun loadPrePeriodData() {
        loadPreOrNext(-1)
    }

    override fun loadNextPeriodData() {
        loadPreOrNext(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 載入日資料 1小時區間的平均值，0點到24點
     *
     */
    private fun getDay(date: Date): TempTrendData {
        // Builds 24 hourly entries starting at local midnight of date's day. Each hour stores the
        // rounded mean of its readings as both its low and its high, or 0 and 0 when the hour has
        // no readings. Every entry carries the same yyyy-MM-dd label, and the overall minimum and
        // maximum returned are always 0.
        val calendar: Calendar = Calendar.getInstance()
        //日期设置时间为凌晨0点
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        calendar.set(year, month - 1, day, 0, 0, 0)
        val dateName = year.toString() + "-" + Utils.padZero(month) + "-" + Utils.padZero(day)
        //获取当前天到今天结束的数据
        val datas: MutableList<TrendData> = mutableListOf()
        var tempTotal = 0
        var countEffect = 0
        val realm = Constant.getRealm()
        //根据时间间隔去查询当前时间段的数据
        var startTime = calendar.timeInMillis
        var endTime = 0L
        // One hour in milliseconds. Buckets are fixed-length steps from midnight, so index 0
        // covers 00:00 up to but not including 01:00.
        val timeUnit = 60 * 60 * 1000
        for (index in 0 until 24) {
            endTime = startTime + timeUnit
            val query = realm.where(TemperatureRecord::class.java)
            val recordList =
                query.equalTo("deviceType", mDeviceType.toInt())
                    .equalTo("userId", LoginUtil.getUserId())
                    .equalTo("familyID", MemberUtil.getSavedUserId())
                    .greaterThanOrEqualTo("measureTime", startTime)
                    .lessThan("measureTime", endTime)
                    .findAll()
            var maxVal = 0
            var minVal = 0
            // Reset for each hour so that each bucket averages only its own readings.
            tempTotal = 0
            countEffect = 0
            var tempValue = 0
            for (idx in 0 until recordList.size) {
                val recordItem = recordList[idx]
                // Multiplying by 10 and then calling toInt truncates, keeping one decimal as an
                // integer: 36.57 becomes 365.
                val temp =  ((recordItem!!.temperature * 10 ).toInt())
                if (idx == 0) {
                    minVal = temp
                }
                if (maxVal < temp) {
                    maxVal = temp
                }
                if (minVal > temp) {
                    minVal = temp
                }
                tempTotal += temp
                countEffect++
            }
            if (countEffect == 0) {
                datas.add(TrendData(dateName,0,0))
            }else{
                // The mean is rounded rather than truncated: readings 365 and 368 sum to 733, and
                // 733 / 2 = 366.5, which roundToInt turns into 367.
                tempValue = (tempTotal * 1f/countEffect).roundToInt()
                datas.add(TrendData(dateName,tempValue,tempValue))
            }
            startTime += timeUnit
        }
        realm.close()
        return TempTrendData(datas, 0 ,0)
    }

    /**
     * 载入周的体温的数据
     * @param date 当前载入的数据对应的日期
     */
    private fun getWeek(date: Date): TempTrendData {
        val datas: MutableList<TrendData> = mutableListOf()
        // Builds seven daily entries from Monday to Sunday of date's week, each holding that day's
        // lowest and highest reading, and also returns the lowest and highest values across the
        // whole week.
        val calendar: Calendar = Calendar.getInstance()
        //根据传入的日期确认是当天那个星期的第几天获得周的第一天
        calendar.time = DateUtil.getStartOfDay(date)
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        // Calendar numbers Sunday as 1 and Saturday as 7, so this steps back to Monday. A
        // Wednesday (4) moves by -4 + 2 = -2 days, a Monday (2) by 0, and a Sunday (1) by -7 + 1 =
        // -6.
        calendar.add(Calendar.DATE, -(if (dayOfWeek == 1) 7 else dayOfWeek - 1) + 1)
        val realm = Constant.getRealm()
        var maxValue = 0
        var minValue = 0
        for (index in 0 until 7) {
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            val dateName = year.toString() + "-" + Utils.padZero(month) + "-" + Utils.padZero(day)
            //设置calender的date为0点0分0秒
            calendar.set(year, month - 1, day, 0, 0, 0)
            //获取当前天0点0分0秒的时间戳
            val startTime = calendar.timeInMillis
            val query = realm.where(TemperatureRecord::class.java)
            val recordList =
                query.equalTo("deviceType", mDeviceType.toInt())
                    .equalTo("userId", LoginUtil.getUserId())
                    .equalTo("familyID", MemberUtil.getSavedUserId())
                    .greaterThanOrEqualTo("measureTime", startTime)
                    .lessThan("measureTime", startTime + 24 * 60 * 60 * 1000)
                    .findAll()
            var maxVal = 0
            var minVal = 0
            for (idx in 0 until recordList.size) {
                val recordItem = recordList[idx]
                val temp =  ((recordItem!!.temperature * 10 ).toInt())
                if (maxVal < temp) {
                    maxVal = temp
                }
                // Zero stands for "no reading yet", so the first reading sets the minimum. A day
                // without readings keeps 0 for both its low and its high.
                if (minVal == 0) {
                    minVal = temp
                } else if (minVal > temp) {
                    minVal = temp
                }
            }
            datas.add(
                TrendData(
                    dateName,
                    minVal,
                    maxVal
                )
            )
            if (maxValue < maxVal) maxValue = maxVal
            // Days whose minimum is 0 (no readings) are skipped when narrowing the period minimum,
            // so day minimums of 0, 362 and 360 give 360. Only the first day can store 0 here, and
            // any later nonzero day replaces it.
            if (minValue == 0) minValue = minVal
            else if (minVal != 0 && minValue > minVal) minValue = minVal
            //加载下一天的数据
            calendar.add(Calendar.DATE, 1)
        }
        realm.close()
        return TempTrendData(datas, minValue, maxValue)
    }

    /**
     * 载入月的体温的数据
     * @param date 当前载入的数据的月对应的日期
     */
    private fun getMonth(date: Date): TempTrendData {
        // Builds one entry per day of date's month, starting from the first day, and pads the list
        // to 32 entries except in 28-day months.
        val datas: MutableList<TrendData> = mutableListOf()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = DateUtil.getStartOfDay(date)
        //获取date对应日期天数
        val currentDates = calendar[Calendar.DAY_OF_MONTH]
        //获取当月的总的天数
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        //让calendar的日期为date对应月的第一天, 因为如果设置成得28号，可能超出当月的最大值，因此设置成1号再减去天数就是对应第一天的数据
        calendar.add(Calendar.DATE, -currentDates + 1)
        // A 30-day month gives 30 day entries plus 2 padding entries. A 29-day February gives 29
        // plus 3, and a 28-day February gives exactly 28 with no padding.
        val maxCount = if (days != 28) 32 else 28
        val realm = Constant.getRealm()
        var maxValue = 0
        var minValue = 0
        for (index in 1..maxCount) {
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            val dateName = year.toString() + "-" + Utils.padZero(month) + "-" + Utils.padZero(day)
            //设置calender的date为0点0分0秒
            calendar.set(year, month - 1, day, 0, 0, 0)
            //获取当前天0点0分0秒的时间戳
            val startTime = calendar.timeInMillis
            // Padding entries carry an empty label and -1 for both values, and the calendar is not
            // advanced for them.
            if (index > days) {
                datas.add(TrendData("", -1, -1))
            } else {
                val query = realm.where(TemperatureRecord::class.java)
                val recordList = query.equalTo("deviceType", mDeviceType.toInt())
                    .equalTo("userId", LoginUtil.getUserId())
                    .equalTo("familyID", MemberUtil.getSavedUserId())
                    .greaterThanOrEqualTo("measureTime", startTime)
                    .lessThan("measureTime", startTime + 24 * 60 * 60 * 1000)
                    .findAll()
                var maxVal = 0
                var minVal = 0
                for (idx in 0 until recordList.size) {
                    val recordItem = recordList[idx]
                    val temp = ((recordItem!!.temperature * 10 ).toInt())
                    if (maxVal < temp) {
                        maxVal = temp
                    }
                    if (minVal == 0) {
                        minVal = temp
                    } else if (minVal > temp) {
                        minVal = temp
                    }
                }
                datas.add(
                    TrendData(
                        dateName,
                        minVal,
                        maxVal
                    )
                )
                if (maxValue < maxVal) maxValue = maxVal
                // Uses the same zero-skipping rule as getWeek to find the month's overall minimum.
                if (minValue == 0) minValue = minVal
                else if (minVal != 0 && minValue > minVal) minValue = minVal
                //加载下一天的数据
                calendar.add(Calendar.DATE, 1)
            }
        }
        realm.close()
        return TempTrendData(datas, minValue, maxValue)
    }

    /**
     * 载入年的体温的数据
     * @param date 当前载入的数据的月对应的日期
     */
    private fun getYear(date: Date): TempTrendData {
        // Builds twelve monthly entries labelled yyyy-MM for the calendar year of date. Each holds
        // the lowest and highest reading from the first of that month up to, but not including,
        // the first of the next month.
        val datas: MutableList<TrendData> = mutableListOf()
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getDefault()
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        val realm = Constant.getRealm()
        var maxValue = 0
        var minValue = 0
        for (index in 1..12) {
            //设置calendar对应日期的年和月的天为0点0分0秒
            calendar.set(year, index - 1, 1, 0, 0, 0)
            val dateName = year.toString() + "-" + Utils.padZero(index)
            //获取当前月1号0点时间戳
            val startTime = calendar.timeInMillis
            //月份加1，获取下月的1号的0点时间戳
            calendar.add(Calendar.MONTH, 1)
            // For December the add moves into January of the following year, so the last bucket
            // ends at the start of the next year. The set call at the top of the loop then puts
            // the calendar back on year for the next month.
            val endTime = calendar.timeInMillis
            //获取对应月的最大的实测值和最小的实测值
            val query = realm.where(TemperatureRecord::class.java)
            val recordList =
                query.equalTo("deviceType", mDeviceType.toInt())
                    .equalTo("userId", LoginUtil.getUserId())
                    .equalTo("familyID", MemberUtil.getSavedUserId())
                    .greaterThanOrEqualTo("measureTime", startTime)
                    .lessThan("measureTime", endTime)
                    .findAll()
            var maxVal = 0
            var minVal = 0
            for (idx in 0 until recordList.size) {
                val recordItem = recordList[idx]
                val temp = ((recordItem!!.temperature * 10 ).toInt())
                if (maxVal < temp) {
                    maxVal = temp
                }
                if (minVal == 0) {
                    minVal = temp
                } else if (minVal > temp) {
                    minVal = temp
                }
            }
            datas.add(TrendData(dateName, minVal, maxVal))
            if (maxValue < maxVal) maxValue = maxVal
            // Months without readings keep a minimum of 0 and are skipped when finding the year's
            // minimum, as in getWeek.
            if (minValue == 0) minValue = minVal
            else if (minVal != 0 && minValue > minVal) minValue = minVal
        }
        realm.close()
        return TempTrendData(datas, minValue, maxValue)
    }


    /**
     * 加载前一个或者下一个周期的数据
     * @param preOrNext 1 表示下一个周期 -1 表示上一个周期
     */
    private fun loadPreOrNext(preOrNext: Int) {
        // Unlike loadData, this does not look up the newest record. It steps from the current
        // mChangeDate, so repeated calls walk period by period from the last anchor shown.
        Single.just(preOrNext)
            .map { flg ->
                var trendData = TempTrendData()
                val calendar: Calendar = Calendar.getInstance()
                // The step follows the inherited mTimeType: 0 moves one day, 1 moves seven days, 2
                // moves one month and 3 moves one year. Any other value leaves mChangeDate
                // unchanged and shows nothing. mChangeDate is written on the io thread before the
                // result reaches the main thread.
                when (mTimeType) {
                    0 -> {
                        calendar.time = mChangeDate
                        calendar.add(Calendar.DATE, flg * 1)
                        mChangeDate = calendar.time //把changeDate指向下一天或者上一天
                        trendData = getDay(mChangeDate)
                    }
                    1 -> {
                        calendar.time = mChangeDate
                        calendar.add(Calendar.DATE, flg * 7)
                        mChangeDate = calendar.time
                        trendData = getWeek(mChangeDate)
                    }
                    2 -> {
                        calendar.time = mChangeDate
                        // Calendar clamps the day when the target month is shorter: 31 January
                        // plus one month gives 28 or 29 February, which still lies in February, so
                        // getMonth builds that month. A later step back gives 28 January, which is
                        // still in the wanted month.
                        calendar.add(Calendar.MONTH, flg * 1)
                        mChangeDate = calendar.time
                        trendData = getMonth(mChangeDate)
                    }
                    3 -> {
                        calendar.time = mChangeDate
                        calendar.add(Calendar.YEAR, flg * 1)
                        mChangeDate = calendar.time
                        trendData = getYear(mChangeDate)
                    }
                }
                return@map trendData
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //则是运行在主线程，接收运行结果
            .subscribe(object : SingleObserver<TempTrendData> {
                override fun onSuccess(trendData: TempTrendData) {
                    // Reads mTimeType again when the result arrives, to pick the chart's TimeType.
                    when (mTimeType) {
                        0 -> mTrendView.setData(
                            CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.DAY,
                            trendData
                        )
                        1 -> mTrendView.setData(
                            CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.WEEK,
                            trendData
                        )
                        2 -> mTrendView.setData(
                            CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.MONTH,
                            trendData
                        )
                        3 -> mTrendView.setData(
                            CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.YEAR,
                            trendData
                        )
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
}
