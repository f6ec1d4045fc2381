/*
 * Forwards each call unchanged to the remote or local data source held by BaseRepositoryBoth.
 * Network sync and upload go to FatigueDataSource, and Realm queries and writes go to
 * FatigueLocalDataSource.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SynceWatchFatigueBean
import com.evvelor.lib.duoek.model.WatchFatigueRecord
import javax.inject.Inject

class FatigueUpdataRepository @Inject constructor(
    fatigueDataSource: FatigueDataSource,
    fatigueLocalDataSource: FatigueLocalDataSource,
) : BaseRepositoryBoth<FatigueDataSource, FatigueLocalDataSource>(fatigueDataSource, fatigueLocalDataSource) {

    suspend fun syncWatchFatigue2(
        syncTime: String,
        current: Int
    ): Results<NewBaseResponse<SynceWatchFatigueBean>> {
        // syncTime and the page number are passed through as given.
        return remoteDataSource.syncWatchFatigue(syncTime, current)
    }


    suspend fun uploadWatchFatigue(watchFatigueList: List<WatchFatigueRecord>): Results<NewBaseResponse<Any>> {
        return remoteDataSource.upDataWatchFatigue(watchFatigueList)
    }

    /**
     * Not a suspend function, so the Realm write happens on whatever thread calls it.
     */
    fun updateLocalUploadState(testTime: List<String>, isUpdata: Boolean) {
        localDataSource.updateUploadState(testTime, isUpdata)
    }

    suspend fun queryNeedUploadRecords(): List<WatchFatigueRecord> {
        return localDataSource.queryWatchFatigueNeedUpload()
    }

    suspend fun saveWatchFatigue(
        list: List<SynceWatchFatigueBean.Record>
    ) {
       // Records already stored locally for the same test time are skipped by the local source.
       localDataSource.saveUpdateWatchFatigue(list)
    }

}
