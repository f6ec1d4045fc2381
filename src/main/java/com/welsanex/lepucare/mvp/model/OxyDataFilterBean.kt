/*
 * Holds the record-list filter state as mutable fields on a shared companion object. Every caller
 * reads and changes the same values, and reset puts them back to their defaults. The date fields
 * hold "yyyy-MM-dd" strings. getRealmQuery and getBpWatchFilter parse these strings into a lower
 * bound and a day-inclusive upper bound, then add conditions to a query they are given.
 * getFilterDate builds a start/end pair for display from the selected time state.
 */
package com.welsanex.lepucare.mvp.model

import io.realm.RealmQuery
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.xutils.common.util.LogUtil

class OxyDataFilterBean(
    var time: String?,
    var symptom: Int?,
    var resultAi: Int?,
    var deviceType: Int?
) {
    /******************默认值******************/
    companion object Defaults {
        /**
         * 最近时间筛选
         */
        var timeDefaultsState: Int? = 3 // 筛选状态 0:今天,1:近一周,2:近30天,3: 近一年,4:自定义
        /**
         * Evaluated once, when the companion object is first initialised, so it is the date 365
         * days before that moment.
         */
        var timeStartTime: String? = getDaysBetwwen(365) // 开始时间默认最近一年
        var timeDefaults: String? = tomorrowDateStr() // 默认结束时间是明天

        /**
         * 睡眠状况/(胸痛,心悸,呼吸困难,各种不适,头昏)
         */
        var symptomDefaults: Int? = -1 // 睡眠状况
        var resultAi: Int? = -1// AI
        /**
         * -99 and the -1 values above mark "nothing selected". In this object only symptomDefaults
         * changes a query (in getBpWatchFilter).
         */
        var deviceType: Int? = -99 // 默认没有选中
        var screenDeviceType: MutableList<Int> = mutableListOf() // 设备筛选
        //获取当前的设备
        var nowDeviceType : Int? = SPTool.getGlobalDeviceType()

        // 重置
        fun reset() {
            timeDefaultsState = 3
            timeStartTime =
                EcgDataFilterBean.Defaults.getDaysBetwwen(365) // 开始时间默认最近一年
            timeDefaults = EcgDataFilterBean.Defaults.tomorrowDateStr() // 默认结束时间是明天
            symptomDefaults = -1 // 睡眠状况
            resultAi = -1 // AI
            deviceType = -99
            // A new list replaces the old one, so any list a caller kept from before the reset is
            // no longer connected to this field.
            screenDeviceType = mutableListOf()
            nowDeviceType = SPTool.getGlobalDeviceType()
        }

        /**
         * 获取筛选日期
         * return Array[0]开始时间,[1]结束时间
         */
        fun getFilterDate(): Array<String> {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so 1 is added. The parts are not zero-padded: 5 March
            // 2024 becomes "2024-3-5".
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DATE)

            var filterStartTime = ""
            var filterEndTime = ""

            when (timeDefaultsState) {
                0 -> { //今天
                    filterStartTime = "$year-$month-$day"
                    filterEndTime = "$year-$month-$day"
                }
                1 -> { // 最近一周 包含今天
                    filterEndTime = "$year-$month-$day"
                    // Going back 6 days gives 7 days including today. If today is the 10th, the
                    // start is the 4th.
                    calendar.add(Calendar.DATE, -6)
                    filterStartTime =
                        "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(
                            Calendar.DATE
                        )
                }
                2 -> { // 最近一个月 包含今天
                    filterEndTime = "$year-$month-$day"
                    // Going back 29 days gives a 30-day span that includes today.
                    calendar.add(Calendar.DATE, -29)
                    filterStartTime =
                        "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(
                            Calendar.DATE
                        )
                }
                //默认也是 最近一年
                3 -> { // 最近一年 包含今天
                    filterEndTime = "$year-$month-$day"
                    calendar.add(Calendar.YEAR, -1)
                    filterStartTime =
                        "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(
                            Calendar.DATE
                        )
                }
                // Returns the stored strings unchanged, with "" for null. If the state is null or
                // not 0 to 4, both parts stay "".
                4 -> { // 自定义时间
                    filterStartTime = if (timeStartTime == null) "" else timeStartTime!!
                    filterEndTime = if (timeDefaults == null) "" else timeDefaults!!
                }
            }

            return arrayOf(filterStartTime, filterEndTime)
        }

        /**
         * 列出从 day 天前到今天的每一天，返回第一天的日期字符串
         */
        fun getDaysBetwwen(day: Int): String? {
            // -1 is a special case that returns tomorrow's date. Other values below 0 put the
            // start after now, so the list stays empty and get(0) throws.
            if (day == -1) {
                return tomorrowDateStr()
            }
            var list = mutableListOf<String>()
            val start = Calendar.getInstance()
            start.time = getDateAdd(day)
            val startTime = start.timeInMillis

            val end = Calendar.getInstance()
            end.time = Date()
            val endTime = end.timeInMillis

            var oneDay:Long = 1000 * 60 * 60 * 24
            var time = startTime

            // Steps one day at a time from the start to now. Only the first entry is returned,
            // which is the start date itself. For day = 365 that is the date 365 days ago.
            while (time <= endTime) {
                var date: Date = Date(time)
                time += oneDay
                var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                list.add(simpleDateFormat.format(date))
            }
            return list.get(0)
        }

        /**
         * 日期 减 天数
         */
        private fun getDateAdd(day: Int): Date {
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DATE, -day)
            }
            return calendar.time
        }

        fun <T> getRealmQuery(realmQuery: RealmQuery<T>): RealmQuery<T> {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val startTime = sdf.parse(timeStartTime).time
            LogUtil.d("startTime=====$startTime")
            // Adding one day's milliseconds to midnight of the end date lets records from anywhere
            // on that day pass.
            val endTime = sdf.parse(timeDefaults).time + 1000 * 60 * 60 * 24

            //默认是存在startTime在  if的条件里面控制是否存在   endtime
            realmQuery.greaterThanOrEqualTo("StartTime",startTime)
            // Only the custom range (state 4) adds an upper bound. The preset ranges filter on the
            // start date alone.
            if (timeDefaultsState == 4) {
                realmQuery.lessThanOrEqualTo("StartTime",endTime)
            }
            return realmQuery
        }

        /**
         * bp的筛选条件
         */
        @Throws(ParseException::class)
        fun getBpWatchFilter(query: ArrayList<String>):ArrayList<String>{
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var StartTime = timeStartTime + " 00:00:00"
            // The end date is read from this object's timeDefaults, then moved one day later so
            // the last day is included.
            var EndTime = sdf.parse(timeDefaults).time + 1000 * 60 * 60 * 24
            // Formats the shifted time back to a date. End "2024-05-10" becomes "2024-05-11
            // 00:00:00", and the strict < then keeps every record from the 10th.
            var result = sdf.format(Date(EndTime))

            var rTime = result + " 00:00:00"

            LogUtil.d("getFatFilter===" + StartTime + "====" + rTime)
            // query[0] holds the statement text. The later elements are bind values in placeholder
            // order, so each ? added here must be followed by exactly one add.
            query.set(0,query[0] + "and RecordCreateTime > ? and RecordCreateTime < ? ")
            query.add(StartTime)
            query.add(rTime)

//            symptomDefaults睡眠状况(【胸痛，心悸，呼吸困难，头昏，各种不适】//无//有
            when (symptomDefaults) {
                0 ->{ // 无
                    query.set(0,query[0] + "and remark = ?")
                    query.add("")
                }
                1 ->{ // 有
                    query.set(0,query[0] + "and remark != ?")
                    query.add("")
                }
            }
            return query
        }

        fun tomorrowDateStr(): String? {
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Adds one day to the current date. Returns it as "yyyy-MM-dd" and is used as the
            // default end date.
            calendar.add(Calendar.DAY_OF_MONTH, +1)
            val tomorrowDate = calendar.time
            return SimpleDateFormat("yyyy-MM-dd").format(tomorrowDate)
        }

    }

}
