/*
 * Records one live oximeter session at a time as a Realm O2RingRecord plus a raw .dat file of
 * 5-byte samples, then fills the record's summary fields from that file. startCreateRecord must
 * run first: its background transaction inserts the row, creates an empty file and sets currentId,
 * which gates writeBytes and stopRecord. writeBytes appends raw bytes to the file, and stopRecord
 * reads them back, drops sessions that are empty or have fewer than 10 samples, stores averages
 * otherwise, and clears currentId. The start, write and stop calls each run in an async Realm
 * transaction whose success and error callbacks close the Realm instance taken for it.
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
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

object Pc102RecordHelper {

    /**
     * Id of the live record, or -1 when no session is open. It is set inside createRecord's
     * background transaction, so writeBytes calls made before that transaction runs are ignored;
     * both stop callbacks set it back to -1.
     */
    var currentId = -1
        private set
    /**
     * True from the moment stopRecord queues its transaction until either of its callbacks runs,
     * so a repeated stop while the first is pending returns at once instead of summarizing the
     * same record twice.
     */
    private var stopping = false

    fun startCreateRecord() {
        val realm = RealmManager.realmManager.o2Realm
        // The Realm instance is taken on the calling thread and closed in the success or error
        // callback; the transaction body works on its own background instance.
        realm.executeTransactionAsync({ bgRealm: Realm -> createRecord(bgRealm) }, { closeRealm(realm) }
        ) { throwable: Throwable? -> closeRealmOnError(realm, throwable) }
    }

    private fun createRecord(realm: Realm) {
        val currentDeviceBean = BindDeviceUtils.findCurrentDevice()
        // The new id is one above the current maximum, or 1 on an empty table; with ids 3 and 7
        // stored, the new record gets 8.
        val maxID = realm.where(O2RingRecord::class.java).max("id")
        val id = if (maxID == null) {
            1
        } else {
            maxID.toInt() + 1
        }
        currentId = id
        val o2RecordBean = realm.createObject(O2RingRecord::class.java, id)
        o2RecordBean.serialNumber = currentDeviceBean.serialNumber
        o2RecordBean.userID = LoginUtil.getUserId()
        o2RecordBean.isUploadService = Const.UPLOAD_STATE_INITIAL
        o2RecordBean.fileDownloaded = false
        o2RecordBean.familyID = MemberUtil.getSavedUserId()
        o2RecordBean.recordIsDeleted = 0

        o2RecordBean.oxyDataType = 16
        val timestamp = System.currentTimeMillis()
        // A calendar from getInstance with a locale still uses the default time zone, so the name
        // reflects local wall-clock time.
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.time = Date(timestamp)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]
        val fileName = year.toString() + Utils.padZero(month) + Utils.padZero(day) + Utils.padZero(hour) + Utils.padZero(minute) + Utils.padZero(second)
        o2RecordBean.fileName = fileName
        // The uploaded file's name: the upload's answer finds the record by it.
        o2RecordBean.originalFileName = Constant.getDeviceId() + fileName + ".dat"
        val file: File = RecordUtil.getSFile(Constant.getDeviceId() + fileName + ".dat")
        // A leftover file with the same name, such as one from a session started in the same
        // second, is removed so the new session starts from zero bytes; the parent directory is
        // created on first use.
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

    fun stopRecord() {
        if (currentId == -1 || stopping) {
            LogUtils.i("pc102 currentId -1 退出")
            return
        }
        stopping = true
        LogUtils.i("pc102 stopRecord")

        val realm = RealmManager.realmManager.o2Realm
        realm.executeTransactionAsync({ bgRealm: Realm -> finishRecord(bgRealm) }, { resetAfterStop(realm) }
        ) { e: Throwable -> resetAfterStopError(realm, e) }
    }

    private fun finishRecord(realm: Realm) {
        val record = realm.where(O2RingRecord::class.java).equalTo("id", currentId).findFirst() // 将当前录音实时的最后一个bean取了
        if (record != null) {
            record.let { outRecord ->
                // 数据最终离线处理
                val fileName = outRecord.fileName
                val file: File = RecordUtil.getSFile(Constant.getDeviceId() + fileName + ".dat")
                val data: ByteArray = FileIOUtils.readFile2BytesByStream(file)
                // No bytes means no samples arrived: the row and file are dropped with no invalid
                // event, but resetAfterStop still posts the upload and refresh events.
                if (data.size == 0) {
                    outRecord.deleteFromRealm()
                    file.delete()
                    return
                }
                // 录音时长小于10s不保存,退出测量
                val duration = data.size / 5
                // A sample is 5 bytes and a trailing partial sample is ignored: 57 bytes give 11
                // samples and the record is kept, while 49 bytes give 9 and it is dropped with
                // pc102_oxy_invalid set to false.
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
                        val sampleBytes = data.copyOfRange(i * 5, i * 5 + 5)
                        val values = parseSample(sampleBytes)
                        val spo = values[0]
                        // Samples with a zero SpO2 byte are left out of every statistic. minSpo
                        // uses 0 as "not yet set", which works because only positive values reach
                        // it. For SpO2 95, 0 and 88 with pulse 70 and 74 on the valid ones, this
                        // gives validCount 2, avgSpo 92 (91.5 rounded up), avgPR 72, minSpo 88 and
                        // below90 1.
                        if (spo > 0) {
                            validCount++
                            avgSpo += values[0]
                            avgPR += values[1]
                            minSpo = if (minSpo == 0) values[0] else min(minSpo, values[0])
                            if (spo < 90) below90++
                        }
                    }
                    outRecord.recordDuration = duration
                    // When no sample is valid, both averages become 0 instead of dividing by zero.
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

    private fun resetAfterStop(realm: Realm) {
        stopping = false
        currentId = -1
        realm.close()
        // Posted only after a successful stop, including when the record was deleted; the error
        // path resets the same state without posting.
        LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
        LiveEventBus.get<Boolean>("oxy_get_data").post(true)
    }

    private fun resetAfterStopError(realm: Realm, e: Throwable) {
        stopping = false
        realm.close()
        currentId = -1
    }

    fun writeBytes(bytes: ByteArray) {

        // Bytes that arrive while no session is open are dropped. Each call runs its own async
        // transaction and changes only the file, not the row.
        if (currentId != -1) {
            val realm = RealmManager.realmManager.o2Realm
            realm.executeTransactionAsync({ bgRealm: Realm -> appendBytes(bytes, bgRealm) }, { closeRealmAfterAppend(realm) }
            ) { e: Throwable -> closeRealmAfterAppendError(realm, e) }
        }
    }

    private fun appendBytes(bytes: ByteArray, realm: Realm) {
        val record = realm.where(O2RingRecord::class.java).equalTo("id", currentId).findFirst() // 将当前录音实时的最后一个bean取了
        if (record != null) {
            record.let {
                it.let { outRecord ->
                    val fileName = outRecord.fileName
                    val file: File = RecordUtil.getSFile(Constant.getDeviceId() + fileName + ".dat")

                    // Seeking to the current length makes the write an append; if the file is
                    // missing, the bytes are discarded.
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
     * Reads one 5-byte sample: SpO2 from byte 0 as 0..255, pulse from bytes 1 and 2 via
     * byteArrayToInt, and bytes 3 and 4 as unsigned values that the summaries here do not use. The
     * array must hold at least 5 bytes.
     */
    fun parseSample(bytes: ByteArray): IntArray {
        return intArrayOf(
                bytes[0].toInt() and 0xFF, //sp02
                byteArrayToInt(bytes.copyOfRange(1, 3)), //pr
                bytes[3].toInt() and 0xFF,
                bytes[4].toInt() and 0xFF,
        )
    }

    /**
     * Summarizes a stored record other than the live one, which stopRecord handles. Because it
     * edits or deletes the managed object directly, it must run inside a write transaction on that
     * record's Realm.
     */
    fun summarizeRecord(outRecord: O2RingRecord) {
        if (outRecord.id.toInt() == currentId) return
        
        val fileName = outRecord.fileName
        val file: File = RecordUtil.getSFile(Constant.getDeviceId() + fileName + ".dat")
        val data = FileIOUtils.readFile2BytesByStream(file)
        if (data == null || data.isEmpty()) {
            outRecord.deleteFromRealm()
            file.delete()
            return
        }
        
        // 录音时长小于10s不保存,退出测量
        val duration = data.size / 5
        // Short records are removed without any event; only a kept record triggers
        // oxy_upload_data.
        if (duration < 10) {
            outRecord.deleteFromRealm()
            file.delete()
            return
        } 

        // 计算均值
        var validCount = 0
        var avgPR = 0
        var avgSpo = 0
        var minSpo = 0
        var below90 = 0
        for (i in 0 until duration) {
            val sampleBytes = data.copyOfRange(i * 5, i * 5 + 5)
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
        LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
    }
}
