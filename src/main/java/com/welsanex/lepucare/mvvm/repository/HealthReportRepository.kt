/*
 * Fetches paged weekly health reports and single report details over HTTP, and turns each reply
 * into a Results success or failure. The repository passes list requests to its nested
 * RemoteDataSource. That source builds a JSON body and derives header params from the same JSON
 * string before calling the common service. Both fetches sort outcomes the same way: body code 1
 * succeeds, 304 shows a logout dialog, other codes and non-2xx HTTP replies fail, and an
 * IOException becomes a default network error.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.WeeklyReportDetailResponse
import com.welsanex.lepucare.mvvm.data.WeeklyReportListResponse
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HealthReportRepository @Inject constructor(remoteDataSource: RemoteDataSource) :
    BaseRepositoryRemote<HealthReportRepository.RemoteDataSource>(remoteDataSource) {
    /**
     * Page defaults to 1 and page size to 10, so calling with only userId asks for the first ten
     * reports. The Results is returned unchanged.
     */
    suspend fun fetchWeeklyReport(
        userId: Int,
        page: Int = 1,
        countPerPage: Int = 10
    ): Results<NewBaseResponse<WeeklyReportListResponse>> {
        return remoteDataSource.getWeeklyReport(userId, page, countPerPage)
    }

    class RemoteDataSource @Inject constructor(private val serviceManager: ServiceManager) :
        IRemoteDataSource {

        suspend fun getWeeklyReport(
            userId: Int,
            page: Int,
            countPerPage: Int
        ): Results<NewBaseResponse<WeeklyReportListResponse>> {
            return try {
                // page and countPerPage go out as "current" and "size", so page 3 with 10 per page
                // sends current 3, size 10. memberId and type are the same fixed values on every
                // call.
                val jsonObject = JSONObject()
                jsonObject.put("accountId", userId)
                jsonObject.put("memberId", -1)
                jsonObject.put("type", 1)
                jsonObject.put("current", page)
                jsonObject.put("size", countPerPage)
                val type: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                val body: RequestBody = jsonObject.toString()
                    .toRequestBody(type)
                // The header params and the body are built from the same JSON text. Any field
                // added to jsonObject after this point would reach neither.
                val response =
                    serviceManager.commonService
                        .pageWeeklyReports(PasmUtil.getHeaderParams(jsonObject.toString()), body)
                val code = response.code()
                val msg = response.message()
                // Body codes are checked only for 2xx HTTP replies, so the 304 below is a code
                // inside the body, not an HTTP status.
                if (response.isSuccessful) {
                    // The star projection lets code and message be read without knowing the
                    // payload type.
                    val entity = response.body() as NewBaseResponse<*>
                    if (entity.code == 1) {
                        Results.success(response.body()!!)
                    } else if (entity.code == 304) {
                        // The logout dialog is shown as a side effect, and the caller still
                        // receives a failure.
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(entity.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(entity.code, entity.message))
                    }
                } else {
                    // A non-2xx reply keeps the HTTP status code and message from the response.
                    Results.failure(Errors.NetworkError(code, msg))
                }
            } catch (e: IOException) {
                // Only IOException is caught here, so other exceptions reach the caller. The
                // returned error carries no code or message.
                Results.failure(Errors.NetworkError())
            }
        }

        /**
         * Follows the same steps and outcome rules as getWeeklyReport. Only the JSON body differs,
         * holding just the report id.
         */
        suspend fun getWeeklyReportDetail(id: Int): Results<NewBaseResponse<WeeklyReportDetailResponse>> {
            return try {
                val jsonObject = JSONObject().apply {
                    put("id", id)
                }
                val type: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                val body: RequestBody = jsonObject.toString().toRequestBody(type)
                val response =
                    serviceManager.commonService
                        .getWeeklyReportDetail(PasmUtil.getHeaderParams(jsonObject.toString()), body)
                val code = response.code()
                val msg = response.message()
                if (response.isSuccessful) {
                    val entity = response.body() as NewBaseResponse<*>
                    if (entity.code == 1) {
                        Results.success(response.body()!!)
                    } else if (entity.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(entity.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(entity.code, entity.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(code, msg))
                }
            } catch (e: IOException) {
                Results.failure(Errors.NetworkError())
            }
        }
    }
}
