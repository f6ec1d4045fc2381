/*
 * Holds the fetal heart rate filter settings as shared companion state and turns them into query
 * conditions. Screens set the fields, getFilterDate turns timeDefaultsState into a start and end
 * date pair, and getBpWatchFilter, getBodyFatFilter and getRealmQuery read timeStartTime and
 * timeDefaults to narrow a SQL-style clause list or a Realm query. Because the state lives in the
 * companion, every caller sees the same values until reset restores them. All date strings use the
 * yyyy-MM-dd pattern, which the parsing in getRealmQuery depends on.
 */
package com.welsanex.lepucare.mvp.model

import com.welsanex.lepucare.util.Utils

import io.realm.RealmQuery

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import me.jessyan.armscomponent.commonsdk.utils.SPTool

import org.xutils.common.util.LogUtil

/**
 * 胎心监测数据筛选
 * */
class FhrDataFilterBean(
    var time: String?,
    var symptom: Int?,  // 数据状态  0已认定数据  1 疑似数据
    var resultAi: Int?,
    var deviceType: Int?  //设备类型
) {
    /**
     * These fields are set once, when the companion is first used. The default start is the day
     * 365 days back and the default end is tomorrow, so the default range reaches the end of
     * today.
     */
    companion object Defaults {
        //筛选默认项（暂存状态）
        var timeDefaultsState: Int? = 3
        var timeStartTime: String? = getDaysBetwwen(365)
        var timeDefaults: String? = tomorrowDateStr()
        /**
         * With -1, getBpWatchFilter adds no remark condition, because only 0 and 1 are acted on.
         */
        var symptomDefaults: Int? = -1
        var resultAi: Int? = -1  //未知 0：无异常  1：窦性心律  2：心房颤动  3：心动过速  4: 心动过缓  5：房性早博  6：室性早博 7：可疑
        /**
         * -99 matches neither 10 nor 4 in getBodyFatFilter, so no device condition is added.
         */
        var deviceType: Int? = -99
        var screenDeviceType: MutableList<Int> = ArrayList<Int>()
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()


        /**
         * 获取N天前的日期
         * */
        private fun getDateAdd(num: Int): Date {
            // Calendar.getInstance starts at the current moment, so the result keeps the current
            // time of day, shifted back num days.
            var calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -num)
            return calendar.time
        }

        /**
         * 获取N天前的日期
         * */
        fun getDaysBetwwen(num: Int): String? {
            // -1 is treated as a marker that returns tomorrow instead of a past day.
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
            // Adding one day to DAY_OF_MONTH rolls into the next month or year when needed.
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
            // State 0 gives today for both ends. States 1 and 2 step back 6 and 29 days, so the
            // ranges span 7 and 30 days including today. State 3 steps back one calendar year.
            // State 4 returns the stored custom strings, with null becoming empty. Any other state
            // leaves both strings empty.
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
                // Adding -1 to YEAR keeps the month and day, and clamps to the month's last day
                // when that day did not exist a year earlier.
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
            // The end is midnight of timeDefaults. With the default of tomorrow, the strict
            // less-than still keeps every record from today.
            var endTime = Defaults.timeDefaults + " 00:00:00"
            LogUtil.d("getFatFilter===" + startTime + "====" + endTime)
            // The text is appended straight after list[0], so list[0] must already hold the clause
            // so far. Each added value binds to the next ?, so the list.add calls must follow the
            // order of the placeholders.
            list.set(0, "${list[0]}and RecordCreateTime > ? and RecordCreateTime < ? ")
            list.add(startTime)
            list.add(endTime)
            // 0 keeps rows whose remark equals the empty string, and 1 keeps rows whose remark
            // differs from it.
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
            // 10 limits rows to localDeviceType "3". 4 adds two alternatives, bound in order to
            // "2" and the empty string.
            if (Defaults.deviceType == 10) {
                list.set(0, "${list[0]}and localDeviceType = ? ")
                list.add("3")
            } else if (Defaults.deviceType == 4) {
                list.set(0, "${list[0]}and (localDeviceType = ? or localDeviceType = ?)")
                list.add("2")
                list.add("")
            }

            return list
        }

        //重置默认项
        fun reset() {
            // Puts every field back to its starting value, but the two date strings come from
            // EcgDataFilterBean's helpers rather than this object's own. screenDeviceType gets a
            // new list, so a list a caller still holds is not cleared.
            Defaults.timeDefaultsState = 3
            Defaults.timeStartTime = EcgDataFilterBean.getDaysBetwwen(365)
            Defaults.timeDefaults = EcgDataFilterBean.tomorrowDateStr()
            Defaults.symptomDefaults = -1
            Defaults.resultAi = -1
            Defaults.deviceType = -99
            Defaults.screenDeviceType = ArrayList<Int>()
            Defaults.nowDeviceType = SPTool.getGlobalDeviceType()
        }

        @Throws(ParseException::class)
        fun getRealmQuery(realmQuery: RealmQuery<*>): RealmQuery<*> {
            // Each date string is parsed as local midnight in milliseconds, so the range runs from
            // midnight of the start day to midnight of the end day. A string not in yyyy-MM-dd
            // form throws ParseException. The same query object is changed and then returned.
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            LogUtil.d("startTime=====" + df.parse(Defaults.timeStartTime).time)
            realmQuery.between("measureStartTime", df.parse(Defaults.timeStartTime).time,  df.parse(
                Defaults.timeDefaults).time)
            return realmQuery
        }
    }
}
