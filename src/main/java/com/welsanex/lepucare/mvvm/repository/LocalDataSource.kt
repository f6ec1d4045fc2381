/*
 * Keeps the local Realm table of O2RingRecord rows in step with records returned by a server sync,
 * and reports which rows still need a file download or an upload. saveUpdateOxy is the main path.
 * In one Realm transaction it either inserts a file-less row directly or finds or creates a row,
 * then starts a type-specific file download for each row that is not deleted. Downloads run
 * asynchronously through AndroidNetworking using the shared okHttpClient. Each completion handler
 * moves to an RxJava io thread, opens its own Realm instance and marks the row downloaded.
 * Progress is announced through the LiveEventBus keys "oxy_get_data" and
 * "sync_realm_record_list_complete" and through O2RingEvent.
 */
package com.welsanex.lepucare.mvvm.repository

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.data.o2.O2Realm
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.db.realm.RealmManager
import com.welsanex.lepucare.app.BaseContext
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.util.ext.toCompactDateTime
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.v2.event.O2RingEvent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.jessyan.armscomponent.commonsdk.core.Constants.PATH
import me.jessyan.armscomponent.commonsdk.listener.ReadBleFileListener
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import okhttp3.OkHttpClient

class LocalDataSource @Inject constructor() : ILocalDataSource {
    /**
     * One client with 120-second connect, read and write timeouts, attached to every download
     * request built in this class so large record files are not cut off by default timeouts.
     */
    var okHttpClient: OkHttpClient = OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build()

    /**
     * Lists the current user's rows that are neither downloaded nor deleted, as bare RecordsBean
     * placeholders that carry only the original file name; rows whose originalFileName is null are
     * skipped.
     */
    fun queryNeedDownLoadFile(): List<SyncedOxyBean.RecordsBean> {
        val result: MutableList<SyncedOxyBean.RecordsBean> = ArrayList()
        // The field names are matched as strings against the O2RingRecord schema, so renaming a
        // schema field silently empties this query; RecordIsDeleted is compared as a long 0.
        val records: RealmResults<O2RingRecord?> = RealmManager.realmManager.o2Realm.where(O2RingRecord::class.java).equalTo("fileDownloaded", false).equalTo("RecordIsDeleted", 0L).equalTo("UserID", LoginUtil.getUserId()).findAll()
        for (record in records) {
            // Positional constructor: originalFileName fills the ninth argument, and every other
            // slot is an empty string, -1, 0 or false.
            if (record!!.originalFileName != null) result.add(SyncedOxyBean.RecordsBean("", "", "", "", "", "", -1, 0, record.originalFileName, "", -1, -1, -1, "", "", "", "", "", false, ""))
        }
        LogUtils.i("queryNeedDownLoadFile====" + result.size)
        return result
    }

    /**
     * Returns the current user's downloaded rows whose IsUploadService is not "1". copyFromRealm
     * detaches them first, so the returned objects stay readable after realm.close() on the next
     * line and off the IO dispatcher.
     */
    suspend fun queryOxyNeedUploadEcg(): List<O2RingRecord> = withContext(Dispatchers.IO){
        val realm = RealmManager.realmManager.o2Realm
        val o2RecordList = realm.copyFromRealm(realm.where(O2RingRecord::class.java).equalTo("UserID", LoginUtil.getUserId()).equalTo("fileDownloaded", true).notEqualTo("IsUploadService", "1").findAll())
        realm.close()
        o2RecordList
    }

