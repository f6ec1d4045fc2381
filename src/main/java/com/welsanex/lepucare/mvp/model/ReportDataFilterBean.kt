/*
 * Keeps the report filter choices as shared mutable state in the companion object and turns them
 * into date ranges and query fragments. getFilterDate maps the time-range state to start and end
 * date strings. getBpWatchFilter and getBodyFatFilter extend a caller's list whose first element
 * is the query text and whose later elements are its arguments, adding one argument per ?
 * placeholder in order. Default dates are computed once, when the companion first loads, and are
 * refreshed only by reset.
 */
package com.welsanex.lepucare.mvp.model

import com.welsanex.lepucare.util.Utils

import io.realm.RealmQuery

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import me.jessyan.armscomponent.commonsdk.utils.SPTool

import org.xutils.common.util.LogUtil

class ReportDataFilterBean(var time: String?, var symptom: Int?, var resultAi: Int?, var deviceType: Int?) {

    companion object Defaults {

        /**
         * Selects the branch in getFilterDate: 0 is today, 1 the last seven days, 2 the last
         * thirty days, 3 the last year and 4 the stored custom dates; any other value yields empty
         * strings.
         */
        var timeDefaultsState: Int? = 3

        /**
         * Lower bound (yyyy-MM-dd) used by the query filters, 365 days before the moment the
         * companion initialises.
         */
        var timeStartTime: String? = getDaysBetwwen(365)
        /**
         * Upper bound; because it is tomorrow's date, the strict < against midnight still takes in
         * all of today's records.
         */
        var timeDefaults: String? = tomorrowDateStr()

        var symptomDefaults: Int? = -1

        var resultAi: Int? = -1

        var deviceType: Int? = -99

        var screenDeviceType: MutableList<Int> = ArrayList<Int>()
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()

        /**
         * Returns the date that lies day days before now as yyyy-MM-dd, with -1 meaning tomorrow.
         * It lists the dates from that start up to now in 24-hour steps and returns the first
         * entry, which is the start itself; for day 365, element 0 is the date 365 days ago.
         */
        fun getDaysBetwwen(day: Int): String? {

            if (day == -1) {
                return tomorrowDateStr()
            }

            val startName1 = getDateAdd(day)

            val array = ArrayList<String>()

            var calendar = Calendar.getInstance();
            calendar.setTime(startName1);
            val endTime = Date();
            var currentTime = calendar.getTimeInMillis();
            val endDTime = Calendar.getInstance();
            endDTime.setTime(endTime);
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            while (currentTime <= endDTime.getTimeInMillis()) {
                val date = Date(currentTime)

                val format = sdf.format(date)
                array.add(format);
                currentTime += 24 * 60 * 60 * 1000;
            }

            return array[0]
        }

        private fun getDateAdd(day: Int): Date {
            val calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -day);
            return calendar.time
        }

