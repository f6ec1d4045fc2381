/*
 * Keeps one oximeter recording at a time as a Realm O2RingRecord plus a .dat file of 6-byte
 * samples, and currentRecordId links the two while recording runs. createRecord makes the row and
 * an empty file, appendSampleData then adds raw sample bytes to that file, and stopRecord reads
 * the file back, stores summary stats or deletes a too-short record, and resets the id to -1.
 * parseSampleBytes splits one sample, and updateRecordStats runs the same statistics again for an
 * older record. Every path is PATH.RECORD_DIR_TYPE_23 plus Constant.getDeviceId() plus the
 * record's fileName plus ".dat", rebuilt from the record on each use.
 */
package com.welsanex.lepucare.util.helper

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.db.realm.RealmManager
import com.welsanex.lepucare.ble.util.bytesToInt
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm
import me.jessyan.armscomponent.commonsdk.core.Constants.PATH
import java.io.File
import java.io.RandomAccessFile
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import kotlin.math.roundToInt

object Pod1wRecordHelper {

    /**
     * Id of the record being written, or -1 when none. It is assigned inside createRecord's async
     * transaction, so appendSampleData ignores bytes until that transaction has run.
     */
    private var currentRecordId = -1

    // 创建血氧记录
    fun createRecord() {
        LogUtils.i("pod1w createRecord")
        val rm = RealmManager.realmManager.o2Realm
        rm.executeTransactionAsync(Realm.Transaction { realm ->
            val device = BindDeviceUtils.findCurrentDevice()
            // Removes earlier type-23 records whose average pulse rate is still 0, including ones
            // never closed by stopRecord and ones where no sample had an oxygen value above 0.
            realm.where(O2RingRecord::class.java)
                    .equalTo("AvgPulseRate", 0)
                    .equalTo("oxyDataType", 23)
                    .findAll().deleteAllFromRealm()
            val id = realm.where(O2RingRecord::class.java).max("id")
            // The new id is one above the current maximum, or 1 for an empty table; for example, a
            // maximum of 41 gives 42. The maximum is read after the deletion above, so a deleted
            // top id can be handed out again.
            currentRecordId = if (id == null) 1 else id.toInt() + 1

            // 创建根据时间取名的.dat文件
            val record = realm.createObject(O2RingRecord::class.java, currentRecordId)
            record.serialNumber = device.serialNumber
            record.userID = LoginUtil.getUserId()
            record.isUploadService = Const.NOT_UPLOADED
            record.fileDownloaded = false
            record.familyID = MemberUtil.getSavedUserId()
            record.recordIsDeleted = 0
            record.oxyDataType = 23
            val time = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.time = Date(time)
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)
            // The name is the local start time as year, month, day, hour, minute and second, with
            // each part after the year passed through Utils.padZero. Calendar.MONTH counts from 0,
            // hence the +1.
            val fileName = StringBuilder().append(year).append(Utils.padZero(month)).append(Utils.padZero(day))
                    .append(Utils.padZero(hour)).append(Utils.padZero(minute))
                    .append(Utils.padZero(second)).toString()
            record.fileName = fileName
            val filePath = Constant.getDeviceId() + fileName + ".dat"
            // The uploaded file's name: the upload's answer finds the record by it.
            record.originalFileName = filePath
            // A file with the same name is removed and an empty one created, so the recording
            // starts from zero bytes. appendSampleData writes only to a file that exists, so this
            // gives it a target.
            val f = File(PATH.RECORD_DIR_TYPE_23 + filePath)
            if (f.exists()) {
                f.delete()
            }
            val dir = f.parentFile!!
            dir.mkdirs()
            f.createNewFile()
        }, Realm.Transaction.OnSuccess {
            rm.close()
        }, Realm.Transaction.OnError { error ->
            rm.close()
        })
    }

    // 关闭血氧记录
    fun stopRecord() {
        // Nothing is recording, so there is no record to close.
        if (currentRecordId == -1) {
            LogUtils.i("pod1w currentId -1 退出")
            return
        }
        LogUtils.i("pod1w stopRecord")
        val realm = RealmManager.realmManager.o2Realm
        realm.executeTransactionAsync(Realm.Transaction { realm ->
            val record = realm.where(O2RingRecord::class.java)
                    .equalTo("id", currentRecordId)
                    .findFirst()
            record?.let { record ->
                val fileName = record.fileName
                val filePath = Constant.getDeviceId() + fileName + ".dat"
                val f = File(PATH.RECORD_DIR_TYPE_23 + filePath)
                val bytes = FileIOUtils.readFile2BytesByStream(f)
                // 记录文件为空
                if (bytes.isEmpty()) {
                    record.deleteFromRealm()
                    f.delete()
                    currentRecordId = -1
                    return@Transaction
                }
                // Each sample is 6 bytes and a trailing partial sample is ignored; for example, 65
                // bytes give 10 samples.
                val sampleCount = bytes.size / 6
                // 小于10s的数据不保存
                if (sampleCount < 10) {
                    record.deleteFromRealm()
                    f.delete()
                    LiveEventBus.get<Boolean>("pc102_oxy_invalid").post(false)
                } else {
                    var oxyCount = 0
                    var oxySum = 0
                    var pulseSum = 0
                    var lowOxyCount = 0
                    var minOxy = 0
                    for (tIndex in 0 until sampleCount) {
                        val begin = tIndex * 6
                        val end = begin + 6
                        val sampleBytes = bytes.copyOfRange(begin, end)
                        val sampleData = parseSampleBytes(sampleBytes)
                        val oxy = sampleData[0]
                        val pulse = sampleData[1]
                        // 过滤无效数据
                        if (oxy > 0) {
                            oxyCount++
                            oxySum += oxy
                            pulseSum += pulse
                            minOxy = if (minOxy == 0) oxy else min(minOxy, oxy)
                            if (oxy < 90) {
                                lowOxyCount++
                            }
                        }
                    }
                    // Duration is the count of all samples, including those skipped as invalid.
                    record.recordDuration = sampleCount // 时长
                    // Averages use float division rounded with roundToInt; for example, valid
                    // oxygen values 97 and 88 give 92.5, stored as 93.
                    record.avgPulseRate = if (oxyCount > 0) (pulseSum / oxyCount.toFloat()).roundToInt() else 0 // 脉率
                    record.avgOC = (if (oxyCount > 0) (oxySum / oxyCount.toFloat()).roundToInt() else 0).toByte() // 平均血氧
                    record.minOC = minOxy.toByte() // 最低血氧
                    record.avgOCLower90Duration = lowOxyCount // 血氧低于90的时长
                    record.fileDownloaded = true
                    LiveEventBus.get<Boolean>("pc102_oxy_invalid").post(true)
                }
            }
        }, Realm.Transaction.OnSuccess {
            // Runs after the commit whether the record was kept or deleted; it resets the id and
            // posts both the upload and the fetch events.
            realm.close()
            currentRecordId = -1
            LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
            LiveEventBus.get<Boolean>("oxy_get_data").post(true)
        }, Realm.Transaction.OnError { error ->
            realm.close()
            // A failed transaction still resets the id, so later appendSampleData calls are
            // dropped.
            currentRecordId = -1
        })
    }

    // 当前记录id
    fun getCurrentRecordId(): Int {
        return currentRecordId
    }

    // 写血氧数据
    fun appendSampleData(bytes: ByteArray) {
        // Sample bytes that arrive while no recording is open are dropped.
        if (currentRecordId == -1) return
        val realm = RealmManager.realmManager.o2Realm
        // The transaction only looks up the record's fileName; the bytes go to the file, not to
        // Realm.
        realm.executeTransactionAsync(Realm.Transaction { realm ->
            val record = realm.where(O2RingRecord::class.java)
                    .equalTo("id", currentRecordId)
                    .findFirst()
            record?.let { record ->
                val fileName = record.fileName
                val filePath = Constant.getDeviceId() + fileName + ".dat"
                val f = File(PATH.RECORD_DIR_TYPE_23 + filePath)
                if (f.exists()) {
                    val raf = RandomAccessFile(f, "rw")
                    // Seeking to the current length makes each call add its bytes after the ones
                    // already written.
                    raf.seek(raf.length())
                    raf.write(bytes)
                    raf.close()
                }
            }
        }, Realm.Transaction.OnSuccess {
            realm.close()
        }, Realm.Transaction.OnError { error ->
            realm.close()
        })
    }

    // 血氧采样数据解析
    fun parseSampleBytes(bytes: ByteArray): IntArray {
        // Splits one sample of at least 6 bytes. Byte 0 (unsigned) is oxygen, bytes 1–2 go through
        // bytesToInt as pulse, and bytes 3 and 4 are taken unsigned. The top two bits of byte 5
        // give a value from 0 to 3; for example, 0xC5 gives 3.
        return intArrayOf(
                bytes[0].toInt() and 0xFF, // 0.血氧
                bytesToInt(bytes.copyOfRange(1, 3)), // 1.脉率
                bytes[3].toInt() and 0xFF,
                bytes[4].toInt() and 0xFF,
                bytes[5].toInt() and 0xC0 shr 6
        )
    }

    // 根据记录文件重新计算统计数据，文件为空则删除记录
    fun updateRecordStats(record: O2RingRecord) {
        // The record still being written is skipped because its file is still growing.
        if (record.id == currentRecordId) {
            return
        }
        val fileName = record.fileName
        val filePath = Constant.getDeviceId() + fileName + ".dat"
        val f = File(PATH.RECORD_DIR_TYPE_23 + filePath)
        val bytes = FileIOUtils.readFile2BytesByStream(f)
        if (bytes == null || bytes.isEmpty()) {
            // Setting fields and calling deleteFromRealm need a managed record inside a write
            // transaction the caller has open. An unreadable or empty file removes the record and
            // its file.
            record.deleteFromRealm()
            f.delete()
            return
        }
        // Unlike stopRecord, no 10-sample minimum applies here. A file of 1 to 5 bytes keeps its
        // record with 0 samples and zero stats.
        val sampleCount = bytes.size / 6

        var oxyCount = 0
        var oxySum = 0
        var pulseSum = 0
        var lowOxyCount = 0
        var minOxy = 0
        for (tIndex in 0 until sampleCount) {
            val begin = tIndex * 6
            val end = begin + 6
            val sampleBytes = bytes.copyOfRange(begin, end)
            val sampleData = parseSampleBytes(sampleBytes)
            val oxy = sampleData[0]
            val pulse = sampleData[1]
            if (oxy > 0) {
                oxyCount++
                oxySum += oxy
                pulseSum += pulse
                minOxy = if (minOxy == 0) oxy else min(minOxy, oxy)
                if (oxy < 90) {
                    lowOxyCount++
                }
            }
        }

        record.recordDuration = sampleCount // 时长
        record.avgPulseRate = if (oxyCount > 0) (pulseSum / oxyCount.toFloat()).roundToInt() else 0 // 脉率
        record.avgOC = (if (oxyCount > 0) (oxySum / oxyCount.toFloat()).roundToInt() else 0).toByte() // 平均血氧
        record.minOC = minOxy.toByte() // 最低血氧
        record.avgOCLower90Duration = lowOxyCount // 血氧低于90的时长
        record.fileDownloaded = true
        // Only the upload event is posted, not "oxy_get_data" or the invalid flag.
        LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
    }
}
