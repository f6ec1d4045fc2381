/*
 * Pages through the signed-in account's watch sport records and step trend data from the server.
 * Both suspend functions build a JSON body, compute headers with PasmUtil over the same JSON text,
 * call commonService and translate the outcome into Results. Business code 1 is success, 304 opens
 * the login-out dialog and fails, and other codes fail with the server message. A non-successful
 * HTTP response fails as a NetworkError with its status, and an IOException gives a NetworkError
 * with no details. The two functions differ only in how the body is built and which endpoint is
 * called.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.WatchSportListResponse
import com.welsanex.lepucare.mvp.model.WatchSportListStepResponseTrend
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

class SportDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    /**
     * The request carries accountId, syncTime, size and current, where current selects the page.
     */
    suspend fun syncWatchSport(
        syncTime: String,
        current: Int
    ): Results<NewBaseResponse<WatchSportListResponse>> {
        var objectData = JSONObject()
        // The account id is read from LoginUtil at call time, so the request targets whichever
        // user is logged in then.
        objectData.put("accountId", LoginUtil.getUserId())
        objectData.put("syncTime", syncTime)
        // Page size is the fixed Const.PAGE_SIZE, so paging is driven only by current.
        objectData.put("size", Const.PAGE_SIZE)
        objectData.put("current", current)
        // The body is built before the try block, so only the call and the response handling fall
        // under the IOException catch.
        val body =
            objectData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            val results = serviceManager.commonService.syncWatchSportsData(
                PasmUtil.getHeaderParams(objectData.toString()),
                body
            )
            if (results.isSuccessful) {
                // Code 1 means success; body()!! assumes that a successful HTTP response has a
                // parsed body.
                return if (results.body()!!.code != 1) {
                    // Code 304 shows the login-out dialog and returns a failure with that code and
                    // the fixed message.
                    if (results.body()!!.code == 304) {
                        //token失效
                        DialogUtil.showLoginOutDialog()
                        Results.failure(
                            Errors.StringError(
                                results.body()!!.code,
                                "token失效"
                            )
                        )
                    } else {
                        Results.failure(
                            Errors.StringError(
                                results.body()!!.code,
                                results.body()!!.message
                            )
                        )
                    }
                } else {
                    Results.success(results.body()!!)
                }

            } else {
                // A non-2xx HTTP status becomes a NetworkError with the status code and message.
                return Results.failure(
                    Errors.NetworkError(
                        results.code(),
                        results.message()
                    )
                )
            }
        } catch (e: IOException) {
            // A network I/O failure yields a NetworkError without a code; other exceptions
            // propagate.
            return Results.failure(Errors.NetworkError())
        }
    }

    /**
     * This function follows the same code handling as syncWatchSport but builds its page params
     * with buildPageParams and calls the trend endpoint.
     */
    suspend fun syncWatchSportStep(
        syncTime: String,
        current: Int
    ): Results<NewBaseResponse<WatchSportListStepResponseTrend>> {
        // toInt() needs the stored user id to be a decimal integer, and otherwise throws
        // NumberFormatException before any request is sent.
        val objectData = buildPageParams(LoginUtil.getUserId().toInt(), syncTime, current)
        val body =
            objectData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            val results = serviceManager.commonService.syncWatchSportsTrend(
                PasmUtil.getHeaderParams(objectData.toString()),
                body
            )
            if (results.isSuccessful) {
                return if (results.body()!!.code != 1) {
                    // Code 304 triggers the login-out dialog before the failure is returned.
                    if (results.body()!!.code == 304) {
                        //token失效
                        DialogUtil.showLoginOutDialog()
                        Results.failure(
                            Errors.StringError(
                                results.body()!!.code,
                                "token失效"
                            )
                        )
                    } else {
                        Results.failure(
                            Errors.StringError(
                                results.body()!!.code,
                                results.body()!!.message
                            )
                        )
                    }
                } else {
                    Results.success(results.body()!!)
                }

            } else {
                // HTTP-level failures are reported separately from business-code failures through
                // NetworkError.
                return Results.failure(
                    Errors.NetworkError(
                        results.code(),
                        results.message()
                    )
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

}
