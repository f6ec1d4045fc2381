/*
 * Handles local ECG record data: it downloads device recording files over HTTP, queries Realm and
 * LitePal for records that still need uploading or downloading, and builds the merged home-page
 * record list. It also writes server upload results back onto the matching records. The query
 * methods supply the pending records, and the update methods take an EcgUploadResponse, find the
 * record by file name, set its upload fields, then post "upload_data_comp" and
 * "notify_data_changed". Suspend methods move their work to Dispatchers.IO, while
 * queryNotDownloadedFiles and the update methods run on the caller's thread.
 */
package com.welsanex.lepucare.mvvm.repository

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.androidnetworking.common.Priority
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.app.BaseContext
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvp.model.AllEcgFragmentModel
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.BaseEcgRecord
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.EcgRecord
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.MarkBean
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.TH12Record
import com.evvelor.lib.duoek.model.ZxRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.v2.event.Er1Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.jessyan.armscomponent.commonsdk.core.Constants
import okhttp3.OkHttpClient
import org.litepal.LitePal
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocalEcgDataSource @Inject constructor() : ILocalDataSource {

    /**
     * 通过 fileUrl 和 rawFileName 加载数据
     * @param fileUrl 文件的 URL
     * @param rawFileName 文件名
     * @param dirPath 存放文件的目录
     * @param downloadListener 下载的监听器
     */
    fun downloadFile(fileUrl: String, rawFileName: String, dirPath: String, downloadListener: DownloadListener) {

        // All three timeouts are 120 seconds on a client built for this request alone, so a long
        // file transfer is not cut short by the default timeouts.
        val client = OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build()

        LogUtils.i("validRecord url===" + fileUrl)
        // The file is written to dirPath/rawFileName. Progress callbacks are ignored, so
        // completion and errors reach the caller only through downloadListener. The tag
        // "downloadDat" is shared with downloadTh12Record.
        AndroidNetworking.download(fileUrl, dirPath, rawFileName)
                .setTag("downloadDat")
                .setOkHttpClient(client)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener { _, _ -> }
                .startDownload(downloadListener)
    }

    /**
     * Resumes downloading th12Record.fileUrl into a file named originalFileName in the record root
     * directory, then unzips it there, marks the record downloaded and posts "sync_data". The HTTP
     * call is synchronous inside the IO context, so the coroutine waits for the transfer, but not
     * for the unzip.
     */
    suspend fun downloadTh12Record(th12Record: TH12Record) {
        withContext(Dispatchers.IO) {

            // Connect timeout is 120 seconds and read/write timeouts are 30000 seconds, so a slow
            // resumed transfer keeps going instead of failing.
            val client = OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(30000, TimeUnit.SECONDS)
                    .writeTimeout(30000, TimeUnit.SECONDS).build()

            // The directory must exist before RandomAccessFile can create the target file in it.
            val rootDirectoryForContext = RecordUtil.getRootDirectoryForContext(BaseContext.getInstance())
            if (!rootDirectoryForContext.exists()) {
                rootDirectoryForContext.mkdirs()
            }


            // 获取已下载文件

            val file = File(rootDirectoryForContext, th12Record.originalFileName)

            // File.length() returns 0 for a file that does not exist yet, so a first download asks
            // for the whole file from byte 0.
            LogUtils.i("seek============" + file.length() + "=====" + th12Record.fileUrl + "=====")

            // Without a URL the method returns before any request, file write or database change.
            if (th12Record.fileUrl == null) {
                return@withContext
            }

            // 继续下载之前的文件流
            val response: ANResponse<okhttp3.Response> = AndroidNetworking.get(th12Record.fileUrl)
                    .setTag("downloadDat")
                    .setOkHttpClient(client)
                    .addHeaders("Range", "bytes=" + file.length() + "-")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                        LogUtils.i("bytesDownloaded" + totalBytes)
                    }
                    .executeForOkHttpResponse()
            try {
                val resp = response.getResult()
                if (null != resp) {
                    val `in`: InputStream = resp.body!!.byteStream()
                    val savedFile = RandomAccessFile(file, "rw")
                    // A 200 status means the server sent the whole file instead of the requested
                    // range, so the file is truncated to avoid appending a full copy after the
                    // partial bytes. With a 206, the existing bytes stay and the seek positions
                    // writes at the end.
                    if (resp.code == 200) savedFile.setLength(0)
                    savedFile.seek(savedFile.length())
                    LogUtils.i("savedFile===" + file.length())
                    // The body is copied in 1024-byte chunks, and only when the response is
                    // successful. The close, unzip and database steps after the loop run whatever
                    // the status.
                    val bytes = ByteArray(1024)
                    var len: Int
                    if (resp.isSuccessful) {
                        while (`in`.read(bytes).also { len = it } != -1) {
                            savedFile.write(bytes, 0, len)
                        }
                    }
                    savedFile.close()
                    resp.body!!.close()
                    // The unzip runs on the RxJava io scheduler and extracts into the same root
                    // directory. The subscriber runs on the main thread once unzipFile returns
                    // without throwing, and the boolean result of unzipFile is not inspected.
                    Observable.just(0)
                            .observeOn(Schedulers.io()) // 切换线程
                            .flatMap { integer ->
                                ZipUtils.unzipFile(
                                        File(
                                                RecordUtil.getRootDirectoryForContext(BaseContext.getInstance()).absolutePath,
                                                th12Record.originalFileName).absolutePath,
                                        RecordUtil.getRootDirectoryForContext(BaseContext.getInstance()).absolutePath)
                                Observable.just(0)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ aBoolean ->
                                // 解压完成 更新数据库记录并发送同步通知
                                RealmDataManager.markTh12FileDownloaded(th12Record.fileCreateTime)
                                LiveEventBus.get<Boolean>("sync_data").post(true)
                            }, { e -> e.printStackTrace() })
                }
            } catch (e: IOException) {
                // Only IOException is caught here; any other exception from the request or the
                // file handling reaches the calling coroutine.
                e.printStackTrace()
            }

        }
    }

    /**
     * 获取心电主页面数据
     */
    suspend fun getEcgIndexData(currentFamilyId:String) : List<BaseEcgRecord>{
        // Queries every device type for the family and wraps each result in a NormalMultipleEntity
        // whose constructor number and key string are the same type code. It then picks entities
        // by EcgDataFilterBean.screenDeviceType and flattens them into list through forListData.
        // All queries run even when the filter keeps only one type.
        var list = ArrayList<BaseEcgRecord>()
        withContext(Dispatchers.IO) {

            val realm = Constant.getRealm()

            val entityEr1 = NormalMultipleEntity(3)
            val er1DataList = AllEcgFragmentModel.queryEr1Data(realm, currentFamilyId)
            entityEr1.put("3", er1DataList)

            val entityBp = NormalMultipleEntity(6)
            // queryBp2Data serves several type codes (6, 12, 13, 14 and 21), and the code passed
            // as its last argument selects which records come back.
            val bpDataList = AllEcgFragmentModel.queryBp2Data(realm, currentFamilyId, 6)
            entityBp.put("6", bpDataList)


            val entityFatScale = NormalMultipleEntity(4)
            val fatScaleList = AllEcgFragmentModel.queryFatScale(currentFamilyId)
            entityFatScale.put("4", fatScaleList)


            val entityWatch = NormalMultipleEntity(1)
            val watchList = AllEcgFragmentModel.queryWatchData(currentFamilyId)
            entityWatch.put("1", watchList)


            val entityEr2 = NormalMultipleEntity(8)
            val er2List = AllEcgFragmentModel.queryEr2Data(realm, currentFamilyId)
            entityEr2.put("8", er2List)


            val entityZx = NormalMultipleEntity(7)
            val ecgRecordList = AllEcgFragmentModel.queryZXData(realm, currentFamilyId)
            entityZx.put("7", ecgRecordList)



            val entityPO3 = NormalMultipleEntity(12)
            val po3List = AllEcgFragmentModel.queryBp2Data(realm, currentFamilyId, 12)
            entityPO3.put("12", po3List)


            val entityBP2BG = NormalMultipleEntity(13)
            val bp2bgList = AllEcgFragmentModel.queryBp2Data(realm, currentFamilyId, 13)
            entityBP2BG.put("13", bp2bgList)

            val entityBP3M = NormalMultipleEntity(14)
            val bp3mList = AllEcgFragmentModel.queryBp2Data(realm, currentFamilyId, 14)
            entityBP3M.put("14", bp3mList)


            val entityTH12 = NormalMultipleEntity(18)
            var th12List = AllEcgFragmentModel.queryTH12Data(realm, currentFamilyId, 18)
            // Unlike the other types, TH12 records are converted to EcgCustomBean before being
            // stored in the entity.
            entityTH12.put("18", DataIsolationManager.th12RecordsToCustomBeans(th12List))

            val entityCBG = NormalMultipleEntity(21)
            val cbgList = AllEcgFragmentModel.queryBp2Data(realm, currentFamilyId, 21)
            entityCBG.put("21", cbgList)


            val cutList = ArrayList<NormalMultipleEntity>()
            // An empty filter means every type is shown, in this fixed order. The filter must not
            // be null, or the !! throws.
            if (EcgDataFilterBean.screenDeviceType!!.size == 0) {
                cutList.add(entityEr1)
                cutList.add(entityBp)
                cutList.add(entityFatScale)
                cutList.add(entityWatch)
                cutList.add(entityEr2)
                cutList.add(entityZx)
                cutList.add(entityPO3)
                cutList.add(entityBP2BG)
                cutList.add(entityBP3M)
                cutList.add(entityTH12)
                cutList.add(entityCBG)
            } else {
                // Output follows the order of codes in the filter, and unknown codes are skipped.
                // -99 adds every type, so a filter of [3, -99] adds entityEr1 twice and its
                // records appear twice.
                for (type in EcgDataFilterBean.screenDeviceType!!) {
                    when (type) {
                        3 -> cutList.add(entityEr1)
                        6 -> cutList.add(entityBp)
                        4 -> cutList.add(entityFatScale)
                        18 -> cutList.add(entityTH12)
                        1 -> cutList.add(entityWatch)
                        8 -> cutList.add(entityEr2)
                        7 -> cutList.add(entityZx)
                        12 -> cutList.add(entityPO3)
                        13 -> cutList.add(entityBP2BG)
                        21 -> cutList.add(entityCBG)
                        14 -> cutList.add(entityBP3M)
                        -99 -> {
                            cutList.add(entityEr1)
                            cutList.add(entityBp)
                            cutList.add(entityFatScale)
                            cutList.add(entityWatch)
                            cutList.add(entityEr2)
                            cutList.add(entityZx)
                            cutList.add(entityPO3)
                            cutList.add(entityBP2BG)
                            cutList.add(entityBP3M)
                            cutList.add(entityTH12)
                            cutList.add(entityCBG)
                        }
                    }
                }
            }
            for (entity in cutList) {
                // forListData appends each entity's records to list. The list is filled inside the
                // IO block and returned after withContext completes.
                AllEcgFragmentModel.forListData(entity, list)
            }
        }
        return list
    }





    /**
     * 待上传的 ecgItem
     */
    suspend fun queryEcgItemNeedUploadEcg() :  List<EcgItem>{
        // Returns the current user's EcgItem rows whose IsUploadService column equals the string
        // "0". An empty table gives an empty list.
        return  withContext(Dispatchers.IO) {
            LitePal.where("IsUploadService = ? and UserID = ?", "0", LoginUtil.getUserId()).find(EcgItem::class.java)
        }
    }


    /**
     * 待上传的 Er2Record 记录
     */
    suspend fun queryEr2RecordNeedUploadEcg(ecgDataType: Int): List<Er2Record> {
        return withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // Keeps records of the current user whose file is on disk, that are not yet marked "1"
            // as uploaded, and whose lpDeviceType string equals the number. For example, 8 matches
            // "8".
            var query = realm.where(Er2Record::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .notEqualTo("IsUploadService", "1")
                .equalTo("lpDeviceType", "" + ecgDataType)
            val findAllSorted = query.findAll()
            // copyFromRealm detaches the results, so the returned list stays usable after the
            // Realm is closed on the next line.
            var itemsNeedUploadEcg = realm.copyFromRealm(findAllSorted)
            realm.close()
            itemsNeedUploadEcg
        }
    }


    /**
     * 待上传的 EcgRecord 记录
     */
    suspend fun queryEr3NeedUploadEcg():  List<EcgCustomBean>{
        return  withContext(Dispatchers.IO) {
            // This query has no user filter; it keeps records flagged isUploading whose file is
            // downloaded, and converts them to EcgCustomBean. No match gives a new empty list.
            var query = Constant.getRealm().where(EcgRecord::class.java)
                .equalTo("isUploading", true)
                .equalTo("fileDownloaded", true)

            val findAllSorted = query.findAll()
            if (!findAllSorted.isEmpty()) {
                DataIsolationManager.ecgRecordsToCustomBeans(findAllSorted)
            } else {
                ArrayList<EcgCustomBean>()
            }

        }
    }


    /**
     * 待上传 mark 记录
     */
    suspend fun queryNeedUploadMarkEcg(): List<MarkBean> {
        return withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // Selects the current user's marks whose isUploadService is not true, then detaches
            // them before closing the Realm.
            var query = realm.where(MarkBean::class.java)
                .equalTo("userId", LoginUtil.getUserId())
                .notEqualTo("isUploadService", true)
            val findAllSorted = query.findAll()
            var itemsNeedUploadEcg = realm.copyFromRealm(findAllSorted)
            realm.close()

            itemsNeedUploadEcg
        }
    }


    /**
     * 未下载文件的记录
     */
    fun queryNotDownloadedFiles() : List<Any>{
        // Returns a mixed list whose position is its meaning: 0 holds Record, 1 Er2Record, 2
        // TH12Record, 3 ZxRecord and 4 the EcgItem list. Callers must cast each entry by index.
        // The Realm entries are live query results, not detached copies, so they can be read only
        // while that Realm is open and on this thread.
        val result = ArrayList<Any>()
        val realm = Constant.getRealm()

        // Each type uses its own "not deleted" rule: Record and ZxRecord need RecordIsDeleted 0,
        // Er2Record excludes status 2, and TH12Record excludes delete 1.
        val notDownLoadFileFacg = realm.where(Record::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", false)
                .equalTo("RecordIsDeleted", 0L)
                .findAll()

        val e2Files = realm.where(Er2Record::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", false)
                .notEqualTo("status", 2)
                .findAll()

        val th12RecordList = realm.where(TH12Record::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", false)
                .notEqualTo("delete", 1L)
                .findAll()

        val zxRecords = realm.where(ZxRecord::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", false)
                .equalTo("RecordIsDeleted", 0L)
                .findAll()


        // With no wildcard, "like" with "0" matches only a fileDownloaded value of exactly "0".
        val notUploadEcgItem = LitePal.where("UserID=? and fileDownloaded  like ?",
                LoginUtil.getUserId(), "0")
                .find(EcgItem::class.java)

        LogUtils.i("notDownLoadFile====" + notDownLoadFileFacg.size + "===" + e2Files.size + "===" + notDownLoadFileFacg.size + "==="
                + th12RecordList.size + "====" + zxRecords.size)
        result.add(notDownLoadFileFacg)
        result.add(e2Files)
        result.add(th12RecordList)
        result.add(zxRecords)
        result.add(notUploadEcgItem)

        return  result
    }


    /**
     * 待上传的 Record
     */
    suspend fun queryRecordNeedUploadEcg(): List<Record> {
        return withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // The group limits the OR to the two file-name tests, so the user, downloaded and
            // not-uploaded conditions apply to both branches. A file name containing either "R" or
            // "E" qualifies.
            var query = realm.where(Record::class.java)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("fileDownloaded", true)
                    .beginGroup()
                    .contains("RawER1Filename", "R")
                    .or()
                    .contains("RawER1Filename", "E")
                    .endGroup()
                    .notEqualTo("IsUploadService", "1")


            val findAllSorted = query.findAll()
            var itemsNeedUploadEcg = realm.copyFromRealm(findAllSorted)
            realm.close()
            // 剔除本地文件不存在的记录
            val iterator = itemsNeedUploadEcg.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val fileDat = Constants.PATH.dirPath + item.rawER1Filename
                if (!File(fileDat).exists()) {
                    LogUtils.i("error fileDat====" + item.rawER1Filename)
                    iterator.remove() // 文件不存在 从集合中安全移除
                }
            }
            itemsNeedUploadEcg
        }
    }


    /**
     * 待上传的 TH12的记录
     */
    suspend fun queryTh12NeedUploadEcg():  List<EcgCustomBean> {
        return withContext(Dispatchers.IO) {
            // Same selection as queryEr3NeedUploadEcg, but for TH12Record: no user filter,
            // isUploading and fileDownloaded both true, and an empty result gives a new empty
            // list.
            val listFlat = Constant.getRealm().where(TH12Record::class.java)
                    .equalTo("isUploading", true)
                    .equalTo("fileDownloaded", true)
                    .findAll()
            if (!listFlat.isEmpty()) {
                DataIsolationManager.th12RecordsToCustomBeans(listFlat)
            } else {
                ArrayList<EcgCustomBean>()
            }
        }
    }


    /**
     * 更新 EcgItem 上传信息
     */
    fun updateEcgItemAfterUpload(ecgUploadResponse: EcgUploadResponse) {

        val er1DataBean = ecgUploadResponse.convertToEcgResultDataBean()

        // findLast picks the most recent matching row when the same file name appears more than
        // once for the user. If nothing matches, nothing is saved and no events are posted.
        val where = LitePal.where("OriginalFileName=? and UserID = ?", er1DataBean.fileName, LoginUtil.getUserId())
            .findLast(EcgItem::class.java)
        where?.apply {
            // Const.flagEnabledText marks the row uploaded, so queryEcgItemNeedUploadEcg, which
            // looks for "0", no longer returns it.
            IsUploadService  = Const.flagEnabledText
            FileID =  er1DataBean.fileId.toString()
            FileUrl =  er1DataBean.fileUrl
            OriginalFileName =  er1DataBean.fileName
            dataLengthType =  er1DataBean.dataLengthType
            EcgItem.saveOrUpdate(this)
            LiveEventBus.get<Boolean>("upload_data_comp").post(true)
            Er1Event.post("notify_data_changed")
        }
    }

    /**
     * 上传成功更新数据
     */
    suspend fun uploadMarkSaveState(fileName:String){
        // Takes the first MarkBean with this file name, with no user filter. The flag is changed
        // inside executeTransaction because Realm allows writes only in a transaction. When no
        // mark matches, the transaction changes nothing.
        withContext(Dispatchers.IO){
            val realm = Constant.getRealm()
            var query = realm.where(MarkBean::class.java)
            query.equalTo("fileName", fileName)

            val findAllSorted = query.findFirst()
            realm.executeTransaction {
                findAllSorted?.apply {
                    isUploadService = true
                }
            }
            realm.close()
        }
    }


    /**
     * 更新 Er2Record 上传成功的记录
     */
    fun updateEr2RecordAfterUpload(ecgUploadResponse: EcgUploadResponse) {
        val er1DataBean = ecgUploadResponse.convertToEcgResultDataBean()
        // Derives the record key from the uploaded file name, taking the part from the first "E"
        // (checked first) or else the first "R" up to the first ".". For example, "u1E0042.dat"
        // gives "E0042". Otherwise the user-id-length prefix is cut off, so user "u1" with
        // "u1xyz.dat" gives "xyz". A name without "." throws StringIndexOutOfBoundsException.
        val s: String = if (er1DataBean.fileName.contains("E")) {
            er1DataBean.fileName.substring(er1DataBean.fileName.indexOf("E"), er1DataBean.fileName.indexOf("."))
        } else if (er1DataBean.fileName.contains("R")) {
            er1DataBean.fileName.substring(er1DataBean.fileName.indexOf("R"), er1DataBean.fileName.indexOf("."))
        } else {
            er1DataBean.fileName.substring(LoginUtil.getUserId().length, er1DataBean.fileName.indexOf("."))
        }
        val itemByFileName = Er2Record.getItemByFileName(s)

        // If no Er2Record has the derived name, the !! throws NullPointerException before any
        // field is changed.
        LogUtils.i("上传心电完成:已上传过", itemByFileName!!.fileName)


        // The record is saved twice: first with the server's id, URL, name and length type, then
        // again after setUploading(false) clears its in-progress state.
        itemByFileName.isUploadService = Const.flagEnabledText
        itemByFileName.fileID = er1DataBean.fileId.toString()
        itemByFileName.fileUrl = er1DataBean.fileUrl
        itemByFileName.originalFileName = er1DataBean.fileName
        itemByFileName.dataLengthType = er1DataBean.dataLengthType
        Er2Record.saveOrUpdate(itemByFileName)
        itemByFileName.setUploading(false)
        Er2Record.saveOrUpdate(itemByFileName)
        LiveEventBus.get<Boolean>("upload_data_comp").post(true)
        Er1Event.post("notify_data_changed")
    }


    /**
     * 更新 Record 上传完成后的记录
     */
    fun updateRecordAfterUpload(ecgUploadResponse: EcgUploadResponse) {
        val er1DataBean = ecgUploadResponse.convertToEcgResultDataBean()
        var s = ""

        // Uses originalFileName rather than fileName. "E" wins over "R", so "xR1E5.dat" yields
        // "E5". A name with neither letter makes indexOf return -1 and the substring throws. A
        // null name gives an empty key.
        var s1: String = if (er1DataBean.originalFileName != null) {
            if (er1DataBean.originalFileName.contains("E")) {
                er1DataBean.originalFileName.substring(er1DataBean.originalFileName.indexOf("E"), er1DataBean.originalFileName.indexOf("."))
            } else {
                er1DataBean.originalFileName.substring(er1DataBean.originalFileName.indexOf("R"), er1DataBean.originalFileName.indexOf("."))
            }
        } else {
            ""
        }


        // When no Record matches the key, the method returns without saving or posting events.
        val itemByFileName = Record.getItemByFileName(s1) ?: return
        LogUtils.i("上传心电完成:已上传过", itemByFileName!!.fileName)
        itemByFileName.isUploadService = Const.flagEnabledText
        itemByFileName.fileID = er1DataBean.fileId.toString()
        // s is never reassigned, so a null fileName stores an empty originalFileName, just as a
        // null URL stores "".
        itemByFileName.fileUrl = er1DataBean.fileUrl ?: ""
        itemByFileName.originalFileName = er1DataBean.fileName ?: s
        itemByFileName.dataLengthType = er1DataBean.dataLengthType
        Record.saveOrUpdate(itemByFileName)
        itemByFileName.setUploading(false)
        Record.saveOrUpdate(itemByFileName)
        LiveEventBus.get<Boolean>("upload_data_comp").post(true)
        Er1Event.post("notify_data_changed")
    }


    /**
     * 上传th12的数据之前先压缩文件
     */
    suspend fun zipTh12File(ecgCustomBean: EcgCustomBean) : Boolean{
        // Packs <startTime>.dat and <startTime>.hea from the record root directory into
        // <startTime>.zip in the same directory; startTime 42 gives 42.dat, 42.hea and 42.zip. The
        // result of ZipUtils.zipFiles is returned as the success flag.
        return withContext(Dispatchers.IO) {
            var filerPathArray = ArrayList<String>()
            var pathEDF =  File(
                RecordUtil.getRootDirectoryForContext(Utils.getApp().applicationContext).absolutePath,
                ecgCustomBean.startTime.toString() + ".dat").absolutePath
            filerPathArray.add(pathEDF)

            var pathHea = File(
                RecordUtil.getRootDirectoryForContext(Utils.getApp().applicationContext).absolutePath,
                ecgCustomBean.startTime.toString() + ".hea").absolutePath
            filerPathArray.add(pathHea)

            var pathZip = File(
                RecordUtil.getRootDirectoryForContext(Utils.getApp().applicationContext).absolutePath,
                ecgCustomBean.startTime.toString() + ".zip").absolutePath

            ZipUtils.zipFiles(filerPathArray, pathZip,ecgCustomBean.startTime.toString() + ".zip")
        }
    }
}
