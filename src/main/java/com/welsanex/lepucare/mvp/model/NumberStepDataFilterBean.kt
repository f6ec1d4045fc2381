/*
 * Keeps one shared set of filter settings in the companion object and turns them into query
 * constraints for stored measurement records. The time window is held as two yyyy-MM-dd strings,
 * timeStartTime and timeDefaults. getRealmQuery applies them as epoch-millisecond bounds on a
 * Realm "time" field, while getBodyFatFilter and getBpWatchFilter append them to an argument list
 * whose first entry is a where clause. getFilterDate separately derives a start/end pair from the
 * preset number in timeDefaultsState. Values set by callers stay in place across instances until
 * reset is called.
 */
package com.welsanex.lepucare.mvp.model

import com.welsanex.lepucare.util.Utils
import io.realm.RealmQuery
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.xutils.common.util.LogUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * These constructor properties are per-instance, and the companion methods here read only the
 * companion's own fields, never these.
 */
class NumberStepDataFilterBean(
    var time: String?,
    var symptom: Int?,
    var resultAi: Int?,
    var deviceType: Int?

) {
    companion object Defaults {
        /**
         * Preset read by getFilterDate: 0 is today, 1 the last 7 days, 2 the last 30 days, 3 the
         * last year and 4 the custom range below; any other value gives empty bounds.
         */
        var timeDefaultsState: Int? = 3
        /**
         * Start and end of the active range; the end defaults to tomorrow, so an upper bound at
         * its midnight still covers all of today.
         */
        var timeStartTime: String? = getDaysBetwwen(365)
        var timeDefaults: String? = tomorrowDateStr()
        /**
         * -1 adds no remark clause in getBpWatchFilter, and -99 likewise adds no device clause in
         * getBodyFatFilter, which reacts only to 10 and 4.
         */
        var symptomDefaults: Int? = -1
        var resultAi: Int? = -1
        var deviceType: Int? = -99
        var screenDeviceType: List<Int> = arrayListOf()

        var nowDeviceType: Int?= SPTool.getGlobalDeviceType()

        /**
         * nowDeviceType is otherwise read only once, when the companion initialises, so reset is
         * what picks up a changed global device type.
         */
        fun reset() {
            timeDefaultsState = 3
            timeStartTime = EcgDataFilterBean.getDaysBetwwen(365)
            timeDefaults = EcgDataFilterBean.tomorrowDateStr()
            symptomDefaults = -1
            resultAi = -1
            deviceType = -99
            screenDeviceType = arrayListOf()
            nowDeviceType = SPTool.getGlobalDeviceType()
        }

        fun tomorrowDateStr():String?{
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Adding to DAY_OF_MONTH rolls over month and year ends, so the last day of December
            // gives January 1st of the next year.
            calendar.add(Calendar.DAY_OF_MONTH,1)
            val time = calendar.time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            return  dateFormat.format(time)
        }
        private fun getDateAdd(days:Int) : Date{
            val calendar = Calendar.getInstance()
            // getDateAdd(365) is the current moment moved 365 days back, with the time of day
            // kept.
            calendar.add(Calendar.DAY_OF_MONTH,-days)
            return  calendar.time;
        }

        // Returns the date "position" days ago as yyyy-MM-dd; -1 means tomorrow
        fun getDaysBetwwen(position:Int): String? {
            if (position == -1) return  tomorrowDateStr()
            // The loop lists every day from that start up to now, stepping 86,400,000 ms, and only
            // the first entry, the start day itself, is returned; for position 0 the list holds
            // just today.
            val lsPathList = ArrayList<String>()
            val calendar = Calendar.getInstance()
            calendar.time = getDateAdd(position)
            val time = Date()
            var leftTime: Long = calendar.timeInMillis
            val calendar2 = Calendar.getInstance()
            calendar2.time = time
            val rightTime = calendar2.timeInMillis
            val oneDay = 1000 * 60 * 60 * 24.toLong()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            while (leftTime <= rightTime) {
                val d1 = Date(leftTime)
                val string = dateFormat.format(d1)
                lsPathList.add(string)
                leftTime += oneDay
            }
            return lsPathList[0]
        }

        fun getFilterDate(): Array<String> {
            val calendar = Calendar.getInstance()
            val time = Date()
            calendar.time = time
            val year = calendar[Calendar.YEAR] // 年
            val month = calendar[Calendar.MONTH] + 1 // 月
            val day = calendar[Calendar.DAY_OF_MONTH] // 日
            val startTime: String
            val endTime: String
            // Both ends count as whole days: on the 10th of a month, state 1 subtracts 6 and
            // starts on the 4th, giving 7 days, and state 2 subtracts 29, giving 30.
            when (timeDefaultsState) {
                0 -> {//今日
                    endTime = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    startTime = endTime
                }
                1 -> { // 近7天
                    endTime = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    calendar.add(Calendar.DAY_OF_MONTH, -6)
                    val d6Year = calendar[Calendar.YEAR]
                    val d6Month = calendar[Calendar.MONTH] + 1
                    val d6Day = calendar[Calendar.DAY_OF_MONTH]
                    startTime = "$d6Year-${Utils.padZero(d6Month)}-${Utils.padZero(d6Day)}"
                }
                2 -> {//近30天
                    endTime = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    calendar.add(Calendar.DAY_OF_MONTH, -29)
                    val d29Year = calendar[Calendar.YEAR]
                    val d29Month = calendar[Calendar.MONTH] + 1
                    val d29Day = calendar[Calendar.DAY_OF_MONTH]
                    startTime = "$d29Year-${Utils.padZero(d29Month)}-${Utils.padZero(d29Day)}"
                }
                3 -> { //近一年
                    endTime = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    // Subtracting one year keeps the month and day, except that from February 29th
                    // the calendar clamps to February 28th.
                    calendar.add(Calendar.YEAR, -1)
                    val d1Year = calendar[Calendar.YEAR]
                    val d1Month = calendar[Calendar.MONTH] + 1
                    val d1Day = calendar[Calendar.DAY_OF_MONTH]
                    startTime = "$d1Year-${Utils.padZero(d1Month)}-${Utils.padZero(d1Day)}"
                }
                4 -> {
                    // State 4 passes the custom strings through, with null becoming an empty
                    // string.
                    startTime = if (timeStartTime != null) timeStartTime!! else ""
                    endTime = if (timeDefaults != null) timeDefaults!! else ""
                }
                else -> {
                    startTime = ""
                    endTime = ""
                }
            }
            return arrayOf(startTime, endTime)
        }


        fun getRealmQuery(
            realmQuery: RealmQuery<*>,
            cls: Class<*>
        ): RealmQuery<*> {
            var mRealmQuery = realmQuery
            val sd = SimpleDateFormat("yyyy-MM-dd")

            LogUtil.d(
                "startTime=====" +
                        "${sd.parse(timeStartTime).time}$timeStartTime\n$timeDefaults\n"
            )
            // The bounds are the midnights of the two days in the default time zone; Realm's
            // between includes both ends and adds its condition to the same query that is
            // returned.
            mRealmQuery.between(
                "time",
                sd.parse(timeStartTime).time,
                sd.parse(timeDefaults).time
            )
            return mRealmQuery
        }


        fun getBodyFatFilter(arg: ArrayList<String>): ArrayList<String> {
            // Both bounds sit at midnight and use strict comparisons, so a record stamped exactly
            // 00:00:00 on the start day falls outside the range.
            val sd = "00:00:00"
            val start = "$timeStartTime $sd"
            val end = "$timeDefaults $sd"
            LogUtil.d("getFatFilter===$start====$end")
            // arg[0] holds the where clause and the later entries its positional values, so every
            // appended "?" needs an add in the same order; the fragment begins with "and" and no
            // leading space, so arg[0] must already end in a space.
            arg[0] = arg[0] + "and MeasureTime > ? and MeasureTime < ? "
            arg.add(start)
            arg.add(end)
            // deviceType 10 is matched against a stored localDeviceType of "3".
            if (deviceType != null && deviceType == 10) {
                arg[0] = arg[0] + "and localDeviceType = ? "
                arg.add("3")
            } else if (deviceType != null && deviceType == 4) {
                // The OR is bracketed so it stays within the preceding ANDs; rows whose
                // localDeviceType is empty also match, inside the time filter.
                arg[0] = arg[0] + "and (localDeviceType = ? or localDeviceType = ?)"
                arg.add("2")
                arg.add("")
            }
            return arg
        }

        fun getBpWatchFilter(arg: ArrayList<String>): ArrayList<String> {
            val sd = "00:00:00"
            val start = "$timeStartTime $sd"
            val end = "$timeDefaults $sd"
            LogUtil.d("getFatFilter===$start====$end")
            arg[0] = arg[0] + "and RecordCreateTime > ? and RecordCreateTime < ? "
            arg.add(start)
            arg.add(end)
            // 0 keeps only records with an empty remark and 1 only those with some remark; -1 or
            // any other value adds no clause.
            if (symptomDefaults != null && symptomDefaults == 0) {
                arg[0] = arg[0] + "and remark = ?"
                arg.add("")
            } else if (symptomDefaults != null && symptomDefaults == 1) {
                arg[0] = arg[0] + "and remark != ?"
                arg.add("")
            }
            return arg
        }
    }
}
