/*
 * Pairs the remote FhrDataSource and LocalFhrDataSource through BaseRepositoryBoth, so callers use
 * one object for both. Each method forwards its arguments unchanged to exactly one source, with no
 * merging or caching here.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.FhrListResponse
import com.welsanex.lepucare.mvp.model.entity.FhrUploadResponseBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.evvelor.lib.duoek.model.FhrRecord
import javax.inject.Inject

class FhrDataRepository @Inject constructor(
        localFhrDataSource: LocalFhrDataSource,
        fhrDataSource: FhrDataSource
) :
        BaseRepositoryBoth<FhrDataSource, LocalFhrDataSource>(fhrDataSource, localFhrDataSource) {


    /**
     * Hands the server's upload response to local storage so the stored record can reflect it.
     */
    suspend fun updateLocalFhrData2(data: FhrUploadResponseBean) {
        localDataSource.updateLocalFhrData(data)
    }

    /**
     * Returns whatever list the local source reports as pending upload.
     */
    suspend fun queryNeedUploadFhr2(): List<FhrRecord>{
        return localDataSource.queryNeedUploadFhr()
    }

    suspend fun uploadFhr2(
        fhrRecord: FhrRecord,
        hrPath: String,
        voicePath: String
    ): Results<NewBaseResponse<FhrUploadResponseBean>> {
        return remoteDataSource.uploadFhr(fhrRecord,hrPath,voicePath)
    }

    /**
     * Stores server records locally, typically those obtained through syncFhrList2.
     */
    suspend fun saveFhrLocal2(list: List<FhrListResponse.Record>)  {
        localDataSource.saveFhrLocal(list)
    }

    suspend fun syncFhrList2(
        syncTime: String,
        page: Int,
    ): Results<NewBaseResponse<FhrListResponse>> {
        // The syncTime and page values are passed to the server exactly as given.
        return remoteDataSource.syncFhrList(syncTime,page)
    }

    suspend fun uploadCosFhr2(
        cosXmlResultListener: FhrCosSuccessListener,
        fhrRecord: FhrRecord,
    ) {
        // The CosFilListener passed here ignores completion, so callers learn of success only
        // through cosXmlResultListener.
        remoteDataSource.uploadCosFhr(cosXmlResultListener,fhrRecord,object :CosFilListener{
            override fun onCompleted() {
            }
        })
    }


}