    /**
     * The loop and the download dispatch both run inside a single executeTransaction, so every
     * created or changed row commits together when the lambda returns. Downloads start inside it,
     * but their completion handlers open separate Realm instances and see only committed rows.
     */
    suspend fun saveUpdateOxy(items: List<SyncedOxyBean.RecordsBean>) = withContext(Dispatchers.IO){
        val realList: MutableList<O2RingRecord> = ArrayList()
        // Counts every item, including those that leave the loop early, so index == items.size
        // marks the last item. Example: with 3 items where the third is a file-less type 36, index
        // reaches 3 inside that branch and "oxy_get_data" is posted there.
        var index = 0
        val realm = RealmManager.realmManager.o2Realm
        realm.executeTransaction {
            items.forEach {
                synchronized(index) {
                    index++
                }
                // Type 36 with additionalDevice 0 and no fileUrl is stored directly with no
                // download; with a fileUrl it is only logged and then falls through to the generic
                // path below.
                if (it.oxygenDataType == 36 && it.additionalDevice == 0) {
                    if (it.fileUrl.isEmpty()) {
                        w20OxySaveUpdateOxy(it, realm)
                        if (index == items.size) LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                        return@forEach
                    } else LogUtils.i("W20数据", it)
                }
                // Type 47 follows the same rule but does not check additionalDevice; with a
                // fileUrl it falls through and is later downloaded into RECORD_DIR_TYPE_47.
                if (it.oxygenDataType == 47) {
                    if (it.fileUrl.isEmpty()) {
                        checkmeProOxySaveUpdateOxy(it, realm)
                        if (index == items.size) LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                        return@forEach
                    } else LogUtils.i("CHECK_PRO", it)
                }
                var oxyFileName: String
                // Builds the lookup key from the last 18 characters, cut at the first '.'.
                // Example: "abcd12345678901234.dat" (22 chars) gives substring(4, 18) =
                // "12345678901234". Names of 18 characters or fewer are used whole. A longer name
                // whose first '.' lies before index length-18, or which has no '.', makes
                // substring throw and aborts the transaction.
                if (it.originalFileName.length > 18) oxyFileName = it.originalFileName.substring(it.originalFileName.length - 18, it.originalFileName.indexOf(".")) else oxyFileName = it.originalFileName
                LogUtils.i("str=====$oxyFileName")

                // Matches on the derived fileName and the logged-in user. A row that is already
                // downloaded is skipped entirely: it is not queued and its upload flag is left
                // unchanged.
                val realTest = realm.where(O2RingRecord::class.java).equalTo("fileName", oxyFileName).equalTo("UserID", LoginUtil.getUserId()).findFirst()
                val recordNumber: Number?
                val record: O2RingRecord

                if (realTest != null) {
                    if (realTest.isFileDownloaded) return@forEach
                    else record = realTest
                } else {
                    // New primary key = current max id + 1, or 1 when the table is empty. Queries
                    // inside the write transaction see rows created earlier in it, so after a max
                    // of 41, successive new items get 42, 43 and so on.
                    recordNumber = realm.where(O2RingRecord::class.java).max("id")
                    val i = (recordNumber?.toInt() ?: 0) + 1
                    record = realm.createObject(O2RingRecord::class.java, i)
                    // Only newly created rows go through SyncedOxyBean.converter; a reused
                    // undownloaded row keeps its stored fields.
                    SyncedOxyBean.converter(record, it)
                }

                // Set on both reused and new rows before the deleted check, so deleted rows get
                // the same upload flag.
                record.isUploadService = Const.flagEnabledText
                // Only rows with recordIsDeleted 0 are downloaded. Deleted rows are marked
                // downloaded without fetching, so later syncs skip them at the isFileDownloaded
                // check above.
                if (record.recordIsDeleted == 0) realList.add(record)
                else {
                    record.isFileDownloaded = true
                    LogUtils.i("已经删除:", record.originalFileName)
                }
            }
            LogUtils.i("realList", realList.size)
            // Dispatch by oxyDataType: 15 to download60fwFile, 38 to downloadPf10awFile, 23 to
            // downloadPod1wFile, 16 to downloadPc102File, 47 to the path-based downloadOxyFile.
            // All other types go to the record-based downloadOxyFile. The path-based variants pass
            // oximeterID, which their completion handlers use to find the row again.
            for (value in realList) {
                if (value.oxyDataType == 15) {
                    download60fwFile(value.fileUrl, value.originalFileName, value.oximeterID)
                } else if (value.oxyDataType == 38) {
                    downloadPf10awFile(value.fileUrl, value.originalFileName, value.oximeterID)
                } else if (value.oxyDataType == 23) {
                    downloadPod1wFile(value.fileUrl, value.originalFileName, value.oximeterID)
                } else if (value.oxyDataType == 16) {
                    downloadPc102File(value.fileUrl, value.originalFileName, value.oximeterID)
                } else if (value.oxyDataType == 47) downloadOxyFile(value.fileUrl, value.originalFileName, value.oximeterID, PATH.RECORD_DIR_TYPE_47)
                else if (value.oxyDataType != 34 && value.oxyDataType != 20 && value.oxyDataType != 24 && value.oxyDataType != 22) downloadOxyFile(realm.copyFromRealm(value))
                else downloadOxyFile(realm.copyFromRealm(value))
            }

            // index is incremented once per item before any early return, so here it equals
            // items.size (0 for an empty list) and this post fires on every call.
            if (index == items.size) LiveEventBus.get<Boolean>("oxy_get_data").post(true)
            LogUtils.i("同步血氧完成")
            // Posted from inside the transaction, so these events mean the rows were queued, not
            // that any download has finished.
            LiveEventBus.get<Boolean>("sync_realm_record_list_complete").post(true)
            O2RingEvent.post("sync_realm_record_list_complete")
            // 设置血氧同步时间
            SPTool.setO2ringSendTime()
        }

        // Closed only after executeTransaction has committed.
        realm.close()
    }

