/*
 * Holds temperature-record filter settings in a shared companion object and applies them to Realm
 * queries. Defaults stores the preset state, date range and device choices that screens change and
 * reset() restores, and the helper functions build yyyy-MM-dd strings for those defaults.
 * getFilterDate turns the preset into a start/end pair for display, and getRealmQuery narrows a
 * TemperatureRecord query to measureTime values between the stored dates.
 */
package com.welsanex.lepucare.mvp.model

import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.model.TemperatureRecord

import io.realm.RealmQuery

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import me.jessyan.armscomponent.commonsdk.utils.SPTool

import org.xutils.common.util.LogUtil

/**
 * These instance fields are not read by any of the companion functions.
 */
class TempDataFilterBean {
    var time: String? = ""
    var deviceType : Int? = -1

    /**
     * The state is shared by every caller and stays in place until reset() runs.
     */
    companion object Defaults {
        var timeDefaultsState: Int? = 3
        /**
         * The default range runs from 365 days ago through tomorrow.
         */
        var timeStartTime: String? = getDaysBetwwen(365)
        var timeDefaults: String? = tomorrowDateStr()
        var deviceType: Int? = -99
        var screenDeviceType = mutableListOf<Int>()
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()

        /**
         * The dates come from EcgDataFilterBean, and the other fields return to their initial
         * values; screenDeviceType is replaced with a new list rather than cleared.
         */
        fun reset() {
            timeDefaultsState = 3
            timeStartTime = EcgDataFilterBean.getDaysBetwwen(365)
            timeDefaults = EcgDataFilterBean.tomorrowDateStr()
            deviceType = -99
            screenDeviceType = mutableListOf<Int>()
            nowDeviceType = SPTool.getGlobalDeviceType()
        }


        /**
         * Returns now shifted back by the given number of days, keeping the time of day.
         */
        private fun getDateAdd(days: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -days)
            return calendar.time;
        }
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
         * Returns the date that many days before today as yyyy-MM-dd, taken as the first entry of
         * a day-by-day list; -1 returns tomorrow instead.
         */
        fun getDaysBetwwen( days:Int): String? {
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
                fTime += 24 * 60 * 60 * 1000
            }
            return result[0]
        }

        /**
         * Result is [start, end]: 0 is today, 1 the last 7 days, 2 the last 30 days, 3 the last
         * year, 4 the stored range, and any other value gives two empty strings.
         */
        fun getFilterDate():Array<String>{
            var date =  Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            var view1 = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, hence the +1.
            var month1 = calendar.get(Calendar.MONTH) + 1
            var day1 = calendar.get(Calendar.DAY_OF_MONTH)
            var str1  = ""
            var str2 = ""
            when(timeDefaultsState){
                0->{
                    str1  = view1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                    str2 = view1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                }
                1->{
                    str1  = view1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                    calendar.add(Calendar.DAY_OF_MONTH, -6)
                    view1 = calendar.get(Calendar.YEAR)
                    month1 = calendar.get(Calendar.MONTH) + 1
                    day1 = calendar.get(Calendar.DAY_OF_MONTH)
                    str2  =  view1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                }
                2->{
                    str1  = view1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                    calendar.add(Calendar.DAY_OF_MONTH, -29)
                    view1 = calendar.get(Calendar.YEAR)
                    month1 = calendar.get(Calendar.MONTH) + 1
                    day1 = calendar.get(Calendar.DAY_OF_MONTH)
                    str2  =  view1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                }
                3->{
                    str1  = view1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                    calendar.add(Calendar.YEAR, -1)
                    view1 = calendar.get(Calendar.YEAR)
                    month1 = calendar.get(Calendar.MONTH) + 1
                    day1 = calendar.get(Calendar.DAY_OF_MONTH)
                    str2  =  view1.toString() +"-"+ Utils.padZero(month1) +"-"+ Utils.padZero(day1)
                }
                4->{
                    str2  = timeStartTime?:""
                    str1  = timeDefaults?:""
                }
            }
            return arrayOf(str2, str1)
        }

        @Throws(ParseException::class)
        fun getRealmQuery(realmQuery: RealmQuery<TemperatureRecord>): RealmQuery<TemperatureRecord> {
            val mySimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            LogUtil.d("startTime=====${mySimpleDateFormat.parse(timeStartTime).time}")
            realmQuery.between("measureTime", mySimpleDateFormat.parse(timeStartTime).time, mySimpleDateFormat.parse(timeDefaults).time)
            return realmQuery
        }
    }
}
