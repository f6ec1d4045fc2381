/*
 * Records a live oxygen stream into a per-record .dat file and a matching O2RingRecord row in
 * Realm, then computes summary values from that file when recording ends. startRecord creates the
 * row and an empty file, appendRecordData appends raw bytes to the file, and stopRecord reads it
 * back, splits it into 6-byte frames parsed by parseSampleBytes, and either deletes a short
 * recording or stores duration, averages and minimum. completeRecord applies the same summary to a
 * leftover record that is not the current one. currentRecordId links these calls: appending and
 * stopping do nothing while it is -1, and it is only set once startRecord's transaction runs.
 */
package com.welsanex.lepucare.util.helper

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.db.realm.RealmManager
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import java.io.RandomAccessFile
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * CheckMe PRO 录制数据管理
 */
object CheckMeProRecordHelper {

    /**
     * 是否正在停止录制
     */
    private var isStopping = false

    /**
     * 当前录制对应id
     */
    var currentRecordId = -1

    /**
     * 开始录制
     */
    fun startRecord(dataType: Int) {
        // The realm is handed to the async transaction and closed in its success or error
        // callback, so it must stay open until then.
        val realm = RealmManager.realmManager.o2Realm
        realm.executeTransactionAsync(
            { realm ->
                // 开始新纪录
                val currentDevice = BindDeviceUtils.findCurrentDevice()
                // The new id is the current maximum plus one, or 1 when there are no rows; e.g. a
                // maximum id of 7 gives 8.
                val number = realm.where(O2RingRecord::class.java)
                    .max("id")
                val o2RingRecordId: Int = if (number == null) {
                    1
                } else {
                    number.toInt() + 1
                }
                // Set from inside the async transaction, so appendRecordData and stopRecord ignore
                // calls made before this has run.
                currentRecordId = o2RingRecordId

                val o2RingRecord = realm.createObject(O2RingRecord::class.java, o2RingRecordId)
                o2RingRecord.serialNumber = currentDevice.serialNumber
                o2RingRecord.userID = LoginUtil.getUserId()
                o2RingRecord.isUploadService = Const.flagDisabledText
                o2RingRecord.fileDownloaded = false
                o2RingRecord.familyID = MemberUtil.getSavedUserId()
                o2RingRecord.recordIsDeleted = 0
                o2RingRecord.oxyDataType = dataType
                //以制作准备时间点为文件名
                val currentTimeMillis = System.currentTimeMillis()
                // The fields come from the current time in the CHINA locale calendar; the padded
                // month to second values are concatenated after the year to form fileName.
                val calendar = Calendar.getInstance(Locale.CHINA)
                calendar.setTime(Date(currentTimeMillis))
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get((Calendar.MINUTE))
                val second = calendar.get(Calendar.SECOND)

                var date: String =
                    year.toString() + Utils.padZero(month) + Utils.padZero(day) + Utils.padZero(hour) +
                            Utils.padZero(minute) + Utils.padZero(second)
                //文件名
                o2RingRecord.fileName = date
                //原始文件名
                o2RingRecord.originalFileName = LoginUtil.getUserId() + date
                // The data file path is device id + fileName + .dat; append, stop and complete
                // rebuild the same path from fileName, so fileName must not change after this.
                val wFile = RecordUtil.getCheckMeProOxyFile(Constant.getDeviceId() + date + ".dat")
                // A file left under the same name is removed so the new recording starts from zero
                // bytes.
                if (wFile.exists()) {
                    wFile.delete()
                }
                wFile.parentFile!!.mkdirs()
                wFile.createNewFile()
            },
            {
                realm.close()
            },
            { e ->
                realm.close()
            }
        )
    }

