/*
 * Serves PPG data from two sources: the local source reads and saves records, and the remote
 * source fetches blood-pressure records that carry PPG data and uploads results. A COS upload
 * first marks the `PpgRecord` as uploading and saves it. It then hands the remote source the
 * record's file data, the caller's listener, and an internal `CosFilListener`. When the upload
 * completes, that internal listener clears the flag and saves the record again.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.Bp3PpgListResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.PpgBean
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.evvelor.lib.duoek.model.PpgRecord
import javax.inject.Inject
import com.welsanex.lepucare.mvvm.data.FileNameData
import java.io.File
import me.jessyan.armscomponent.commonsdk.core.Constants

/**
 * The remote and local sources are passed to the base class, and each public method uses exactly
 * one of them.
 */
class PpgDataRepository @Inject constructor(
    reportRemoteData: PpgDataSource,
    localDataSource: PpgLocalDataSource)
    : BaseRepositoryBoth<PpgDataSource, PpgLocalDataSource>(reportRemoteData,localDataSource){

    /**
     *  获取本地ppg数据
     */
    suspend fun getPpgBeans(): MutableList<PpgBean> {
        return localDataSource.queryBp3Ppg()
    }

    /**
     *  获取未上传的ppg记录
     */
    suspend fun getPpgRecords(): MutableList<PpgRecord> {
        return localDataSource.queryNeedUploadPpg()
    }

    /**
     * 获取用户的带ppg信息的血压记录
     */
    suspend fun getBp3PpgRecord2(dateHealth:String, current:Int): Results<NewBaseResponse<Bp3PpgListResponse>> {
        return remoteDataSource.getBp3PpgRecord(dateHealth, current)
    }

    /**
     *  保存ppg数据到本地
     */
    suspend fun saveRecords(records: List<Bp3PpgListResponse.Record>) {
        localDataSource.savePpg(records)
    }

    /**
     *  上传ppg结果
     */
    suspend fun uploadPpg2(fileUrl: String, birth: String, name: String, gender: Int, measureTime: String, duration: Int): Results<NewBaseResponse<Any>>{
        return remoteDataSource.uploadPpg(fileUrl, birth, name, gender, measureTime, duration)
    }

    /**
     *  上传cos ppg数据
     */
    suspend fun uploadRecordPpg2(
        record: PpgRecord,
        cosXmlResultListener: CosXmlResultListener
    ) {
        // The flag is saved before the upload starts, so anything reading stored records during
        // the transfer sees it as in progress.
        record.isUploading = true
        PpgRecord.saveOrUpdate(record)
        remoteDataSource.uploadRecordPpg(
            toFileNameData(record),
            cosXmlResultListener,
            object : CosFilListener {
                // This is the only place the flag is cleared, so a record stays marked as
                // uploading until this callback runs.
                override fun onCompleted() {
                    record.isUploading = false
                    PpgRecord.saveOrUpdate(record)
                }
            })
    }

}

/**
 * Builds the file path by plain string concatenation of `Constants.PATH.PPG_DIR` and
 * `originalFileName`, then uses that one file for both the analysis and data fields. For example,
 * `originalFileName` "x.dat" gives "x.dat" for both names.
 */
fun toFileNameData(record: PpgRecord): FileNameData {
    val file = File(Constants.PATH.PPG_DIR + record.originalFileName)

    return FileNameData(
        analyseFileName = file.name,
        datFileName = file.name,
        datFile = file,
        analyseFile = file
    )
}
