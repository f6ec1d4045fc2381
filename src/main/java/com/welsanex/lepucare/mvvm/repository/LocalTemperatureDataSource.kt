/*
 * Reads and updates temperature records in a Realm database on the IO dispatcher. Each method
 * opens its own Realm from Constant.getRealm() and closes it before returning; queries copy
 * results out with copyFromRealm, so callers get plain objects that stay usable after the close.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.evvelor.lib.duoek.model.TemperatureRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Sort
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalTemperatureDataSource @Inject constructor() : ILocalDataSource {

    suspend fun queryRecordById(id: Int) = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        val result = realm.where(TemperatureRecord::class.java).equalTo("id", id).findFirst()?.let {
            realm.copyFromRealm(it)
        }
        realm.close()
        return@withContext result
    }

    /**
     * Returns true only when a record with this id exists and the transaction has run; a missing
     * id or any thrown error yields false.
     */
    suspend fun saveRemark(id: Int, remark: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val realm = Constant.getRealm()
            val temp = realm.where(TemperatureRecord::class.java).equalTo("id", id).findFirst()
            if (temp != null) {
                realm.executeTransaction {
                    // temp is a managed object, so Realm lets it change only inside this
                    // transaction.
                    temp.remark = remark
                    it.copyToRealmOrUpdate(temp)
                }
                realm.close()
                return@withContext true
            }
            realm.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return@withContext false
    }

    suspend fun queryOneDayTempRecord(date: String, userId: String, memberId: String): List<TemperatureRecord> = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        // date is matched as a substring of measureTimeString, so it must use the same text format
        // as the stored field. Results come newest measureTime first, and equal times are ordered
        // by the latest downloadTime.
        val result = realm.where(TemperatureRecord::class.java)
            .equalTo("userId", userId)
            .equalTo("familyID", memberId)
            .contains("measureTimeString", date).sort("measureTime", Sort.DESCENDING, "downloadTime", Sort.DESCENDING)
            .findAll().let { realm.copyFromRealm(it) }
        realm.close()
        return@withContext result
    }
}
