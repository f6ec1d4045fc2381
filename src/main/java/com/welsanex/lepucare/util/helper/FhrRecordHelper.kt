/*
 * Records a fetal heart rate session. startRecord creates a FhrRecord row in Realm and opens two
 * append-only .dat files, one for heart rate samples and one for raw audio bytes. sendHeartRate
 * and sendData post messages to a dedicated HandlerThread, which appends the data under the
 * helper's lock and keeps running totals. scheduleFinish waits 500 ms and retries while writes are
 * still queued, then closes the files, stores the average or deletes a short session, posts two
 * bus events and resets the state. Writes are dropped while recordId is -1, so they count only
 * after startRecord's async transaction has set it.
 */
package com.welsanex.lepucare.util.helper

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.model.FhrRecord
import com.evvelor.lib.duoek.utils.Constant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.File
import java.io.RandomAccessFile
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import me.jessyan.armscomponent.commonsdk.core.Constants.PATH

class FhrRecordHelper {

    private var dataFile: File? = null
    private var voiceFile: File? = null
    private var dataStream: RandomAccessFile? = null
    private var voiceStream: RandomAccessFile? = null
    /**
     * Running total of heart rate values other than 0 and 255; saveAverageHr divides it by
     * hrCount.
     */
    private var hrSum = 0
    private var hrCount = 0
    /**
     * Counts every heart rate message written, including 0 and 255, and is stored as the measure
     * duration.
     */
    private var sampleCount = 0

    private val handlerThread = HandlerThread("FhrRecordThread").apply {
        start()
    }
    private val writeHandler = WriteHandler(handlerThread.looper)

