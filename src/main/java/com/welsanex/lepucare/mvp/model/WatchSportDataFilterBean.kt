/*
 * Holds one shared, mutable set of record filter settings in the companion object and turns it
 * into query conditions. The fields start as a range from 365 days ago to tomorrow with no symptom
 * or device filter. Callers change the fields and then call a builder. getBodyFatFilter and
 * getBpWatchFilter add clauses to the selection text in list[0] and append the matching bind
 * values, getRealmQuery adds a millisecond range to a Realm query, getFilterDate turns the range
 * state into start and end strings, and reset restores the starting values.
 */
package com.welsanex.lepucare.mvp.model

import com.welsanex.lepucare.util.Utils
import io.realm.RealmQuery
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.xutils.common.util.LogUtil

/**
 * Instances only carry these four values; every method in this file reads the companion's fields
 * instead.
 */
class WatchSportDataFilterBean(
        var time: String?,
        var symptom: Int?,
        var resultAi: Int?,
        var deviceType: Int?
) {
    /**
     * Every caller reads and writes these fields through the class, so a change made by one caller
     * is seen by every later builder call until reset runs.
     */
    companion object Defaults {

        /**
         * Selects the range in getFilterDate: 0 today, 1 seven days, 2 thirty days, 3 one year, 4
         * the custom timeStartTime and timeDefaults.
         */
        var timeDefaultsState: Int? = 3
        /**
         * Both dates are computed once, when the companion is first loaded, and keep those values
         * until they are assigned or reset runs.
         */
        var timeStartTime: String? = getDaysBetwwen(365)
        var timeDefaults: String? = tomorrowDateStr()
        /**
         * -1 means no remark condition, because getBpWatchFilter only acts on 0 or 1.
         */
        var symptomDefaults: Int? = -1
        var resultAi: Int? = -1
        /**
         * -99 adds no device condition, because getBodyFatFilter only acts on 10 or 4.
         */
        var deviceType: Int? = -99
        var screenDeviceType: MutableList<Int> = mutableListOf()
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()

        private fun getDateAdd(days: Int): Date {
            val minDateCalender = Calendar.getInstance()
            minDateCalender.add(Calendar.DAY_OF_MONTH, -days);
            return minDateCalender.time
        }

        fun tomorrowDateStr(): String? {
            val date = Date()//取时间
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_MONTH, 1)//把日期往后增加一天.整数往后推,负数往前移动
            val tomorrow = calendar.time //这个时间就是日期往后推一天的结果
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            return formatter.format(tomorrow)
        }

        /**
         * The result is the first day of the walk, which is the date days before now. For example,
         * 365 gives the same date one year earlier. days must be -1 or zero or more; otherwise the
         * loop adds nothing and indexing the empty list throws.
         */
        fun getDaysBetwwen(days: Int): String? {
            if (days == -1) {
                return tomorrowDateStr()
            }
            // 存放日期.
            val tempDate = arrayListOf<String>()
            val minDate = Calendar.getInstance()
            minDate.time = getDateAdd(days)
            val minDateTime = minDate.timeInMillis

            val maxDate = Calendar.getInstance()
            maxDate.time = Date()
            val maxDateTime = maxDate.timeInMillis

            var sdf: SimpleDateFormat? = null
            sdf = SimpleDateFormat("yyyy-MM-dd")
            var curDateTime = minDateTime
            while (curDateTime <= maxDateTime) {
                val separationDate = Date(curDateTime)
                val perDate = sdf.format(separationDate)
                tempDate.add(perDate)
                // 60 * 60 * 24 * 1000 = 86,400,000 ms, which is one day and still fits in an Int
                // before the widening.
                curDateTime += (60 * 60 * 24 * 1000).toLong() // 按天递增

            }
            return tempDate[0]
        }

        /**
         * list must already hold the selection text at index 0, ending so that an appended "and
         * ..." clause reads correctly. The added values follow in the same order as the ?
         * placeholders.
         */
        fun getBodyFatFilter(list: ArrayList<String>): ArrayList<String> {

            val stringBuilder = StringBuilder()
            stringBuilder.append("getFatFilter===")

            stringBuilder.append(timeStartTime + " " + "00:00:00")
            stringBuilder.append("====")
            stringBuilder.append(timeDefaults + " " + "00:00:00")
            LogUtil.d(stringBuilder.toString())
            list[0] = list[0] + "and MeasureTime > ? and MeasureTime < ? "

            // The end bound is tomorrow at midnight with a strict <, so records from all of today
            // still match.
            list.add(timeStartTime + " " + "00:00:00")
            list.add(timeDefaults + " " + "00:00:00")

            if (deviceType == 10) {
                list[0] = list[0] + "and localDeviceType = ? "
                list.add("3")
            } else if (deviceType == 4) {
                // The "or" is grouped in brackets, so it applies only to the two device type
                // terms and the "and" terms before it, including the time range, still hold.
                list[0] = list[0] + "and (localDeviceType = ? " + "or localDeviceType = ?) "
                list.add("2")
                list.add("")
            }

            return list
        }

        fun getBpWatchFilter(list: ArrayList<String>): ArrayList<String> {

            val stringBuilder = StringBuilder()
            stringBuilder.append("getFatFilter===")

            stringBuilder.append(timeStartTime + " " + "00:00:00")
            stringBuilder.append("====")
            stringBuilder.append(timeDefaults + " " + "00:00:00")
            LogUtil.d(stringBuilder.toString())
            list[0] = list[0] + "and RecordCreateTime > ? and RecordCreateTime < ? "

            list.add(timeStartTime + " " + "00:00:00")
            list.add(timeDefaults + " " + "00:00:00")

            // With symptomDefaults at 0 only rows with an empty remark match, and with 1 only rows
            // with a non-empty remark match.
            if (symptomDefaults == 0) {
                list[0] = list[0] + "and remark = ?"
                list.add("")
            } else if (symptomDefaults == 1) {
                list[0] = list[0] + "and remark != ?"
                list.add("")
            }

            return list
        }

        /**
         * Dates are recomputed from the day reset is called, using EcgDataFilterBean's helpers
         * rather than this object's.
         */
        fun reset() {
            timeDefaultsState =3
            timeStartTime = EcgDataFilterBean.getDaysBetwwen(365)
            timeDefaults = EcgDataFilterBean.tomorrowDateStr()
            symptomDefaults = -1
            resultAi = -1
            deviceType = -99
            screenDeviceType = mutableListOf()
            nowDeviceType = SPTool.getGlobalDeviceType()
        }

        /**
         * The range is added to the given query, which is returned, and clazz is not read. Both
         * date fields must be non-null yyyy-MM-dd text, or parse throws. Each date is parsed as
         * local midnight, so a one-year start and a tomorrow end cover all of today.
         */
        fun getRealmQuery(realmQuery: RealmQuery<*>, clazz: Class<*>): RealmQuery<*> {

            var realmData2: RealmQuery<*>? = null
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            var startTimeMilles = simpleDateFormat.parse(timeStartTime).time
            var end = timeDefaults
            val stringBuilder = StringBuilder()
            stringBuilder.append("startTime=====${startTimeMilles}${timeStartTime}\n${end}\n")

            LogUtil.d(stringBuilder.toString())
            realmQuery.between("time", startTimeMilles, simpleDateFormat.parse(timeDefaults).time)
            realmData2 = realmQuery
            return realmData2
        }

        /**
         * Unlike the default timeDefaults, the preset states end on today. Any state outside 0 to
         * 4 returns two empty strings.
         */
        fun getFilterDate(): Array<String> {
            var currentTime = Date()
            val calender = Calendar.getInstance()
            calender.time = currentTime
            var mYear = calender[Calendar.YEAR]
            var mMonth = calender[Calendar.MONTH] + 1 //获取是从0开始的
            var mDay = calender[Calendar.DAY_OF_MONTH]

            var dateStr = ""
            var dateEnd = ""

            if (timeDefaultsState == 0) {
                dateEnd = mYear.toString() + "-" + Utils.padZero(mMonth) + "-" + Utils.padZero(mDay)
                dateStr = mYear.toString() + "-" + Utils.padZero(mMonth) + "-" + Utils.padZero(mDay)
            } else if (timeDefaultsState == 1) {
                dateEnd = mYear.toString() + "-" + Utils.padZero(mMonth) + "-" + Utils.padZero(mDay)
                // -6 makes the range seven days long counting today: on the 10th it starts on the
                // 4th. Calendar.add moves into the previous month when needed.
                calender.add(Calendar.DATE, -6)  //向前
                mYear = calender[Calendar.YEAR]
                mMonth = calender[Calendar.MONTH] + 1 //获取是从0开始的
                mDay = calender[Calendar.DAY_OF_MONTH]
                dateStr = mYear.toString() + "-" + Utils.padZero(mMonth) + "-" + Utils.padZero(mDay)

            } else if (timeDefaultsState == 2) {
                dateEnd = mYear.toString() + "-" + Utils.padZero(mMonth) + "-" + Utils.padZero(mDay)
                // -29 gives thirty days counting today.
                calender.add(Calendar.DATE, -29)  //向前
                mYear = calender[Calendar.YEAR]
                mMonth = calender[Calendar.MONTH] + 1 //获取是从0开始的
                mDay = calender[Calendar.DAY_OF_MONTH]
                dateStr = mYear.toString() + "-" + Utils.padZero(mMonth) + "-" + Utils.padZero(mDay)
            } else if (timeDefaultsState == 3) {
                dateEnd = mYear.toString() + "-" + Utils.padZero(mMonth) + "-" + Utils.padZero(mDay)
                calender.add(Calendar.YEAR, -1)  //向前
                mYear = calender[Calendar.YEAR]

                mMonth = calender[Calendar.MONTH] + 1 //获取是从0开始的

                mDay = calender[Calendar.DAY_OF_MONTH]

                dateStr = mYear.toString() + "-" + Utils.padZero(mMonth) + "-" + Utils.padZero(mDay)

            } else if (timeDefaultsState == 4) {
                //自定义时间
                dateStr = if (timeStartTime == null) {
                    ""
                } else {
                    timeStartTime!!
                }
                dateEnd = if (timeDefaults == null) {
                    ""
                } else {
                    timeDefaults!!
                }
            }
            return arrayOf(
                    dateStr,
                    dateEnd
            )
        }


    }


}
