/*
 * Routes oximetry and PPG operations either to a remote source or to a local database source. Both
 * sources are handed to BaseRepositoryBoth and reached through its remoteDataSource and
 * localDataSource. Every method passes its arguments straight to one source call and returns that
 * call's result unchanged. The COS file uploads report their outcome through a
 * CosXmlResultListener callback instead of a return value.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.lepucare.mvp.model.OxyConfigurationBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean
import com.welsanex.lepucare.mvp.model.entity.UpDataOxyBean
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.base.ResultsOther
import com.welsanex.lepucare.mvvm.data.PpgBpResultBean
import com.welsanex.lepucare.mvvm.data.PulseWaveResult
import com.welsanex.lepucare.mvvm.data.UploadOxyPpgBean
import com.tencent.cos.xml.listener.CosXmlResultListener

import java.io.File

import javax.inject.Inject

/**
 * Dagger-style injection via javax.inject supplies both sources, so callers never construct them
 * directly.
 */
class OxyDataRepository @Inject constructor(
    oxyRemoteData: OxyDataSource,
    localDataSource: LocalDataSource
) : BaseRepositoryBoth<OxyDataSource, LocalDataSource>(oxyRemoteData, localDataSource) {

    suspend fun alignPpgBp(
        uploadOxyPpgBean: UploadOxyPpgBean
    ): Results<NewBaseResponse<PpgBpResultBean>> = remoteDataSource.ppgBpAlignment(uploadOxyPpgBean)

    suspend fun queryPpgResult(testId: String): Results<NewBaseResponse<PulseWaveResult>> = remoteDataSource.queryPpg(testId)

    suspend fun fetchConfiguration(value: String): Results<NewBaseResponse<OxyConfigurationBean>> = remoteDataSource.getConfiguration(value)

    /**
     * Reads only the local store; no network call is made here.
     */
    suspend fun queryRecordsNeedingUpload(): List<O2RingRecord> = localDataSource.queryOxyNeedUploadEcg()

    /**
     * The list's element type is nested in SyncedOxyBean, the payload type that
     * syncBloodOxygenRecords returns.
     */
    suspend fun saveSyncedRecords(list: List<SyncedOxyBean.RecordsBean>) {
        localDataSource.saveUpdateOxy(list)
    }

    //同步血氧数据
    suspend fun syncBloodOxygenRecords(syncTime: String, current: Int, loadSize: Int): Results<NewBaseResponse<SyncedOxyBean>> =
        remoteDataSource.syncBloodOxygenRecord(syncTime,current,loadSize)

    /**
     * Wrapped in ResultsOther instead of the Results type used by the other remote calls.
     */
    suspend fun uploadRecord(o2RingRecord: O2RingRecord, cosPath: String): ResultsOther<NewBaseResponse<UpDataOxyBean>> =
        remoteDataSource.upload(o2RingRecord, cosPath)

    /**
     * Not suspending, so it returns before the upload ends; completion or failure arrives only
     * through the listener.
     */
    fun uploadOxyRecordToCos(file: File, cosXmlResultListener: CosXmlResultListener) {
        remoteDataSource.uploadOxyCosRecord(file, cosXmlResultListener)
    }

    fun uploadPpgFileToCos(file: File, cosXmlResultListener: CosXmlResultListener) {
        remoteDataSource.uploadPpgCosRecord(file, cosXmlResultListener)
    }

    /**
     * The response body type is Any, so callers get no typed data back.
     */
    suspend fun uploadPpgData(cosPath:String,birth:String, name:String,gender:Int): Results<NewBaseResponse<Any>> =
        remoteDataSource.uploadPpg(cosPath,birth,name,gender)

    suspend fun uploadDataReport(
        dateType: Int,
        startTime: String,
        endTime: String,
        dataBody: String,
        deviceType: Int,
        deviceSn: String
    ): Results<NewBaseResponse<Any>> = remoteDataSource.dataReportUpload(dateType,startTime,endTime,dataBody,deviceType,deviceSn)
}
