/*
 * Keeps the heart rate filter choices in companion fields that every screen shares, and derives
 * date ranges and query conditions from them. getFilterDate maps the preset in timeDefaultsState
 * to a pair of yyyy-MM-dd strings. getBpWatchFilter and getBodyFatFilter extend a list whose first
 * element is a clause and whose remaining elements are its bound values. getRealmQuery limits a
 * Realm query's time field to the stored range. reset returns the shared fields to their starting
 * values, so choices made on one screen persist until it runs.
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
 * 心率监测数据筛选
 * */
class HrDataFilterBean(
    var time: String?,
    var symptom: Int?,  // 数据状态  0已认定数据  1 疑似数据
    var resultAi: Int?,
    var deviceType: Int?  //设备类型
) {
    /**
     * The initialisers run once, on first use of the companion, giving a default range from 365
     * days ago up to tomorrow, which covers all of today.
     */
    companion object Defaults {
        //筛选默认项
        var timeDefaultsState: Int? = 3 // 1 近一个星期2 近一个月 3 近一年 4 自定义时间  0 今天
        var timeStartTime: String? = getDaysBetwwen(365)  //开始时间
        var timeDefaults: String? = tomorrowDateStr()         //结束时间
        var symptomDefaults: Int? = -1 // 状态  -1全部  0已认定数据  1疑似数据
        var resultAi: Int? = -1 //筛选结束  -1全部 0无症状 1房颤
        /**
         * -99 matches none of the device codes checked in getBodyFatFilter, so the device
         * condition is left out.
         */
        var deviceType: Int? = -99
        var screenDeviceType: MutableList<Int> = ArrayList<Int>()
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()


        /**
         * 获取N天前的日期
         * */
        private fun getDateAdd(num: Int): Date {
            // The calendar begins at the current instant, so only the day changes and the time of
            // day stays.
            var calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -num)
            return calendar.time
        }

        /**
         * 获取N天前的日期
         * */
        fun getDaysBetwwen(num: Int): String? {
            // A num of -1 returns tomorrow instead of counting back.
            if (num == -1) return tomorrowDateStr()
            var list = ArrayList<String>()
            var startCalendar = Calendar.getInstance()
            startCalendar.time = getDateAdd(num)
            var start = startCalendar.timeInMillis
            var endCalendar = Calendar.getInstance()
            endCalendar.time = Date()
            var end = endCalendar.timeInMillis
            //以每24小时为一间隔
            while (start <= end) {
                var sd = Date(start)
                var str = SimpleDateFormat("yyyy-MM-dd").format(sd)
                list.add(str)
                start += 24 * 60 * 60 * 1000
            }
            return list[0]
        }

        //tomorrowDate
        fun tomorrowDateStr(): String? {
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            // The one-day addition carries over month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            return SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        }


        // 获取默认筛选时间日期值
        fun getFilterDate(): Array<String> {
            val ca = Calendar.getInstance()
            ca.time = Date()
            val year: Int = ca.get(Calendar.YEAR)
            val month: Int = ca.get(Calendar.MONTH) + 1
            val day: Int = ca.get(Calendar.DAY_OF_MONTH)
            var dateStart = ""
            var dateEnd = ""
            // 0 uses today for both ends. 1 steps back 6 days and 2 steps back 29, giving 7-day
            // and 30-day spans counting today. 3 goes back one calendar year. 4 passes through the
            // custom strings, mapping null to empty. Unknown states return two empty strings.
            if (Defaults.timeDefaultsState == 0) {
                dateStart = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                dateEnd = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
            } else if (Defaults.timeDefaultsState == 1) {
                dateEnd = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                ca.add(Calendar.DAY_OF_MONTH, -6)
                val year: Int = ca.get(Calendar.YEAR)
                val month: Int = ca.get(Calendar.MONTH) + 1
                val day: Int = ca.get(Calendar.DAY_OF_MONTH)
                dateStart = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
            } else if (Defaults.timeDefaultsState == 2) {
                dateEnd = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                ca.add(Calendar.DAY_OF_MONTH, -29)
                val year: Int = ca.get(Calendar.YEAR)
                val month: Int = ca.get(Calendar.MONTH) + 1
                val day: Int = ca.get(Calendar.DAY_OF_MONTH)
                dateStart = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
            } else if (Defaults.timeDefaultsState == 3) {
                dateEnd = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                // Stepping YEAR back keeps month and day, and the last valid day is used when that
                // day is missing in the earlier year.
                ca.add(Calendar.YEAR, -1)
                val year: Int = ca.get(Calendar.YEAR)
                val month: Int = ca.get(Calendar.MONTH) + 1
                val day: Int = ca.get(Calendar.DAY_OF_MONTH)
                dateStart = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
            } else if (Defaults.timeDefaultsState == 4) {
                dateStart = Defaults.timeStartTime ?: ""
                dateEnd = Defaults.timeDefaults ?: ""
            }

            return arrayOf(dateStart, dateEnd)
        }

        fun getBpWatchFilter(list: ArrayList<String>): ArrayList<String> {
            var startTime = Defaults.timeStartTime + " 00:00:00"
            // Both bounds are midnight times. Since the end defaults to tomorrow, records from all
            // of today fall below it.
            var endTime = Defaults.timeDefaults + " 00:00:00"
            LogUtil.d("getFatFilter===" + startTime + "====" + endTime)
            // New text is glued directly onto list[0], which must already contain the clause to
            // extend. The values added next line up with the ? placeholders in order.
            list.set(0, "${list[0]}and RecordCreateTime > ? and RecordCreateTime < ? ")
            list.add(startTime)
            list.add(endTime)
            // 0 matches an empty remark and 1 a non-empty one, while -1 adds nothing.
            if (Defaults.symptomDefaults == 0) {
                list.set(0, "${list[0]}and remark = ?")
                list.add("")
            } else if (Defaults.symptomDefaults == 1) {
                list.set(0, "${list[0]}and remark != ?")
                list.add("")
            }
            return list
        }


        fun getBodyFatFilter(list: ArrayList<String>): ArrayList<String> {
            var startTime = Defaults.timeStartTime + " 00:00:00"
            var endTime = Defaults.timeDefaults + " 00:00:00"
            LogUtil.d("getFatFilter===" + startTime + "====" + endTime)
            list.set(0, "${list[0]}and MeasureTime > ? and MeasureTime < ? ")
            list.add(startTime)
            list.add(endTime)
            LogUtil.d("deviceType======++" + Defaults.deviceType)
            // 10 selects localDeviceType "3", and 36 and 44 select their own codes. 4 adds two
            // alternatives, bound in order to "2" and the empty string. Any other value leaves
            // device type unfiltered.
            if (Defaults.deviceType == 10) {
                list.set(0, "${list[0]}and localDeviceType = ? ")
                list.add("3")
            } else if (Defaults.deviceType == 4) {
                list.set(0, "${list[0]}and (localDeviceType = ? or localDeviceType = ?)")
                list.add("2")
                list.add("")
            } else if (Defaults.deviceType == 36) {
                list.set(0, "${list[0]}and localDeviceType = ? ")
                list.add("36")
            } else if (Defaults.deviceType == 44) {
                list.set(0, "${list[0]}and localDeviceType = ? ")
                list.add("44")
            }
            return list
        }

        //重置默认项
        fun reset() {
            // The date strings come from EcgDataFilterBean's helpers, not this object's.
            // screenDeviceType is replaced, not cleared, so a list a caller still holds keeps its
            // items.
            Defaults.timeDefaultsState = 3
            Defaults.timeStartTime = EcgDataFilterBean.getDaysBetwwen(365)
            Defaults.timeDefaults = EcgDataFilterBean.tomorrowDateStr()
            Defaults.symptomDefaults = -1
            Defaults.resultAi = -1
            Defaults.deviceType = -99
            Defaults.screenDeviceType = ArrayList<Int>()
            Defaults.nowDeviceType = SPTool.getGlobalDeviceType()
        }

        /**
         * Parses both stored strings as local midnight in milliseconds and limits the time field
         * to that span, so a string in any other format throws ParseException. The query passed in
         * is modified and returned, keeping its element type T.
         */
        fun <T> getRealmQuery(realmQuery: RealmQuery<T>, clazz: Class<*>): RealmQuery<T> {
            val df = SimpleDateFormat("yyyy-MM-dd")
            LogUtil.d("startTime=====" + df.parse(Defaults.timeStartTime).time + Defaults.timeStartTime + "\n" + Defaults.timeDefaults + "\n")
            realmQuery.between("time", df.parse(Defaults.timeStartTime).time, df.parse(Defaults.timeDefaults).time)
            return realmQuery
        }
    }
}
