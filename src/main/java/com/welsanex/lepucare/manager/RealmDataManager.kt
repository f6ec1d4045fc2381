/*
 * Keeps the local Realm rows for TH12 and ECG recordings in step with device downloads, uploads,
 * server sync and AI results. It also stores CheckME files received over Bluetooth as Er2Record
 * rows plus files on disk. Every public method opens its own Realm through Constant.getRealm,
 * finds the row with a find* lookup scoped to the logged-in user, changes it inside a transaction
 * and closes the Realm. The find methods take the caller's Realm and leave closing it to the
 * caller. New rows get the id one above the current maximum, and many writers post LiveEventBus or
 * Er1Event notices so screens can refresh.
 */
package com.welsanex.lepucare.manager

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.EcgFile
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.mvvm.util.ext.removeDateSeparators
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.EcgUIHelper
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.EcgRecord
import com.evvelor.lib.duoek.model.EcgSyncCustomBean
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.TH12Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.v2.ble.listener.ReadBleFileListener
import com.evvelor.v2.event.Er1Event
import io.realm.Realm
import me.jessyan.armscomponent.commonsdk.core.Constants
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Realm 数据操作管理类
 *
 * 统一管理 Realm 的增删改查操作
 */
class RealmDataManager {

    /**
     * There are no shared fields; all state lives in Realm and in files on disk. Each method keeps
     * its Realm and managed objects on the calling thread, as Realm requires, except
     * saveCheckmeFile, whose write body runs asynchronously on a Realm of its own.
     */
    companion object {

        // ==================== TH12 Record 操作 ====================

        /**
         * 根据创建时间查询 TH12 记录
         */
        fun findTh12Record(realm: Realm, fileCreateTime: String): TH12Record? {
            // Matches fileCreateTime exactly as given, with no reformatting, unlike findEcgRecord,
            // and matches the logged-in user through the UserID field. findFirst returns a managed
            // object tied to the passed Realm, or null, so its fields must be read before that
            // Realm closes.
            return realm.where(TH12Record::class.java)
                .equalTo("fileCreateTime", fileCreateTime)
                .equalTo("UserID", LoginUtil.getUserId())
                .findFirst()
        }

        /**
         * 插入或更新 TH12 记录
         */
        fun upsertTh12Record(ecgTime: Int, fileCreateTime: String) {
            // The lookup, id allocation and field writes run in one explicit transaction, so the
            // id taken from max(id) and the new row are committed together.
            val realm = Constant.getRealm()
            realm.beginTransaction()

            var th12Record = findTh12Record(realm, fileCreateTime)
            if (th12Record == null) {
                // max returns null on an empty table, which gives id 1; otherwise the new id is
                // one past the highest, so a max of 41 gives 42. The id is the primary key passed
                // to createObject.
                val maxId = realm.where(TH12Record::class.java).max("id")
                val newId = if (maxId == null) 1 else maxId.toInt().plus(1)
                th12Record = realm.createObject(TH12Record::class.java, newId)
            }

            th12Record!!.apply {
                this.ecgTime = ecgTime
                this.fileCreateTime = fileCreateTime
                // Strict parsing rejects out-of-range fields instead of rolling them over. The
                // parsed time is rewritten in the digit-only pattern yyyyMMddHHmmss and stored as
                // a Long, so startTime orders numerically in time order. If parsing fails,
                // startTime keeps whatever value the row already had.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                format.isLenient = false
                try {
                    val date = format.parse(fileCreateTime)
                    this.startTime = SimpleDateFormat("yyyyMMddHHmmss").format(date)?.toLong()!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // A row written here is marked downloaded, owned by the saved member id and the
                // logged-in user, tied to the current bound device's serial number, and not
                // deleted. Running this again on an existing row overwrites all of these fields.
                isFileDownloaded = true
                familyID = MemberUtil.getSavedUserId()
                userID = LoginUtil.getUserId()
                serialNumber = BindDeviceUtils.findCurrentDevice().SerialNumber
                delete = 0
            }

            realm.commitTransaction()
            realm.close()
        }

        /**
         * 更新 TH12 Identifier
         */
        fun updateTh12Identifier(fileCreateTime: String, identifier: String) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            // The row is looked up before the write opens so the managed object can be changed
            // inside executeTransaction. A missing row makes the transaction do nothing, and the
            // Realm is closed afterwards either way. The other TH12 and ECG updaters follow the
            // same pattern.
            th12Record = findTh12Record(realm, fileCreateTime)

            realm.executeTransaction {
                th12Record?.let { record ->
                    record.identifier = identifier
                    LogUtils.i("Th12UpdateUploadRead=======" + record.isUploading)
                    realm.insertOrUpdate(record)
                }
            }

            realm.close()
        }

        /**
         * 更新 TH12 上传状态
         */
        fun updateTh12Uploading(fileCreateTime: String, isUploading: Boolean) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            // Sets the in-progress flag that updateTh12UploadResult clears later. sync_data is
            // posted only when a row was found.
            th12Record = findTh12Record(realm, fileCreateTime)

            realm.executeTransaction {
                th12Record?.let { record ->
                    record.isUploading = isUploading
                    LogUtils.i("Th12UpdateUploadRead=======" + record.isUploading)
                    realm.insertOrUpdate(record)
                    LiveEventBus.get<Boolean>("sync_data").post(true)
                }
            }

            realm.close()
        }

