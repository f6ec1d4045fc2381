/*
 * Reads and writes PPG measurement records in the local Realm database, always on the IO
 * dispatcher. queryBp3Ppg turns the logged-in user's records for the saved member into PpgBean
 * items, newest first. queryNeedUploadPpg picks downloaded records not yet marked as uploaded
 * whose data file exists on disk. savePpg merges server records into the store. Each call opens
 * its own Realm instance, copies results out of it and closes it before returning, so callers get
 * objects detached from the database.
 */
package com.welsanex.lepucare.mvvm.repository

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsanex.lepucare.mvp.model.ReportDataFilterBean
import com.welsanex.lepucare.mvp.model.entity.Bp3PpgListResponse
import com.welsanex.lepucare.mvp.model.entity.convertPpgRecord
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.data.DiagnoseItems
import com.welsanex.lepucare.mvvm.data.PpgBean
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.evvelor.lib.duoek.model.PpgRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.RealmQuery
import me.jessyan.armscomponent.commonsdk.core.Constants
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PpgLocalDataSource @Inject constructor() : ILocalDataSource {

    suspend fun queryBp3Ppg(): MutableList<PpgBean> {
        return withContext(Dispatchers.IO) {
            LogUtils.i("query ppg " + MemberUtil.getSavedUserId())
            val realm = Constant.getRealm()
            // The shared report filter supplies the base query, which is then narrowed to the
            // logged-in user, the saved member and device types "51" and "48".
            val condition = ReportDataFilterBean.Defaults.getRealmQuery(
                realm.where(PpgRecord::class.java), PpgRecord::class.java
            ) as RealmQuery<PpgRecord>
            // copyFromRealm detaches the records so they stay readable after realm.close below.
            var results: List<PpgRecord> = realm.copyFromRealm(
                condition
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("FamilyID", MemberUtil.getSavedUserId()).`in`("lpDeviceType", arrayOf("51", "48"))
                    .findAll()
            )
            realm.close()

            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // Sorts on the parsed fileCreateTime rather than on the raw string; any time not in
            // the yyyy-MM-dd HH:mm:ss form makes parse throw and fails the whole query.
            if (results.size > 1) {
                results = results.sortedByDescending { LocalDateTime.parse(it.fileCreateTime, dtf) }
            }
            LogUtils.i("query ppg $results")
            val list = ArrayList<PpgBean>()
            results.forEach {
                val type = object : TypeToken<List<DiagnoseItems>>() {}.type
                // A stored diagnosis that is null, empty or the literal text "null" yields an
                // empty list instead of being handed to Gson.
                val aiDiagnosis = if (it.aiDiagnosis != null && it.aiDiagnosis.isNotEmpty() && it.aiDiagnosis != "null") {
                    Gson().fromJson<List<DiagnoseItems>>(it.aiDiagnosis, type)
                } else {
                    ArrayList()
                }
                // A missing file name or server path becomes an empty string, and a missing testId
                // becomes "2"; lpDeviceType must be numeric text or toInt throws.
                val device = PpgBean(
                    it.lpDeviceType.toInt(), it.isUploadService == 1, it.fileCreateTime, it.ecgTime.toString(),
                    aiDiagnosis, it.autoAnalysisState, it.originalFileName ?: "",
                    it.testId ?: "2", it.fileServerPath ?: ""
                )
                list.add(device)
            }
            return@withContext list
        }
    }

    suspend fun queryNeedUploadPpg(): MutableList<PpgRecord> {
        return withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            // Filters by user only, not by family member, so downloaded records of every member of
            // the account are candidates.
            val all = realm.copyFromRealm(
                realm.where(PpgRecord::class.java)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("fileDownloaded", true)
                    .notEqualTo("IsUploadService", 1)
                    .findAll()
            )
            realm.close()
            LogUtils.i("queryNeedUploadPpg $all")
            // drop records whose data file is missing locally
            val iterator = all.iterator()
            // An explicit iterator allows removing entries from the copied list while walking it.
            while (iterator.hasNext()) {
                val record = iterator.next()
                val file = File(Constants.PATH.DATA_FILE_DIR + record.originalFileName)
                if (!file.isFile) {
                    LogUtils.i("error fileDat====" + record.originalFileName, file.absolutePath)
                    iterator.remove()
                }
            }
            return@withContext all
        }
    }

    suspend fun savePpg(records: List<Bp3PpgListResponse.Record>) {
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            val gson = Gson()
            realm.executeTransaction {
                for (entity in records) {
                    // An existing record is matched by account, member and measure time, and every
                    // match is updated in place.
                    val results = realm.where(PpgRecord::class.java)
                        .equalTo("UserID", entity.accountId)
                        .equalTo("FamilyID", entity.memberId)
                        .equalTo("fileCreateTime", entity.measureTime)
                        .findAll()
                    // The next id is the current maximum plus one, or 1 on an empty table; for
                    // example a maximum of 7 gives 8. It is recomputed for each entity inside the
                    // transaction, so records inserted earlier in the loop raise it.
                    val sec = realm.where(PpgRecord::class.java).max("id")
                    val id = if (sec == null) 1 else sec.toInt() + 1


                    if (results.isNotEmpty()) {
                        for (result in results) {
                            result.fileServerPath = entity.fileUrl
                            result.testId = entity.testId
                            result.autoAnalysisState = entity.isAnalysis
                            // Marking the record as uploaded keeps queryNeedUploadPpg from
                            // returning it.
                            result.isUploadService = 1
                            result.delete = if (entity.isDeleted) 1 else 0
                            result.aiDiagnosis = gson.toJson(entity.diagnoseItems)
                        }
                    } else {
                        // Server records with no local match are converted, given the computed id
                        // and inserted.
                        val convertPpgRecord = entity.convertPpgRecord(1, gson)
                        convertPpgRecord.id = id
                        realm.insertOrUpdate(convertPpgRecord)
                    }
                }
            }
            realm.close()
        }
    }
}
