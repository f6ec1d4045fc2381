/*
 * Four phone-consultation backend calls, each with the same shape: the outer repository forwards
 * every call unchanged to the nested remote data source. For each call, the data source builds a
 * JSON object and serializes it twice, once for the header parameters and once for the request
 * body. It then calls the matching endpoint on `serviceManager.commonService` and turns the HTTP
 * response into a `Results`. Every method maps the response the same way: server code 1 is
 * success, and 304 shows the logout dialog and fails. Any other code fails with the server's
 * message, a non-2xx status becomes a network error, and an `IOException` becomes a default
 * network error.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.FirstBindInfo
import com.welsanex.lepucare.mvvm.data.ServiceInfo
import com.welsanex.lepucare.mvvm.data.ServicePackResponse
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 电话预约相关
 */
class PhoneConsultRepository @Inject constructor(
    remoteDataSource: RemoteDataSource)
    : BaseRepositoryRemote<PhoneConsultRepository.RemoteDataSource>(remoteDataSource){

    /**
     *  电话预约记录
     */
    suspend fun getConsultList2(userId: Int, page: Int, countPerPage: Int): Results<NewBaseResponse<ServicePackResponse>>{
        // The paging arguments pass through unchanged and are later sent as the body fields
        // `current` and `size`.
        return remoteDataSource.getConsultList(userId,page,countPerPage)
    }

    /**
     *  首次绑定时间
     */
    suspend fun getFirstBindTime2(userId: Int, deviceType: Int, deviceSn: String): Results<NewBaseResponse<FirstBindInfo>> {
        return remoteDataSource.getFirstBindTime(userId,deviceType,deviceSn)
    }

    /**
     *  查询服务
     */
    suspend fun getServiceInfo2(): Results<NewBaseResponse<ServiceInfo>> {
        return remoteDataSource.getServiceInfo()
    }

    /**
     *  提交预约
     */
    suspend fun submitPhoneConsult2(): Results<NewBaseResponse<Any>> {
        return remoteDataSource.submitPhoneConsult()
    }

    /**
     * Holds only the injected `ServiceManager` and keeps no state between calls, so its methods
     * can be called in any order.
     */
    class RemoteDataSource @Inject constructor(
        private val serviceManager: ServiceManager
    ) : IRemoteDataSource {

        suspend fun getConsultList(userId: Int, page: Int, countPerPage: Int): Results<NewBaseResponse<ServicePackResponse>> {

            return try {
                val json = JSONObject()
                json.put("accountId", userId)
                // `taskType` is always sent as 3, and the caller has no way to change it.
                json.put("taskType", 3)
                json.put("current", page)
                json.put("size", countPerPage)
                // The header parameters come from the same serialized string that is sent as the
                // body, so any new field must be put into `json` before this line.
                val body: RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val response =
                    serviceManager.commonService.pageServicePackRecords(PasmUtil.getHeaderParams(json.toString()), body)
                if (response.isSuccessful) (response.body() as NewBaseResponse<*>).let {
                    // Success requires both a 2xx HTTP status and a body `code` of exactly 1; for
                    // example, HTTP 200 with code 0 still ends in `Results.failure`.
                    if (it.code == 1) Results.success(response.body()!!) else {
                        if (it.code == 304) {
                            // The logout dialog is shown as a side effect before the failure is
                            // returned, so the caller receives an ordinary failure carrying code
                            // 304.
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(it.code, "token失效"))
                        } else Results.failure(Errors.StringError(it.code, it.message))
                    }
                }
                else Results.failure(Errors.NetworkError(response.code(), response.message()))
            } catch (e: IOException) {
                // Only `IOException` is caught here; any other exception thrown by the call or the
                // body cast reaches the caller of the suspend function.
                Results.failure(
                    Errors.NetworkError()
                )
            }
        }

        suspend fun getFirstBindTime(userId: Int, deviceType: Int, deviceSn: String): Results<NewBaseResponse<FirstBindInfo>> {

            return try {
                // This method builds its body with `org.json.JSONObject`, while the other methods
                // use fastjson's `JSONObject`; the server only sees the serialized text.
                val json = org.json.JSONObject()
                json.put("accountId", userId)
                json.put("deviceType", deviceType)
                json.put("deviceSn", deviceSn)
                val body: RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val response =
                    serviceManager.commonService.findFirstBindInfo(PasmUtil.getHeaderParams(json.toString()), body)
                if (response.isSuccessful) (response.body() as NewBaseResponse<*>).let {
                    if (it.code == 1) Results.success(response.body()!!) else {
                        if (it.code == 304) {
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(it.code, "token失效"))
                        } else Results.failure(Errors.StringError(it.code, it.message))
                    }
                }
                else Results.failure(Errors.NetworkError(response.code(), response.message()))
            } catch (e: IOException) {
                Results.failure(
                    Errors.NetworkError()
                )
            }
        }

        suspend fun getServiceInfo(): Results<NewBaseResponse<ServiceInfo>> {

            return try {
                // The body carries no fields, so the headers are computed from the text of an
                // empty JSON object.
                val json = org.json.JSONObject()
                val body: RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val response =
                    serviceManager.commonService.queryUserService(PasmUtil.getHeaderParams(json.toString()), body)
                if (response.isSuccessful) (response.body() as NewBaseResponse<*>).let {
                    if (it.code == 1) Results.success(response.body()!!) else {
                        if (it.code == 304) {
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(it.code, "token失效"))
                        } else Results.failure(Errors.StringError(it.code, it.message))
                    }
                }
                else Results.failure(Errors.NetworkError(response.code(), response.message()))
            } catch (e: IOException) {
                Results.failure(
                    Errors.NetworkError()
                )
            }
        }

        suspend fun submitPhoneConsult(): Results<NewBaseResponse<Any>> {
            return try {
                // Nothing from the caller is put into the request, so the server must identify the
                // consultation from the header parameters alone.
                val json = JSONObject()
                val body: RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val response =
                    serviceManager.commonService.consultTelemedicine(PasmUtil.getHeaderParams(json.toString()), body)
                if (response.isSuccessful) (response.body() as NewBaseResponse<*>).let {
                    if (it.code == 1) Results.success(response.body()!!) else {
                        if (it.code == 304) {
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(it.code, "token失效"))
                        } else Results.failure(Errors.StringError(it.code, it.message))
                    }
                }
                else Results.failure(Errors.NetworkError(response.code(), response.message()))
            } catch (e: IOException) {
                Results.failure(
                    Errors.NetworkError()
                )
            }
        }

    }
}
