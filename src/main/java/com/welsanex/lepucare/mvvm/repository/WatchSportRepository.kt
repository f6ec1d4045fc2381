/*
 * Gives watch sport and step data one access point: reads and saves go to the local data source,
 * while paged fetches go to the remote one with a sync time and a page index. Each method forwards
 * its arguments and returns the source's result unchanged, so a caller can fetch a page remotely
 * and then pass its records to the matching save method.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.WatchSportListResponse
import com.welsanex.lepucare.mvp.model.WatchSportListStepResponseTrend
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SportTypeBean
import com.welsanex.lepucare.mvvm.data.StepTypeBean
import javax.inject.Inject

/**
 * The base class gets the remote source first and the local one second, and exposes them as
 * remoteDataSource and localDataSource.
 */
class WatchSportRepository @Inject constructor(sportDataSource: SportDataSource, localWatch20DataSource: LocalWatch20DataSource) :
    BaseRepositoryBoth<SportDataSource, LocalWatch20DataSource>(sportDataSource, localWatch20DataSource) {

    suspend fun queryLocalSport(): List<SportTypeBean> {

        return localDataSource.queryWatchSport()
    }

    suspend fun queryLocalStep():List<StepTypeBean>{
        return localDataSource.queryWatchSportStep()
    }

    suspend fun saveSportRecords(records: List<WatchSportListResponse.Record>) {
        localDataSource.saveWatchSport(records)
    }

    suspend fun saveStepRecords(records: List<WatchSportListStepResponseTrend.Record>) {
        localDataSource.saveWatchSportsTrend(records)
    }

    suspend fun fetchSportList(syncTime: String, current: Int): Results<NewBaseResponse<WatchSportListResponse>> {
        return remoteDataSource.syncWatchSport(syncTime, current)
    }

    suspend fun fetchStepList(syncTime: String, current: Int): Results<NewBaseResponse<WatchSportListStepResponseTrend>> {
        return remoteDataSource.syncWatchSportStep(syncTime, current)
    }
}
