/*
 * Fetches and uploads watch fatigue data through the remote commonService. The sync call sends one
 * page of records changed since a sync time, and the upload call sends local records as a JSON
 * array. Each call passes the same serialized text to PasmUtil.getHeaderParams and to the request
 * body. Both map the reply onto Results in the same way: business code 1 is success, and 304 shows
 * the logout dialog and then fails. Any other business code fails with the server message, a
 * non-2xx HTTP status becomes a NetworkError with that status, and an IOException becomes a
 * NetworkError with no arguments.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SynceWatchFatigueBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.WatchFatigueRecord
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class FatigueDataSource @Inject constructor(private val serviceManager: ServiceManager) :
    IRemoteDataSource {
    suspend fun syncWatchFatigue(
        syncTime: String,
        current: Int
    ): Results<NewBaseResponse<SynceWatchFatigueBean>> {
        // The user id is converted with toInt outside the try, so a parse failure propagates to
        // the caller instead of becoming a Results.failure.
        val params = buildPageParams(LoginUtil.getUserId().toInt(), syncTime, current)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The body and the header params come from the same params.toString() text, so they always
        // describe identical content.
        val body = params.toString().toRequestBody(mediaType)
        return try {
            val response = serviceManager.commonService.syncWatchFatigueData(
                PasmUtil.getHeaderParams(params.toString()), body
            )
            // isSuccessful only covers HTTP 200–299; the code field inside the body then decides
            // the business outcome.
            if (response.isSuccessful){
                if ((response.body()!!).code == 1) {
                    Results.success(response.body()!!)
                } else if((response.body()!!).code == 304){
                    // code 304: the login token has expired
                    DialogUtil.showLoginOutDialog()
                    // The fixed message replaces whatever message the server sent with the 304.
                    Results.failure(Errors.StringError(response.body()!!.code,"token失效"))
                }else{
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code,
                            response.body()!!.message
                        )
                    )
                }
            }else{
                // This is a transport-level failure: the HTTP status code and reason phrase are
                // carried instead of any body fields.
                Results.failure(
                    Errors.NetworkError(
                        response.code(),
                        response.message()
                    )
                )
            }
        } catch (e: IOException) {
            // Only IOException is caught here, such as connection or timeout failures; it yields a
            // NetworkError with no code.
            Results.failure(Errors.NetworkError())
        }
    }


    suspend fun upDataWatchFatigue(
        watchFatigueList: List<WatchFatigueRecord>
    ): Results<NewBaseResponse<Any>> {
        // Each record becomes one JSON object in list order; an empty list sends "[]".
        val jsonArray = JSONArray()
        for (record in watchFatigueList) {
            val watchECGJson = JSONObject().apply {
                // The server key accountId is filled from the record's userID.
                put("accountId", record.userID)
                put("memberId", record.memberId)
                put("testTime", record.getTestTime())
                put("dataType", record.dataType)
                put("fatigue", record.getFatigue())
            }
            jsonArray.put(watchECGJson)
        }

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The array is serialized twice, once here and once for the headers; both produce the same
        // text because the array is not changed in between.
        val body = jsonArray.toString().toRequestBody(mediaType)
        return try {
            val commonService = serviceManager.commonService
            val response =
                commonService.uploadWatchFatigueData(PasmUtil.getHeaderParams(jsonArray.toString()), body)
            // The result mapping mirrors syncWatchFatigue exactly.
            if (response.isSuccessful) {
                if ((response.body()!!).code == 1) {
                    Results.success(response.body()!!)
                } else if ((response.body()!!).code == 304) {
                    // code 304: the login token has expired
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                }else {
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code,
                            response.body()!!.message
                        )
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(
                        response.code(),
                        response.message()
                    )
                )
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

}
