/*
 * Reads and writes blood-pressure report records in the local Realm database. The query methods
 * open a Realm from Constant, filter by the signed-in userId and the saved familyID, copy the
 * results out and close the Realm before parsing each record's JSON dataBody into OxySleepBpBean
 * readings. queryReportList turns every record into a ReportBean with per-report averages, while
 * queryReportDetail computes extremes, means and a morning average for one record. Both save
 * methods give new rows the current largest id plus one; saveLocalRecord skips a row whose user,
 * member and start time already exist, and saveReportList updates it.
 */
package com.welsanex.lepucare.mvvm.repository

import android.os.Build
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.welsanex.lepucare.mvp.model.BpReportResponseTrend
import com.welsanex.lepucare.mvp.model.ReportDataFilterBean
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.data.OxySleepBpBean
import com.welsanex.lepucare.mvvm.data.ReportBean
import com.welsanex.lepucare.mvvm.data.ReportDetailBean
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.evvelor.lib.duoek.model.ReportRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm
import io.realm.RealmQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

class ReportLocalDataSource @Inject constructor() : ILocalDataSource {

    /**
     * 获取ReportRecord的持续时间
     */
    fun getDurationSeconds(startTime: String, endTime: String): Long {
        // Both times must match this pattern. The result is the gap in whole seconds: 22:00:00 to
        // 06:30:00 on the following day gives 30600, and the result is negative if endTime comes
        // before startTime.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val startDate = sdf.parse(startTime)
        val endDate = sdf.parse(endTime)
        val durationMillis = endDate.time - startDate.time
        return durationMillis / 1000
    }

    /**
     * 判断时间是否在6:00-10:00之间
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun isInMorningWindow(timeString: String): Boolean {
        // Only full "yyyy-MM-dd HH:mm:ss" strings parse; anything else throws. The checks below
        // make the window 06:00:00 through 10:00:59, since any minute passes at hour 6 and only
        // minute 0 passes at hour 10, so 10:00:30 is inside and 10:01 is outside.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val time = LocalDateTime.parse(timeString, formatter)

        val hour = time.hour
        val minute = time.minute

        // 判断时间是否在6:00-10:00之间
        return when {
            // 情况1：在7:00-9:59之间的时间
            hour in 7..9 -> true
            // 情况2：在6点这一小时内的时间
            hour == 6 && minute >= 0 -> true
            // 情况3：在10:00这一分钟内的时间
            hour == 10 && minute <= 0 -> true
            else -> false
        }.also { isInWindow ->
            if (isInWindow) {
                // Prints to standard output once for each in-window call, so a report with many
                // morning readings prints once per reading.
                println("时间在06:00-10:00之间")
            }
        }
    }

    /**
     * Returns null when no record of the current user and member has this startTime; when several
     * match, findFirst picks one.
     */
    suspend fun queryReportDetail(startTime: String): ReportDetailBean? = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()

        // 查询指定 startTime 的报告记录
        val record = (ReportDataFilterBean.getRealmQuery(
            realm.where(ReportRecord::class.java),
            ReportRecord::class.java
        ) as RealmQuery<ReportRecord>)
            .equalTo("userId", LoginUtil.getUserId())
            .equalTo("familyID", MemberUtil.getSavedUserId())
            .equalTo("startTime", startTime)
            .findFirst()

        // 拷贝数据（脱离Realm）
        val result = record?.let {
            // The copy is taken before the close below, because managed Realm objects cannot be
            // read after their Realm is closed.
            realm.copyFromRealm(it)
        }
        realm.close()