    /**
     * Insert-only path for file-less type 47 records. The key is the compact form of measureTime.
     * The lookup uses the bean's accountId as UserID, while the new row's originalFileName is
     * prefixed with LoginUtil.getUserId(). An existing match leaves everything unchanged. The new
     * row is marked downloaded at once because there is no file to fetch, and
     * SyncedOxyBean.w20Converter runs last with the row and the bean.
     */
    private fun checkmeProOxySaveUpdateOxy(it: SyncedOxyBean.RecordsBean, realm: Realm) {
        val str: String = toCompactDateTime(it.measureTime)
        val realTest = realm.where(O2RingRecord::class.java).equalTo("fileName", str).equalTo("UserID", it.accountId).findFirst()
        if (realTest != null) return
        val recordNumber: Number? = realm.where(O2RingRecord::class.java).max("id")
        val i = (recordNumber?.toInt() ?: 0) + 1
        val record: O2RingRecord = realm.createObject(O2RingRecord::class.java, i)
        record.isFileDownloaded = true
        record.isUploadService = Const.flagEnabledText
        record.originalFileName = LoginUtil.getUserId() + str
        record.fileName = str
        SyncedOxyBean.w20Converter(record, it)
    }

    /**
     * Same body as checkmeProOxySaveUpdateOxy, used for file-less type 36 records: it creates a
     * row keyed by the compact measure time and marks it downloaded and flagged with
     * Const.flagEnabledText, or does nothing if a matching row exists.
     */
    private fun w20OxySaveUpdateOxy(it: SyncedOxyBean.RecordsBean, realm: Realm) {
        val str: String = toCompactDateTime(it.measureTime)
        // This lookup compares fileName with the compact time, and accountId with
        // UserID.
        val realTest = realm.where(O2RingRecord::class.java).equalTo("fileName", str).equalTo("UserID", it.accountId).findFirst()
        if (realTest != null) return
        // Same max-id-plus-one key scheme as in saveUpdateOxy, valid only because it runs inside
        // that transaction.
        val recordNumber: Number? = realm.where(O2RingRecord::class.java).max("id")
        val i = (recordNumber?.toInt() ?: 0) + 1
        val record: O2RingRecord = realm.createObject(O2RingRecord::class.java, i)
        record.isFileDownloaded = true
        record.isUploadService = Const.flagEnabledText
        record.originalFileName = LoginUtil.getUserId() + str
        record.fileName = str
        SyncedOxyBean.w20Converter(record, it)
    }

