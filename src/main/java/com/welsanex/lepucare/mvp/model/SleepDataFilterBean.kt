/*
 * Holds sleep-record filter settings and turns them into query conditions. The companion object
 * Defaults keeps one shared, mutable set of filter values: date range, preset state, symptom, AI
 * result and device type. Screens change these values, and reset() restores them. The date helpers
 * compute the defaults as yyyy-MM-dd strings. getFilterDate maps the preset state to a start/end
 * pair for display, while getBodyFatFilter, getBpWatchFilter and getRealmQuery read timeStartTime
 * and timeDefaults to extend an argument list or a Realm query, so the stored dates must be set
 * before those are called.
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

/**
 * Per-instance values are set only through the constructor; the query builders below read the
 * companion's shared values, not these.
 */
class SleepDataFilterBean {
    var time: String? = ""
    var symptom: Int? = -1
    var resultAi: Int? = -1
    var deviceType: Int?= null //区分该筛选是对的采集类型

    constructor(
        time: String?,
        symptom: Int?,
        resultAi: Int?,
        deviceType: Int?
    ) {
        this.time = time
        this.symptom = symptom
        this.resultAi = resultAi
        this.deviceType = deviceType
    }

    /**
     * State here lives for the whole process, so a change made on one screen is seen by every
     * later query until reset() runs.
     */
    companion object Defaults {
        /**
         * Preset 3 selects the one-year range in getFilterDate; 4 uses the custom timeStartTime to
         * timeDefaults pair.
         */
        var timeDefaultsState: Int? = 3
        /**
         * The default range runs from 365 days ago to tomorrow, so records from today still fall
         * below the strict upper bound used in the list filters.
         */
        var timeStartTime: String? = getDaysBetween(365)
        var timeDefaults: String? = tomorrowDateStr()
        var symptomDefaults: Int? = -1
        var resultAi: Int? = -1

        /**
         * -99 matches neither 10 nor 4 in getBodyFatFilter, so by default no device condition is
         * added.
         */
        var deviceType:Int? = -99
        var screenDeviceType = mutableListOf<Int>()
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()

        /**
         * Restores the initial values, but the two dates come from EcgDataFilterBean's helpers
         * rather than this object's. screenDeviceType gets a fresh list instead of being cleared,
         * so any reference to the old list keeps its contents.
         */
        fun reset() {
            timeDefaultsState = 3
            timeStartTime = EcgDataFilterBean.getDaysBetwwen(365)
            timeDefaults = EcgDataFilterBean.tomorrowDateStr()
            symptomDefaults = -1
            resultAi = -1
            deviceType = -99
            screenDeviceType = mutableListOf<Int>()
            nowDeviceType = SPTool.getGlobalDeviceType()
        }

        /**
         * Returns the current moment shifted back by the given number of days, keeping the time of
         * day.
         */
        private fun getDateAdd(days: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -days)
            return calendar.time;
        }
        /**
         * Formats the day after now as yyyy-MM-dd in the default time zone, giving an end bound
         * that still covers all of today.
         */
        fun tomorrowDateStr():String?{
            val date = Date()
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DATE, 1)
            val tomorrow = cal.time
            val format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(tomorrow)
        }

        /**
         * Steps day by day from the given number of days ago up to now and returns the first
         * formatted date, which is the start; for example, 365 gives the date 365 days before
         * today. -1 is special-cased to tomorrow; any other negative value adds nothing to the
         * list, and result[0] then throws.
         */
        fun getDaysBetween( days:Int): String? {
            if (days == -1){
               return tomorrowDateStr()
            }
            var result = mutableListOf<String>()
            var sCalendar = Calendar.getInstance()
            sCalendar.time = getDateAdd(days)
            var fTime = sCalendar.timeInMillis
            var eCalendar = Calendar.getInstance()
            eCalendar.time = Date()
            var eTime = eCalendar.timeInMillis
            val simpleFormat = SimpleDateFormat("yyyy-MM-dd")
            while (fTime <= eTime) {
                val date = Date(fTime)
                val dateStr = simpleFormat.format(date)
                result.add(dateStr)
                // One day in milliseconds is 24*60*60*1000 = 86,400,000, which fits in Int before
                // being added to the Long.
                fTime += 24 * 60 * 60 * 1000
            }
            return result[0]
        }

        /**
         * Returns [start, end] for timeDefaultsState, with the end set to today except in state 4.
         * State 0 is today only, 1 goes back 6 days for a 7-day span, 2 goes back 29 days for 30
         * days, and 3 goes back one calendar year. A null or unknown state returns two empty
         * strings.
         */
        fun getFilterDate():Array<String>{
            var date =  Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            var year1 = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so +1 turns 0 for January into 1.
            var month1 = calendar.get(Calendar.MONTH) + 1
            var day1 = calendar.get(Calendar.DAY_OF_MONTH)
            var str1  = ""
            var str2 = ""
            when(timeDefaultsState){
                0->{
                    str1  = year1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                    str2 = year1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                }
                1->{
                    str1  = year1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                    calendar.add(Calendar.DAY_OF_MONTH, -6)
                    year1 = calendar.get(Calendar.YEAR)
                    month1 = calendar.get(Calendar.MONTH) + 1
                    day1 = calendar.get(Calendar.DAY_OF_MONTH)
                    str2  =  year1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                }
                2->{
                    str1  = year1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                    calendar.add(Calendar.DAY_OF_MONTH, -29)
                    year1 = calendar.get(Calendar.YEAR)
                    month1 = calendar.get(Calendar.MONTH) + 1
                    day1 = calendar.get(Calendar.DAY_OF_MONTH)
                    str2  =  year1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                }
                3->{
                    str1  = year1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                    calendar.add(Calendar.YEAR, -1)
                    year1 = calendar.get(Calendar.YEAR)
                    month1 = calendar.get(Calendar.MONTH) + 1
                    day1 = calendar.get(Calendar.DAY_OF_MONTH)
                    str2  =  year1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                }
                // For the custom range, the stored strings are returned as they are, with empty
                // strings in place of nulls.
                4->{
                    str2  = timeStartTime?:""
                    str1  = timeDefaults?:""
                }
            }
            return arrayOf(str2, str1)
        }

        /**
         * list[0] holds a condition clause, and each later entry binds one ? in order, so the list
         * must be non-empty and each placeholder appended needs exactly one add. The fragments
         * start with "and", so list[0] must already hold a condition.
         */
        fun getBodyFatFilter(list: ArrayList<String>): ArrayList<String> {
            // Both bounds are midnight of their day and both comparisons are strict, so with the
            // default end of tomorrow every record from today is kept.
            val timeStartTimeStr = timeStartTime  + " 00:00:00"
            val timeDefaultsStr = timeDefaults + " 00:00:00"
            LogUtil.d("getFatFilter===${timeStartTimeStr}====${timeDefaultsStr}")
            list[0] = list[0] + "and MeasureTime > ? and MeasureTime < ? "
            list.add(timeStartTimeStr)
            list.add(timeDefaultsStr)


            // 10 limits rows to localDeviceType 3, and 4 accepts either of two values; any other
            // deviceType adds no device condition.
            if (deviceType?.toInt() == 10){
                //表示只需要体脂秤的数据
                list[0] = list[0] + "and localDeviceType = ? "
                list.add("3")
            }else if(deviceType?.toInt() == 4){
                list[0] = list[0] + "and (localDeviceType = ? or localDeviceType = ?)"
                list.add("2")
                list.add("")
            }


            return list
        }

        /**
         * Applies the same date bounds as getBodyFatFilter, but on RecordCreateTime, and then
         * filters by remark.
         */
        fun getBpWatchFilter(list: ArrayList<String>): ArrayList<String> {
            val timeStartTimeStr = timeStartTime  + " 00:00:00"
            val timeDefaultsStr = timeDefaults + " 00:00:00"
            LogUtil.d("getFatFilter===${timeStartTimeStr}====${timeDefaultsStr}")
            list[0] = list[0] + "and RecordCreateTime > ? and RecordCreateTime < ? "
            list.add(timeStartTimeStr)
            list.add(timeDefaultsStr)

            // symptomDefaults 0 keeps rows whose remark is empty, 1 keeps rows with a non-empty
            // remark, and any other value leaves remark unfiltered.
            if (symptomDefaults == 0){
                list[0] = list[0] + "and remark = ?"
                list.add("")
            }else if (symptomDefaults == 1){
                list[0] = list[0] + "and remark != ?"
                list.add("")
            }

            return list
        }

        /**
         * Parses both dates as local midnight and adds a Realm between on the time field, which
         * includes both ends and must hold epoch milliseconds. The query is changed in place and
         * returned for chaining, and a malformed date string makes parse throw.
         */
        fun <T> getRealmQuery(realmQuery: RealmQuery<T>): RealmQuery<T> {
            val mySimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            LogUtil.d("startTime=====${mySimpleDateFormat.parse(timeStartTime).time}" +
                    "$timeStartTime\n$timeDefaults\n")
            realmQuery.between("time", mySimpleDateFormat.parse(timeStartTime).time, mySimpleDateFormat.parse(timeDefaults).time)
            return realmQuery
        }
    }
}
