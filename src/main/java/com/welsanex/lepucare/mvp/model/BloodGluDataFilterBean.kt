/*
 * Keeps a filter for BloodGluRecord queries in companion-object fields shared by every caller: a
 * date preset, custom start and end strings, selected device codes and a remark setting. The date
 * helpers turn presets into yyyy-MM-dd strings, and getRealmQuery reads the stored start, end,
 * device list and remark setting to narrow and sort a Realm query. The fields are global and
 * mutable, so a change made by one caller holds for every later query until reset restores the
 * defaults.
 */
package com.welsanex.lepucare.mvp.model

import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.model.BloodGluRecord
import io.realm.RealmQuery
import io.realm.Sort
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.xutils.common.util.LogUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BloodGluDataFilterBean {
    var time: String? = ""
    var deviceType: Int? = -1



    companion object Defaults{
        var timeDefaultsState: Int? = 3
        var timeStartTime: String? = getDaysBetwwen(365) //起始时间
        var timeDefaults: String? = tomorrowDateStr() //结束时间
        var deviceType: Int? = -99
        var screenDeviceType = mutableListOf<Int>()
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()
        var symptomDefaults: Int? = -1

        /**
         * Formats now plus one day as yyyy-MM-dd. When this end bound is later parsed as midnight,
         * it takes in all of today's records.
         */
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


        /**
         * Maps timeDefaultsState to [start, end] strings: 0 is today only, 1 the last 7 days, 2
         * the last 30, 3 the same day a year ago up to today, and 4 the stored custom strings
         * (empty if null). Any other state gives two empty strings. Calendar months are 0-based,
         * hence the +1 before padding.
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
                    dayEnd = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    dayStart = dayEnd
                }
                1 -> {
                    dayEnd = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    // Going back 6 days counts today as the seventh; Calendar rolls over month and
                    // year boundaries.
                    now.add(Calendar.DAY_OF_MONTH, -6)
                    val year1 = now[Calendar.YEAR]
                    val month1 = now[Calendar.MONTH] + 1
                    val day1 = now[Calendar.DAY_OF_MONTH]
                    dayStart = "$year1-${Utils.padZero(month1)}-${Utils.padZero(day1)}"
                }
                2 -> {
                    dayEnd = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    now.add(Calendar.DAY_OF_MONTH, -29)
                    val year2 = now[Calendar.YEAR]
                    val month2 = now[Calendar.MONTH] + 1
                    val day2 = now[Calendar.DAY_OF_MONTH]
                    dayStart = "$year2-${Utils.padZero(month2)}-${Utils.padZero(day2)}"
                }
                3 -> {
                    dayEnd = "$year-${Utils.padZero(month)}-${Utils.padZero(day)}"
                    now.add(Calendar.YEAR, -1)
                    val year3 = now[Calendar.YEAR]
                    val month3 = now[Calendar.MONTH] + 1
                    val day3 = now[Calendar.DAY_OF_MONTH]
                    dayStart = "$year3-${Utils.padZero(month3)}-${Utils.padZero(day3)}"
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
         * Returns the yyyy-MM-dd date daybackCount days before now, or tomorrow for -1. The loop
         * lists each day from that start up to now, but only arr[0], the start, is returned. The
         * start is taken just before now, so a count of 0 still yields today. Counts below -1
         * leave the list empty, so callers must pass -1 or zero and above.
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
         * Limits the query to measureTime between local midnight of timeStartTime and of
         * timeDefaults, inclusive and compared as epoch milliseconds. It then ANDs a grouped
         * device filter, sorts newest first and applies the remark filter. Both strings must be
         * non-null yyyy-MM-dd values or parsing throws.
         */
        fun getRealmQuery(realmQuery: RealmQuery<BloodGluRecord>): RealmQuery<BloodGluRecord> {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            LogUtil.d("startTime====="+sdf.parse(timeStartTime).time)
            realmQuery.between("measureTime", sdf.parse(timeStartTime).time,
                sdf.parse(timeDefaults).time).beginGroup()

            if (screenDeviceType.size == 1) {
                when (screenDeviceType[0]) {
                    -99 -> realmQuery.equalTo("deviceType", 32)

                    32 -> {
                        realmQuery.equalTo("deviceType", 32)
                    }
                }
            }else {
                // Unrecognised codes are skipped without setting needOr, so [7, 32] yields one
                // equalTo with no leading or().
                var needOr = false
                for (type in screenDeviceType) {
                    when (type) {
                        -99 -> {
                            // Each recognised entry after the first is joined to the previous
                            // condition with or().
                            if (needOr) realmQuery.or()
                            realmQuery.equalTo("deviceType", 32)
                            needOr = true
                        }
                        32 -> {
                            if (needOr) realmQuery.or()
                            realmQuery.equalTo("deviceType", 32)
                            needOr = true
                        }
                    }
                }
            }

            realmQuery.endGroup().sort("measureTime", Sort.DESCENDING)


            // 0 keeps records whose remark is the empty string, and 1 keeps those whose remark
            // differs from it; other values add no condition.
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
         * Restores each companion field to its initial value, taking the start and end strings
         * from EcgDataFilterBean's helpers. screenDeviceType gets a new list, so references to the
         * old one no longer see changes.
         */
        fun reset() {
            timeDefaultsState = 3
            timeStartTime = EcgDataFilterBean.Defaults.getDaysBetwwen(365) //起始时间
            timeDefaults = EcgDataFilterBean.Defaults.tomorrowDateStr() //结束时间
            deviceType = -99
            screenDeviceType = mutableListOf()
            nowDeviceType = SPTool.getGlobalDeviceType()
            symptomDefaults = -1
        }

    }


}