    /**
     * Handles a detached record whose type has no dedicated downloader. The directory is chosen by
     * oxyDataType; types 20, 36 and any unlisted type share O2_FILE_DIR. Unlike the path-based
     * variants, it always downloads without checking for an existing file, and it never sets
     * isFileDownloaded itself.
     */
    private fun downloadOxyFile(validRecord: O2RingRecord?) {
        val mFinalFilePath: String =
                if (validRecord!!.oxyDataType == 20) PATH.O2_FILE_DIR
                else if (validRecord.oxyDataType == 24) PATH.BABY_O2_S2_DIR
                else if (validRecord.oxyDataType == 22) PATH.OXYFIT_DIR
                else if (validRecord.oxyDataType == 34) PATH.CHECKME_O2_DIR
                else if (validRecord.oxyDataType == 37) PATH.NIGHT_BELL_DIR
                else if (validRecord.oxyDataType == 36) PATH.O2_FILE_DIR
                else PATH.O2_FILE_DIR

        // The progress listener is a no-op. The "downloadDat" tag groups these requests apart from
        // the "downloadOxyDat" ones below.
        AndroidNetworking.download(validRecord.fileUrl, mFinalFilePath, validRecord.originalFileName).setTag("downloadDat").setOkHttpClient(okHttpClient).setPriority(Priority.MEDIUM).build().setDownloadProgressListener { _, _ -> }
                .startDownload(object : DownloadListener {
                    // A failure is only logged; no Realm state changes, so the row keeps its
                    // undownloaded state.
                    override fun onError(anError: ANError) {
                        LogUtils.i("下载出错", validRecord.originalFileName)
                    }

                    override fun onDownloadComplete() {
                        // Observable.just(0) only moves the file read and parsing onto an io
                        // thread; the emitted 0 is ignored.
                        Observable.just(0).observeOn(Schedulers.io()).subscribe {
                            // The file is read back from directory + name, which matches the
                            // download target only if each PATH directory constant ends with a
                            // separator.
                            val data = FileIOUtils.readFile2BytesByStream(mFinalFilePath + validRecord.originalFileName)
                            // 保存数据
                            saveDownloadedOxyData(data)
                        }
                    }

                    private fun saveDownloadedOxyData(data: ByteArray) {
                        // Parsing and storing are delegated to O2Realm.saveHttpData with the
                        // detached record and the current user id. Success posts "oxy_get_data".
                        // Error code -8 is logged, and any other error code is dropped silently.
                        O2Realm.saveHttpData(BaseContext.getInstance()!!, LoginUtil.getUserId(), validRecord, data, Const.flagEnabledText, object : ReadBleFileListener {
                            override fun onBleReadSuccess(fileName: String, fileType: Byte, fileBuf: ByteArray) {
                                LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                            }

                            override fun onReadFailed(fileName: String, fileType: Byte, errCode: Byte) {
                                if (errCode.toInt() == -8) {
                                    LogUtils.i("文件损坏，不保存")
                                }
                            }
                        })
                    }
                })
    }

    /**
     * If the file already exists at path + name, the download is skipped and the row found by
     * OximeterID is flagged as downloaded. Otherwise the file is fetched and the flag is set when
     * it completes.
     */
    private fun downloadOxyFile(oxyFileUrl: String, originalFileName: String, id: String, path: String) {
        val file = File(path + originalFileName)
        if (!file.exists()) {
            if (file.exists()) file.delete()
            AndroidNetworking.download(oxyFileUrl, path, originalFileName).setTag("downloadOxyDat").setOkHttpClient(okHttpClient).setPriority(Priority.MEDIUM).build()
                    .setDownloadProgressListener { _, _ -> }
                    .startDownload(object : DownloadListener {
                        // Only logs; the row stays undownloaded and is listed again by
                        // queryNeedDownLoadFile.
                        override fun onError(anError: ANError) {
                            LogUtils.i("lq--下载出错", "$originalFileName.oxy")
                        }

                        override fun onDownloadComplete() {
                            // integer is the 0 from just(0); it is passed along but never read.
                            Observable.just(0).observeOn(Schedulers.io()).subscribe { integer -> notifyDownloadSuccess(path, originalFileName, id, integer) }
                        }

                        private fun notifyDownloadSuccess(path: String, originalFileName: String, id: String, integer: Int?) {
                            LogUtils.i("lq--下载成功", path + originalFileName)
                            val mRealm = RealmManager.realmManager.o2Realm
                            // A fresh Realm instance is needed because this runs on an io thread.
                            // executeTransaction commits the flag, and the instance is closed
                            // right after.
                            mRealm.executeTransaction { realm -> markRecordDownloaded(id, realm) }
                            mRealm.close()
                        }

                        private fun markRecordDownloaded(id: String, realm: Realm) {
                            // Looks up by OximeterID alone, without the user, and takes the first
                            // match. With no match nothing is flagged and no event is posted.
                            val result = realm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
                            if (result != null) {
                                LogUtils.i("lq--", "$id 设置下载完成")
                                result.isFileDownloaded = true
                                LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                            }
                        }
                    })
        } else {
            // Same OximeterID lookup as the completion handler, on a fresh instance.
            val mRealm = RealmManager.realmManager.o2Realm
            val result: O2RingRecord? = mRealm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
            result?.isFileDownloaded = true
            mRealm.close()
        }
    }