        /**
         * 更新 TH12 上传结果
         */
        fun updateTh12UploadResult(
            fileCreateTime: String,
            fileId: Long,
            fileUrl: String,
            originalFileName: String,
            dataLengthType: Int
        ) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            th12Record = findTh12Record(realm, fileCreateTime)

            // Marks the row uploaded with the server file id (stored as text), URL, original name
            // and length type, and clears isUploading. upload_data_comp and notify_data_changed
            // are posted only when the row exists.
            realm.executeTransaction {
                th12Record?.let { record ->
                    record.isUploadService = Const.IS_UPLOADED.toInt()
                    record.fileId = fileId.toString()
                    record.fileUrl = fileUrl
                    record.originalFileName = originalFileName
                    record.dataLengthType = dataLengthType
                    record.isUploading = false
                    realm.insertOrUpdate(record)
                    LiveEventBus.get<Boolean>("upload_data_comp").post(true)
                    Er1Event.post("notify_data_changed")
                }
            }

            realm.close()
        }

        /**
         * 更新 TH12 压缩结束标记
         */
        fun updateTh12ZipEnd(fileCreateTime: String, isZipEnd: Boolean) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            th12Record = findTh12Record(realm, fileCreateTime)

            // Changes the zip-end flag through its setter and posts sync_data, in both cases only
            // when a row exists.
            realm.executeTransaction {
                th12Record?.let { record ->
                    record.setZipEnd(isZipEnd)
                    LogUtils.i("Th12UpdateUploadRead=======" + record.isUploading)
                    realm.insertOrUpdate(record)
                    LiveEventBus.get<Boolean>("sync_data").post(true)
                }
            }

            realm.close()
        }

        /**
         * 删除 TH12 记录（标记删除）
         */
        fun deleteTh12Record(fileCreateTime: String) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            th12Record = findTh12Record(realm, fileCreateTime)

            realm.executeTransaction {
                // The row is kept and flagged with delete = 1 rather than removed, so sync and
                // lists can still see it. The local files are removed afterwards in the same
                // transaction block.
                th12Record?.delete = 1
                realm.insertOrUpdate(th12Record)

                // 删除本地文件
                try {
                    // The file names come from startTime: <startTime>.dat, <startTime>.hea and
                    // <userId>_<startTime>.zip in the record root folder. Each file is removed
                    // only if it exists. Failures are only logged, and because the exception is
                    // caught here, the flag change still commits.
                    val folder: File = RecordUtil.getRootDirectory()
                    val fileDat = File(folder, th12Record?.startTime.toString() + ".dat")
                    val fileHea = File(folder, th12Record?.startTime.toString() + ".hea")
                    val fileZip = File(folder, LoginUtil.getUserId() + "_" + th12Record?.startTime + ".zip")

                    if (fileDat.exists()) {
                        val result = fileDat.delete()
                        LogUtils.i("本地文件删除", if (result) "成功" else "失败")
                    }
                    if (fileHea.exists()) {
                        val result = fileHea.delete()
                        LogUtils.i("本地文件删除", if (result) "成功" else "失败")
                    }
                    if (fileZip.exists()) {
                        val result = fileZip.delete()
                        LogUtils.i("本地文件删除", if (result) "成功" else "失败")
                    }
                } catch (e: Exception) {
                    LogUtils.i("本地文件删除", "失败")
                }
            }

            realm.close()
        }

        /**
         * 检查 TH12 记录是否存在
         */
        fun existsTh12Record(fileCreateTime: String): Boolean {
            val realm = Constant.getRealm()
            // Only the null check is used, which reads no fields from the row, so the Realm can be
            // closed before returning.
            val result = findTh12Record(realm, fileCreateTime)
            realm.close()
            return result != null
        }

        /**
         * 更新 TH12 AI 分析状态
         */
        fun markTh12AiAnalyzed(fileCreateTime: String) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            th12Record = findTh12Record(realm, fileCreateTime)

            realm.executeTransaction {
                // Sets autoAnalysisState to EcgUIHelper.typeCodes[3]; markEcgAiAnalyzed uses the
                // same index for ECG rows.
                th12Record?.autoAnalysisState = EcgUIHelper.typeCodes[3]
                realm.insertOrUpdate(th12Record)
            }

            realm.close()
        }

        /**
         * 标记 TH12 文件已下载
         */
        fun markTh12FileDownloaded(fileCreateTime: String) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            th12Record = findTh12Record(realm, fileCreateTime)

            realm.executeTransaction {
                // Unlike the other TH12 updaters, this one requires the row to exist: a missing
                // row throws NullPointerException from !! inside executeTransaction.
                th12Record!!.isFileDownloaded = true
                realm.insertOrUpdate(th12Record)
            }

            realm.close()
            LogUtils.i("th12UpdateFileDown succ===$fileCreateTime")
        }

        /**
         * 检查文件是否已下载
         */
        fun queryTh12FileDownloaded(fileCreateTime: String): Boolean? {
            val realm = Constant.getRealm()
            // The copy is taken before close, so reading isFileDownloaded afterwards does not
            // touch a closed realm; no record counts as not downloaded (the Java callers unbox it).
            val th12Record = findTh12Record(realm, fileCreateTime)?.let { realm.copyFromRealm(it) }
            realm.close()
            LogUtils.i("th12UpdateFileDown succ===$fileCreateTime")
            return th12Record?.isFileDownloaded ?: false
        }

        /**
         * 更新 TH12 标签
         */
        fun updateTh12Tags(fileCreateTime: String, tagsName: String) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            th12Record = findTh12Record(realm, fileCreateTime)

            realm.executeTransaction {
                // Replaces the whole stored tag text with the given string, without merging it
                // with any existing tags.
                th12Record?.tagsName = tagsName
                realm.insertOrUpdate(th12Record)
            }

            realm.close()
        }

        /**
         * 更新 TH12 Er2 识别结果
         */
        fun updateTh12FromEr2(ecgItem: Er2Record, name: String) {
            val realm = Constant.getRealm()
            // The Er2 file name is turned into the TH12 fileCreateTime key by getyyyy_MM_dd; if no
            // TH12 row matches that key, nothing changes.
            val fileCreateTime = EcgCustomBean.getyyyy_MM_dd(name)
            var th12Record: TH12Record? = null

            th12Record = findTh12Record(realm, fileCreateTime)

            realm.executeTransaction {
                th12Record?.let {
                    // The fields are changed on the managed row inside the transaction, and Realm
                    // persists them on commit without an insertOrUpdate call. isUploadService is
                    // forced to the uploaded value whatever ecgItem holds.
                    it.autoAnalysisState = ecgItem.autoAnalysisState
                    it.state = ecgItem.state
                    it.dagnosis_Content = ecgItem.dagnosis_Content
                    it.isUploadService = Const.IS_UPLOADED.toInt()
                    it.aiSuggestion = ecgItem.aiSuggestion
                    it.aiDiagnosis = ecgItem.aiDiagnosis
                    it.hr = ecgItem.hr
                    it.yocalyReport = ecgItem.yocalyReport
                    it.pdfUrl = ecgItem.pdfUrl
                    it.isShowAiResult = ecgItem.isShowAiResult
                }
            }

            realm.close()
        }

        /**
         * 更新 TH12 从 EcgCustomBean
         */
        fun updateTh12FromCustom(ecgCustomBean: EcgCustomBean) {
            val realm = Constant.getRealm()
            var th12Record: TH12Record? = null

            th12Record = findTh12Record(realm, ecgCustomBean.fileCreateTime)

            // The check skips the transaction when there is no row, but sync_data is still posted
            // after the Realm closes in every case.
            if (th12Record != null) {
                realm.executeTransaction {
                    th12Record?.let { record ->
                        record.pdfUrl = ecgCustomBean.pdfUrl
                        record.isShowAiResult = ecgCustomBean.isShowAiResult
                        record.autoAnalysisState = ecgCustomBean.autoAnalysisState
                        record.aiDiagnosis = ecgCustomBean.aiDiagnosis
                        record.isUploadService = ecgCustomBean.isUploadService
                        record.state = ecgCustomBean.state
                        record.aiSuggestion = ecgCustomBean.aiSuggestion
                        record.hr = ecgCustomBean.hr
                        LogUtils.i("th12AiState=======" + record.autoAnalysisState)
                        realm.insertOrUpdate(record)
                    }
                }
            }

            realm.close()
            LiveEventBus.get<Boolean>("sync_data").post(true)
        }

        /**
         * 处理同步数据（过滤新数据并保存）
         */
        fun filterNewTh12SyncData(
            ecgCustomList: List<EcgSyncCustomBean>,
            deviceType: Int
        ): ArrayList<EcgSyncCustomBean> {
            // Walks the server list once, keeping only beans whose ecgDataType equals deviceType.
            // Each kept bean becomes a TH12Record through DataIsolationManager and is saved under
            // the id of an existing row with the same measureTime, or under a fresh max+1 id. Each
            // bean is committed in its own transaction, so after a max of 41, two new beans get
            // ids 42 and 43. The method returns the beans whose files still need downloading.
            val realm = Constant.getRealm()
            val waitDownLoadTh12CustomList = ArrayList<EcgSyncCustomBean>()

            ecgCustomList.forEach { ecgCustomBean ->
                if (ecgCustomBean.ecgDataType == deviceType) {
                    LogUtils.i(
                        "ecgDataType=========" + ecgCustomBean.ecgDataType + "===" + deviceType + "===" + ecgCustomBean.originalFileName
                    )

                    // 过滤重复数据
                    if (waitDownLoadTh12CustomList.contains(ecgCustomBean)) {
                        // contains relies on EcgSyncCustomBean's equals and compares only against
                        // beans already queued for download. A repeat of a bean whose file was
                        // already downloaded is therefore processed again.
                        LogUtils.e("过滤重复数据：$ecgCustomBean")
                        return@forEach
                    }

                    // Beans whose originalFileName is longer than 30 characters are dropped
                    // without being stored or queued.
                    if (ecgCustomBean.originalFileName.length > 30) {
                        return@forEach
                    }

                    // The AtomicReference holds the unmanaged converted record so the transaction
                    // lambdas below can reach it.
                    val atomicReference = AtomicReference<TH12Record>()
                    atomicReference.set(DataIsolationManager.toTh12Record(ecgCustomBean))

                    var th12Record: TH12Record? = null
                    // measureTime is used as the fileCreateTime key. Reusing the found row's id
                    // makes insertOrUpdate replace that row instead of adding a second one.
                    th12Record = findTh12Record(realm, ecgCustomBean.measureTime)

                    if (th12Record == null) {
                        val maxId = realm.where(TH12Record::class.java).max("id")
                        LogUtils.i("ecgCustomBean.measureTime====$maxId")
                        atomicReference.get().id = if (maxId == null) 1 else maxId.toInt().plus(1)
                    } else {
                        LogUtils.i("ecgCustomBean.measureTime==next==" + th12Record!!.id)
                        atomicReference.get().id = th12Record!!.id
                    }

                    atomicReference.get().isUploadService = Const.IS_UPLOADED.toInt()

                    // 处理已删除的数据
                    if (ecgCustomBean.isDeleted == 1) {
                        // A server-side delete marks both the unmanaged replacement and the
                        // existing managed row. The replacement's flag is what the later
                        // insertOrUpdate stores over that row.
                        realm.executeTransaction {
                            atomicReference.get().delete = 1
                        }
                        realm.executeTransaction {
                            th12Record?.delete = 1
                        }
                    }

                    // 保留文件下载状态
                    if (th12Record?.isFileDownloaded == true) {
                        // A true download flag on the existing row is copied onto the replacement
                        // so the overwrite keeps it. A false flag, or no existing row, leaves
                        // whatever toTh12Record set.
                        atomicReference.get().isFileDownloaded = th12Record.isFileDownloaded
                    }

                    realm.executeTransaction {
                        it.insertOrUpdate(atomicReference.get())
                    }

                    // 如果文件已下载，不需要重新下载
                    if (th12Record?.isFileDownloaded == true) {
                        // Only beans whose existing row was already downloaded are left out of the
                        // result. New rows and rows not yet downloaded are queued, including ones
                        // just marked deleted.
                        return@forEach
                    } else {
                        waitDownLoadTh12CustomList.add(ecgCustomBean)
                        LogUtils.i("th12Sync======" + atomicReference.get())
                    }
                }
            }

            realm.close()
            return waitDownLoadTh12CustomList
        }

        // ==================== ECG Record 操作 ====================

        /**
         * 根据创建时间查询 ECG 记录
         */
        fun findEcgRecord(realm: Realm, fileCreateTime: String): EcgRecord? {
            // Strips '-', ' ' and ':' so a key given as yyyy-MM-dd HH:mm:ss and one already given
            // as yyyyMMddHHmmss both match the same digit-only stored fileCreateTime. The user
            // filter here uses the userID field.
            val fileCreateTime = fileCreateTime.replace("-", "")
                .replace(" ", "")
                .replace(":", "")
            return realm.where(EcgRecord::class.java)
                .equalTo("fileCreateTime", fileCreateTime)
                .equalTo("userID", LoginUtil.getUserId())
                .findFirst()
        }

        /**
         * 更新 ECG Identifier
         */
        fun updateEcgIdentifier(fileCreateTime: String, identifier: String) {
            val realm = Constant.getRealm()
            var ecgRecord: EcgRecord? = null

            // Follows the same look-up-then-transaction pattern as the TH12 updaters; the key may
            // be passed with or without date separators.
            ecgRecord = findEcgRecord(realm, fileCreateTime)

            realm.executeTransaction {
                ecgRecord?.let { record ->
                    record.identifier = identifier
                    LogUtils.i("Th12UpdateUploadRead=======" + record.isUploading)
                    realm.insertOrUpdate(record)
                }
            }

            realm.close()
        }

        /**
         * 更新 ECG 上传状态
         */
        fun updateEcgUploading(fileCreateTime: String, isUploading: Boolean) {
            val realm = Constant.getRealm()
            var ecgRecord: EcgRecord? = null

            ecgRecord = findEcgRecord(realm, fileCreateTime)

            realm.executeTransaction {
                ecgRecord?.let { record ->
                    record.isUploading = isUploading
                    LogUtils.i("Th12UpdateUploadRead=======" + record.isUploading)
                    realm.insertOrUpdate(record)
                    LiveEventBus.get<Boolean>("sync_data").post(true)
                }
            }

            realm.close()
        }

        /**
         * 更新 ECG 上传结果
         */
        fun updateEcgUploadResult(
            fileCreateTime: String,
            fileId: Long,
            fileUrl: String,
            originalFileName: String,
            dataLengthType: Int
        ) {
            val realm = Constant.getRealm()
            var ecgRecord: EcgRecord? = null

            ecgRecord = findEcgRecord(realm, fileCreateTime)

            realm.executeTransaction {
                ecgRecord?.let { record ->
                    record.isUploadService = Const.IS_UPLOADED.toInt()
                    record.fileId = fileId.toString()
                    record.fileUrl = fileUrl
                    record.originalFileName = originalFileName
                    record.dataLengthType = dataLengthType
                    record.isUploading = false
                    realm.insertOrUpdate(record)
                    LiveEventBus.get<Boolean>("upload_data_comp").post(true)
                    Er1Event.post("notify_data_changed")
                }
            }

            realm.close()
        }

        /**
         * 删除 ECG 记录（标记删除）
         */
        fun deleteEcgFiles(fileCreateTime: String) {
            val realm = Constant.getRealm()
            var ecgRecord: EcgRecord? = null

            ecgRecord = findEcgRecord(realm, fileCreateTime)

            realm.executeTransaction {
                // The row is marked deleted first. If ECG_DIR is not a directory, the lambda
                // returns early, which still commits the flag and skips only the file removal.
                ecgRecord?.delete = 1
                realm.insertOrUpdate(ecgRecord)

                try {
                    val folder = File(Constants.PATH.ECG_DIR)
                    if (!folder.isDirectory) return@executeTransaction
                    // The data file is named userId + 'W' + startTime + .dat, and the text file
                    // uses localFileName in place of startTime. isFile requires both that the path
                    // exists and that it is a regular file.
                    val fileDat: File =
                        File(
                            folder.getAbsolutePath(),
                            LoginUtil.getUserId() + 'W' + ecgRecord?.startTime + ".dat"
                        )
                    if (fileDat.isFile) {
                        val result = fileDat.delete()
                        LogUtils.i("本地文件删除fileDat", if (result) "成功" else "不成功")
                    }
                    val fileTxt: File =
                        File(
                            folder.getAbsolutePath(),
                            LoginUtil.getUserId() + 'W' + ecgRecord?.localFileName + ".txt"
                        )
                    if (fileTxt.isFile) {
                        val result = fileTxt.delete()
                        LogUtils.i("本地文件删除fileTxt", if (result) "成功" else "不成功")
                    }
                } catch (e: Exception) {
                    LogUtils.i("本地文件删除", "失败")
                }
            }

            realm.close()
        }

        /**
         * 更新 ECG AI 分析状态
         */
        fun markEcgAiAnalyzed(fileCreateTime: String) {
            val realm = Constant.getRealm()
            var ecgRecord: EcgRecord? = null

            ecgRecord = findEcgRecord(realm, fileCreateTime)

            realm.executeTransaction {
                ecgRecord?.autoAnalysisState = EcgUIHelper.typeCodes[3]
                realm.insertOrUpdate(ecgRecord)
            }

            realm.close()
        }

        /**
         * 检查 ECG 文件是否已下载
         */
        fun queryEcgFileDownloaded(fileCreateTime: String): Boolean? {
            val realm = Constant.getRealm()
            // The row is copied out before the Realm closes so the flag can be read afterwards; a
            // missing row gives false.
            val ecgRecord = findEcgRecord(realm, fileCreateTime)?.let { realm.copyFromRealm(it) }
            realm.close()
            LogUtils.i("th12UpdateFileDown succ===$fileCreateTime")
            return ecgRecord?.isFileDownloaded ?: false
        }

        /**
         * 更新 ECG 从 EcgCustomBean
         */
        fun updateEcgFromCustom(ecgCustomBean: EcgCustomBean) {
            val realm = Constant.getRealm()
            var ecgRecord: EcgRecord? = null

            ecgRecord = findEcgRecord(realm, ecgCustomBean.fileCreateTime)

            // Same as the TH12 version: with no row nothing is written, but sync_data is always
            // posted after the Realm closes.
            if (ecgRecord != null) {
                realm.executeTransaction {
                    ecgRecord?.let { record ->
                        record.pdfUrl = ecgCustomBean.pdfUrl
                        record.isShowAiResult = ecgCustomBean.isShowAiResult
                        record.autoAnalysisState = ecgCustomBean.autoAnalysisState
                        record.aiDiagnosis = ecgCustomBean.aiDiagnosis
                        record.isUploadService = ecgCustomBean.isUploadService
                        record.state = ecgCustomBean.state
                        record.aiSuggestion = ecgCustomBean.aiSuggestion
                        record.hr = ecgCustomBean.hr
                        LogUtils.i("th12AiState=======" + record.autoAnalysisState)
                        realm.insertOrUpdate(record)
                    }
                }
            }

            realm.close()
            LiveEventBus.get<Boolean>("sync_data").post(true)
        }

        /**
         * 插入或更新 ECG 记录
         */
        fun upsertEcgRecord(fileCreateTime: String, ecgTime: Int, fileName: String) {
            LogUtils.i("fileCreateTime====${fileCreateTime}====${ecgTime}")
            val realm = Constant.getRealm()
            // The lookup, max(id)+1 allocation and all field writes commit together in this
            // explicit transaction.
            realm.beginTransaction()

            var ecgRecord = findEcgRecord(realm, fileCreateTime)
            if (ecgRecord == null) {
                val maxId = realm.where(EcgRecord::class.java).max("id")
                val newId = if (maxId == null) 1 else maxId.toInt().plus(1)
                ecgRecord = realm.createObject(EcgRecord::class.java, newId)
            }

            ecgRecord!!.apply {
                this.ecgTime = ecgTime
                this.fileCreateTime = fileCreateTime
                // The value parsed here only lasts until startTime is assigned again below from
                // fileCreateTime read as a Long, and that later value is the one committed.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                format.isLenient = false
                try {
                    val date = format.parse(fileCreateTime)
                    this.startTime = SimpleDateFormat("yyyyMMddHHmmss").format(date)?.toLong()!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                isFileDownloaded = true
                familyID = MemberUtil.getSavedUserId()
                userID = LoginUtil.getUserId()
                startTime = fileCreateTime.toLong()
                serialNumber = BindDeviceUtils.findCurrentDevice().SerialNumber
                // the ECG list finds ER3 records by the recorder's type (35/36)
                deviceType = BindDeviceUtils.findCurrentDevice().DeviceType.toInt()
                delete = 0
                // localFileName is the given name with .dat appended; deleteEcgFiles builds its
                // text-file name from this field.
                localFileName = "$fileName.dat"
            }

            realm.commitTransaction()
            realm.close()
        }

        /**
         * 更新 ECG 本地文件名
         */
        fun updateEcgLocalFileName(fileCreateTime: String, localFileName: String) {
            val realm = Constant.getRealm()
            var ecgRecord: EcgRecord? = null

            ecgRecord = findEcgRecord(realm, fileCreateTime)

            realm.executeTransaction {
                // Requires the row to exist (!!). It marks the row downloaded and stores
                // localFileName exactly as given, without the .dat suffix that upsertEcgRecord
                // adds.
                ecgRecord!!.apply {
                    isFileDownloaded = true
                    this.localFileName = localFileName
                }
                realm.insertOrUpdate(ecgRecord)
            }

            realm.close()
        }

        /**
         * 更新 ECG 标签
         */
        fun updateEcgTags(fileCreateTime: String, tagsName: String) {
            val realm = Constant.getRealm()
            var ecgRecord: EcgRecord? = null

            ecgRecord = findEcgRecord(realm, fileCreateTime)

            realm.executeTransaction {
                ecgRecord?.tagsName = tagsName
                realm.insertOrUpdate(ecgRecord)
            }

            realm.close()
        }

        /**
         * 根据 Er2 记录更新 ECG 记录
         */
        fun updateEcgFromEr2(ecgItem: Er2Record, name: String) {
            val realm = Constant.getRealm()
            val fileCreateTime = EcgCustomBean.getyyyy_MM_dd(name)
            var ecgRecord: EcgRecord? = null

            ecgRecord = findEcgRecord(realm, fileCreateTime)

            realm.executeTransaction {
                ecgRecord?.let {
                    it.autoAnalysisState = ecgItem.autoAnalysisState
                    it.state = ecgItem.state
                    it.dagnosis_Content = ecgItem.dagnosis_Content
                    it.isUploadService = Const.IS_UPLOADED.toInt()
                    it.aiSuggestion = ecgItem.aiSuggestion
                    it.aiDiagnosis = ecgItem.aiDiagnosis
                    it.hr = ecgItem.hr
                    it.yocalyReport = ecgItem.yocalyReport
                    it.pdfUrl = ecgItem.pdfUrl
                    it.isShowAiResult = ecgItem.isShowAiResult
                }
            }

            realm.close()
        }

        /**
         * 处理同步数据（过滤新数据并保存）
         */
        fun filterNewEcgSyncData(
            ecgCustomList: List<EcgSyncCustomBean>,
            deviceType: Int
        ): ArrayList<EcgSyncCustomBean> {
            val realm = Constant.getRealm()
            val waitDownLoadEcgCustomList = ArrayList<EcgSyncCustomBean>()

            ecgCustomList.forEach { ecgCustomBean ->
                if (ecgCustomBean.ecgDataType == deviceType) {
                    LogUtils.i(
                        "ecgDataType=========" + ecgCustomBean.ecgDataType + "===" + deviceType + "===" + ecgCustomBean.originalFileName
                    )
                    // 过滤重复数据
                    if (waitDownLoadEcgCustomList.contains(ecgCustomBean)) {
                        LogUtils.e("过滤重复数据：$ecgCustomBean")
                        return@forEach
                    }
                    val atomicReferenceEcgRecord = AtomicReference<EcgRecord>()
                    atomicReferenceEcgRecord.set(DataIsolationManager.toEcgRecord(ecgCustomBean))
                    // fileCreateTime on the replacement is set from measureTime through
                    // removeDateSeparators, while the lookup below normalises measureTime itself
                    // inside findEcgRecord.
                    atomicReferenceEcgRecord.get().fileCreateTime =
                        ecgCustomBean.measureTime.removeDateSeparators(ecgCustomBean.measureTime)
                    var ecgRecord: EcgRecord? = null
                    ecgRecord = findEcgRecord(realm, ecgCustomBean.measureTime)
                    if (ecgRecord == null) {
                        val maxId = realm.where(EcgRecord::class.java).max("id")
                        LogUtils.i("ecgCustomBean.measureTime====$maxId")
                        atomicReferenceEcgRecord.get().id =
                            if (maxId == null) 1 else maxId.toInt().plus(1)
                    } else {
                        LogUtils.i("ecgCustomBean.measureTime==next==" + ecgRecord!!.id)
                        atomicReferenceEcgRecord.get().id = ecgRecord!!.id
                    }
                    atomicReferenceEcgRecord.get().isUploadService = Const.IS_UPLOADED.toInt()
                    // localFileName comes from the server's originalFileName and dataLengthType
                    // from the bean. Unlike the TH12 path, this path has no 30-character filter on
                    // the file name.
                    atomicReferenceEcgRecord.get().localFileName = ecgCustomBean.originalFileName
                    // 处理已删除的数据
                    if (ecgCustomBean.isDeleted == 1) {
                        realm.executeTransaction {
                            atomicReferenceEcgRecord.get().delete = 1
                        }
                        realm.executeTransaction {
                            ecgRecord?.delete = 1
                        }
                    }
                    // 保留文件下载状态
                    if (ecgRecord?.isFileDownloaded == true) {
                        atomicReferenceEcgRecord.get().isFileDownloaded = ecgRecord.isFileDownloaded
                    }
                    atomicReferenceEcgRecord.get().dataLengthType = ecgCustomBean.dataLengthType
                    realm.executeTransaction {
                        it.insertOrUpdate(atomicReferenceEcgRecord.get())
                    }
                    // 如果文件已下载，不需要重新下载
                    if (ecgRecord?.isFileDownloaded != true) {
                        // Uses the same queueing rule as the TH12 path: every matching bean except
                        // those whose row is already marked downloaded goes into the result.
                        waitDownLoadEcgCustomList.add(ecgCustomBean)
                    }
                }
            }

            realm.close()
            return waitDownLoadEcgCustomList
        }

        /**
         * 存储 CheckME 文件
         */
        fun saveCheckmeFile(
            checkmeFile: EcgFile,
            familyId: String?,
            listener: ReadBleFileListener,
            sharedPrefHelper: SharedPrefHelper,
        ) {
            val fileName = checkmeFile.fileName
            // The outer Realm only launches the asynchronous write. It must stay open until a
            // callback runs, so it is closed in OnSuccess and OnError rather than here.
            val realm = Constant.getRealm()

            // The transaction body gets its own Realm, realm0, on a background thread. Every query
            // and object inside it must use realm0, not the outer instance.
            realm.executeTransactionAsync(Realm.Transaction { realm0: Realm ->
                val deviceInfo = realm0.where(DeviceInfo::class.java)
                    .equalTo(
                        "id", sharedPrefHelper.getInt("currentDeviceId")
                    )
                    .findFirst()
                // The row is keyed by file name, the device id stored in UserID, and lpDeviceType
                // 47. A match is reused and rewritten; otherwise a new row gets max(id)+1.
                var er2Record = realm0.where(Er2Record::class.java)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", Constant.getDeviceId())
                    .equalTo("lpDeviceType", "47")
                    .findFirst()
                if (er2Record == null) {
                    val maxId = realm0.where(Er2Record::class.java).max("id")
                    val newId = if (maxId == null) 1 else maxId.toInt().plus(1)
                    er2Record = realm0.createObject(Er2Record::class.java, newId)
                }
                er2Record!!.lpDeviceType = "47"
                er2Record.familyID = familyId
                er2Record.status = 0
                er2Record.userID = Constant.getDeviceId()
                er2Record.fileName = fileName
                er2Record.deviceInfo = deviceInfo
                er2Record.recordingTime = checkmeFile.recordingTime
                // setTime runs after recordingTime is set. The file paths below come from
                // RecordUtil using this row, so they are computed only after its fields are
                // filled.
                er2Record.setTime()
                val file = RecordUtil.getEFolderTxtFileCopy(er2Record)
                val fileDat = RecordUtil.getEFolderDatFile(er2Record)
                val cacheDir = File(Constants.PATH.DIR_CHECKME_ECG)
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }
                try {
                    // The raw bytes go to the .dat file. A write failure here is only printed, and
                    // the method still goes on to write the text file.
                    val fos = FileOutputStream(fileDat)
                    fos.write(checkmeFile.bytes)
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val wave = checkmeFile.waveData
                try {
                    // The text file holds Constant.aiFileHeader and the fixed fields shown, then
                    // every wave sample separated by commas with no trailing comma.
                    // write(','.code) uses Writer.write(int), which writes one character. For
                    // samples 3, -1, 7 the body ends with 3,-1,7.
                    BufferedWriter(FileWriter(file)).use { writer ->
                        val len = wave.size
                        writer.write("""${Constant.aiFileHeader}500,II,779.97,""")
                        for (i in 0 until len - 1) {
                            writer.write(wave[i].toString())
                            writer.write(','.code)
                        }
                        writer.write(wave[len - 1].toString())
                    }
                } catch (e: IOException) {
                    // On a text-file write failure, the transaction is cancelled, realm0 is closed
                    // and onReadFailed is reported with the same codes OnError uses, and then the
                    // body returns.
                    LogUtils.i("write txt ai file error: $e")
                    realm0.cancelTransaction()
                    realm0.close()
                    listener.onReadFailed(
                        fileName,
                        127.toByte(),
                        (-8).toByte()
                    )
                    return@Transaction

                }
                // The row is marked downloaded only when the text-file step finished without an
                // IOException.
                er2Record.isFileDownloaded = true
            }, Realm.Transaction.OnSuccess {
                // onBleReadSuccess is reported with no payload, after the outer Realm is closed.
                realm.close()
                LogUtils.i("Realm save file data success")
                listener.onBleReadSuccess(fileName, 127.toByte(), null)

            }, Realm.Transaction.OnError { error: Throwable? ->
                realm.close()
                LogUtils.i("Realm save file data fail")
                listener.onReadFailed(
                    fileName,
                    127.toByte(),
                    (-8).toByte()
                )
            })
        }
    }
}
