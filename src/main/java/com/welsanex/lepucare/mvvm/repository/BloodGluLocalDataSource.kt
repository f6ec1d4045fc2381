/*
 * Reads and writes blood glucose records in a local Realm database. Each call opens its own Realm
 * from Constant.getRealm(), works on the IO dispatcher and closes the Realm before returning.
 * Reads copy results out of Realm, so callers get detached objects that stay usable after the
 * close. Server records are either inserted by fileId or matched to local records that get their
 * server id. Both insert paths post true on "sync_blood_glu_data" afterwards.
 */
package com.welsanex.lepucare.mvvm.repository

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.mvp.model.BloodGluDataFilterBean
import com.welsanex.lepucare.mvp.model.entity.BloodGluResponse
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.evvelor.lib.duoek.model.BloodGluRecord
import com.evvelor.lib.duoek.utils.Constant
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BloodGluLocalDataSource @Inject constructor() : ILocalDataSource {

    suspend fun delete(id: Int) = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        realm.executeTransaction {
            // A missing id makes findFirst return null, so the delete does nothing.
            it.where(BloodGluRecord::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
        }
        realm.close()
    }

    suspend fun getRecord(id: Int) : BloodGluRecord? = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        // The managed object becomes invalid once the Realm is closed below, so it is copied
        // first.
        val record = realm.where(BloodGluRecord::class.java).equalTo("id", id).findFirst()?.let {
            realm.copyFromRealm(it)
        }
        realm.close()
        return@withContext record
    }

    suspend fun queryAllRecords(userId: String, familyId: String): List<BloodGluRecord> = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        // The default filter from BloodGluDataFilterBean is applied first and then narrowed to the
        // user and family; the field name "familyID" keeps that casing.
        val list = BloodGluDataFilterBean.Defaults
            .getRealmQuery(realm.where(BloodGluRecord::class.java))
            .equalTo("userId", userId).equalTo("familyID", familyId)
            .findAll().let {
                realm.copyFromRealm(it)
            }
        realm.close()
        return@withContext list
    }

    suspend fun saveBloodGluLocal(list: List<BloodGluResponse.Record>) = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        realm.executeTransaction {
            for (response in list) {
                // A record whose fileId already exists is skipped, so syncing the same server
                // records again neither duplicates nor overwrites them.
                var record = it.where(BloodGluRecord::class.java)
                    .equalTo("fileId", response.id).findFirst()
                if (record == null) {
                    // New records get the next id after the current maximum
                    val maxId = it.where(BloodGluRecord::class.java).max("id")
                    // For example, a max id of 41 gives 42 and an empty table gives 1. The max is
                    // queried again on each pass, so ids created earlier in this loop are counted.
                    val newId = ((maxId?.toInt() ?: 0) + 1)
                    record = it.createObject(BloodGluRecord::class.java, newId)
                    record.let {
                        it.userId = response.accountId.toString()
                        it.familyID = response.memberId.toString()
                        it.deviceType = response.dataType
                        it.measureTimeString = response.testTime
                        // A testTime not in the pattern above makes parse throw, and the whole
                        // transaction is rolled back.
                        it.measureTime = df.parse(response.testTime)!!.time
                        // This is the same state that updateLocalTemp sets once a record carries a
                        // server fileId.
                        it.uploadState = "1"
                        it.fileId = response.id
                        it.remark = response.remark
                        it.value = response.bgValue.toInt()
                        it.type = response.bloodSugarType
                        it.deviceName = response.deviceName
                        it.deviceSn = response.deviceSn
                    }
                }
            }

        }
        realm.close()
        // The post comes after the commit and close, so observers that reopen Realm see the new
        // rows.
        LiveEventBus.get<Boolean>("sync_blood_glu_data").post(true)
    }

    suspend fun saveRecord(record: BloodGluRecord) = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        // The primary key id decides whether this inserts or replaces an existing record.
        realm.executeTransaction { it.copyToRealmOrUpdate(record) }
        realm.close()
        LiveEventBus.get<Boolean>("sync_blood_glu_data").post(true)
    }

    suspend fun updateLocalTemp(data: List<BloodGluResponse.Record>) = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        realm.executeTransaction{
            for (response in data) {
                // Local records are matched by user, family, measure time string and device type.
                // Only the first match gets the server id.
                it.where(BloodGluRecord::class.java)
                    .equalTo("userId", response.accountId.toString())
                    .equalTo("familyID", response.memberId.toString())
                    .equalTo("measureTimeString", response.testTime)
                    .equalTo("deviceType", response.dataType)
                    .findFirst()?.let { bloodGluRecord ->
                        bloodGluRecord.fileId = response.id
                        bloodGluRecord.uploadState = "1"
                    }
            }
        }
        realm.close()
    }
}
