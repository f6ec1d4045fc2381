/*
 * Reads and writes watch heart-rate records in the local Realm store, always filtered by the
 * logged-in user's ID. Records with isUpload false and avgBpm above zero form the pending set.
 * queryWatchHrNeedUpload returns detached copies of that set, and the two edit methods set the
 * upload flag on it. saveUpdateWatchHr stores server records only where no local record shares the
 * same testTime. The edit methods run on the caller's thread and finish with Constant.closeRealm,
 * while the suspend methods switch to the IO dispatcher and close their own instance.
 */
package com.welsanex.lepucare.mvvm.repository

import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.data.SynceWatchHrBean
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.WatchHrRecord
import com.evvelor.lib.duoek.utils.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class HrLocalDataSource @Inject constructor(): ILocalDataSource {

    /**
     * 编辑手表心率上传状态
     */
    fun editWatchHrUpdataState(isUpdata: Boolean) {
        // Each matching record gets its own transaction, so if an exception occurs partway, the
        // records already changed stay committed.
        val realm = Constant.getRealm()
        realm.where(WatchHrRecord::class.java)
            .equalTo("UserID", LoginUtil.getUserId())
            .equalTo("isUpload",false)
            .greaterThan("avgBpm",0)
            .findAll()
            .forEach { record ->
                realm.executeTransaction { realm1 ->
                    record.isUpload = isUpdata
                    realm1.insertOrUpdate(record)
                }
            }
        Constant.closeRealm()
    }

    /**
     * This uses the same pending filter, narrowed to records whose testTime appears in the given
     * list. Pending records not in the list keep their flag.
     */
    fun editWatchHrUpdateState(testTime: List<String>, isUpload: Boolean) {
        val realm = Constant.getRealm()
        realm.where(WatchHrRecord::class.java)
            .equalTo("UserID", LoginUtil.getUserId())
            .equalTo("isUpload",false)
            .greaterThan("avgBpm",0)
            .`in`("testTime",testTime.toTypedArray())
            .findAll()
            .forEach { record ->
                realm.executeTransaction { realm1 ->
                    record.isUpload = isUpload
                    realm1.insertOrUpdate(record)
                }
            }
        Constant.closeRealm()
    }

    /**
     * 查询未上传的手表心率数据
     */
    suspend fun queryWatchHrNeedUpload(): MutableList<WatchHrRecord> {
        val list = withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // copyFromRealm detaches the results, so the list stays readable after the close below
            // and outside the IO context.
            val list = realm.copyFromRealm(  realm.where(WatchHrRecord::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("isUpload", false)
                .greaterThan("avgBpm",0)
                .findAll()  )
            realm.close()
            list
        }
        // This logs the count and the testTime of every pending record.
        LogUtils.i("watch hr: 需上传 ${list.size}, ${list.map { it.testTime }}")
        return list
    }


    suspend fun saveUpdateWatchHr(list: List<SynceWatchHrBean.Record>) {
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            realm.executeTransaction {
                list.forEach { record ->
                    val watchHrRecord = DataIsolationManager.toWatchHrRecord(record)
                    // A record is inserted only when no stored record for this user has the same
                    // testTime, so an existing local copy is never overwritten by the server's.
                    // All inserts commit together in one transaction.
                    val first = it.where(WatchHrRecord::class.java)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("testTime",watchHrRecord.testTime).findFirst()
                    if (first == null) {
                        it.insertOrUpdate(watchHrRecord)
                    }
                }
            }
            realm.close()
        }
    }

}
