/*
 * Stores oximeter records in the O2 Realm. insertRecord upserts one O2RingRecord matched by file
 * name, user and serial number, links the device info whose id is saved in shared preferences, and
 * parses the raw file buffer into the record. A failed parse rolls back and reports failure
 * through the listener, while success commits and passes the buffer back. insertOxyRecords repeats
 * the lookup for a list of summaries, with one transaction per item: it skips items whose averages
 * are both zero and creates only records that don't exist yet.
 */
package com.welsanex.lepucare.util.helper

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.OxyRecord
import com.welsanex.db.data.o2.O2DeviceInfo
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.db.realm.RealmManager
import com.welsanex.db.util.SharePrefHelper
import me.jessyan.armscomponent.commonsdk.listener.ReadBleFileListener

object OxyfitRecordHelper {
    private var deviceIdCache: Int = -1

    fun insertRecord(context: Application, userId: String, fileName: String, serialNumber: String,
                     familyID: String, fileBuf: ByteArray, devicetype: Int, listener: ReadBleFileListener){
        LogUtils.i("insertOxyfitRecord")
        // Unlike fileName, the stored original name is prefixed with the user id and ends in .dat.
        val originalFileName = userId + fileName + ".dat"
        val realm = RealmManager.realmManager.o2Realm
        realm.beginTransaction()
        val currentDeviceId = SharePrefHelper.getInstance(context).readIntValue("currentDeviceId")
        // If no device info matches the saved id, findFirst returns null and the record is linked
        // to null.
        val deviceInfo = realm.where(O2DeviceInfo::class.java).equalTo("id", currentDeviceId).findFirst()
        var record = realm.where(O2RingRecord::class.java)
            .equalTo("fileName", fileName)
            .equalTo("UserID", userId)
            .equalTo("SerialNumber", serialNumber)
            .findFirst()
        // A matching record is reused and its fields are overwritten. Otherwise, a new one gets
        // the max id plus one, or 1 on an empty table.
        if (record == null) {
            val maxId = realm.where(O2RingRecord::class.java).max("id")?.toInt()
            val id = if (maxId != null) maxId + 1 else 1
            record = realm.createObject(O2RingRecord::class.java, id)
        }
        record!!.familyID = familyID
        record.userID = userId
        record.fileName = fileName
        record.originalFileName = originalFileName
        record.serialNumber = serialNumber
        record.status = 0
        record.deviceInfo = deviceInfo
        record.oxyDataType = devicetype
        val parse = record.parse(fileBuf)
        // Cancelling discards both a newly created row and any changes made to an existing one.
        // The listener then gets the same 0x7f byte that the success path passes.
        if (!parse) {
            realm.cancelTransaction()
            realm.close()
            listener.onReadFailed(fileName, 0x7f.toByte(), (-8).toByte())
            return
        }
        LogUtils.i("insert O2Ring yes, SerialNumber", record.serialNumber)
        record.isFileDownloaded = true
        realm.commitTransaction()
        realm.close()
        // The listener is called only after the commit and close, so a listener that reads Realm
        // sees the saved record.
        listener.onBleReadSuccess(fileName, 0x7f.toByte(), fileBuf)
    }



    fun insertOxyRecords(userId: String, serialNumber: String, familyID: String, devicetype: Int, oxyRecords: List<OxyRecord>) {
        val iterator = oxyRecords.iterator()
        while (iterator.hasNext()) {
            val mOxyRecord = iterator.next()
            // Each item gets its own realm instance and transaction, so skipping or cancelling one
            // item does not affect the others.
            val realm = RealmManager.realmManager.o2Realm
            realm.beginTransaction()
            LogUtils.i("userId======" + userId + "======fileName====" + mOxyRecord.fileName, serialNumber, familyID,
                devicetype, mOxyRecord.avgPulseRate, mOxyRecord.avgOxygen)
            // Only items with both averages at zero are skipped. For example, pulse 0 with oxygen
            // 95 is still stored.
            if (mOxyRecord.avgPulseRate == 0 && mOxyRecord.avgOxygen == 0) {
                realm.cancelTransaction()
                realm.close()
                continue
            }
            val record = realm.where(O2RingRecord::class.java).equalTo("fileName", mOxyRecord.fileName)
                .equalTo("UserID", userId)
                .equalTo("SerialNumber", serialNumber)
                .findFirst()
            if (record == null) {
                val maxId = realm.where(O2RingRecord::class.java).max("id")?.toInt()
                val id = if (maxId != null) maxId + 1 else 1
                val newRecord = realm.createObject(O2RingRecord::class.java, id)
                LogUtils.i("userId======" + userId + "======fileName====" + mOxyRecord.fileName)
                newRecord!!.familyID = familyID
                newRecord.userID = userId
                newRecord.fileName = mOxyRecord.fileName
                newRecord.originalFileName = mOxyRecord.fileName
                newRecord.serialNumber = serialNumber
                newRecord.status = 0
                newRecord.oxyDataType = devicetype
                newRecord.avgPulseRate = mOxyRecord.avgPulseRate
                // toByte keeps only the low eight bits, so values up to 127 are stored unchanged.
                newRecord.avgOC = mOxyRecord.avgOxygen.toByte()
                newRecord.isFileDownloaded = true
                realm.commitTransaction()
                realm.close()
                // One event is posted for each new record created.
                LiveEventBus.get<Boolean>("oxy_upload_not_file_data").post(true)
            } else {
                // Existing records are left untouched; the transaction is only cancelled.
                realm.cancelTransaction()
                realm.close()
            }
        }
    }
}
