/*
 * A thin repository that hands each call straight to HrDataSource for the network or to
 * HrLocalDataSource for the Realm store. It adds no caching or error handling of its own.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SynceWatchHrBean
import com.evvelor.lib.duoek.model.WatchHrRecord
import javax.inject.Inject

class HrUpdataRepository @Inject constructor(
    hrDataSource: HrDataSource,
    hrLocalDataSource: HrLocalDataSource
) : BaseRepositoryBoth<HrDataSource, HrLocalDataSource>(hrDataSource,hrLocalDataSource) {

    // 手表心率上传
    suspend fun uploadWatchHr(watchHrlist: List<WatchHrRecord>): Results<NewBaseResponse<Any>> {
        return remoteDataSource.upDataWatchHr(watchHrlist)
    }

    // 编辑手表上传状态
    fun updateWatchHrUploadState(testTime: List<String>,isUpload: Boolean) {
        // This is not a suspend call, so the Realm write runs on whichever thread calls it.
        localDataSource.editWatchHrUpdateState(testTime,isUpload)
    }

    // 查询未上传的手表心率
    suspend fun queryWatchHrNeedUpload2(): MutableList<WatchHrRecord> {
        // The records returned are detached copies, so callers can pass them to uploadWatchHr
        // after the Realm is closed.
        return localDataSource.queryWatchHrNeedUpload()
    }

    // 云同步手表心率结果
    suspend fun syncWatchHrRecord2(syncTime: String, current: Int): Results<NewBaseResponse<SynceWatchHrBean>> {
        // syncTime and current are passed through unchanged.
        return remoteDataSource.syncWatchHrRecord(syncTime, current)
    }

    // 收到后台返回数据以后将云中数据存入手机
    suspend fun saveUpdateWatchHr(list: List<SynceWatchHrBean.Record>) {
        localDataSource.saveUpdateWatchHr(list)
    }

}
