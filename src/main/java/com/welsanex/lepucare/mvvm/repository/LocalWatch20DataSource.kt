/*
 * Stores watch sport sessions and step-trend records in Realm for the logged-in user and the saved
 * member, and reads them back as display beans. Each query method opens a Realm on the IO
 * dispatcher, filters by user and member ids, copies the rows out, sorts them newest first by
 * measureTime and maps each one to a bean. Both save methods run their whole input in one
 * transaction. Sport rows whose measureTime already exists are skipped, while matching step rows
 * are overwritten in place. Each method closes the Realm it opened.
 */
package com.welsanex.lepucare.mvvm.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsanex.lepucare.mvp.model.NumberStepDataFilterBean
import com.welsanex.lepucare.mvp.model.WatchSportDataFilterBean
import com.welsanex.lepucare.mvp.model.WatchSportListResponse
import com.welsanex.lepucare.mvp.model.WatchSportListStepResponseTrend
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.data.SportTypeBean
import com.welsanex.lepucare.mvvm.data.StepTrend
import com.welsanex.lepucare.mvvm.data.StepTypeBean
import com.welsanex.lepucare.mvvm.util.ext.dateStringToEpochMillis
import com.welsanex.lepucare.mvvm.util.ext.parseDateTimeToMillis
import com.welsanex.lepucare.util.DateUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.evvelor.lib.duoek.model.Watch20StepRecord
import com.evvelor.lib.duoek.model.WatchSportRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.RealmQuery
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xutils.common.util.LogUtil

