/*
 * Keeps pulse-oximeter records and device details in the Realm database that RealmManager opens.
 * The insert and save functions begin a write transaction and then run a local helper. The helper
 * finds or creates an O2RingRecord, fills its fields, links the O2DeviceInfo named by the
 * "currentDeviceId" preference and lets the record parse the raw bytes. It then either commits or
 * cancels, closes the realm and reports to the ReadBleFileListener. Lookups return detached copies
 * so callers can use them after the realm is closed, and saveDeviceInfo upserts device details
 * keyed by serial number.
 */
package com.welsanex.db.data.o2

import android.app.Application
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.welsanex.db.realm.RealmManager
import com.welsanex.db.util.SharePrefHelper
import io.realm.Realm
import me.jessyan.armscomponent.commonsdk.core.Constants.PATH
import me.jessyan.armscomponent.commonsdk.listener.ReadBleFileListener

class O2Realm {
    companion object {
        /**
         * Appended to userId plus fileName to form originalFileName, for example userId "u1" and
         * fileName "abc" give "u1abc.dat"; saveHttpData also uses that name for the file it
         * writes.
         */
        private const val suffix = ".dat"
        /**
         * Passed as the file type to every listener callback from this object, on both success and
         * failure.
         */
        private const val fileType = 0x7F.toByte()

        fun insertRecord(context: Application, userId: String, fileName: String, serialNumber: String, familyID: String, fileBuf: ByteArray, listener: ReadBleFileListener){
            // Runs with the transaction opened below already active; every exit path commits or
            // cancels it and closes the realm, so the caller must not touch the realm afterwards.
            fun checkRealmParams(realm: Realm) {
                // A record is matched by file name, user and serial number together, so the same
                // file name from another ring creates a separate record.
                var param = realm.where(O2RingRecord::class.java)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", userId)
                    .equalTo("SerialNumber",serialNumber)
                    .findFirst()
                if (param == null) {
                    // New ids are the current maximum plus one: a table whose highest id is 7
                    // yields 8, and an empty table returns null, which yields 1.
                    val maxId = realm.where(O2RingRecord::class.java).max("id")
                    var newId = 1
                    if (maxId != null) {
                        newId = maxId.toInt() + 1
                    }
                    param = realm.createObject(O2RingRecord::class.java, newId)
                }

                param!!.familyID = familyID
                param.userID = userId
                param.fileName = fileName
                param.originalFileName = userId + fileName + suffix
                param.serialNumber = serialNumber
                param.status = 0

                // If no device row has this id, findFirst gives null and the record is stored
                // without a linked device.
                val deviceId = SharePrefHelper.getInstance(context).readIntValue("currentDeviceId")
                val info = realm.where(O2DeviceInfo::class.java)
                    .equalTo("id", deviceId)
                    .findFirst()
                param.deviceInfo = info

                // On a parse failure, cancelling rolls back the whole transaction, including a
                // record just created above, and the caller sees error code -8.
                if(!param.parse(fileBuf)){
                    realm.cancelTransaction()
                    realm.close()
                    listener.onReadFailed(fileName, fileType, (-8).toByte())
                    return
                }
                param.fileDownloaded=true;

                LogUtils.i("insert O2Ring yes, SerialNumber", param.serialNumber)
                // The commit happens before the success callback, so a listener that queries the
                // database already finds the saved record.
                realm.commitTransaction()
                realm.close()
                listener.onBleReadSuccess(fileName, fileType, fileBuf)
            }

            val realm = RealmManager.realmManager.o2Realm
            // createObject and the field setters inside the helper need an open write transaction,
            // so this call must come first.
            realm.beginTransaction()
            checkRealmParams(realm)
        }

        /**
         * Unlike insertRecord, the bytes are first written to a file, and lookup ignores the
         * serial number, so any record with the same name for this user is overwritten.
         */
        fun saveHttpData(context: Application, userId: String, record:O2RingRecord,fileBuf: ByteArray?,isUploaded:String?, listener: ReadBleFileListener){
            var fileName = record.fileName;
            var dataFileName= userId +record.fileName+ suffix
            fun checkRealmParams(realm: Realm) {
                var param = realm.where(O2RingRecord::class.java)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", userId)
                    .findFirst()
                if (param == null) {
                    val maxId = realm.where(O2RingRecord::class.java).max("id")
                    var newId = 1
                    if (maxId != null) {
                        newId = maxId.toInt() + 1
                    }
                    param = realm.createObject(O2RingRecord::class.java, newId)
                    LogUtils.i("save record", param.id,record.fileName)
                } else {
                    LogUtils.i("本地已有同账户下同名文件", param.fileName,param.id)
                }
                param!!.userID = userId
                param.fileName = fileName
                param.originalFileName = dataFileName

                val deviceId = SharePrefHelper.getInstance(context).readIntValue("currentDeviceId")
                val info = realm.where(O2DeviceInfo::class.java)
                    .equalTo("id", deviceId)
                    .findFirst()
                param.deviceInfo = info
                param.status = 0

                // The deleted flag is taken from the incoming record rather than reset, so a
                // record deleted elsewhere stays marked deleted locally.
                param.recordIsDeleted=record.recordIsDeleted

                if(!param.parse(fileBuf)){
                    realm.cancelTransaction()
                    realm.close()
                    listener.onReadFailed(fileName, fileType, (-8).toByte())
                    return
                }

                param.fileDownloaded =true;
                param.isUploadService=isUploaded
                // The object is already managed by this realm, so this call stores it in place and
                // does not add a second row.
                realm.insertOrUpdate(param)

                realm.commitTransaction()
                LogUtils.i("DuoekBleService", "Realm save file data success")

                // Here the listener runs before the realm is closed, while the other insert
                // functions close it first.
                listener.onBleReadSuccess(fileName, fileType, fileBuf)
                realm.close()
            }

            var filepath:String
            // 按数据类型选择文件保存目录
            when (record.oxyDataType) {
                22->{
                    filepath= PATH.OXYFIT_DIR
                }
                34->{
                    filepath= PATH.CHECKME_O2_DIR
                }
                9, 20->{
                    filepath= PATH.O2_FILE_DIR
                }
                24->{
                    filepath= PATH.BABY_O2_S2_DIR
                }
                37->{
                    filepath= PATH.NIGHT_BELL_DIR
                }
                else -> {
                    filepath= PATH.O2_FILE_DIR
                }
            }

            // The file is written before any database work, so a failed write leaves the database
            // unchanged. A later parse failure still leaves the written file on disk.
            if(!FileIOUtils.writeFileFromBytesByStream(filepath+dataFileName, fileBuf)){
                listener.onReadFailed(fileName, fileType, (-8).toByte())
                return
            }

            val realm = RealmManager.realmManager.o2Realm
            realm.beginTransaction()
            checkRealmParams(realm)

        }

        /**
         * Same flow as insertRecord, except that devicetype is stored as oxyDataType before
         * parsing, so parse can see the type.
         */
        fun insertBabyO2Record(context: Application, userId: String, fileName: String, serialNumber: String, familyID: String, fileBuf: ByteArray,devicetype:Int, listener: ReadBleFileListener){
            var dataFileName= userId +fileName+ suffix
            fun checkRealmParams(realm: Realm) {
                var param = realm.where(O2RingRecord::class.java)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", userId)
                    .equalTo("SerialNumber",serialNumber)
                    .findFirst()
                if (param == null) {
                    val maxId = realm.where(O2RingRecord::class.java).max("id")
                    var newId = 1
                    if (maxId != null) {
                        newId = maxId.toInt() + 1
                    }
                    param = realm.createObject(O2RingRecord::class.java, newId)
                }

                param!!.familyID = familyID
                param.userID = userId
                param.fileName = fileName
                param.originalFileName = dataFileName
                param.serialNumber = serialNumber
                param.status = 0

                val deviceId = SharePrefHelper.getInstance(context).readIntValue("currentDeviceId")
                val info = realm.where(O2DeviceInfo::class.java)
                    .equalTo("id", deviceId)
                    .findFirst()
                param.deviceInfo = info

                param.oxyDataType=devicetype

                if(!param.parse(fileBuf)){
                    realm.cancelTransaction()
                    realm.close()
                    listener.onReadFailed(fileName, fileType, (-8).toByte())
                    return
                }
                param.fileDownloaded=true;

                LogUtils.i("insert O2Ring yes, SerialNumber", param.serialNumber)
                realm.commitTransaction()
                realm.close()
                listener.onBleReadSuccess(fileName, fileType, fileBuf)
            }

            val realm = RealmManager.realmManager.o2Realm
            realm.beginTransaction()
            checkRealmParams(realm)
        }

        //根据文件名中的时间部分查询记录
        fun getO2RingRecordByFileName(rawFileName: String, userId: String?):O2RingRecord? {
            // Names shorter than 18 characters cannot hold the suffix this function extracts, so
            // they return null immediately.
            if (rawFileName.length < 18) return null

            // Takes the text from 18 characters before the end up to the first dot. For
            // "O212345678901234.dat", which is 20 characters long, that is indices 2 to 16, giving
            // "12345678901234", which is matched against the stored fileName.
            val time = rawFileName.substring(rawFileName.length - 18, rawFileName.indexOf(".", 0, false))
            LogUtils.i(time)
            val realm = RealmManager.realmManager.o2Realm
            var record = realm.where<O2RingRecord>(O2RingRecord::class.java)
                .equalTo("fileName", time)
                .equalTo("UserID",userId)
                .findFirst()
            if (record == null) {
                realm.close()
                return null
            }

            // The managed object becomes unusable once the realm closes, so a detached copy is
            // returned instead.
            record = realm.copyFromRealm<O2RingRecord>(record!!)
            realm.close()
            return record
        }

        //根据文件名查询记录
        fun getO2RingRecordByName(fileName: String, userId: String?):O2RingRecord? {
            // The name is matched exactly, with no trimming of the suffix as in
            // getO2RingRecordByFileName; a null userId is passed straight into the query.
            val realm = RealmManager.realmManager.o2Realm
            var record = realm.where<O2RingRecord>(O2RingRecord::class.java)
                .equalTo("fileName", fileName)
                .equalTo("UserID",userId)
                .findFirst()
            if (record == null) {
                realm.close()
                return null
            }

            record = realm.copyFromRealm<O2RingRecord>(record!!)
            realm.close()
            return record
        }

        //根据 OximeterID 查询单条记录
        fun getO2RingRecordByOxId(oximeterID: String):O2RingRecord? {
            LogUtils.i(oximeterID)
            val realm = RealmManager.realmManager.o2Realm
            // Matches on OximeterID alone, with no user filter, so the first matching record of
            // any user is returned.
            var record = realm.where<O2RingRecord>(O2RingRecord::class.java)
                .equalTo("OximeterID", oximeterID)
                .findFirst()
            if (record == null) {
                realm.close()
                return null
            }

            record = realm.copyFromRealm<O2RingRecord>(record!!)
            realm.close()
            return record
        }

        fun insertDeviceInfo() {

        }

        //保存设备信息
        fun saveDeviceInfo(deviceName: String  , deviceType: Int,  blVersion: String  , fwVersion: String  , hwVersion: String  , serialNum: String  , macAdd: String ){

            // The whole lookup and update happens in one transaction, committed at the end.
            val realm = RealmManager.realmManager.o2Realm

            realm.beginTransaction()

            // Serial number is the device's identity here: an existing row is updated in place,
            // otherwise a new row gets the maximum id plus one, or 1 if the table is empty.
            var dbRealmDeviceInfo = realm.where<O2DeviceInfo>(O2DeviceInfo::class.java)
                .equalTo("serialNum", serialNum)
                .findFirst()

            if (dbRealmDeviceInfo == null) {
                val maxId = realm.where(O2DeviceInfo::class.java).max("id")
                dbRealmDeviceInfo = if (maxId == null) {
                    realm.createObject(O2DeviceInfo::class.java, 1)
                } else {
                    realm.createObject(O2DeviceInfo::class.java, maxId.toInt() + 1)
                }
            }

            dbRealmDeviceInfo!!.deviceName = deviceName
            dbRealmDeviceInfo.deviceType = deviceType
            dbRealmDeviceInfo.blVersion = blVersion
            dbRealmDeviceInfo.fwVersion = fwVersion
            dbRealmDeviceInfo.hwVersion = hwVersion
            dbRealmDeviceInfo.serialNum = serialNum
            // Every field is overwritten on each call, so the latest connection's versions and MAC
            // address replace older values.
            dbRealmDeviceInfo.deviceMacAddress = macAdd

            realm.commitTransaction()
            realm.close()

            LogUtils.i("设备信息保存数据库成功")
        }

        //根据序列号查询设备信息
        fun getDeviceInfo(serialNum: String):O2DeviceInfo {
            val realm = RealmManager.realmManager.o2Realm
            // The caller must pass a serial number already saved by saveDeviceInfo; when none
            // matches, the !! throws a NullPointerException before anything is returned.
            val realmResults = realm.where(O2DeviceInfo::class.java).equalTo("serialNum",serialNum).findFirst()
            val result = realm.copyFromRealm(realmResults!!)
            realm.close()
           return result
        }


    }


}
