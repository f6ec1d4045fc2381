/*
 * Stores watch fatigue records in Realm and tracks which ones still need uploading.
 * queryWatchFatigueNeedUpload returns detached copies of the current user's unsent records with
 * fatigue above zero. updateUploadState sets the upload flag on those records selected by test
 * time. saveUpdateWatchFatigue inserts server records only where no local record shares the user
 * and test time. The two suspend functions run on Dispatchers.IO, while updateUploadState runs on
 * the caller's thread.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.data.SynceWatchFatigueBean
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.WatchFatigueRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FatigueLocalDataSource @Inject constructor() : ILocalDataSource {

    /**
     * Sets the flag on the record and writes it back; it needs an open transaction, which the
     * caller supplies.
     */
    private fun setRecordUploadAndSave(
        watchFatigueRecord: WatchFatigueRecord,
        isUpload: Boolean,
        it: Realm
    ) {
        watchFatigueRecord.setUpload(isUpload)
        it.insertOrUpdate(watchFatigueRecord)
    }

    fun updateUploadState(testTime: List<String>, isUpdata: Boolean) {
        val realm = Constant.getRealm()
        // Same filter as queryWatchFatigueNeedUpload, narrowed to the test times that were sent,
        // so a record stored while the upload ran stays pending for the next one.
        val findRecords = realm.where(WatchFatigueRecord::class.java)
            .equalTo("UserID", LoginUtil.getUserId())
            .equalTo("isUpload", false)
            .greaterThan("fatigue", 0.0f)
            .`in`("testTime", testTime.toTypedArray())
            .findAll()
        // Each record gets its own transaction, so records are committed one at a time rather than
        // all together.
        for (record in findRecords) {
            realm.executeTransaction {
                setRecordUploadAndSave(record, isUpdata, it)
            }
        }
        Constant.closeRealm()
    }


    suspend fun queryWatchFatigueNeedUpload(): List<WatchFatigueRecord> = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        // copyFromRealm detaches the results, so the returned list stays readable after
        // realm.close below.
        val needUploadList = realm.copyFromRealm(
            realm.where(WatchFatigueRecord::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("isUpload", false)
                .greaterThan("fatigue", 0.0f)
                .findAll()
        )
        realm.close()
        return@withContext needUploadList
    }

    suspend fun saveUpdateWatchFatigue(list: List<SynceWatchFatigueBean.Record>) {
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // The whole list is written in a single transaction.
            realm.executeTransaction { realm ->
                for (watchECGRecord in list) {
                    val record =
                        DataIsolationManager.toWatchFatigueRecord(watchECGRecord)
                    // A lookup by user and test time; if a record already exists it wins, keeping
                    // its local upload flag and values untouched.
                    val lastRecord = realm.where(WatchFatigueRecord::class.java)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("testTime", record.getTestTime())
                        .findFirst()
                    if (lastRecord == null) {
                        realm.insertOrUpdate(record)
                    }
                }
            }
            realm.close()
        }
    }
}
