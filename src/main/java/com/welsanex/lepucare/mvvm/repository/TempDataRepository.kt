/*
 * Combines a local and a remote temperature data source. Saving records goes to
 * LocalTempDataSource, while paged fetching and uploading go to TempDataSource, whose Results are
 * returned unchanged.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.TempListResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import javax.inject.Inject

class TempDataRepository @Inject constructor(
    localTempDataSource: LocalTempDataSource,
    tempDataSource: TempDataSource
) : BaseRepositoryBoth<TempDataSource, LocalTempDataSource>(
    tempDataSource, localTempDataSource
) {

    suspend fun saveTempRecords(list:List<TempListResponse.Record>) {
        localDataSource.saveTempLocal(list)
    }

    /**
     * The list may be null and is passed straight to the local source.
     */
    suspend fun saveUploaded(data:List<TempListResponse.Record>?){
        localDataSource.saveUpdateLocalTemp(data)
    }

    suspend fun fetchTempList(syncDate: String, page: Int): Results<NewBaseResponse<TempListResponse>> {
        return remoteDataSource.syncTemp(syncDate, page)
    }

    /**
     * No records are passed in; what gets sent is decided inside TempDataSource.uploadTemp.
     */
    suspend fun uploadTemp(): Results<NewBaseResponse<MutableList<TempListResponse.Record>>>  {
        return remoteDataSource.uploadTemp()
    }
}
