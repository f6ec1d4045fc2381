/*
 * Records one live session for a pulse oximeter whose data type is passed in, storing a Realm
 * O2RingRecord and a raw .dat file of 6-byte samples, then fills the record's summary fields from
 * that file. The deviceType argument chooses the file's directory (38 uses getVFile, every other
 * value getWFile), so start, each write and stop must receive the same value to reach the same
 * file. startCreateRecord sets currentId inside its background transaction. writeBytes appends
 * while currentId is set, and stopRecord summarizes or discards the record and then clears it.
 * summarizeRecord does the same summary for an already stored record, choosing the directory from
 * the record's deviceInfo instead.
 */
package com.welsanex.lepucare.util.helper

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.db.realm.RealmManager
import com.welsanex.lepucare.ble.util.byteArrayToInt
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import io.realm.Realm
import java.io.File
import java.io.RandomAccessFile
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import kotlin.math.roundToInt

object Pc60fwRecordHelper {

    /**
     * Id of the live record, or -1 when idle. It is set in createRecord's transaction and cleared
     * by both stop callbacks, and also by finishRecord when the file is empty.
     */
    var currentId = -1
        private set

    fun startCreateRecord(deviceType: Int) {
        val realm = RealmManager.realmManager.o2Realm
        realm.executeTransactionAsync({ bgRealm: Realm -> createRecord(deviceType, bgRealm) }, { closeRealm(realm) }
        ) { throwable: Throwable -> closeRealmOnError(realm, throwable) }
    }

    private fun createRecord(deviceType: Int, realm: Realm) {
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        // Before the new row is made, every record of this type whose AvgPulseRate field is 0 is
        // deleted, while their .dat files stay on disk. The new row is created afterwards, so this
        // query never catches it.
        realm.where(O2RingRecord::class.java).equalTo("AvgPulseRate", 0)
                .equalTo("oxyDataType", deviceType)
                .findAll().deleteAllFromRealm()
        // The new id is one above the current maximum, or 1 when the table is empty; with a
        // highest id of 12, the new record gets 13.
        val maxID = realm.where(O2RingRecord::class.java).max("id")
        val id = if (maxID == null) {
            1
        } else {
            maxID.toInt() + 1
        }
        currentId = id
        val ringRecord = realm.createObject(O2RingRecord::class.java, id)
        ringRecord.serialNumber = currentDevice.serialNumber
        ringRecord.userID = LoginUtil.getUserId()
        ringRecord.isUploadService = Const.UPLOAD_STATE_INITIAL
        ringRecord.fileDownloaded = false
        ringRecord.familyID = MemberUtil.getSavedUserId()
        ringRecord.recordIsDeleted = 0

        // Stored as given, but summarizeRecord later picks the directory from
        // deviceInfo.deviceType, not from this field.
        ringRecord.oxyDataType = deviceType
        
        val timestamp = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]
        // Built from local date and time fields, each passed through Utils.padZero, so two
        // sessions started in the same second get the same name.
        val fileName = year.toString() + Utils.padZero(month) + Utils.padZero(day) + Utils.padZero(hour) + Utils.padZero(minute) + Utils.padZero(second)
        ringRecord.fileName = fileName

        val fileNameWithSuffix = fileName + ".dat"
        // The uploaded file's name: the upload's answer finds the record by it.
        ringRecord.originalFileName = Constant.getDeviceId() + fileNameWithSuffix

