/*
 * Loads the signed-in user's heart-rate records from Realm and turns them into a list for the
 * view. Records of data type 36 are grouped by local calendar day, and each day's group is
 * replaced by one synthetic summary record with that day's max, min, average and resting rate.
 * Records of other types pass through unchanged. The combined list is sorted newest first and
 * handed to the view. The injected fields are nullable so onDestroy can clear them.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.WatchHrFragmentContract
import com.welsanex.lepucare.mvp.model.HrDataFilterBean
import com.welsanex.lepucare.mvvm.util.ext.dateStringToEpochSeconds
import com.welsanex.lepucare.mvvm.util.ext.formatLocalDate
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.WatchHrRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.RealmQuery
import io.realm.Sort
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.math.roundToInt
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class WatchHrFragmentPresenter @Inject constructor(
    model: WatchHrFragmentContract.Model?,
    rootView: WatchHrFragmentContract.View?
) :
    BasePresenter<WatchHrFragmentContract.Model?, WatchHrFragmentContract.View?>(
        model,
        rootView
    ) {

    @Inject
    @JvmField
    var errorHandler: RxErrorHandler? = null

    @Inject
    @JvmField
    var application: Application? = null

    @Inject
    @JvmField
    var imageLoader: ImageLoader? = null

    @Inject
    @JvmField
    var appManager: AppManager? = null
    /**
     * Runs synchronously on the calling thread, including the Realm query.
     */
    fun loadDailyHrRecords() {
        val realm = Constant.getRealm()
        var result = realm.where(WatchHrRecord::class.java)
        // HrDataFilterBean adds its own conditions before the user, not-deleted and avgBpm > 0
        // filters below.
        result = HrDataFilterBean.getRealmQuery(result,WatchHrRecord::class.java)
        val watchHrRecordList = result
            .equalTo("UserID", LoginUtil.getUserId())
            .equalTo("isDelete", false)
            .greaterThan("avgBpm", 0)
            .sort("time", Sort.DESCENDING)
            .findAll()

        // Detached copies stay readable after the realm is closed on the next line, and the list
        // can be edited in place.
        var results = realm.copyFromRealm(watchHrRecordList)
        Constant.closeRealm()
        // Watch HR records (data type 36) are grouped by day and replaced by one summary record per day
        val hrDataMap = hashMapOf<String, MutableList<WatchHrRecord>>()
        // Every type-36 record is moved out of results into hrDataMap; any other record stays
        // where it is.
        var removeIterator = results.iterator()
        while(removeIterator.hasNext()){
            val watchHrRecord = removeIterator.next()
            if(watchHrRecord.dataType!=36){
                continue
            }

            val recordTime = formatLocalDate(watchHrRecord.time)
            if(recordTime=="2023-05-02"&&watchHrRecord.hrType==1){
                LogUtils.i("watchHrRecordList======",watchHrRecord.toString())
            }

            // The first record of a day is stored as a fresh copy carrying only max, min, avg,
            // testTime and hrType; later records of that day are stored as they are.
            if (!hrDataMap.containsKey(recordTime)) {
                val hrDataList: MutableList<WatchHrRecord> = mutableListOf()
                val record=WatchHrRecord()
                record.maxBpm=watchHrRecord.maxBpm
                record.minBpm=watchHrRecord.minBpm
                record.avgBpm=watchHrRecord.avgBpm
                record.testTime=watchHrRecord.testTime
                record.hrType=watchHrRecord.hrType
                hrDataList.add(record)
                hrDataMap[recordTime] = hrDataList
            }else{
                hrDataMap[recordTime]!!.add(watchHrRecord)
            }
            removeIterator.remove()
        }

        for (entry in hrDataMap.entries) {
            val recordTime = entry.key
            LogUtils.i("recordTime======",recordTime)
            val maxList = mutableListOf<Int>()
            val minList = mutableListOf<Int>()
            val avgList = mutableListOf<Int>()
            val hrTypes = mutableListOf<Int>()
            val records = mutableListOf<Long>()
            var restHr = 0

            for (hrData in entry.value.iterator()) {
                maxList.add(hrData.maxBpm)
                minList.add(hrData.minBpm)
                avgList.add(hrData.avgBpm)
                hrTypes.add(hrData.hrType)
                records.add(hrData.time)
            }

            // Rounded mean of the per-record averages: avgBpm 70 and 75 give 145 / 2 = 72.5, which
            // rounds to 73.
            val avg = (avgList.sum() * 1.0F / avgList.size).roundToInt()
            // Starting at 0 means a day whose maxBpm values are all zero or less reports 0.
            var max = 0
            for(item in maxList){
                if(max<item){
                    max=item
                }
            }

            // Start high so the first real minBpm replaces it: minBpm 60 and 55 give 55.
            var min = 1000000
            for(item in minList.indices){
                if(min>minList[item]){
                    min=minList[item]
                }
            }

            // resting HR is the average of the first record with hrType 1
            for(item in hrTypes.indices.reversed()){
                // Scanning backwards and overwriting leaves the lowest index, the earliest record
                // in the group's list order; restHr stays 0 when no record has hrType 1.
                if(hrTypes[item]==1){
                    restHr=avgList[item]
                }
            }
            val record=WatchHrRecord()
            record.dataType=36
            record.maxBpm=max
            record.testTime=recordTime
            // The day string becomes epoch seconds at the start of that day, multiplied by 1000
            // for milliseconds.
            record.time=dateStringToEpochSeconds(recordTime) * 1000
            record.minBpm=min
            record.avgBpm=avg
            record.restHr=restHr
            LogUtils.i("recordMap======",record.toString(),max,min,avg,restHr)
            results.add(record)
        }

        // Summaries and the untouched other-type records are merged and ordered by time, newest
        // first.
        results.sortWith { o1, o2 ->
            return@sortWith (o2.time).compareTo(o1.time)

        }

        // Throws if the view has already been released.
        mRootView!!.setAdapterData(results)
    }




    /**
     * Clears the injected references after the base teardown so the presenter keeps none of them.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }
}
