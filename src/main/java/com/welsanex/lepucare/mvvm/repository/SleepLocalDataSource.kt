/*
 * Keeps synced watch sleep records in the local Realm database and fetches their sleep files into
 * the app's external files folder. saveUpdateWatchSleep writes one batch of synced records in a
 * single transaction. Depending on the data type, it only stores the row, starts downloadOxyleep,
 * or starts the two-step chain downloadLastSleep then downloadSleep, which fetches a night's
 * trimmed and full files. Download callbacks find the matching row by user ID and test time, mark
 * it downloaded and uploaded, and post LiveEventBus events so listeners can reload. Each download
 * method checks its file name with isWithinDir before building a path from it.
 */
package com.welsanex.lepucare.mvvm.repository

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils
import com.welsanex.lepucare.ble.data.sync.ProtoBufSleepHandler
import com.welsanex.lepucare.ble.util.DateUtil
import com.welsanex.lepucare.ble.util.JsonUtils
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.data.SynceWatchSleepBean
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.WatchSleepRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepLocalDataSource @Inject constructor() : ILocalDataSource {
    /**
     * Shared by every download this class starts; connect, read and write may each wait up to 120
     * seconds.
     */
    var okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(120, TimeUnit.SECONDS)//设置连接超时时间
        .readTimeout(120, TimeUnit.SECONDS)//设置读取超时时间
        .writeTimeout(120, TimeUnit.SECONDS)//设置写入超时时间
        .build()

    /**
     * Downloads an oximeter-type night's single file straight into the sleep root, with no date
     * subfolder, and on success marks the matching row; a blank name does nothing.
     */
    fun downloadOxyleep(watchSleepRecord: WatchSleepRecord) {
        val fileName = watchSleepRecord.fileName
        if (fileName.isNullOrBlank()) return
        val file = File(ProtoBufSleepSqlUtils.rootPath+"/lepucare/sleep/")
        // Rejects names that resolve outside the sleep folder, e.g. "../x" canonicalises to the
        // folder's parent, so nothing is downloaded.
        if (!isWithinDir(file, File(file, fileName))) return
        AndroidNetworking.download(watchSleepRecord.filePath, file.absolutePath, watchSleepRecord.fileName)
            .setTag("downloadSleepFile")
            .setOkHttpClient(okHttpClient)
            .setPriority(Priority.MEDIUM)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes -> }
            .startDownload(object :
                DownloadListener {
                // A failed download is ignored: the row stays unmarked and no event is posted.
                override fun onError(anError: ANError) {
                }

                override fun onDownloadComplete() {
                    // Opens its own Realm for the callback and closes it afterwards; the event is
                    // posted only after the write has committed.
                    val realm = Constant.getRealm()
                    realm.executeTransaction {
                        val first = it.where(WatchSleepRecord::class.java)
                            .equalTo("UserID", watchSleepRecord.userID)
                            .equalTo("testTime",watchSleepRecord.testTime)
                            .findFirst()
                        // If no row matches, nothing is written, but the completion event below
                        // still fires.
                        first?.apply {
                            isDownload = true
                            isUpload = true
                            it.insertOrUpdate(this)
                        }
                    }
                    realm.close()
                    LiveEventBus.get<Boolean>("sync_sleep_Complete").post(true)
                }
            })
    }

    /**
     * First step of the watch-night chain: makes sure the trimmed file named lastFileName exists
     * in its date folder, downloading it from lastFileKey if absent, then hands over to
     * downloadSleep.
     */
    fun downloadLastSleep(watchSleepRecord: WatchSleepRecord) {
        val lastFileName = watchSleepRecord.lastFileName
        // A non-blank name with fewer than six "-"-separated fields makes the subList call below
        // throw IndexOutOfBoundsException.
        if (lastFileName.isNullOrBlank()) return
        // The subfolder is the file's date, the fourth to sixth "-"-separated fields of the name
        // (uid-<id>-date-<yyyy-MM-dd>-source-<device>), where the night is read from.
        val dirName = watchSleepRecord.lastFileName.split("-").subList(3, 6).joinToString("-")
        val rootPath = PathUtils.getExternalAppFilesPath()
        val file = File(rootPath+"/lepucare/sleep/${dirName}/")
        // The sleep root, not the date folder, is the base, so a name may not climb above the
        // root.
        if (!isWithinDir(File(rootPath + "/lepucare/sleep/"), File(file, lastFileName))) return
        val isExist = File(file, watchSleepRecord.lastFileName).exists()
        if (isExist) {//存在精简版的文件
            // Runs on the caller's thread, so when reached from saveUpdateWatchSleep it stays
            // inside that open transaction.
            downloadSleep(watchSleepRecord)
        } else {
            AndroidNetworking.download(
                watchSleepRecord.lastFileKey,
                file.absolutePath,
                watchSleepRecord.lastFileName
            )
                .setTag("downloadSleepFile")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener { bytesDownloaded, totalBytes -> }
                .startDownload(object :
                    DownloadListener {
                    // On failure the chain stops here and downloadSleep is never called.
                    override fun onError(anError: ANError) {
                    }

                    override fun onDownloadComplete() {
                        downloadSleep(watchSleepRecord)
                    }

                })
        }
    }

    /**
     * Second step: if the full file is already in its date folder, only marks the row; otherwise
     * downloads it from filePath and converts the night.
     */
    fun downloadSleep(watchSleepRecord: WatchSleepRecord) {
        val fileName = watchSleepRecord.fileName
        if (fileName.isNullOrBlank()) return
        val dirName = watchSleepRecord.fileName.split("-").subList(3, 6).joinToString("-")
        val rootPath = PathUtils.getExternalAppFilesPath()
        val file = File(rootPath+"/lepucare/sleep/${dirName}/")
        if (!isWithinDir(File(rootPath + "/lepucare/sleep/"), File(file, fileName))) return
        val isExist = File(file, watchSleepRecord.fileName).exists()
        if (isExist) {//存在完整版的文件
            val realm = Constant.getRealm()
            // saveUpdateWatchSleep gets here inside its own transaction on this thread, and Realm has no nested
            // transactions: the record is then marked in that one.
            val mark = Realm.Transaction {
                val first = it.where(WatchSleepRecord::class.java)
                    .equalTo("UserID", watchSleepRecord.userID)
                    .equalTo("testTime",watchSleepRecord.testTime)
                    .findFirst()
                first?.apply {
                    isDownload = true
                    isUpload = true
                    it.insertOrUpdate(this)
                }
            }
            // Example: reached from saveUpdateWatchSleep, isInTransaction is true and mark runs in
            // the open transaction; reached from a download callback, it is false and a new
            // transaction is opened and committed.
            if (realm.isInTransaction) mark.execute(realm) else realm.executeTransaction(mark)
            realm.close()
            return
        }
        AndroidNetworking.download(watchSleepRecord.filePath, file.absolutePath, watchSleepRecord.fileName)
            .setTag("downloadSleepFile")
            .setOkHttpClient(okHttpClient)
            .setPriority(Priority.MEDIUM)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes -> }
            .startDownload(object :
                DownloadListener {
                override fun onError(anError: ANError) {
                }

                // Unlike the already-present branch, this callback does not itself set isDownload
                // or isUpload on the row.
                override fun onDownloadComplete() {
                    // Example: if time falls on the 5th, oldtime is the 5th's date string and
                    // dateU moves to the 4th, so the trimmed file is read from the 4th's folder
                    // and the full file from the 5th's.
                    val dateU = DateUtil(watchSleepRecord.time, false)
                    val oldtime = dateU.getDateString()
                    // 前一天的目录存放精简版文件
                    dateU.addDay(-1)
                    // Paths are relative to the sleep root; a null result skips conversion, but
                    // both events below are still posted.
                    val memberSleep =
                        ProtoBufSleepSqlUtils.getMemberSleep("/lepucare/sleep/${dateU.getDateString()}/${watchSleepRecord.lastFileName}",
                            "/lepucare/sleep/${oldtime}/${watchSleepRecord.fileName}",
                            DateUtil(watchSleepRecord.time, false),
                            watchSleepRecord.deviceName,
                            watchSleepRecord.fileName,
                            watchSleepRecord.lastFileName,
                            watchSleepRecord.userID)

                    // Conversion and the "sync_sleep_Conversion" event happen only after a fresh
                    // download of the full file. Download errors are dropped silently. Once the
                    // night is kept, the sleep list reloads, as after an oximeter night's download.
                    memberSleep?.let { ProtoBufSleepHandler.localSleepDataToSleepFinal(it, oldtime, watchSleepRecord.fileName) }
                    LiveEventBus.get<Any>("sync_sleep_Conversion").post(true)
                    LiveEventBus.get<Boolean>("sync_sleep_Complete").post(true)
                }

            })
    }

    /**
     * Compares canonical paths, which resolve ".."; the trailing separator stops a sibling such as
     * "sleep2" from matching the base "sleep".
     */
    private fun isWithinDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath + File.separator
        return target.canonicalPath.startsWith(basePath)
    }

    /**
     *编辑 WatchSleep 的更新状态
     * 根据时间
     * */
    fun editWatchSleepUpdataState(time: Long) {
        val realm = Constant.getRealm()
        // Matches on the time field, not testTime, for the logged-in user and only rows still
        // flagged not uploaded; at most the first match changes, and no match leaves the database
        // untouched.
        val first = realm.where(WatchSleepRecord::class.java)
            .equalTo("UserID", LoginUtil.getUserId())
            .equalTo("time",time)
            .equalTo("isUpload",false)
            .findFirst()
        first?.apply {
            // The query runs outside the transaction; the managed object it found is changed
            // inside it.
            realm.executeTransaction {
                isUpload = true
                it.insertOrUpdate(this)
            }
        }

        realm.close()
    }

    /**
     * 查询没有下载完成的睡眠 notDown
     * withContext 相当于asycn+await
     * */
    suspend fun queryNotDownSleep(): List<WatchSleepRecord>? {
        // Assigned inside the block before the function returns, so the result is a list, empty
        // when nothing matches.
        var records: List<WatchSleepRecord>? = null
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // copyFromRealm detaches the rows so callers can read them after realm.close() below;
            // matches the current user's rows missing either lastFileKey or filePath.
            records = realm.copyFromRealm(
                realm.where(WatchSleepRecord::class.java)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .beginGroup()
                    .isEmpty("lastFileKey")
                    .or()
                    .isEmpty("filePath")
                    .endGroup()
                    .findAll()
            )
            realm.close()
        }
        return records
    }

    /**
     * 保存更新手表睡眠数据
     * */
    suspend fun saveUpdateWatchSleep(list: List<SynceWatchSleepBean.Record>) = withContext(Dispatchers.IO) {
        val realm = Constant.getRealm()
        // All records share one transaction, so an exception rolls back the whole list; download
        // callbacks fire later and use their own Realm.
        realm.executeTransaction {
            for (record in list) {
                //本地数据转换成数据库数据
                val watchSleepRecord = DataIsolationManager.toWatchSleepRecord(record)
                LogUtils.i("sleeeep:$watchSleepRecord")
                // Rows are matched by user ID and test time, the same key the download callbacks
                // use.
                val local = it.where(WatchSleepRecord::class.java)
                    .equalTo("UserID", watchSleepRecord.userID)
                    .equalTo("testTime",watchSleepRecord.testTime)
                    .findFirst()
                if (local == null) {//本地数据库没睡眠数据
                    when (record.dataType) {
                        // Type 36 has no file to fetch here: the row is only stored, flagged as
                        // uploaded.
                        36 -> {
                            LogUtils.i("sleeeep:insertOrUpdate")
                            watchSleepRecord.isUpload = true
                            it.insertOrUpdate(watchSleepRecord)
                        }
                        // Types 37, 9, 45, 34 and 50 all take the same path: store the row, then
                        // fetch its single file with downloadOxyleep.
                        37 -> {
                            watchSleepRecord.isUpload = true
                            it.insertOrUpdate(watchSleepRecord);
                            downloadOxyleep (watchSleepRecord);
                        }
                        9 -> {
                            watchSleepRecord.isUpload = true
                            it.insertOrUpdate(watchSleepRecord);
                            downloadOxyleep (watchSleepRecord);
                        }
                        45 -> {
                            watchSleepRecord.isUpload = true
                            it.insertOrUpdate(watchSleepRecord);
                            downloadOxyleep (watchSleepRecord);

                        }
                        34 -> {
                            watchSleepRecord.isUpload = true
                            it.insertOrUpdate(watchSleepRecord);
                            downloadOxyleep (watchSleepRecord);

                        }
                        50 -> {
                            watchSleepRecord.isUpload = true
                            it.insertOrUpdate(watchSleepRecord);
                            downloadOxyleep (watchSleepRecord);

                        }
                        else -> {
                            // Any other type is not inserted here; only the trimmed-then-full file
                            // chain starts, and it runs synchronously inside this transaction when
                            // the files already exist.
                            downloadLastSleep(watchSleepRecord)
                        }
                    }
                } else {//本地数据库有数据：更新
                    // For a row already present, only type 36 is rewritten from the server record;
                    // every other type is left as is and downloads nothing.
                    when (record.dataType) {
                        36 -> {
                            LogUtils.i("sleeeep:insertOrUpdate")
                            val sleepRecord = DataIsolationManager.updateWatchSleepRecord(record, local)
                            it.insertOrUpdate(sleepRecord)
                        }

                    }
                }
            }
        }
        realm.close()
    }
}