        // This choice must match the one in appendBytes and finishRecord, or reads and writes
        // would go to different directories.
        val file: File = when (deviceType) {
            15 -> {
                RecordUtil.getWFile(Constant.getDeviceId() + fileNameWithSuffix)
            }
            38 -> {
                RecordUtil.getVFile(Constant.getDeviceId() + fileNameWithSuffix)
            }
            else -> {
                RecordUtil.getWFile(Constant.getDeviceId() + fileNameWithSuffix)
            }
        }
        // A leftover file with the same name is removed so the session starts empty; the parent
        // directory is created if missing.
        if (file.exists()) file.delete()
        file.parentFile!!.mkdirs()
        file.createNewFile()
    }

    private fun closeRealm(realm: Realm) {
        realm.close()
    }

    private fun closeRealmOnError(realm: Realm, e: Throwable?) {
        realm.close()
    }

    fun stopRecord(deviceType: Int) {
        // Returns at once when no session is open; there is no pending-stop flag here, unlike the
        // 5-byte helper.
        if (currentId == -1) {
            LogUtils.i("lq currentId -1 退出")
            return
        }
        LogUtils.i("lq stopRecord")
        val realm = RealmManager.realmManager.o2Realm
        realm.executeTransactionAsync({ bgRealm: Realm -> finishRecord(deviceType, bgRealm) }, { resetAfterStop(realm) }
        ) { e: Throwable -> resetAfterStopError(realm, e) }
    }

    private fun finishRecord(deviceType: Int, realm: Realm) {
        val record = realm.where(O2RingRecord::class.java).equalTo("id", currentId).findFirst() // 将当前录音实时的最后一个bean取了
        if (record != null) {
            record.let {
                it.let { outRecord ->
                    // 数据最终离线处理
                    val fileName = outRecord.fileName
                    val fileNameWithSuffix = fileName + ".dat"

                    val file: File = when (deviceType) {
                        15 -> {
                            RecordUtil.getWFile(Constant.getDeviceId() + fileNameWithSuffix)
                        }
                        38 -> {
                            RecordUtil.getVFile(Constant.getDeviceId() + fileNameWithSuffix)
                        }
                        else -> {
                            RecordUtil.getWFile(Constant.getDeviceId() + fileNameWithSuffix)
                        }
                    }
                    val data: ByteArray = FileIOUtils.readFile2BytesByStream(file)
                    // With an empty file, the row and file are removed and currentId is cleared
                    // here already, with no invalid event; resetAfterStop still posts the upload
                    // and refresh events.
                    if (data.size == 0) {
                        outRecord.deleteFromRealm()
                        file.delete()
                        currentId = -1
                        return
                    }
                    // 录音时长小于10s不保存,退出测量
                    val duration = data.size / 6
                    // A sample is 6 bytes and a trailing partial sample is ignored: 70 bytes give
                    // 11 samples and the record is kept, while 59 bytes give 9 and it is dropped
                    // with pc102_oxy_invalid set to false.
                    if (duration < 10) {
                        outRecord.deleteFromRealm()
                        file.delete()

                        LiveEventBus.get<Boolean>("pc102_oxy_invalid").post(false)
                    } else {

                        // 计算均值
                        var validCount = 0
                        var avgPR = 0
                        var avgSpo = 0
                        var minSpo = 0
                        var below90 = 0
                        for (i in 0 until duration) {
                            val sampleBytes = data.copyOfRange(i * 6, i * 6 + 6)
                            val values = parseSample(sampleBytes)
                            val spo = values[0]
                            // Only samples with a positive SpO2 byte count. For SpO2 96, 0 and 89
                            // with pulse 80 and 82 on the valid ones, this gives validCount 2,
                            // avgSpo 93 (92.5 rounded up), avgPR 81, minSpo 89 and below90 1. The
                            // fifth value from parseSample is not used.
                            if (spo > 0) {
                                validCount++
                                avgSpo += values[0]
                                avgPR += values[1]
                                minSpo = if (minSpo == 0) values[0] else min(minSpo, values[0])
                                if (spo < 90) below90++
                            }
                        }
                        outRecord.recordDuration = duration
                        // When no sample is valid, both averages become 0 instead of dividing by
                        // zero.
                        avgPR = if (validCount > 0) (avgPR * 1f / validCount).roundToInt() else 0
                        outRecord.avgPulseRate = avgPR
                        avgSpo = if (validCount > 0) (avgSpo * 1f / validCount).roundToInt() else 0
                        outRecord.avgOC = avgSpo.toByte()
                        outRecord.minOC = minSpo.toByte()
                        outRecord.avgOCLower90Duration = below90
                        outRecord.fileDownloaded = true

                        LiveEventBus.get<Boolean>("pc102_oxy_invalid").post(true)
                    }
                }
            }
        }
    }

    private fun resetAfterStop(realm: Realm) {
        currentId = -1
        realm.close()
        // Posted only after a successful stop, including when the record was deleted; the error
        // callback clears currentId without posting.
        LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
        LiveEventBus.get<Boolean>("oxy_get_data").post(true)
    }

    private fun resetAfterStopError(realm: Realm, e: Throwable) {
        currentId = -1
        realm.close()
    }

    fun writeBytes(bytes: ByteArray, deviceType: Int) {

        // Bytes that arrive while idle are dropped. If deviceType differs from the one used at
        // start, appendBytes looks in the other directory, finds no file and discards the bytes.
        if (currentId != -1) {
            val realm = RealmManager.realmManager.o2Realm
            realm.executeTransactionAsync({ bgRealm: Realm -> appendBytes(deviceType, bytes, bgRealm) }, { closeRealmAfterAppend(realm) }
            ) { e: Throwable -> closeRealmAfterAppendError(realm, e) }
        }
    }

    private fun appendBytes(deviceType: Int, bytes: ByteArray, realm: Realm) {
        val record = realm.where(O2RingRecord::class.java).equalTo("id", currentId).findFirst() // 将当前录音实时的最后一个bean取了
        if (record != null) {
            record.let {
                it.let { outRecord ->
                    val fileName = outRecord.fileName
                    val fileNameWithSuffix = fileName + ".dat"

                    val file: File = when (deviceType) {
                        15 -> {
                            RecordUtil.getWFile(Constant.getDeviceId() + fileNameWithSuffix)
                        }
                        38 -> {
                            RecordUtil.getVFile(Constant.getDeviceId() + fileNameWithSuffix)
                        }
                        else -> {
                            RecordUtil.getWFile(Constant.getDeviceId() + fileNameWithSuffix)
                        }
                    }

                    // Seeking to the current length makes the write an append; a missing file
                    // discards the bytes.
                    if (file.exists()) {
                        val randomFile = RandomAccessFile(file, "rw")
                        val fileLength = randomFile.length()
                        randomFile.seek(fileLength)
                        randomFile.write(bytes)
                        randomFile.close()
                    }
                }
            }
        }
    }

    private fun closeRealmAfterAppend(realm: Realm) {
        closeRealm(realm)
    }

    private fun closeRealmAfterAppendError(realm: Realm, e: Throwable) {
        closeRealmOnError(realm, e)
    }


    /**
     * Reads one 6-byte sample: SpO2 from byte 0 as 0..255, pulse from bytes 1 and 2 via
     * byteArrayToInt, and bytes 3 and 4 unsigned. The last value is the top two bits of byte 5, in
     * 0..3. A byte of 0x85 masks to 0x80 and shifts to 2, and the mask also removes the sign
     * extension from toInt. The array needs at least 6 bytes.
     */
    fun parseSample(bytes: ByteArray): IntArray {
        return intArrayOf(
                bytes[0].toInt() and 0xFF, //sp02
                byteArrayToInt(bytes.copyOfRange(1, 3)), //pr
                bytes[3].toInt() and 0xFF,
                bytes[4].toInt() and 0xFF,
                bytes[5].toInt().and(0xC0).shr(6)
        )
    }

    /**
     * Summarizes a stored record other than the live one. Because it edits or deletes the managed
     * object directly, it must run inside a write transaction on that record's Realm.
     */
    fun summarizeRecord(outRecord: O2RingRecord) {
        if (outRecord.id.toInt() == currentId) return

        // 数据最终离线处理
        val fileName = outRecord.fileName
        val fileNameWithSuffix = fileName + ".dat"

        // The directory comes from the record's deviceInfo.deviceType, with the same 38 versus
        // other split as the live path.
        val file: File = when (outRecord.deviceInfo.deviceType) {
            15 -> {
                RecordUtil.getWFile(Constant.getDeviceId() + fileNameWithSuffix)
            }
            38 -> {
                RecordUtil.getVFile(Constant.getDeviceId() + fileNameWithSuffix)
            }
            else -> {
                RecordUtil.getWFile(Constant.getDeviceId() + fileNameWithSuffix)
            }
        }

        val data = FileIOUtils.readFile2BytesByStream(file)
        // A missing or empty file removes the record with no event posted.
        if (data == null || data.isEmpty()) {
            outRecord.deleteFromRealm()
            file.delete()
            return
        }

        // 计算均值
        val duration = data.size / 6
        var validCount = 0
        var avgPR = 0
        var avgSpo = 0
        var minSpo = 0
        var below90 = 0
        for (i in 0 until duration) {
            val sampleBytes = data.copyOfRange(i * 6, i * 6 + 6)
            val values = parseSample(sampleBytes)
            val spo = values[0]
            if (spo > 0) {
                validCount++
                avgSpo += values[0]
                avgPR += values[1]
                minSpo = if (minSpo == 0) values[0] else min(minSpo, values[0])
                if (spo < 90) below90++
            }
        }
        outRecord.recordDuration = duration
        avgPR = if (validCount > 0) (avgPR * 1f / validCount).roundToInt() else 0
        outRecord.avgPulseRate = avgPR
        avgSpo = if (validCount > 0) (avgSpo * 1f / validCount).roundToInt() else 0
        outRecord.avgOC = avgSpo.toByte()
        outRecord.minOC = minSpo.toByte()
        outRecord.avgOCLower90Duration = below90
        outRecord.fileDownloaded = true
        // Posted for each record that is kept, whatever its sample count.
        LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
    }
}
