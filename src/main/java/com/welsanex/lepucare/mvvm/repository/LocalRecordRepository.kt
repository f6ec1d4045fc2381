/*
 * Exposes saving Er2Record samples by forwarding to LocalRecordDataSource. It returns Unit as Any
 * right after the asynchronous save has been started.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.base.BaseRepositoryLocal
import javax.inject.Inject

class LocalRecordRepository @Inject constructor(localRecordDataSource: LocalRecordDataSource):
    BaseRepositoryLocal<LocalRecordDataSource>(localRecordDataSource) {
    suspend fun saveCheckMeProRecordData(recordData: ShortArray, id: Long, callback: () -> Unit): Any {
        localDataSource.saveRecordData(recordData, id, callback)
        return Unit
    }
}
