/*
 * Joins a remote and a local data source. saveHealthData writes a list of records to local
 * storage. fetchHealthData asks the remote side for records by sync time and page.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data
import com.welsanex.lepucare.mvp.model.entity.BaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import javax.inject.Inject

class HealthUploadDataRepository @Inject constructor(
        healthUploadRemoteData: HealthUploadDataSource,
        localHealthUploadDataSource: LocalHealthUploadDataSource
) : BaseRepositoryBoth<HealthUploadDataSource, LocalHealthUploadDataSource>(healthUploadRemoteData, localHealthUploadDataSource) {

    suspend fun saveHealthData(list: List<ProtoBuf_80_data>){
        localDataSource.saveHealthData(list)
    }

    /**
     * The remote Results is returned as-is, and nothing fetched is written locally here.
     */
    suspend fun fetchHealthData(syncTime:String, current: Int): Results<BaseResponse<List<ProtoBuf_80_data>, Any>>{
        return remoteDataSource.syncHealthData(syncTime, current)
    }
}
