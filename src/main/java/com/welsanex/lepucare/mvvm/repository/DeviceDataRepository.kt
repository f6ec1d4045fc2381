/*
 * Repository for recent device data that forwards each request to its injected DeviceDataSource,
 * which BaseRepositoryRemote exposes as remoteDataSource, and adds no logic of its own.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.RecentDataBean
import javax.inject.Inject

class DeviceDataRepository @Inject
constructor(deviceDataSource: DeviceDataSource)
    : BaseRepositoryRemote<DeviceDataSource>(deviceDataSource) {

    /**
     *  拉取设备最近数据
     */
    suspend fun getRecentData(accountId: String, memberId: String, deviceTypes: IntArray): Results<NewBaseResponse<RecentDataBean>> {
        // The arguments pass through unchanged, and the data source's Results, whether success or
        // failure, is returned as is.
        return remoteDataSource.recentData(accountId, memberId, deviceTypes)
    }
}
