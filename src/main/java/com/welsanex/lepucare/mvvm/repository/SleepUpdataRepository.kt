/*
 * Gives sleep-record callers one entry point over a remote and a local data source. Uploads and
 * fetches of watch sleep records go to the remote source, while saving records, updating state and
 * querying pending records go to the local one. The suspend methods must run in a coroutine, and
 * uploadSleepFile reports its result through the given COS listener.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.data.SynceWatchSleepBean
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.evvelor.lib.duoek.model.WatchSleepRecord
import java.io.File
import javax.inject.Inject

class SleepUpdataRepository @Inject constructor(sleepDataSource: SleepDataSource, sleepLocalDataSource: SleepLocalDataSource)
    : BaseRepositoryBoth<SleepDataSource, SleepLocalDataSource>(sleepDataSource, sleepLocalDataSource) {


    suspend fun uploadWatchSleep(watchFatigueRecord: WatchSleepRecord, lastFileName: String, cosPath: String) =
        remoteDataSource.upDataWatchSleep(watchFatigueRecord,cosPath,lastFileName)


    fun saveLastSleep(watchSleepRecord: WatchSleepRecord) = localDataSource.downloadLastSleep(watchSleepRecord)

    fun updateWatchSleepUpdateState(time: Long) {
        localDataSource.editWatchSleepUpdataState(time)
    }

    suspend fun getNotDownSleep() = localDataSource.queryNotDownSleep()

    suspend fun fetchWatchSleep(syncTime: String, current: Int) = remoteDataSource.syncWatchSleep(syncTime, current)

    fun uploadSleepFile(file: File, cosXmlResultListener: CosXmlResultListener) {
        remoteDataSource.uploadSleepCosRecord(file, cosXmlResultListener)
    }

    suspend fun saveUpdateWatchSleep(list: List<SynceWatchSleepBean.Record>) {
        localDataSource.saveUpdateWatchSleep(list)
    }
}