    /**
     * 补全非当前录制的记录，数据为空或不足时删除
     */
    fun completeRecord(record: O2RingRecord) {
        // The recording still in progress is left to stopRecord.
        if (record.id == currentRecordId) {
            return
        }
        // The record is changed and deleted directly, and Realm only allows that on a managed
        // object inside a write transaction, so the caller must already be in one.
        val wFile = RecordUtil.getCheckMeProOxyFile(Constant.getDeviceId() + record.fileName + ".dat")
        val spo2Array = FileIOUtils.readFile2BytesByStream(wFile)
        // A missing or empty file is handled the same way: both the row and the file are deleted.
        if (spo2Array != null && spo2Array.isNotEmpty()) {
            // Each frame is 6 bytes and trailing bytes short of a full frame are ignored; under
            // 250 frames the recording is discarded, e.g. 1499 bytes give 249 frames and are
            // deleted.
            val size = spo2Array.size / 6
            if (size < 250) {
                record.deleteFromRealm()
                wFile.delete()
            } else {
                var pulseSum = 0
                var spo2ValidNum = 0  //spo2 非0数量
                var spo2Sum = 0
                var minO2 = 0
                var ocLower90seconds = 0
                // Only frames with a nonzero spo2 count toward the sums, the minimum and the
                // below-90 tally; zero frames still count toward duration through size.
                for (x in 0 until size) {
                    val temp = spo2Array.copyOfRange(x*6, x*6 + 6)
                    val spo2Frame = parseSampleBytes(temp)
                    if(spo2Frame[0] > 0 ){
                        spo2ValidNum ++
                        spo2Sum += spo2Frame[0]
                        pulseSum += spo2Frame[1]
                        // minO2 of 0 means no valid frame yet, so the first nonzero value seeds
                        // it.
                        if(minO2 == 0){
                            minO2 = spo2Frame[0]
                        }else{
                            minO2 = min(minO2, spo2Frame[0])
                        }
                        //血氧饱和度低于90%的次数
                        if(spo2Frame[0] < 90){
                            ocLower90seconds++
                        }
                    }
                }

                // Example: 300 frames, 200 of them valid with spo2 sum 19200 and pulse sum 14000,
                // give duration 12, avgOC 96 and avgPulseRate 70.
                record.recordDuration = size / 25
                // coerceAtLeast(1) keeps the division defined when no frame is valid, and both
                // averages then come out as 0.
                record.avgPulseRate = ((pulseSum.toFloat() / spo2ValidNum.coerceAtLeast(1)).roundToInt())
                record.avgOC = (spo2Sum / spo2ValidNum.coerceAtLeast(1).toFloat()).roundToInt().toByte()
                record.minOC = minO2.toByte()
                record.avgOCLower90Duration = ocLower90seconds / 25
                record.fileDownloaded = true
                // Only oxy_upload_data is posted here; pc102_oxy_invalid is posted by stopRecord
                // alone.
                LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
            }
        } else {
            record.deleteFromRealm()
            wFile.delete()
        }
    }