        // 如果找到记录，构造 ReportDetailBean 并返回; with no stored record the result is null
        result?.let {
            val model =
                Gson().fromJson(result.dataBody, OxySleepBpBean::class.java) // BP 数据解析

            // 初始化最大、最小值变量
            var maxDBP = 0
            // 1000 is the starting value for every minimum, and the constructor below maps a
            // minimum still at 1000 to 0. With an empty reading list every minimum is reported as
            // 0, and every maximum and average stays 0.
            var minDBP = 1000
            var maxSBP = 0
            var minSBP = 1000
            var maxPP = 0
            var minPP = 1000
            var minMAP = 1000
            var maxMAP = 0
            var allSBP = 0
            var allDBP = 0
            var allPP = 0
            var allMAP = 0
            var morningSBP = 0
            var morningDBP = 0
            var avgSBP = 0
            var avgDBP = 0
            var avgPP = 0
            var avgMAP = 0
            var amAvgSBP = 0
            var amAvgDBP = 0

            var morningCount = 0

            if (model.result != null && model.result.isNotEmpty()) {
                for (record in model.result) {
                    // 累加总值
                    allDBP += record.dbp
                    allSBP += record.sbp
                    // Pulse pressure is the absolute gap between the two values, so 120/80 gives
                    // 40 and a swapped pair 80/120 also gives 40.
                    val pp = abs(record.sbp - record.dbp)

                    // 更新最大最小值
                    if (record.dbp > maxDBP) maxDBP = record.dbp
                    if (record.sbp > maxSBP) maxSBP = record.sbp
                    if (record.dbp < minDBP) minDBP = record.dbp
                    if (record.sbp < minSBP) minSBP = record.sbp
                    if (pp > maxPP) maxPP = pp
                    if (pp < minPP) minPP = pp

                    // 计算 MAP
                    val map = (record.sbp + 2 * record.dbp) / 3
                    // Mean arterial pressure uses integer division, so 120/80 gives (120 + 160) /
                    // 3 = 93 and the remainder is dropped.
                    if (map < minMAP) minMAP = map
                    if (map > maxMAP) maxMAP = map

                    allMAP += map
                    allPP += abs(record.sbp - record.dbp)

                    // Only readings between 06:00 and 10:00:59 feed the early-morning sums. This
                    // call needs API 26, which isInMorningWindow declares.
                    if (isInMorningWindow(record.time)) {
                        morningSBP += record.sbp
                        morningDBP += record.dbp
                        morningCount++
                    }
                }

                // 计算平均值
                avgSBP = allSBP / model.result.size
                avgDBP = allDBP / model.result.size
                avgPP = allPP / model.result.size
                avgMAP = allMAP / model.result.size
                // Without any morning reading both morning averages stay 0 instead of dividing by
                // zero.
                if (morningCount > 0) {
                    amAvgSBP = morningSBP / morningCount
                    amAvgDBP = morningDBP / morningCount
                }
            }

            // 构造并返回 ReportDetailBean 对象
            ReportDetailBean(
                it.startTime,
                getDurationSeconds(it.startTime, it.endTime).toInt(),
                it.dataBody,
                maxDp = maxDBP,
                minDp = if (minDBP == 1000) 0 else minDBP,
                maxSp = maxSBP,
                minSp = if (minSBP == 1000) 0 else minSBP,
                maximumPulsePressureDifference = maxPP,
                minimumPulsePressureDifference = if (minPP == 1000) 0 else minPP,
                earlyMorningHighPressure = amAvgSBP,
                earlyMorningLowPressure = amAvgDBP,
                meanSystolicPressure = avgSBP,
                meanDiastolicPressure = avgDBP,
                meanPulsePressureDifference = avgPP,
                averageBloodPressure = avgMAP,
                averageMaxBloodPressure = maxMAP,
                averageMinBloodPressure = if (minMAP == 1000) 0 else minMAP,
                reportId = it.reportId // 添加 reportId
            )
        }
    }

    /**
     * 获取本地 ReportRecord 列表并返回对应的 UI 模型列表
     */
    suspend fun queryReportList(): List<ReportBean> = withContext(Dispatchers.IO) {
        val list = ArrayList<ReportBean>() // 用于保存最终的 ReportBean

        val realm = Constant.getRealm()
        // The whole result set is copied out of Realm so it can still be sorted and read after the
        // close below. It uses the same user and member filters as queryReportDetail, without the
        // startTime filter.
        val w = realm.copyFromRealm(
            (ReportDataFilterBean.getRealmQuery(
                realm.where(ReportRecord::class.java),
                ReportRecord::class.java
            ) as RealmQuery<ReportRecord>)
                .equalTo("userId", LoginUtil.getUserId())
                .equalTo("familyID", MemberUtil.getSavedUserId())
                .findAll()
        )
        realm.close()

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Sorting puts the newest startTime first. Each time is parsed with the same pattern as
        // getDurationSeconds, so an unparseable string throws.
        if (w.size > 1) {
            w.sortByDescending {
                sdf.parse(it.startTime).time
            }
        }

        w.forEach {
            // Both times are split on the space and then on the colons, which needs a date part, a
            // space and an HH:mm part; a string without a space throws an index error.
            val startTimeSplit = it.startTime.split(" ")
            val startHour = startTimeSplit[1].split(":")[0]
            val startMinute = startTimeSplit[1].split(":")[1]

            val endTimeSplit = it.endTime.split(" ")
            val endHour = endTimeSplit[1].split(":")[0]
            val endMinute = endTimeSplit[1].split(":")[1]

            // A null parse result or a null or empty result list leaves all three averages at 0.
            val oxySleepBpBean = Gson().fromJson(it.dataBody, OxySleepBpBean::class.java)
            LogUtils.i("oxySleepBpBean", "oxySleepBpBean = $oxySleepBpBean")
            var avgDBP = 0
            var avgSBP = 0
            var avgPP = 0

            if (oxySleepBpBean != null && oxySleepBpBean.result != null && oxySleepBpBean.result.isNotEmpty()) {
                var tadbp = 0
                var tadsbp = 0
                var tapp = 0
                for (bp in oxySleepBpBean.result) {
                    tadbp += bp.dbp
                    tadsbp += bp.sbp
                    tapp += abs(bp.sbp - bp.dbp)
                }
                // These are the same integer means as in queryReportDetail, so dbp values 80 and
                // 85 average to 82.
                avgDBP = tadbp / oxySleepBpBean.result.size
                avgSBP = tadsbp / oxySleepBpBean.result.size
                avgPP = tapp / oxySleepBpBean.result.size
            }

            // 生成 ReportBean 并添加到列表
            list.add(
                ReportBean(
                    it.dataType,
                    it.startTime,
                    it.endTime,
                    avgSBP,
                    avgDBP,
                    avgPP,
                    it.reportId,
                    ""
                ) // 添加 reportId
            )

        }

        return@withContext list
    }

    // 内部方法，用于插入记录
    private fun insertRecordWithId(record: ReportRecord, nextId: Int, realm: Realm, it: Realm) {
        // Must run inside an open write transaction on realm, as it does in saveLocalRecord; the
        // caller supplies the id.
        record.id = nextId // 设置ID
        realm.insert(record) // 插入记录
    }

    fun saveLocalRecord(records: ReportRecord) {
        val realm = Constant.getRealm()
        // The duplicate key is user, member and startTime. A match leaves the stored row untouched
        // and returns after closing the Realm.
        val w = realm.where(ReportRecord::class.java)
            .equalTo("userId", LoginUtil.getUserId())
            .equalTo("familyID", MemberUtil.getSavedUserId())
            .equalTo("startTime", records.startTime)
            .findAll()
        LogUtils.i("saveLocalReport", "w.size = ${w.size}", "startTime=${records.startTime}")
        if (w.size > 0) {
            realm.close()
            return
        }
        var nextId = 1 // 默认初始ID
        // The max is taken across all ReportRecord rows, not just this user's. An empty table
        // gives null and the id starts at 1, and a max of 41 gives 42.
        val result = realm.where(ReportRecord::class.java).max("id")
        if (result != null) {
            nextId = result.toInt() + 1
        }
        // The transaction runs synchronously on the calling thread; unlike the suspend methods,
        // this one does not switch to the IO dispatcher.
        realm.executeTransaction {
            insertRecordWithId(records, nextId, realm, it)
        }
        realm.close()
    }

    /**
     * 保存服务器获取的数据列表
     */
    suspend fun saveReportList(records: List<BpReportResponseTrend.Record>) =
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // One transaction wraps the whole batch, so queries inside the loop see rows inserted
            // by earlier iterations.
            realm.executeTransaction {
                for (reportRecord in records) {
                    // 查询现有记录
                    val w = realm.where(ReportRecord::class.java)
                        .equalTo("userId", reportRecord.accountId.toString())
                        .equalTo("familyID", reportRecord.memberId.toString())
                        .equalTo("startTime", reportRecord.startTime)
                        .findAll()
                    // Rows are matched by the server record's accountId and memberId as strings,
                    // not by the signed-in user or the saved member.
                    LogUtils.i("saveLocalReport", "w.size = ${w.size}", "startTime=${reportRecord.startTime}")

                    // 获取当前最大ID
                    val result = realm.where(ReportRecord::class.java).max("id")

                    // For existing matches the times, device fields and isDeleted are overwritten,
                    // while dataBody and id keep their stored values.
                    if (w.size > 0) {
                        // 如果已存在同样的 startTime，则更新现有记录
                        for (existingRecord in w) {
                            existingRecord.apply {
                                startTime = reportRecord.startTime
                                deviceSn = reportRecord.deviceSn
                                deviceType = reportRecord.deviceType
                                isDeleted = reportRecord.isDeleted
                                endTime = reportRecord.endTime
                            }
                        }
                    } else {
                        // 如果没有找到相同的 startTime，则插入新的记录
                        var nextId = 1 // 默认初始ID
                        // The max is read again on each pass, so two new records in one batch get
                        // consecutive ids, such as 7 and then 8.
                        if (result != null) {
                            nextId = result.toInt() + 1
                        }
                        val newRecord = ReportRecord(
                            reportRecord.accountId.toString(),
                            reportRecord.memberId.toString(),
                            reportRecord.deviceType,
                            reportRecord.deviceSn,
                            reportRecord.dataType,
                            reportRecord.startTime,
                            reportRecord.dataBody,
                            reportRecord.isDeleted,
                            reportRecord.endTime,
                            reportRecord.id
                        )
                        // 插入新的记录
                        newRecord.id = nextId
                        // The id passed to the constructor from the server is replaced with the
                        // local nextId before this write.
                        realm.insertOrUpdate(newRecord)
                    }
                }
            }
            // The Realm is closed only after the transaction above has committed.
            realm.close()
        }
}
