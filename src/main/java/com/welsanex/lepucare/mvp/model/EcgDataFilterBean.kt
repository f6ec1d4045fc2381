/*
 * Holds the ECG record list's filter choices (time range, symptom, AI result and device) as shared
 * mutable state in the companion object and turns them into query conditions. getFatFilter appends
 * SQL conditions and their bind arguments to a list the caller supplies. getRealmQuery chains the
 * same kinds of conditions onto a Realm query, and getFilterDate gives the start and end strings
 * for the chosen time state. All the shown functions live in the companion and read its fields
 * rather than an instance's, so callers set the companion values first and then build a query.
 * reset restores the defaults and recomputes the dates against the current day.
 */
package com.welsanex.lepucare.mvp.model

import android.annotation.SuppressLint

import com.evvelor.lib.duoek.model.EcgRecord
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.TH12Record
import com.evvelor.lib.duoek.model.ZxRecord

import io.realm.RealmQuery

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import me.jessyan.armscomponent.commonsdk.utils.SPTool

import org.xutils.common.util.LogUtil

/**
 * Each constructor default is read from the companion when the instance is built, so a new bean
 * copies the filter current at that moment, and later companion changes do not reach it.
 */
class EcgDataFilterBean(
    var time: String? = timeDefaults,
    var symptom: Int? = symptomDefaults,
    var resultAi: Int? = EcgDataFilterBean.resultAi,
    var deviceType: Int? = EcgDataFilterBean.deviceType) {
    companion object Defaults{
        // 时间默认 近一年
        var timeDefaultsState: Int? = 3
        // 时间默认 最早

        var timeStartTime: String? = getDaysBetwwen(365)

        /**
         * End date of the range as yyyy-MM-dd, set to tomorrow when the companion initialises;
         * this field and timeStartTime are computed only once, so they move with the calendar only
         * when reset runs.
         */
        var timeDefaults: String? = tomorrowDateStr()

        // 症状默认 全部
        var symptomDefaults: Int? = -1
        // ai诊断 全部
        var resultAi: Int? = -1

        // 设备类型
        var deviceType: Int? = -99
        var screenDeviceType: List<Int>? = arrayListOf()
        /**
         * Read from SPTool when the companion is first accessed, and again on every reset.
         */
        var nowDeviceType: Int? = SPTool.getGlobalDeviceType()


        /**
         * 获取明天日期(默认最新)
         * @return
         */
        @SuppressLint("SimpleDateFormat")
        fun tomorrowDateStr(): String? {
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Adding one DATE rolls the month and year over, so the last day of a month gives the
            // first day of the next.
            calendar.add(Calendar.DATE, 1)
            val date1 = calendar.time
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return sdf.format(date1)
        }

        /**
         * Returns now minus num days and keeps the current time of day; getDaysBetwwen uses it to
         * step back from today.
         */
        private fun getDateAdd(num: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -num)
            return calendar.time
        }

        /**
         * 根据当前的时间和范围，获取开始时间
         * @param range
         * @return
         */
        @SuppressLint("SimpleDateFormat")
        fun getDaysBetwwen(range: Int): String? {
            // A range of -1 means no start limit and yields tomorrow's date, the same value as the
            // default end.
            if(range == -1) return tomorrowDateStr()
            val dates: ArrayList<String> = ArrayList()
            // 获取开始日期
            val start = Calendar.getInstance()
            start.time = getDateAdd(range)
            // 获取结束日期
            val end = Calendar.getInstance()
            end.time = Date()
            var begin: Long = start.timeInMillis
            val endTime = end.timeInMillis
            while (begin <= endTime) {
                val date = Date(begin)
                val ft = SimpleDateFormat("yyyy-MM-dd")
                val dataStr = ft.format(date)
                dates.add(dataStr)
                begin += 24 * 60 * 60 * 1000
            }
            // The loop walks from the start day to now in 24-hour steps, but only its first entry,
            // the start day itself, is returned; for example, range 365 gives the date 365 days
            // back. With a range below -1 the start lies after now, the list stays empty and
            // dates[0] throws, so range must be -1 or at least 0.
            return dates[0]
        }

        /**
         * Puts every companion field back to its first value; the two dates are recomputed from
         * today instead of reusing the values from initialisation.
         */
        fun reset(){
            // 时间默认 近一年
            timeDefaultsState = 3
            // 时间默认 最早

            timeStartTime = getDaysBetwwen(365)

            timeDefaults = tomorrowDateStr()

            // 症状默认 全部
            symptomDefaults = -1
            // ai诊断 全部
            resultAi = -1
            // 设备类型
            deviceType = -99
            screenDeviceType = arrayListOf()
            nowDeviceType = SPTool.getGlobalDeviceType()
        }

        // 拼接SQL筛选条件
        fun getFatFilter(list: ArrayList<String>): ArrayList<String>{
            // 时间
            val format = SimpleDateFormat("yyyy-MM-dd")
            // list[0] must already hold clause text that can take "and ..." appended. Each ? added
            // to it gets its argument appended to the list in the same order, which keeps the
            // placeholders and the arguments aligned. The range starts at midnight of
            // timeStartTime.
            val start = timeStartTime + " 00:00:00"
            // 截止日期
            val todayTime = format.parse(timeDefaults)
            // One day (86400 s) past midnight of timeDefaults, used with a strict <; for example,
            // timeDefaults year-06-10 gives year-06-11 00:00:00, so all of the 10th is kept.
            val filterEnd = format.format(Date(((todayTime.time / 1000) + 60 * 60 * 24) * 1000)) + " 00:00:00"
            LogUtil.d("getFatFilter===$start====$filterEnd")
            list[0] = list[0] + "and MeasureTime > ? and MeasureTime < ? "
            list.add(start)
            list.add(filterEnd)
            // 公用筛选
            when(symptomDefaults){
                // 无症状
                0 -> { list[0] = list[0] + "and (TagsName = ? or TagsName is null)"; list.add("") }
                // 有症状
                1 -> { list[0] = list[0] + "and TagsName != ?"; list.add("") }
            }
            // Values that match no case, such as the default -1, add no condition for symptom or
            // AI result, so "all" needs no clause.
            when(resultAi){
                // 已出AI
                1 -> { list[0] = list[0] + "and ((autoAnalysisState = ? or autoAnalysisState = ? or autoAnalysisState = ?) or (autoAnalysisState = ? and IsShowAiResult = ?))";
                    // Five placeholders: autoAnalysisState 0, 3 or 4, or autoAnalysisState -1
                    // together with IsShowAiResult 1.
                    list.add("0"); list.add("3"); list.add("4"); list.add("-1"); list.add("1") }
                // 未出AI
                0 -> {
                    list[0] = list[0] + "and (((autoAnalysisState = ? or autoAnalysisState = ?) and (state = ? or state = ?)) or (autoAnalysisState = ? and (IsShowAiResult = ? or IsShowAiResult is null)))"
                            // Six arguments in clause order: autoAnalysisState 1 or 2 with state 1
                            // or 2, or autoAnalysisState -1 with IsShowAiResult 0 or null.
                            list.add("1"); list.add("2"); list.add("1"); list.add("2"); list.add("-1"); list.add("0")
                }
                // 已出AI 诊断异常
                2 -> {
                    list[0] = list[0] + "and ((state != ? and state != ?) or (autoAnalysisState = ? and Airesult = ?))"
                    // Four arguments: state is neither 1 nor 2, or autoAnalysisState -1 with the
                    // given Airesult.
                    list.add("1"); list.add("2"); list.add("-1"); list.add("xxxxx")
                }
            }
            return list
        }

    /**
     * Changes the passed query in place and returns it. Realm joins successive conditions with
     * AND, and each beginGroup/endGroup pair keeps an or-chain inside a single condition.
     */
    fun <T> getRealmQuery(realmQuery: RealmQuery<T>, clazz: Class<*>): RealmQuery<T> {
        // 时间
        val startTimeFormat = "${timeDefaults?.replace("-", "")}000000".toLong()
        // A date becomes its yyyy-MM-dd digits followed by six zeros, and that number is compared
        // with the startTime field.
        val startTime = "${timeStartTime?.replace("-", "")}000000".toLong()
        val format = SimpleDateFormat("yyyy-MM-dd")
        // 截止日期
        val todayTime = format.parse(timeDefaults)
        // Same next-day end as in getFatFilter, turned into the same digit form.
        val filterEnd = format.format(Date(((todayTime.time / 1000) + 60 * 60 * 24) * 1000))
        val forMatTime = "${filterEnd.replace("-", "")}000000".toLong()
        LogUtil.d("startTime===forMatTime==${forMatTime}======$startTime")
        // The lower bound is inclusive and is always applied.
        realmQuery.greaterThanOrEqualTo("startTime", startTime)
        // Only the custom state 4 gets an upper bound; the preset ranges have no end limit here.
        when(timeDefaultsState){
            4 -> {
                realmQuery.lessThanOrEqualTo("startTime", forMatTime)
            }
        }
        when(symptomDefaults){
            // 无症状
            0 -> { realmQuery.beginGroup().equalTo("TagsName", "").or().equalTo("TagsName", null as String?).endGroup() }
            // 有症状
            1 -> { realmQuery.beginGroup().notEqualTo("TagsName", null as String?).notEqualTo("TagsName", "").endGroup() }
        }
        when(resultAi){
            // 已出AI
            1 -> { realmQuery.beginGroup().equalTo("autoAnalysisState", 0).or().equalTo("autoAnalysisState", 3).or().equalTo("autoAnalysisState", 4).endGroup() }
            // 未出AI
            0 -> {
                realmQuery.beginGroup().equalTo("autoAnalysisState", 1).or().equalTo("autoAnalysisState", 2).endGroup()
                // 各记录类型的状态字段名与类型不同
                when(clazz.simpleName){
                    Record::class.java.simpleName -> { realmQuery.beginGroup().equalTo("State", "1").or().equalTo("State", "2").endGroup() }
                    Er2Record::class.java.simpleName -> { realmQuery.beginGroup().equalTo("state", 1).or().equalTo("state", 2).endGroup() }
                    ZxRecord::class.java.simpleName -> { realmQuery.beginGroup().equalTo("State", "1").or().equalTo("State", "2").endGroup() }
                    TH12Record::class.java.simpleName -> { realmQuery.beginGroup().equalTo("state", 1).or().equalTo("state", 2).endGroup() }
                    EcgRecord::class.java.simpleName -> { realmQuery.beginGroup().equalTo("state", 1).or().equalTo("state", 2).endGroup() }
                }
            }
            // 已出AI 诊断异常
            2 -> {
                // 各记录类型的状态字段名与类型不同
                when(clazz.simpleName){
                    // For state 2 only the state field is filtered, with no autoAnalysisState
                    // condition, and a class not listed gets no condition.
                    Record::class.java.simpleName -> { realmQuery.beginGroup().notEqualTo("State", "1").notEqualTo("State", "2").endGroup() }
                    Er2Record::class.java.simpleName -> { realmQuery.beginGroup().notEqualTo("state", 1).notEqualTo("state", 2).endGroup() }
                    ZxRecord::class.java.simpleName -> { realmQuery.beginGroup().notEqualTo("State", "1").notEqualTo("State", "2").endGroup() }
                    TH12Record::class.java.simpleName -> { realmQuery.beginGroup().notEqualTo("state", 1).notEqualTo("state", 2).endGroup() }
                    // Like the other types, EcgRecord excludes states 1 and 2 here.
                    EcgRecord::class.java.simpleName -> { realmQuery.beginGroup().notEqualTo("state", 1).notEqualTo("state", 2).endGroup() }
                }
            }
        }
        return realmQuery
    }

        /**
         * Calendar.MONTH is zero-based, hence the +1. The presets are not zero-padded, so the
         * third month's fifth day comes out as year-3-5. Any other state returns two empty
         * strings.
         */
        fun getFilterDate(): Array<String> { // 时间状态：今日0 近七日1 近30天2 近一年3 自定义4
            val calendar = Calendar.getInstance()
            calendar.time = Date()// 取当前日期。
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            var startTime = ""
            var endTime = ""
            when (timeDefaultsState) {
                0 -> {
                    startTime = "$year-$month-$day"
                    endTime = startTime
                }
                1 -> {
                    endTime = "$year-$month-$day"
                    // Going back 6 days and counting today gives a seven-day span.
                    calendar.add(Calendar.DAY_OF_MONTH, -6)
                    val sebtractDay = calendar[Calendar.DAY_OF_MONTH]
                    val sebtractMonth = calendar[Calendar.MONTH] + 1
                    val sebtractYear = calendar[Calendar.YEAR]
                    startTime =
                        "$sebtractYear-$sebtractMonth-$sebtractDay"
                }
                2 -> {
                    endTime = "$year-$month-$day"
                    // Going back 29 days and counting today gives a thirty-day span.
                    calendar.add(Calendar.DAY_OF_MONTH, -29)
                    val sebtractDay = calendar[Calendar.DAY_OF_MONTH]
                    val sebtractMonth = calendar[Calendar.MONTH] + 1
                    val sebtractYear = calendar[Calendar.YEAR]
                    startTime =
                        "$sebtractYear-$sebtractMonth-$sebtractDay"
                }
                3 -> {
                    endTime = "$year-$month-$day"
                    // 年
                    calendar.add(Calendar.YEAR, -1)
                    // Calendar clamps the day when the target month is shorter, so the 29th of
                    // February maps to the 28th.
                    val sebtractDay = calendar[Calendar.DAY_OF_MONTH]
                    val sebtractMonth = calendar[Calendar.MONTH] + 1
                    val sebtractYear = calendar[Calendar.YEAR]
                    startTime =
                        "$sebtractYear-$sebtractMonth-$sebtractDay"
                }
                4 -> {
                    // The stored strings are used as they are, with empty strings in place of
                    // null.
                    startTime = timeStartTime ?: ""
                    endTime = timeDefaults ?: ""
                }
            }
            return arrayOf(startTime, endTime)
        }

    }
}
