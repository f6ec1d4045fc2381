/*
 * Coordinates a local and a remote blood glucose data source, mostly passing each call straight
 * through to one of them. Remote calls upload, delete and page through synced records, while local
 * calls save, update and query them. Only uploadRemark uses both, writing the local copy before
 * the server call.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.BloodGluListBean
import com.welsanex.lepucare.mvp.model.entity.BloodGluResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import javax.inject.Inject

class BloodGluDataRepository @Inject constructor(
    localDataSource: BloodGluLocalDataSource,
    remoteDataSource: BloodGluRemoteDataSource
) : BaseRepositoryBoth<BloodGluRemoteDataSource, BloodGluLocalDataSource>(
    remoteDataSource, localDataSource
) {


    suspend fun uploadRecord() = remoteDataSource.uploadRecord()


    suspend fun deleteRemote(fileId:Int ) = remoteDataSource.delete(fileId)
    suspend fun deleteLocal(id:Int) {
        localDataSource.delete(id)
    }

    /**
     * Returns without any write when the record is missing locally or the remark is unchanged. A
     * record whose fileId is 0 is updated only locally.
     */
    suspend fun uploadRemark(id:Int , remark:String){
        val rec = localDataSource.getRecord(id = id)?:return
        if (rec.remark == remark) return
        rec.remark = remark
        localDataSource.saveRecord(record = rec)

        if (rec.fileId!=0){
            remoteDataSource.uploadRemark(fileId = rec.fileId , remark = remark)
        }

    }

    /**
     * A null list is ignored, so no local update happens.
     */
    suspend fun updateLocalTemp(data:List<BloodGluResponse.Record>?){
        if(data!=null){
            localDataSource.updateLocalTemp(data )
        }
    }


    suspend fun saveBloodGluLocal(list: List<BloodGluResponse.Record>){
        localDataSource.saveBloodGluLocal(list)
    }

    suspend fun syncBloodGlu(date: String,page: Int) =
        remoteDataSource.syncBloodGlu(date,page)

    suspend fun queryAllRecords(userId: String, familyId: String):List<BloodGluListBean>{
        var list = mutableListOf<BloodGluListBean>()
        list.addAll(localDataSource.queryAllRecords(  userId, familyId).map {
            BloodGluListBean(
                it.id,
                        it.fileId,
                        it.measureTimeString,
                        it.measureTime,
                        // mg/dL -> mmol/L
                        it.value / 18f ,
                        it.type
            )
        })
        return list
    }
}
