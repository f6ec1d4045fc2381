/*
 * Fetches sleep-related data and edits sleep-record remarks, combining a network API with a local
 * Realm store. The remote source builds JSON bodies, calls the common service and turns each reply
 * into a Results success or failure, showing the logout dialog on code 304. The local source reads
 * and updates WatchSleepRecord rows in Realm on the IO dispatcher, opening and closing a Realm per
 * call. The repository mostly forwards to one source, except remark updates, which may touch both.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SleepHrBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.WatchSleepRecord
import com.evvelor.lib.duoek.utils.Constant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Both data sources are injected and passed on to BaseRepositoryBoth, which exposes them as
 * remoteDataSource and localDataSource to the methods below.
 */
class SleepNewDetailRepository @Inject constructor(
    localDataSource: SleepLocalDataSource,
    remoteDataSource: SleepRemoteDataSource
) :
    BaseRepositoryBoth<SleepNewDetailRepository.SleepRemoteDataSource, SleepNewDetailRepository.SleepLocalDataSource>(remoteDataSource, localDataSource) {

    class SleepRemoteDataSource @Inject constructor(
        private val serviceManager: ServiceManager
    ) : IRemoteDataSource {
        /**
         * Requests only the first page (current = 1) of up to Const.PAGE_SIZE PPG entries for the
         * logged-in account, the saved member, the given device type and time range.
         */
        suspend fun getSleepBpRecord(deviceType: Int, startTime: String, endTime: String): Results<NewBaseResponse<PpgListResponse>> =
            wrapApiCall {
                var json =  JSONObject()
                json.put("accountId", LoginUtil.getUserId())
                json.put("memberId", MemberUtil.getSavedUserId())
                json.put("startTime", startTime)
                json.put("endTime", endTime)
                json.put("deviceType", deviceType)
                json.put("current", 1)
                json.put("size", Const.PAGE_SIZE)
                // The header params are built from the same serialized JSON string that becomes
                // the body, so both must be derived from the JSON after all fields are put.
                val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val ret = serviceManager.commonService.listPpgData(PasmUtil.getHeaderParams(json.toString()), body)
                val ec = ret.code()
                val em = ret.message()
                if (ret.isSuccessful) {
                    val data = ret.body()
                    // Server code 1 means success; 304 shows the logout dialog and fails with a
                    // fixed message; any other code fails with the server's own code and message.
                    if(data?.code == 1){
                        return Results.success(data)
                    }else if(data?.code == 304){
                        DialogUtil.showLoginOutDialog()
                        return Results.failure(Errors.StringError(data.code, "token失效"))
                    }
                    else{
                        return Results.failure(Errors.StringError(data!!.code, data.message))
                    }
                } else{
                    // A non-2xx HTTP reply becomes a NetworkError carrying the HTTP status code
                    // and message, not the server's business code.
                    return Results.failure(Errors.NetworkError(ec, em))
                }
            }

        /**
         * Queries heart-rate data for one sleep record by its id, with the same code handling as
         * getSleepBpRecord.
         */
        suspend fun getSleepHr(id: Int): Results<NewBaseResponse<SleepHrBean>> {
            return wrapApiCall {
                var json = com.alibaba.fastjson.JSONObject()
                json.put("id", id)
                val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val ret = serviceManager.commonService.querySleepHrData(PasmUtil.getHeaderParams(json.toString()), body)
                val ec = ret.code()
                val em = ret.message()
                if (ret.isSuccessful) {
                    val data = ret.body()
                    if(data?.code == 1){
                        return Results.success(data)
                    }else if(data?.code == 304){
                        DialogUtil.showLoginOutDialog()
                        return Results.failure(Errors.StringError(data.code, "token失效"))
                    }
                    else{
                        return Results.failure(Errors.StringError(data!!.code, data.message))
                    }
                } else{
                    return Results.failure(Errors.NetworkError(ec, em))
                }
            }
        }

        /**
         * Sends the new remark for the record with this id; the repository passes the record's
         * serverId here.
         */
        suspend fun updateRemark(id: Int, remark: String): Results<NewBaseResponse<Any>> {
            return wrapApiCall {
                var json = com.alibaba.fastjson.JSONObject()
                json.put("id", id)
                json.put("remark", remark)
                val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val ret = serviceManager.commonService.modifyWatchSleep(PasmUtil.getHeaderParams(json.toString()), body)
                val ec = ret.code()
                val em = ret.message()
                if (ret.isSuccessful) {
                    val data = ret.body()
                    if(data?.code == 1){
                        return Results.success(data)
                    }else if(data?.code == 304){
                        DialogUtil.showLoginOutDialog()
                        return Results.failure(Errors.StringError(data.code, "token失效"))
                    }
                    else{
                        return Results.failure(Errors.StringError(data!!.code, data.message))
                    }
                } else{
                    return Results.failure(Errors.NetworkError(ec, em))
                }
            }
        }
    }

    class SleepLocalDataSource @Inject constructor(
        val serviceManager: ServiceManager
    ) : ILocalDataSource {
        /**
         * Returns the first record matching user, end time and data type, or null when none
         * matches.
         */
        suspend fun getSleepRecord(endTime: String, userId: String, dataType: Int): WatchSleepRecord? {
            return withContext(Dispatchers.IO) {
                val realm = Constant.getRealm()
                val record = realm.where(WatchSleepRecord::class.java)
                    .equalTo("UserID", userId)
                    .equalTo("endTime", endTime)
                    .equalTo("dataType", dataType)
                    .findFirst()?.let {
                        // The managed object is copied out because the Realm is closed just below,
                        // after which a managed object could no longer be read.
                        realm.copyFromRealm(it)
                    }
                realm.close()
                return@withContext record
            }
        }

        /**
         * Matches on UserID and testTime rather than endTime, so the record is found by its test
         * time; if no row matches, nothing is written.
         */
        suspend fun updateRemark(sr: WatchSleepRecord, remark: String) {
            return withContext(Dispatchers.IO) {
                val realm = Constant.getRealm()
                val r = realm.where(WatchSleepRecord::class.java)
                    .equalTo("UserID", sr.userID)
                    .equalTo("testTime", sr.testTime)
                    .findFirst()
                if(r != null) {
                    // Realm only allows writes to a managed object inside a transaction, so the
                    // remark change sits between begin and commit.
                    realm.beginTransaction()
                    r.remark = remark
                    realm.insertOrUpdate(r)
                    realm.commitTransaction()
                }
                realm.close()
            }
        }
    }

    /**
     * These wrappers forward directly to one source each, with no caching or merging.
     */
    suspend fun getSleepBpRecord2(deviceType: Int, startTime: String, endTime: String) : Results<NewBaseResponse<PpgListResponse>>  = remoteDataSource.getSleepBpRecord(deviceType, startTime, endTime)
    suspend fun getSleepRecord(endTime: String, userId: String, dataType: Int) : WatchSleepRecord?  = localDataSource.getSleepRecord(endTime, userId, dataType)
    suspend fun getSleepHr2(id: Int) : Results<NewBaseResponse<SleepHrBean>>  = remoteDataSource.getSleepHr(id)

    // Records not yet uploaded are only changed locally; uploaded ones are changed on the server first.
    suspend fun updateRemark4(sr: WatchSleepRecord, remark: String) : Boolean {
        if(!sr.isUpload){
            localDataSource.updateRemark(sr, remark)
            return true
        }else{
            // The local row is changed only after the server accepts the remark, so a failed
            // request leaves both copies as they were and returns false.
            val data = remoteDataSource.updateRemark(sr.serverId, remark)
            if(data is Results.Success){
                localDataSource.updateRemark(sr, remark)
                return true
            }
            return false
        }
    }
}
