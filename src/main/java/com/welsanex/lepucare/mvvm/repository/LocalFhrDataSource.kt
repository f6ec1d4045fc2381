/*
 * Keeps local Realm FhrRecord rows of device type 17 in step with the server. saveFhrLocal creates
 * rows for server records that are missing and passes every record that still lacks a file to
 * download. download fetches the heart-rate and audio files into their own directories and sets a
 * per-row flag as each one finishes; the second flag to be set posts true on "sync_fhr_data".
 * queryNeedUploadFhr picks rows that have not been uploaded, and updateLocalFhrData marks a row
 * uploaded after the server replies. All downloads share one OkHttpClient.
 */
package com.welsanex.lepucare.mvvm.repository

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.mvp.model.entity.FhrListResponse
import com.welsanex.lepucare.mvp.model.entity.FhrUploadResponseBean
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.model.FhrRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.jessyan.armscomponent.commonsdk.core.Constants.PATH
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocalFhrDataSource @Inject constructor() : ILocalDataSource {
    /**
     * Shared by every download request in this class, with 120-second connect, read and write
     * timeouts, built once in init.
     */
    var okHttpClient: OkHttpClient

    init {
        okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 从服务器下载数据到本地
     */
    fun download(downloadList: List<FhrListResponse.Record>) {
        // Both local files share one base name: fileName cut at its first dot, plus ".dat". For
        // example, "abc.dat" gives "abc", so the paths checked are FHR_HR_DIR + "abc.dat" and
        // FHR_AUDIO_DIR + "abc.dat". An empty fileName gives the base "".
        downloadList.forEach { data ->
            val fileNameNoSuffix = if (data.fileName.isNotEmpty()) {
                val index: Int = data.fileName.indexOf(".")
                data.fileName.substring(0, index)
            } else {
                ""
            }

            val fileNameHr: String = PATH.FHR_HR_DIR + fileNameNoSuffix + ".dat"
            val fileNameVoice: String = PATH.FHR_AUDIO_DIR + fileNameNoSuffix + ".dat"
            val hrFile = File(fileNameHr)
            val voiceFile = File(fileNameVoice)

            // If the file is already present, no request is made and this call does not set the
            // row's downloaded flag.
            if (!hrFile.exists()) {
                // 下载胎心率文件
                LogUtils.i("lq==", "从服务器下载胎心率文件：", data.fhrFilePath)
                // The file is saved under data.fileName as given. It lands on the path checked
                // above only when fileName is the base plus ".dat". isInsideDir keeps a fileName
                // such as "../x" from writing outside the directory.
                if (data.fhrFilePath != null && isInsideDir(PATH.FHR_HR_DIR, data.fileName)) {
                    AndroidNetworking.download(data.fhrFilePath.orEmpty(), PATH.FHR_HR_DIR, data.fileName)
                        .setOkHttpClient(okHttpClient)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .setDownloadProgressListener { _, _ -> }
                        .startDownload(object : DownloadListener {
                            override fun onDownloadComplete() {
                                LogUtils.i("lq==", "从服务器下载胎心率文件完成", data.fhrFilePath)
                                // The callback runs on the library's thread, so it opens its own
                                // Realm instance and does not reuse one from the caller. That
                                // instance is closed once the transaction ends.
                                Constant.getRealm().use { it.executeTransaction { realm1: Realm ->
                                    val record = realm1.where(FhrRecord::class.java)
                                        .equalTo("fileName", fileNameNoSuffix)
                                        .equalTo("deviceType", 17)
                                        .findFirst()
                                    record?.isHrFileDownloaded = true
                                    // Realm transactions run one at a time, so only the later of
                                    // the two completions sees both flags set. When both files
                                    // download in one call, the event is therefore posted once for
                                    // that record.
                                    if (record?.isVoiceFileDownload == true) {
                                        LiveEventBus.get<Boolean>("sync_fhr_data").post(true)
                                    }
                                } }
                            }

                            // A failed heart-rate download is ignored and its flag stays false.
                            // The audio branch below logs its failure instead.
                            override fun onError(error: ANError) {

                            }
                        })
                }
            }

            // Mirrors the heart-rate branch, but uses filePath and FHR_AUDIO_DIR and sets the
            // voice flag.
            if (!voiceFile.exists()) {
                // 音频文件下载
                LogUtils.i("lq==", "从服务器下载音频文件：", data.filePath)
                if (data.filePath != null && isInsideDir(PATH.FHR_AUDIO_DIR, data.fileName)) {
                    AndroidNetworking.download(data.filePath.orEmpty(), PATH.FHR_AUDIO_DIR, data.fileName)
                        .setOkHttpClient(okHttpClient)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .setDownloadProgressListener { _, _ -> }
                        .startDownload(object : DownloadListener {
                            override fun onDownloadComplete() {
                                LogUtils.i("lq==", "从服务器下载音频文件完成", data.filePath)
                                Constant.getRealm().use { it.executeTransaction { realm1: Realm ->
                                    val record = realm1.where(FhrRecord::class.java)
                                        .equalTo("fileName", fileNameNoSuffix)
                                        .equalTo("deviceType", 17)
                                        .findFirst()
                                    record?.isVoiceFileDownload = true
                                    if (record?.isHrFileDownloaded == true) {
                                        LiveEventBus.get<Boolean>("sync_fhr_data").post(true)
                                    }
                                } }
                            }

                            override fun onError(error: ANError) {
                                LogUtils.e("lq==", "下载胎心仪音频出错: " + error.message, data.fileName)
                            }
                        })
                }
            }
        }
    }

    /**
     * Canonicalizing both paths resolves ".." and symlinks before they are compared. The target
     * must sit strictly below base, so an empty fileName, which resolves to base itself, returns
     * false.
     */
    private fun isInsideDir(dirPath: String, fileName: String): Boolean {
        val base = File(dirPath).canonicalFile
        val target = File(base, fileName).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Returns unmanaged copies, so callers can read them after the Realm instance is closed.
     */
    suspend fun queryNeedUploadFhr(): MutableList<FhrRecord> {
        var hrRecords: MutableList<FhrRecord> = mutableListOf()
        withContext(Dispatchers.IO) {
            val realmPer: Realm = Constant.getRealm()
            // Rows with avgHr above 0 are recalculated first, in the same transaction, so the
            // second query filters on any values the recalculation changed. measureDuration
            // between 30 and 300 includes both ends.
            realmPer.executeTransaction { realm ->
                val infoRecords = realm.where(FhrRecord::class.java)
                    .equalTo("deviceType", 17)
                    .equalTo("uploadState", "0")
                    .greaterThan("avgHr", 0L) // 平均心率大于0
                    .equalTo("isDeleted", false).findAll()

                infoRecords.forEach { record ->
                    Utils.recalculateFhrRecord(record)
                }

                // 采样时长在30到300之间
                hrRecords = realmPer.copyFromRealm(
                    realmPer.where(FhrRecord::class.java)
                        .equalTo("deviceType", 17)
                        .equalTo("uploadState", "0")
                        .equalTo("isDeleted", false)
                        .between("measureDuration", 30, 300)
                        .findAll()
                )
            }
            // Closed only after the transaction, because the copies no longer depend on this
            // instance.
            realmPer.close()
        }
        return hrRecords
    }

    /**
     * Selects rows of the logged-in user whose heart-rate file flag is false, whatever the voice
     * flag holds. Each row becomes a Record with only the two URLs and fileName + ".dat" filled
     * in, so download derives the same base name again.
     */
    fun queryNotDownFhr(): MutableList<FhrListResponse.Record> {
        val hrRecords: MutableList<FhrListResponse.Record> = mutableListOf()

        val findAll = Constant.getRealm().where(FhrRecord::class.java)
            .equalTo("userId", LoginUtil.getUserId())
            .equalTo("hrFileDownloaded", false).equalTo("isDeleted", false).findAll()
        findAll.forEach { data ->
            hrRecords.add(FhrListResponse.Record(
                "", 0, "", "", data.hrFileUrl ?: "", "",
                data.fileName + ".dat",
                data.voiceFileUrl ?: "",
                "", "", 0, ""
            ))
        }
        return hrRecords
    }

    suspend fun saveFhrLocal(list: List<FhrListResponse.Record>) {

        withContext(Dispatchers.IO) {
            val hrRecords: MutableList<FhrListResponse.Record> = mutableListOf()

            val realm: Realm = Constant.getRealm()

            realm.executeTransaction { realm1: Realm ->
                list.forEach { data ->
                    // 去掉文件名中的"voice_"
                    val withoutPrefix = data.fileNameNoSuffix.replace("voice_", "")
                    // 查找本地已有的记录
                    val hrInfoRecord = realm1.where(FhrRecord::class.java)
                        .equalTo("fileName", data.fileNameNoSuffix)
                        .or()
                        .equalTo("fileName", withoutPrefix)
                        .equalTo("deviceType", 17)
                        .findFirst()

                    // A matched row is reused, and only a missing row leads to createObject below.
                    var exist = false
                    if (hrInfoRecord != null) {
                        if (hrInfoRecord.isHrFileDownloaded && hrInfoRecord.isVoiceFileDownload) {//胎心率文件和音频文件都已下载完成
                            // When both files are already flagged as downloaded, the record is
                            // left out of the download list.
                            return@forEach
                        }
                        exist = true
                    }

                    // New rows and existing but incomplete rows both go to download.
                    hrRecords.add(data)

                    if (!exist) {
                        val fileId = realm1.where(FhrRecord::class.java).max("id")
                        // The next key is the current max id plus 1. An empty table gives 1, and a
                        // max of 41 gives 42.
                        val nextId = (fileId?.toInt() ?: 0) + 1
                        val hrRecord: FhrRecord =
                            realm1.createObject(FhrRecord::class.java, nextId)
                        hrRecord.userId = data.accountId
                        hrRecord.familyID = data.memberId
                        hrRecord.deviceType = 17
                        hrRecord.fileName = data.fileNameNoSuffix
                        hrRecord.avgHr = data.avgFhr
                        hrRecord.measureDuration = data.recordingTime
                        hrRecord.setMeasureStartTime(data.measureTime)
                        hrRecord.voiceFileUrl = data.filePath ?: ""
                        hrRecord.hrFileUrl = data.fhrFilePath ?: ""
                        hrRecord.isHrFileDownloaded = false
                        hrRecord.isVoiceFileDownload = false
                        // Marked "1" so that queryNeedUploadFhr, which looks for "0", never sends
                        // server-sourced records back up.
                        hrRecord.uploadState = "1"
                        hrRecord.fileId = data.id
                        hrRecord.birthday = data.dueDate
                        hrRecord.isDeleted = false
                    }
                }
            }
            // Closed before download starts, because each download callback opens and closes its
            // own Realm instance.
            realm.close()
            // startDownload queues the requests asynchronously, so this call returns before the
            // files arrive.
            download(hrRecords)
        }
    }

    suspend fun updateLocalFhrData(data: FhrUploadResponseBean) {
        withContext(Dispatchers.IO) {
            // Uses the same first-dot cut as download. For example, "abc.dat" gives "abc".
            val fileNameNoSuffix = data.fileName.substring(0, data.fileName.indexOf("."))
            val realm: Realm = Constant.getRealm()
            LogUtils.i("lq==", "$fileNameNoSuffix 上传成功")
            LogUtils.i("fhrFilePath===" + data.fhrFilePath + "====" + data.filePath)
            // Only a row that is still "0" is updated. Once it is set to "1", a repeated response
            // for the same file finds no row and changes nothing.
            realm.executeTransaction { realm1: Realm ->
                val record = realm1.where(FhrRecord::class.java)
                    .equalTo("fileName", fileNameNoSuffix)
                    .equalTo("uploadState", "0")
                    .findFirst()
                if (record != null) {
                    record.fileId = data.id
                    record.uploadState = "1"
                    record.hrFileUrl = data.fhrFilePath
                    record.voiceFileUrl = data.filePath
                    LogUtils.i("lq==", "$fileNameNoSuffix 上传后更新本地成功")
                }
            }
            realm.close()
        }
    }
}
