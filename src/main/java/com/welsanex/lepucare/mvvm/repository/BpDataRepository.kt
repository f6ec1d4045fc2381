/*
 * Serves blood pressure data through the two sources held by BaseRepositoryBoth. Syncing and
 * uploading go to the remote BpDataSource. Synced records are stored through LocalBpDataSource.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.evvelor.lib.duoek.model.BpmRecord

import javax.inject.Inject

class BpDataRepository @Inject constructor(bpRemoteData: BpDataSource,
                                           localBpDataSource: LocalBpDataSource ) :BaseRepositoryBoth<BpDataSource,LocalBpDataSource>(bpRemoteData,localBpDataSource) {

    suspend fun syncBpmList(dateHealth:String,current: Int )=remoteDataSource.syncJamrBpmList(dateHealth, current)

    suspend fun uploadBpmRecord(jBmpRecord: BpmRecord)=remoteDataSource.uploadJmrBp(jBmpRecord)

    /**
     * Writes records that have already been fetched; it does not call the remote source itself.
     */
    suspend fun saveSyncedRecords(records: List<SyncedBpmBean.RecordsBean>) {
        //save to local
        localDataSource.saveLocalJamrBp(records)
    }

}