class LocalWatch20DataSource @Inject constructor() : ILocalDataSource {
    /**
     * Field-injected, not constructor-injected; queryWatchSportStep needs it to parse
     * intervalItems, so calling that method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson:Gson

    /**
     * Sport records use the field name "userID", while step records use "userId"; the two query
     * filters must match their own model.
     */
    suspend fun queryWatchSport(): List<SportTypeBean> {
        val list = mutableListOf<SportTypeBean>()
        withContext(Dispatchers.IO) {

            val realm = Constant.getRealm()
            (WatchSportDataFilterBean.Defaults.getRealmQuery(
                realm.where(WatchSportRecord::class.java),
                WatchSportRecord::class.java
            ) as RealmQuery<WatchSportRecord>).equalTo("userID", LoginUtil.getUserId())
                .equalTo("memberId", MemberUtil.getSavedUserId()).findAll().let {

                    // measureTime must follow this pattern, or parse throws ParseException and the
                    // whole query fails.
                    val form = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    // The records are copied out of Realm, so it can be closed before they are used
                    realm.copyFromRealm(it).also { realm.close() }.apply {
                        // With zero or one row there is nothing to order, so the sort is skipped.
                        if (this.size>1){
                                this.sortByDescending { form.parse(it.measureTime).time }
                        }
                    }.forEach { bean->
                        val startTime = bean.startTime.split(" ")[1].split(":")[0] + ":" + bean.startTime.split(" ")[1].split(":")[1]
                        // Keeps hours and minutes of the time part after the space, e.g.
                        // "07:45:12" becomes "07:45"; a value with no space throws
                        // IndexOutOfBoundsException.
                        val endTime =  bean.endTime.split(" ")[1].split(":")[0] + ":" + bean.endTime.split(" ")[1].split(":")[1]
                        // sportDuration is split into hours, minutes and seconds; for example,
                        // 3725 gives 1, 2 and 5, shown below as "01:02:05".
                        val hours = bean.sportDuration / 3600
                        val minutes = (bean.sportDuration % 3600) / 60
                        val seconds = bean.sportDuration % 60
                        val time = String.format("%02d:%02d:%02d",hours,minutes,seconds)
                        // The date part of measureTime groups sessions by day; the full string is
                        // passed as unitTime.
                        val localDate = bean.measureTime.split(" ")[0]
                        val sportType = bean.sportType
                        val exerciseDuration = (bean.exerciseDuration/60).toString()
                        val unitTime = bean.measureTime

                        list.add(SportTypeBean(localDate,sportType,startTime,endTime,time,exerciseDuration,unitTime))

                    }

            }
        }
        return list
    }
    suspend fun queryWatchSportStep(): List<StepTypeBean> {
        val list = mutableListOf<StepTypeBean>()
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // Copying detaches the rows so the loop can run on plain objects; the Realm stays open
            // until after the loop anyway.
            realm.copyFromRealm(
                (NumberStepDataFilterBean.Defaults.getRealmQuery(
                    realm.where(Watch20StepRecord::class.java),
                    WatchSportRecord::class.java
                ) as RealmQuery<Watch20StepRecord>).equalTo("userId", LoginUtil.getUserId())
                    .equalTo("memberId", MemberUtil.getSavedUserId()).findAll()
            ).apply {
                    if (this.size>1){
                        // Sorts on parsed milliseconds rather than the raw string, so ordering
                        // follows the instant each value stands for.
                        this.sortByDescending { DateUtil.parseDateTimeMillis(it.measureTime) }
                    }
                }.forEach { bean->
                    val temp = gson.fromJson<List<StepTrend>>(bean.intervalItems,object :TypeToken<List<StepTrend>>(){}.type)
                    LogUtil.d("stepTypeBeanList: "+temp+"========"+bean.intervalItems)
                    // Totals are kept as Long across all intervals of one record; for example,
                    // intervals with 100 and 250 steps give stepSum 350.
                    var stepSum = 0L
                    var calorieSum = 0L
                    var distanceSum = 0L
                    temp.forEach { t ->
                        stepSum += t.steps.toLong()
                        calorieSum += t.calories
                        distanceSum += t.distance
                    }
                    // The first argument is the day's epoch millis from the date part only, so
                    // every record from one day shares this value.
                    list.add(
                        StepTypeBean(
                            dateStringToEpochMillis(bean.measureTime.split(" ")[0]),
                            stepSum, calorieSum, distanceSum,bean.measureTime.split(" ")[0],bean.measureTime
                        )
                    )
                }
            // Closed only after every bean is built, and still inside the IO context.
            realm.close()
        }
        LogUtil.d("stepTypeBeanList: "+list)
        return list
    }

    /**
     * Inserts only sport sessions whose measureTime is not yet stored for this user and member;
     * existing rows are left unchanged.
     */
    suspend fun saveWatchSport(data: List<WatchSportListResponse.Record>) {
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            realm.executeTransaction {
                data.forEach {
                    realm.where(WatchSportRecord::class.java)
                        .equalTo("userID", LoginUtil.getUserId())
                        .equalTo("memberId", MemberUtil.getSavedUserId())
                        .equalTo("measureTime", it.measureTime).findAll().let { result ->
                            if (result.size > 0) {
                                // Acts as a continue: it leaves only this element's lambda, and
                                // the forEach moves to the next record.
                                return@forEach
                            }

                            // The parsed milliseconds are stored alongside the original
                            // measureTime string.
                            val time = parseDateTimeToMillis(it.measureTime)

                            realm.insertOrUpdate(
                                WatchSportRecord(
                                    LoginUtil.getUserId(),
                                    MemberUtil.getSavedUserId(),
                                    it.measureTime,
                                    it.deviceSn,
                                    it.deviceType,
                                    it.sportType,
                                    it.startTime,
                                    it.endTime,
                                    it.distance,
                                    it.averHeartRate,
                                    it.maxHeartRate,
                                    it.steps,
                                    it.calories,
                                    it.stepFreq,
                                    it.stepStride,
                                    it.averSpeed,
                                    it.maxSpeed,
                                    it.sportDuration,
                                    it.exerciseDuration,
                                    it.hrInterval,
                                    it.hrValues,
                                    it.isDeleted, time,it.sportsHrLow,it.sportsHrHigh
                                )
                            )
                        }
                }
            }
            // Runs after executeTransaction returns, so the inserts are already committed when the
            // Realm closes.
            realm.close()

        }
    }
    /**
     * Upserts step-trend records: a row matching user, member and measureTime is updated field by
     * field, and otherwise a new row is inserted.
     */
    suspend fun saveWatchSportsTrend(data:List<WatchSportListStepResponseTrend.Record>) {
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            realm.executeTransaction {
                data.forEach {
                    // Computed once per input record and used by both the update branch and the
                    // insert branch.
                    val time = parseDateTimeToMillis(it.measureTime)
                    realm.where(Watch20StepRecord::class.java)
                        .equalTo("userId", LoginUtil.getUserId())
                        .equalTo("memberId", MemberUtil.getSavedUserId())
                        .equalTo("measureTime", it.measureTime).findAll().apply {
                            if (this.size>0){
                                // Every row that matches is overwritten, so duplicates sharing one
                                // measureTime all receive the same values.
                                forEach { f->
                                    f.measureTime = it.measureTime
                                    f.deviceSn = it.deviceSn
                                    f.deviceType = it.deviceType
                                    f.interval = it.interval
                                    f.isDeleted = it.isDeleted
                                    f.intervalItems = it.intervalItems
                                    f.time = time
                                }
                            }else{
                                LogUtil.d("saveWatchSportsTrend: "+it.intervalItems+"====time: "+time)
                                // Reached only when no row matches, so this call inserts rather
                                // than updates.
                                realm.insertOrUpdate(Watch20StepRecord(LoginUtil.getUserId(),MemberUtil.getSavedUserId(),it.measureTime,it.deviceSn,it.deviceType,it.interval
                                ,it.isDeleted,it.intervalItems,time))
                            }


                        }
                }
            }
            // Closes after the transaction has committed all updates and inserts.
            realm.close()

        }
    }

}