    /**
     * Same flow as the path-based downloadOxyFile, fixed to RECORD_DIR_TYPE_23 for both the
     * existence check and the download target.
     */
    private fun downloadPod1wFile(oxyFileUrl: String, originalFileName: String, id: String) {
        val path = PATH.RECORD_DIR_TYPE_23
        val file = File(path + originalFileName)
        if (!file.exists()) {
            if (file.exists()) file.delete()
            AndroidNetworking.download(oxyFileUrl, path, originalFileName).setTag("downloadOxyDat").setOkHttpClient(okHttpClient).setPriority(Priority.MEDIUM).build()
                    .setDownloadProgressListener { _, _ -> }
                    .startDownload(object : DownloadListener {
                        override fun onError(anError: ANError) {
                            LogUtils.i("lq--下载出错", "$originalFileName.oxy")
                        }

                        override fun onDownloadComplete() {
                            Observable.just(0).observeOn(Schedulers.io()).subscribe { integer -> notifyDownloadSuccess(originalFileName, id, integer) }
                        }

                        private fun notifyDownloadSuccess(originalFileName: String, id: String, integer: Int?) {
                            LogUtils.i("lq--下载成功", PATH.RECORD_DIR_TYPE_23 + originalFileName)
                            val mRealm = RealmManager.realmManager.o2Realm
                            mRealm.executeTransaction { realm -> markRecordDownloaded(id, realm) }
                            mRealm.close()
                        }

                        private fun markRecordDownloaded(id: String, realm: Realm) {
                            val result = realm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
                            if (result != null) {
                                LogUtils.i("lq--", "$id 设置下载完成")
                                result.isFileDownloaded = true
                                LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                            }
                        }
                    })
        } else {
            val mRealm = RealmManager.realmManager.o2Realm
            val result: O2RingRecord? = mRealm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
            result?.isFileDownloaded = true
            mRealm.close()
        }
    }

    /**
     * The existence check uses RecordUtil.getWFile while the download target is PATH.pc60fwPath.
     * The skip only takes effect when both resolve to the same file.
     */
    private fun download60fwFile(oxyFileUrl: String, originalFileName: String, id: String) {
        val file: File = RecordUtil.getWFile(originalFileName)
        if (!file.exists()) {
            if (file.exists()) file.delete()
            AndroidNetworking.download(oxyFileUrl, PATH.pc60fwPath, originalFileName).setTag("downloadOxyDat").setOkHttpClient(okHttpClient).setPriority(Priority.MEDIUM).build()
                    .setDownloadProgressListener { _, _ -> }
                    .startDownload(object : DownloadListener {
                        override fun onError(anError: ANError) {
                            LogUtils.i("lq--下载出错", "$originalFileName.oxy")
                        }

                        override fun onDownloadComplete() {
                            Observable.just(0).observeOn(Schedulers.io()).subscribe { integer -> notifyDownloadSuccess(originalFileName, id, integer) }
                        }

                        private fun notifyDownloadSuccess(originalFileName: String, id: String, integer: Int?) {
                            LogUtils.i("lq--下载成功", PATH.pc60fwPath + originalFileName)
                            val mRealm = RealmManager.realmManager.o2Realm
                            mRealm.executeTransaction { realm -> markRecordDownloaded(id, realm) }
                            mRealm.close()
                        }

                        private fun markRecordDownloaded(id: String, realm: Realm) {
                            val result = realm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
                            if (result != null) {
                                LogUtils.i("lq--", "$id 设置下载完成")
                                result.isFileDownloaded = true
                                LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                            }
                        }
                    })
        } else {
            val mRealm = RealmManager.realmManager.o2Realm
            val result: O2RingRecord? = mRealm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
            result?.isFileDownloaded = true
            mRealm.close()
        }
    }