    /**
     * 停止录制
     */
    fun stopRecord() {
        // A call with no active recording, or a second call while the first stop transaction is
        // pending, returns at once.
        if (currentRecordId == -1 || isStopping) {
            LogUtils.i("pc102 currentId -1 退出")
            return
        }
        // Cleared in both callbacks along with currentRecordId, so another stop can only proceed
        // after this one settles.
        isStopping = true
        LogUtils.i("pc102 stopRecord")
        val realm = RealmManager.realmManager.o2Realm
        realm.executeTransactionAsync(
            { realm ->
                val record =
                    realm.where(O2RingRecord::class.java).equalTo("id", currentRecordId)
                        .findFirst()
                record?.apply {
                    val wFile = RecordUtil.getCheckMeProOxyFile(Constant.getDeviceId() + fileName + ".dat")
                    val spo2Array = FileIOUtils.readFile2BytesByStream(wFile)
                    // An empty file deletes the record without posting pc102_oxy_invalid; the
                    // success callback still posts the upload and get events.
                    if (spo2Array.size == 0) {
                        this.deleteFromRealm()
                        wFile.delete()
                        return@apply
                    }
                    val size = spo2Array.size / 6
                    LogUtils.i("size=======$size")
                    // Same 250-frame threshold as completeRecord; a too-short recording posts
                    // false on pc102_oxy_invalid.
                    if(size < 250 ){
                        this.deleteFromRealm()
                        wFile.delete()
                        LiveEventBus.get<Boolean>("pc102_oxy_invalid").post(false)
                        return@apply
                    }

                    var spo2Sum = 0
                    var spo2ValidNum = 0  //spo2 非0数量
                    var minO2 = 0
                    var ocLower90seconds = 0
                    var pulseSum = 0
                    // Same per-frame tallies as in completeRecord, with zero-spo2 frames skipped.
                    for (x in 0 until size) {
                        val temp = spo2Array.copyOfRange(x*6, x*6 + 6)
                        val spo2Frame = parseSampleBytes(temp)
                        if(spo2Frame[0] > 0 ){
                            spo2ValidNum ++
                            spo2Sum += spo2Frame[0]
                            pulseSum += spo2Frame[1]
                            if(minO2 == 0){
                                minO2 = spo2Frame[0]
                            }else{
                                minO2 = min(minO2, spo2Frame[0])
                            }
                            //血氧饱和度低于90%的次数
                            if(spo2Frame[0] < 90){
                                ocLower90seconds++
                            }
                        }
                    }
                    LogUtils.i("spo2Sum====+"+spo2Sum, spo2ValidNum, pulseSum)

                    // Duration is frames / 25. For example, 1500 frames give 60. The below-90
                    // count uses the same scale.
                    this.recordDuration = size / 25
                    this.avgPulseRate = ((pulseSum.toFloat() / spo2ValidNum.coerceAtLeast(1)).roundToInt())
                    this.avgOC = (spo2Sum / spo2ValidNum.coerceAtLeast(1).toFloat()).roundToInt().toByte()
                    this.minOC = minO2.toByte()
                    this.avgOCLower90Duration = ocLower90seconds / 25
                    this.fileDownloaded = true

                    //广播成功取到数据
                    LiveEventBus.get<Boolean>("pc102_oxy_invalid").post(true)
                }
            }, {
                // Runs after the transaction commits; resetting currentRecordId makes later
                // appendRecordData calls no-ops until startRecord runs again.
                isStopping = false
                realm.close()
                currentRecordId = -1
                LiveEventBus.get<Boolean>("oxy_upload_data").post(true)
                LiveEventBus.get<Boolean>("oxy_get_data").post(true)
            }, {
                // On failure the state is reset the same way, but no events are posted.
                isStopping = false
                realm.close()
                currentRecordId = -1
            })
    }

    fun appendRecordData(bytes: ByteArray){
        // With no active recording the bytes are dropped.
        if (currentRecordId == -1) return
        val realm = RealmManager.realmManager.o2Realm
        realm.executeTransactionAsync(
            { realm ->
                val record =
                    realm.where(O2RingRecord::class.java).equalTo("id", currentRecordId)
                        .findFirst()
                record?.apply {
                    val wFile = RecordUtil.getCheckMeProOxyFile(Constant.getDeviceId() + fileName + ".dat")
                    // If the file is missing the bytes are dropped; otherwise seeking to the
                    // current length before writing places them after the existing data.
                    if (wFile.exists()) {
                        val rf = RandomAccessFile(wFile, "rw")
                        val length = rf.length() //获取文件大小
                        rf.seek(length) //指针跳转至文件末尾
                        rf.write(bytes)
                        rf.close()
                    }
                }
            }, {
                realm.close()
            }, {
                realm.close()
            })
    }

    /**
     * 解析一帧6字节采样数据，返回
     * 0数组
     * spo2
     * 1数组
     * pulse rate
     */
    fun parseSampleBytes(bytes: ByteArray): IntArray{
        // Needs at least 6 bytes. Index 0 is byte 2 and index 1 is bytes 0 and 1 read
        // little-endian; indexes 2 and 3 are bytes 3 and 4 unsigned, and index 4 is the top two
        // bits of byte 5, giving 0 to 3. Example: bytes 0x48, 0x00, 0x61 at the start give pulse
        // 72 and spo2 97; callers here read only indexes 0 and 1.
        val temp = IntArray(5)
        temp[0] = (bytes[2].toInt() and 255).toInt()
        temp[1] = ((bytes[0].toInt() and 255) or ((bytes[1].toInt() and 255) shl 8) ).toInt()
        temp[2] = (bytes[3].toInt() and 255).toInt()
        temp[3] = (bytes[4].toInt() and 255).toInt()
        temp[4] = ((bytes[5].toInt() and 192) shr 6).toInt()
        return temp
    }


}