    /**
     * Runs on handlerThread and synchronizes on the outer helper, so appends and counter updates
     * never interleave with finishRecording, which locks the same instance.
     */
    private inner class WriteHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            synchronized(this@FhrRecordHelper) { when(msg.what) {
                WRITE_HEART_RATE -> {
                    // Returns from handleMessage, dropping samples that arrive before
                    // startRecord's transaction sets recordId or after finishRecording resets it.
                    if (recordId == -1) return
                    if (dataFile?.exists() == true) {
                        dataStream?.apply {
                            val hr = msg.arg1
                            // Seeking to the current length makes each write an append.
                            seek(length())
                            // RandomAccessFile.write(Int) writes only the low eight bits, so each
                            // sample takes one byte; for example, 300 would be stored as 44.
                            write(hr)
                            // 0 and 255 are left out of the average but still counted: samples
                            // 140, 0 and 150 give hrSum 290, hrCount 2 and sampleCount 3.
                            if (hr != 0 && hr != 255) {
                                hrSum += hr
                                hrCount++
                            }
                            sampleCount++
                        }
                    }
                }
                WRITE_VOICE_DATA -> {
                    if (recordId == -1) return
                    if (voiceFile?.exists() == true) {
                        voiceStream?.apply {
                            seek(length())
                            write(msg.obj as ByteArray)
                        }
                    }
                }
            } }
        }
    }

    /**
     * -1 means no active record. It is assigned inside the async transaction, on Realm's
     * background thread.
     */
    private var recordId = -1
    fun startRecord() {
        val realm = Constant.getRealm()
        // The block runs on a Realm background thread, so recordId, the files and the streams are
        // assigned there. Both the success and the error callback close the realm.
        realm.executeTransactionAsync({ transactionRealm ->
            val maxId = transactionRealm.where(FhrRecord::class.java).max("id")?.toInt()
            // The new id is the table's max id plus one, or 1 when the table is empty.
            val id = if (maxId != null) maxId + 1 else 1
            val record = transactionRealm.createObject(FhrRecord::class.java, id)
            recordId = id

            record.userId = LoginUtil.getUserId()
            record.familyID = MemberUtil.getSavedUserId()
            record.deviceType = 17
            record.measureStartTime = System.currentTimeMillis()
            record.uploadState = "0"
            record.birthday = SPUtils.getInstance("fhr_birthday").getString(LoginUtil.getUserId() + "_" + MemberUtil.getSavedUserId())
            record.isDeleted = false

            // dat文件
            val time = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            val date = Date(time)
            calendar.time = date
            val year = calendar[Calendar.YEAR] // 获取年份
            val month = calendar[Calendar.MONTH] + 1 // 获取月份
            val day = calendar[Calendar.DAY_OF_MONTH] // 获取日
            val hour: Int = calendar[Calendar.HOUR_OF_DAY] // 小时
            val minute: Int = calendar[Calendar.MINUTE] // 分
            val second: Int = calendar[Calendar.SECOND] // 秒
            // The name is the device id followed by the year and the padded month, day, hour,
            // minute and second, so two sessions started in the same second get the same name.
            val fileName: String? =
                Constant.getDeviceId() + year + Utils.padZero(month) + Utils.padZero(day) + Utils.padZero(hour) + Utils.padZero(minute) + Utils.padZero(second)

            record.fileName = fileName

            // Both files share the name but sit in separate directories.
            val filePath = PATH.FHR_HR_DIR + fileName + ".dat"
            val voicePath = PATH.FHR_AUDIO_DIR + fileName + ".dat"
            File(filePath).also {
                // An existing file with this name is deleted, so the new session starts empty.
                if (it.exists()) {
                    it.delete()
                }
                it.parentFile!!.mkdirs()
                it.createNewFile()
                LogUtils.i("lq== create file", it.absolutePath)
                // Closes any stream left open by an earlier session before replacing it.
                dataStream?.close()
                dataStream = RandomAccessFile(it, "rw")
                record.isHrFileDownloaded = false
                dataFile = it
            }
            File(voicePath).also {
                if (it.exists()) {
                    it.delete()
                }
                it.parentFile!!.mkdirs()
                it.createNewFile()
                LogUtils.i("lq== create file", it.absolutePath)
                voiceStream?.close()
                voiceStream = RandomAccessFile(it, "rw")
                record.isVoiceFileDownload = true
                voiceFile = it
            }
        }, {
            realm.close()
        }, {
            realm.close()
        })
    }

    fun stop() {
        scheduleFinish()
        // quitSafely lets messages that are already due run before the looper stops. Later
        // sendHeartRate or sendData calls are not delivered.
        handlerThread.quitSafely()
    }

    // 超时未收到心率数据，停止彻底停止采集才末尾保存avgHr使用
    fun scheduleFinish() {
        // Does nothing when no session is active or when it has already been finished.
        if (recordId == -1) return
        // The timer runs on the io scheduler and hands its result to the main thread, so
        // finishRecording runs on the main thread.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            finishRecording(it)
        }
    }

    @Synchronized
    private fun finishRecording(it: Long) {
        // If writes are still queued, finishing is tried again after another delay.
        if (writeHandler.hasMessages(WRITE_HEART_RATE) || writeHandler.hasMessages(WRITE_VOICE_DATA)) {
            scheduleFinish()
            return
        }
        dataStream?.close()
        voiceStream?.close()
        val realm = Constant.getRealm()
        // This is a synchronous transaction on the calling main thread, inside the helper's lock.
        realm.executeTransaction {
            saveAverageHr(realm)
        }
        realm.close()
        LiveEventBus.get<Boolean>("fhr_upload_data").post(true)
        LiveEventBus.get<Boolean>("sync_fhr_data").post(true)
        // Resetting these means the next session starts from zero and late queued writes are
        // dropped.
        recordId = -1
        hrSum = 0
        hrCount = 0
        sampleCount = 0
    }

    private fun saveAverageHr(realm: Realm) {
        realm.where(FhrRecord::class.java)
            .equalTo("id", recordId).findFirst()?.let { record ->
                if (sampleCount < 30) {
                    record.deleteFromRealm()
                    LogUtils.i("lq== 不足30s deleteFromRealm")
                } else {
                    if (hrSum == 0 || hrCount == 0) {
                        LogUtils.i("lq== sum is 0")
                        // Leaves saveAverageHr from inside the inline let, with avgHr and
                        // measureDuration unset, for example when every sample was 0 or 255.
                        return
                    }
                    // For example, 290 / 2 = 145.0 gives 145, and 291 / 2 = 145.5 rounds up to
                    // 146.
                    val hr = (hrSum * 1.0f / hrCount).roundToInt()
                    record.avgHr = hr
                    record.measureDuration = sampleCount
                    LogUtils.i("lq== 存储记录avgHr:$hr")
                }
            } ?: LogUtils.i("lq== record is null")
    }

    private companion object {
        const val WRITE_HEART_RATE = 0x10
        const val WRITE_VOICE_DATA = 0x11
    }

    /**
     * The value travels in arg1, and only its low byte reaches the file.
     */
    fun sendHeartRate(hr: Int) {
        val message = Message().apply {
            what = WRITE_HEART_RATE
            arg1 = hr
        }
        writeHandler.sendMessage(message)
    }

    fun sendData(array: ByteArray) {
        val message = Message().apply {
            what = WRITE_VOICE_DATA
            obj = array
        }
        writeHandler.sendMessage(message)
    }
}