    /**
     * Same flow with RecordUtil.getSFile for the existence check and PATH.pc102Path as the target;
     * both must name the same file for an existing copy to be recognised.
     */
    private fun downloadPc102File(oxyFileUrl: String, originalFileName: String, id: String) {
        val file: File = RecordUtil.getSFile(originalFileName)
        if (!file.exists()) {
            if (file.exists()) file.delete()
            AndroidNetworking.download(oxyFileUrl, PATH.pc102Path, originalFileName).setTag("downloadOxyDat").setOkHttpClient(okHttpClient).setPriority(Priority.MEDIUM).build()
                    .setDownloadProgressListener { _, _ -> }
                    .startDownload(object : DownloadListener {
                        override fun onError(anError: ANError) {
                            LogUtils.i("lq--下载出错", "$originalFileName.oxy")
                        }

                        override fun onDownloadComplete() {
                            Observable.just(0).observeOn(Schedulers.io()).subscribe { integer -> notifyDownloadSuccess(originalFileName, id, integer) }
                        }

                        private fun notifyDownloadSuccess(originalFileName: String, id: String, integer: Int?) {
                            LogUtils.i("lq--下载成功", PATH.pc102Path + originalFileName)
                            val mRealm = RealmManager.realmManager.o2Realm
                            mRealm.executeTransaction { realm -> markRecordDownloaded(id, realm) }
                            mRealm.close()
                        }

                        private fun markRecordDownloaded(id: String, realm: Realm) {
                            val result = realm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
                            if (result != null) {
                                LogUtils.i("lq--", "$id 设置下载完成")
                                result.isFileDownloaded = true
                                LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                            }
                        }
                    })
        } else {
            val mRealm = RealmManager.realmManager.o2Realm
            val result: O2RingRecord? = mRealm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
            result?.isFileDownloaded = true
            mRealm.close()
        }
    }

    /**
     * Same flow with RecordUtil.getVFile for the check and PATH.RECORD_DIR_TYPE_38 as the target.
     * On success, or when the file is already present, the row found by OximeterID is marked
     * downloaded.
     */
    private fun downloadPf10awFile(oxyFileUrl: String, originalFileName: String, id: String) {
        val file: File = RecordUtil.getVFile(originalFileName)
        if (!file.exists()) {
            if (file.exists()) file.delete()
            AndroidNetworking.download(oxyFileUrl, PATH.RECORD_DIR_TYPE_38, originalFileName).setTag("downloadOxyDat").setOkHttpClient(okHttpClient).setPriority(Priority.MEDIUM).build()
                    .setDownloadProgressListener { _, _ -> }
                    .startDownload(object : DownloadListener {
                        override fun onError(anError: ANError) {
                            LogUtils.i("lq--下载出错", "$originalFileName.oxy")
                        }

                        override fun onDownloadComplete() {
                            Observable.just(0).observeOn(Schedulers.io()).subscribe { integer -> notifyDownloadSuccess(originalFileName, id, integer) }
                        }

                        private fun notifyDownloadSuccess(originalFileName: String, id: String, integer: Int?) {
                            LogUtils.i("lq--下载成功", PATH.RECORD_DIR_TYPE_38 + originalFileName)
                            val mRealm = RealmManager.realmManager.o2Realm
                            mRealm.executeTransaction { realm -> markRecordDownloaded(id, realm) }
                            mRealm.close()
                        }

                        private fun markRecordDownloaded(id: String, realm: Realm) {
                            val result = realm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
                            if (result != null) {
                                LogUtils.i("lq--", "$id 设置下载完成")
                                result.isFileDownloaded = true
                                LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                            }
                        }
                    })
        } else {
            val mRealm = RealmManager.realmManager.o2Realm
            val result: O2RingRecord? = mRealm.where(O2RingRecord::class.java).equalTo("OximeterID", id).findFirst()
            result?.isFileDownloaded = true
            mRealm.close()
        }
    }
}