        fun tomorrowDateStr(): String? {
            //明天时间
            val date: Date = Date()
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)
            calendar.add(Calendar.DATE, 1)
            val tomorrow: Date = calendar.getTime()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return sdf.format(tomorrow)
        }

        fun getFilterDate(): Array<String?> {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(Date())
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            var start: String? = ""
            var end: String? = ""

            when (Defaults.timeDefaultsState) {
                //今日
                0 -> {
                    start = "${year}-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    end = start
                }
                //七天内
                1 -> {
                    end = "${year}-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    // -7 + 1 counts today as one of the seven days: on the 10th, the start is the
                    // 4th.
                    calendar.add(Calendar.DAY_OF_MONTH, -7 + 1)
                    var year = calendar[Calendar.YEAR]
                    var month = calendar[Calendar.MONTH] + 1
                    var day = calendar[Calendar.DAY_OF_MONTH]
                    start = "${year}-${Utils.padZero(month)}-${Utils.padZero(day)}"
                }
                //三十天内
                2 -> {
                    end = "${year}-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    // Uses the same inclusive count: today plus the previous 29 days.
                    calendar.add(Calendar.DAY_OF_MONTH, -30 + 1)
                    var year = calendar[Calendar.YEAR]
                    var month = calendar[Calendar.MONTH] + 1
                    var day = calendar[Calendar.DAY_OF_MONTH]
                    start = "${year}-${Utils.padZero(month)}-${Utils.padZero(day)}"
                }
                //一年内
                3 -> {
                    end = "${year}-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    // Goes back a full calendar year, so the start is the same day in the previous
                    // year.
                    calendar.add(Calendar.YEAR, -1)
                    var year = calendar[Calendar.YEAR]
                    var month = calendar[Calendar.MONTH] + 1
                    var day = calendar[Calendar.DAY_OF_MONTH]
                    start = "${year}-${Utils.padZero(month)}-${Utils.padZero(day)}"
                }
                //自定义
                4 -> {
                    // The custom range uses the stored fields as they stand and turns null into an
                    // empty string.
                    start = Defaults.timeStartTime ?: ""
                    end = Defaults.timeDefaults ?: ""
                }
            }
            return arrayOf(start, end)
        }

        /**
         * ECG 全部记录Filter
         */
        fun getRealmQuery(realmQuery: RealmQuery<*>, clazz: Class<*>): RealmQuery<*> {

            val startTime = SimpleDateFormat("yyyy-MM-dd").parse(timeStartTime).time
            LogUtil.d("startTime=====" + startTime + timeStartTime + "\n" + timeDefaults + "\n")

            return realmQuery
        }

        fun reset() {
            timeDefaultsState = 3
            // Rebuilds the dates from the current clock, unlike the one-time values set when the
            // companion loaded; these helpers are called on EcgDataFilterBean.
            timeStartTime = EcgDataFilterBean.getDaysBetwwen(365)
            timeDefaults = EcgDataFilterBean.tomorrowDateStr()
            symptomDefaults = -1
            resultAi = -1
            deviceType = -99
            screenDeviceType = ArrayList<Int>()
            nowDeviceType = SPTool.getGlobalDeviceType()
        }

        /**
         * 血压
         */
        fun getBpWatchFilter(bpmDataList: ArrayList<String>): ArrayList<String> {

            // Both bounds fall at midnight and are compared with strict > and <, so a record
            // stamped exactly at the start midnight is excluded.
            val startTime = "$timeStartTime 00:00:00"
            val endTime = "$timeDefaults 00:00:00"
            LogUtil.d("getFatFilter==="+startTime +"===="+ endTime)

            // The clause starts with "and" and no leading space, so element 0 must already end
            // with a space after a complete condition.
            bpmDataList[0] = bpmDataList[0] + "and RecordCreateTime > ? and RecordCreateTime < ? "
            bpmDataList.add(startTime)
            bpmDataList.add(endTime)

            //user symptom
            when (symptomDefaults) {
                //without remark
                0 -> {
                    // Symptom 0 keeps records with an empty remark and 1 those with a non-empty
                    // one; any other value, including the default -1, adds no remark clause.
                    bpmDataList[0] = bpmDataList[0] + "and remark = ?"
                    bpmDataList.add("")
                }
                1 -> {
                    bpmDataList[0] = bpmDataList[0] + "and remark != ?"
                    bpmDataList.add("")
                }
            }

            return bpmDataList
        }

        /**
         * 体脂数据Filter
         */
        fun getBodyFatFilter(bodyFatDataQuerys: ArrayList<String>): ArrayList<String> {

            val startTime = "$timeStartTime 00:00:00"
            val endTime = "$timeDefaults 00:00:00"
            LogUtil.d("getFatFilter==="+startTime +"===="+ endTime)

            // The time bounds are appended first, so their two arguments come before any
            // device-type arguments and match the placeholder order.
            bodyFatDataQuerys[0] = bodyFatDataQuerys[0] + "and MeasureTime > ? and MeasureTime < ? "
            bodyFatDataQuerys.add(startTime)
            bodyFatDataQuerys.add(endTime)

            //device type
            when (deviceType) {
                // Device type 10 filters on localDeviceType "3", and 4 on "2" or an empty value;
                // the default -99 and any other value leave the device unfiltered.
                10 -> {
                    bodyFatDataQuerys[0] = bodyFatDataQuerys[0] + "and localDeviceType = ? "
                    bodyFatDataQuerys.add("3")
                }
                4 -> {
                    bodyFatDataQuerys[0] = bodyFatDataQuerys[0] + "and (localDeviceType = ? or localDeviceType = ?)"
                    bodyFatDataQuerys.add("2")
                    bodyFatDataQuerys.add("")
                }
            }
            return bodyFatDataQuerys
        }
    }
}
