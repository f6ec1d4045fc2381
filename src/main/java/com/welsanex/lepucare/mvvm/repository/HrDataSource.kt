/*
 * Moves watch heart-rate records between device and server: syncWatchHrRecord fetches one page of
 * the user's records after a given time, and upDataWatchHr uploads a list of WatchHrRecord
 * entries. Each method builds a JSON body and posts it through serviceManager.commonService, along
 * with PasmUtil header parameters computed from that same text. The responses are handled the same
 * way: HTTP 2xx with body code 1 succeeds, code 304 shows the logout dialog, and other codes or
 * statuses fail. An IOException becomes a bare NetworkError.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SynceWatchHrBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.WatchHrRecord
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

class HrDataSource @Inject constructor(private val serviceManager: ServiceManager) :
    IRemoteDataSource {

    /**
     * 同步手表心率记录
     */
    suspend fun syncWatchHrRecord(
        syncTime: String,
        current: Int
    ): Results<NewBaseResponse<SynceWatchHrBean>> {
        // toInt throws NumberFormatException on a non-numeric user id. The IOException handler
        // does not catch that exception, so it reaches the caller.
        return try {
            val userID = LoginUtil.getUserId().toInt()
            // buildPageParams combines the user id, syncTime and page number into one object. Its
            // text is reused for both the header parameters and the body.
            val jsonObject = buildPageParams(userID, syncTime, current)
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
            val response =
                serviceManager.commonService.syncWatchHeartData(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            val code = response.code()
            val msg = response.message()
            if (response.isSuccessful)  {
                // The cast only serves to read code and message; the success branch returns the
                // body under its declared SynceWatchHrBean type.
                val newBaseResponse = response.body() as NewBaseResponse<Any>
                if (newBaseResponse.code == 1)
                    Results.success(response.body()!!)
                else if (newBaseResponse.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                }
            } else  {
                Results.failure(Errors.NetworkError(code, msg))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * 上传手表心率记录
     */
    suspend fun upDataWatchHr(watchHrlist: List<WatchHrRecord>): Results<NewBaseResponse<Any>> {

        return try {
                var array = JSONArray()
                // accountId is taken from each record's userID rather than from the current login.
                // An empty list still posts an empty array.
                for (res in watchHrlist) {
                    var item = JSONObject()
                    item.put("accountId", res.userID)
                    item.put("memberId", res.memberId)
                    item.put("testTime", res.testTime)
                    item.put("dataType", res.dataType)
                    item.put("avgBpm", res.avgBpm)
                    item.put("minBpm", res.minBpm)
                    item.put("maxBpm", res.maxBpm)
                    array.put(item)
                }
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), array.toString())
                // The header parameters and the body must come from identical array text, so
                // nothing may modify the array between the two toString calls.
                val response = serviceManager.commonService.uploadWatchHeartData(PasmUtil.getHeaderParams(array.toString()), body)
                val code = response.code()
                val msg = response.message()
                if (response.isSuccessful)   {
                    val newBaseResponse = response.body() as NewBaseResponse<Any>
                    // For example, an HTTP 200 whose body has code 304 shows the logout dialog and
                    // fails with code 304 and the token-invalid message.
                    if (newBaseResponse.code == 1)
                        Results.success(response.body()!!)
                    else if (newBaseResponse.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(code, msg))
                }
            } catch (e: IOException) {
                Results.failure(Errors.NetworkError())
            }
        }

}
