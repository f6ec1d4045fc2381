/*
 * Keeps a record filter in companion-object fields shared by every caller: a date preset, custom
 * start and end strings, and remark, AI-result and device settings. getBpWatchFilter appends the
 * date range and remark conditions to a SQL selection carried in a list with its arguments, and
 * getRealmQuery applies the same settings to a Realm query. Both parse timeStartTime and
 * timeDefaults, so those must hold yyyy-MM-dd strings. reset returns every field to its default.
 */
package com.welsanex.lepucare.mvp.model

import io.realm.RealmQuery
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.xutils.common.util.LogUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The property initialisers run first and init then overwrites them, so each field ends up holding
 * its constructor argument, null included.
 */
class BpDataFilterBean(
    time: String?,
    symptom: Int?,
    resultAi: Int?,
    deviceType: Int?
) {
    var time: String? = ""
    var symptom: Int? = -1
    var resultAi: Int? = -1
    var deviceType: Int?

    init {
        this.time = time
        this.symptom = symptom
        this.resultAi = resultAi
        this.deviceType = deviceType
    }

    companion object Defaults{
        var timeDefaultsState: Int? = 3
        var timeStartTime: String? = getDaysBetwwen(365) //起始时间
        var timeDefaults: String? = tomorrowDateStr() //结束时间
        var symptomDefaults: Int? = -1
        var resultAi: Int? = -1
        var deviceType: Int? = -99
        var screenDeviceType: MutableList<Int>? = mutableListOf()
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()

        /**
         * Expects list[0] to be a selection ending in a space, with the later entries as its bind
         * arguments in order. It appends a strict RecordCreateTime range with two text bounds,
         * timeStartTime at 00:00:00 and the midnight after timeDefaults. It then adds an optional
         * remark clause and returns the same list.
         */
        @Throws(ParseException::class)
        fun getBpWatchFilter(list: ArrayList<String>):ArrayList<String>{
            val timeStart = "${timeStartTime} 00:00:00"
            val format = "yyyy-MM-dd"
            val dateFormat = SimpleDateFormat(format)
            // 结束日期顺延一天
            val time = (dateFormat.parse(timeDefaults).time / 1000 + 86400) * 1000
            val timeEnd = "${dateFormat.format(Date(time))} 00:00:00"
            LogUtil.d("getFatFilter===$timeStart====$timeEnd")
            var and = list[0] + "and RecordCreateTime > ? and RecordCreateTime < ? "
            list[0] = and
            list.add(timeStart)
            list.add(timeEnd)
            when (symptomDefaults) {
                0 -> {
                    // A NULL remark counts as empty; the "" binds the single ? here.
                    and = list[0] + "and (remark = ? or remark is null)"
                    list[0] = and
                    list.add("")
                }
                1 -> {
                    and = list[0] + "and remark != ?"
                    list[0] = and
                    list.add("")
                }
            }
            return list
        }


        /**
         * Presets: 0 is today, 1 the last 7 days, 2 the last 30, 3 a year back, 4 the stored
         * strings, and others give empty strings. Month and day are not zero-padded, so month
         * index 0 and day 5 give "-1-5", not "-01-05".
         */
        fun getFilterDate(): Array<String> {
            var dayStart = ""
            var dayEnd = ""
            val now = Calendar.getInstance() /*取当前时间*/
            now.time = Date()
            val year = now[Calendar.YEAR]
            val month = now[Calendar.MONTH] + 1
            val day = now[Calendar.DAY_OF_MONTH]

            when (Defaults.timeDefaultsState) {
                0 -> {
                    dayEnd = "$year-$month-$day"
                    dayStart = dayEnd
                }
                1 -> {
                    dayEnd = "$year-$month-$day"
                    now.add(Calendar.DAY_OF_MONTH, -6)
                    dayStart = "${now[Calendar.YEAR]}-${now[Calendar.MONTH] + 1}-${now[Calendar.DAY_OF_MONTH]}"
                }
                2 -> {
                    dayEnd = "$year-$month-$day"
                    now.add(Calendar.DAY_OF_MONTH, -29)
                    dayStart = "${now[Calendar.YEAR]}-${now[Calendar.MONTH] + 1}-${now[Calendar.DAY_OF_MONTH]}"
                }
                3 -> {
                    dayEnd = "$year-$month-$day"
                    now.add(Calendar.YEAR, -1)
                    dayStart = "${now[Calendar.YEAR]}-${now[Calendar.MONTH] + 1}-${now[Calendar.DAY_OF_MONTH]}"
                }
                4 -> {
                    dayStart = timeStartTime ?: ""
                    dayEnd = timeDefaults ?: ""
                }
            }
            return arrayOf(dayStart, dayEnd)
        }

        private fun getDateAdd(daybackCount: Int): Date? {
            val mCalendar = Calendar.getInstance()
            val dayCount: Int = - daybackCount //往前推的天数
            mCalendar.add(Calendar.DATE, dayCount)
            return mCalendar.time
        }

        /**
         * Returns the yyyy-MM-dd date daybackCount days before now, or tomorrow for -1. Only the
         * first listed day is returned, and counts below -1 leave the list empty.
         */
        fun getDaysBetwwen(daybackCount:Int): String? {
            if(daybackCount==-1){
                return tomorrowDateStr()
            }else{
                val arr = ArrayList<String>()
                val c1 = Calendar.getInstance() // 当前日期
                c1.setTime(getDateAdd(daybackCount)) // 设置指定的日期时间（开始时间）
                var count1 = c1.getTimeInMillis() // 从格林威治1970年1月1日00:00:00到此刻的总毫秒数（开始时间的毫秒时间戳）
                val c2 = Calendar.getInstance()
                c2.setTime(Date())
                val count2 = c2.getTimeInMillis() // 从格林威治1970年1月1日00:00:00到此刻的总毫秒数（结束时间的毫秒时间戳）

                val dayMil: Long = (24 * 60 * 60 * 1000).toLong() // 一天的毫秒数
                while (count1 <= count2) { // 每次递进一天的时间
                    val date1 = Date(count1) // 取出日期
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val s = dateFormat.format(date1)

                    arr.add(s)

                    count1 += dayMil // 明天的毫秒数
                }
                return arr[0]
            }

        }

        /**
         * Adds an inclusive between on the Date field "date" from midnight of timeStartTime to the
         * midnight after timeDefaults, then applies the remark filter and returns the same query.
         */
        fun <T> getRealmQuery(realmQuery: RealmQuery<T>): RealmQuery<T> {
            val format = "yyyy-MM-dd"
            val dateFormat = SimpleDateFormat(format)
            // 结束日期顺延一天
            val time = (dateFormat.parse(timeDefaults).time / 1000 + 86400) * 1000
            realmQuery.between("date", dateFormat.parse(timeStartTime), Date(time))

            when (symptomDefaults) {
                0 -> {
                    realmQuery.equalTo("remark", "")
                }
                1 -> {
                    realmQuery.notEqualTo("remark", "")
                }
            }
            return realmQuery
        }

        /**
         * Restores every companion field, taking the start and end strings from
         * EcgDataFilterBean's helpers and giving screenDeviceType a fresh empty list.
         */
        fun reset() {
            timeDefaultsState = 3
            timeStartTime = EcgDataFilterBean.Defaults.getDaysBetwwen(365) //起始时间
            timeDefaults = EcgDataFilterBean.Defaults.tomorrowDateStr() //结束时间
            symptomDefaults = -1
            resultAi = -1
            deviceType = -99
            screenDeviceType = mutableListOf()
            nowDeviceType = SPTool.getGlobalDeviceType()
        }
        fun tomorrowDateStr(): String? {
            val date = Date()
            val mCalendar = Calendar.getInstance()
            mCalendar.time = date
            mCalendar.add(Calendar.DATE, 1)
            val mDate = mCalendar.time
            val format = "yyyy-MM-dd"
            val dateFormat = SimpleDateFormat(format)
            return dateFormat.format(mDate)
        }
    }
}
