/*
 * Turns blood-pressure records synced from the server into local BpmRecord rows in Realm, working
 * on the IO dispatcher. Each input item is converted by DataIsolationManager.toBeanBpmRecord and
 * then checked twice. It is skipped if an equal bean was already saved in this call, or if Realm
 * already holds a row with the same UserID, FamilyID and measureTime. A new row gets an id one
 * above the current maximum and a device type chosen from ppgDataType, and is then written in its
 * own transaction. One Realm instance serves the whole loop and is closed after it.
 */
package com.welsanex.lepucare.mvvm.repository

import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.BeanBpmRecord
import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xutils.common.util.LogUtil

class LocalBpDataSource @Inject constructor() : ILocalDataSource {
    suspend fun saveLocalJamrBp(list:List<SyncedBpmBean.RecordsBean>) = withContext(Dispatchers.IO) {
        // This holds only beans that were actually written in this call, so the duplicate check
        // below covers repeats within the input list.
        val beanBpmRecordList = ArrayList<BeanBpmRecord>()

        val realm = Constant.getRealm()
        var recordId: Int

        list.forEach {
            val beanBpmRecord = DataIsolationManager.toBeanBpmRecord(it)
            // The check relies on BeanBpmRecord's equality; return@forEach moves on to the next
            // item and does not stop the loop.
            if (beanBpmRecordList.contains(beanBpmRecord)) {
                LogUtils.e("BeanBpmRecord 过滤重复数据：${beanBpmRecord.measureTime}")
                return@forEach
            }
            // The user and family ids are compared as strings, because BpmRecord stores them that
            // way (see the assignments below).
            val query = realm.where(BpmRecord::class.java)
                .equalTo("UserID", beanBpmRecord.userID.toString())
                .equalTo("FamilyID", beanBpmRecord.familyID.toString())
                .equalTo("measureTime", beanBpmRecord.measureTime)
                .findAll()
            val record: BpmRecord = BpmRecord()
            // A record already stored for the same user, family and measure time is left as it is,
            // and nothing is written for it.
            if (query != null && !query.isEmpty()) {

            } else {
                // An empty table gives null, so the id is 1. A current max of 41 gives id 42. Each
                // row is committed before the next query, so ids keep rising through the loop.
                val max2 = realm.where(BpmRecord::class.java).max("id")
                recordId = if (max2 == null) 1 else max2.toInt() + 1
                LogUtil.d("nextRecordId==0=$recordId")
                record.setId(recordId)
                record.userID = beanBpmRecord.userID.toString()
                record.familyID = beanBpmRecord.familyID.toString()
                record.sys = beanBpmRecord.systolicPressure
                record.dia = beanBpmRecord.diastolicPressure
                record.pr = beanBpmRecord.pulseRate
                record.remark = beanBpmRecord.remake
                record.measureTime = beanBpmRecord.measureTime
                record.measureResult = beanBpmRecord.measureResult
                record.setFileId(beanBpmRecord.ppgID)
                record.serialNumber = beanBpmRecord.serialNumber
                record.setMode(beanBpmRecord.mode)
                record.isUploadService = Const.UPLOAD_SERVICE_STATE
                // Mapping: "2"→"12", "3"→"13", "16"→"16", "6"→"999", "21"→"21", "51"→"51",
                // "48"→"48", "0"→"1". A null or any other value gets "8".
                if (beanBpmRecord.ppgDataType != null && "2" == beanBpmRecord.ppgDataType) {
                    record.setLpDeviceType("12")
                } else if (beanBpmRecord.ppgDataType != null && "3" == beanBpmRecord.ppgDataType) {
                    record.setLpDeviceType("13")
                } else if (beanBpmRecord.ppgDataType != null && "16" == beanBpmRecord.ppgDataType) {
                    record.setLpDeviceType("16")
                } else if (beanBpmRecord.ppgDataType != null && "6" == beanBpmRecord.ppgDataType) {
                    record.setLpDeviceType("999")
                } else if (beanBpmRecord.ppgDataType != null && "21" == beanBpmRecord.ppgDataType) {
                    record.setLpDeviceType("21")
                } else if (beanBpmRecord.ppgDataType != null && "51" == beanBpmRecord.ppgDataType) {
                    record.setLpDeviceType("51")
                } else if (beanBpmRecord.ppgDataType != null && "48" == beanBpmRecord.ppgDataType) {
                    record.setLpDeviceType("48")
                } else if (beanBpmRecord.ppgDataType != null && "0" == beanBpmRecord.ppgDataType) {
                    record.setLpDeviceType("1")
                } else {
                    record.setLpDeviceType("8")
                }
                beanBpmRecordList.add(beanBpmRecord)
                // Committing each row on its own makes it visible to the next max("id") query and
                // to the duplicate query.
                realm.executeTransaction { saveRecord(record, it) }
            }
        }
        realm.close()
    }

    /**
     * This is only called from inside executeTransaction, since Realm writes must run in a
     * transaction.
     */
    private fun saveRecord(record: BpmRecord, realm: Realm) {
        realm.insertOrUpdate(record)
    }
}
