/*
 * Fetches a device's first-bind info, its GPS location and the user's service info from the
 * backend, each as a POST of a JSON body built from the arguments. The nested data source makes
 * the calls and turns every outcome into a Results. An HTTP failure becomes a NetworkError with
 * the status code and message, and a body code of 1 becomes success. A body code of 304 shows the
 * login-out dialog and returns a StringError, and any other body code becomes a StringError
 * carrying the body's code and message. The outer repository forwards each fetch call straight to
 * that data source.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.FirstBindInfo
import com.welsanex.lepucare.mvvm.data.GpsInfo
import com.welsanex.lepucare.mvvm.data.ServiceInfo
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil.getHeaderParams
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The data source arrives by injection and is handed to BaseRepositoryRemote, and it is also kept
 * as locationDataSource, which the fetch methods below call directly.
 */
class W20LocationRepository @Inject constructor(
    private val locationDataSource: W20LocationDataSource
) : BaseRepositoryRemote<W20LocationRepository.W20LocationDataSource>(locationDataSource) {

    /**
     * All requests go through serviceManager.commonService. Each method catches only IOException,
     * so any other exception thrown during a call reaches the caller unchanged.
     */
    class W20LocationDataSource @Inject constructor(val serviceManager: ServiceManager) :
        IRemoteDataSource {
        /**
         * All three arguments are required, so deviceSn is always written into the body, unlike in
         * getGpsInfo.
         */
        suspend fun getFirstBindTime(
            userId: Int,
            deviceType: Int,
            deviceSn: String
        ): Results<NewBaseResponse<FirstBindInfo>> {
            try {
                val json = JSONObject()
                json.put("accountId", userId)
                json.put("deviceType", deviceType)
                json.put("deviceSn", deviceSn)
                val requestBody =
                    json.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaType())
                // getHeaderParams receives the same serialized JSON text that becomes the request
                // body, so headers and body are derived from identical content.
                val response = serviceManager.commonService.findFirstBindInfo(
                    getHeaderParams(json.toString()),
                    requestBody
                )
                // The HTTP status code and reason phrase are read up front but are used only in
                // the branch where the HTTP call itself failed.
                val code: Int = response.code()
                val msg: String = response.message()
                // Status is checked at two levels: isSuccessful covers HTTP 2xx, and then the
                // body's own code decides. For example, HTTP 200 with body code 304 still ends as
                // a failure.
                return when (response.isSuccessful) {
                    true -> {
                        if (response.body()!!.code == 1)
                            Results.success(response.body()!!)
                        else if (response.body()!!.code == 304) {
                            // Body code 304 is treated as an invalid session. The login-out dialog
                            // is shown as a side effect, and then a StringError with code 304 and
                            // a fixed message is returned.
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                        } else
                            Results.failure(
                                Errors.StringError(
                                    response.body()!!.code,
                                    response.body()!!.message
                                )
                            )
                    }
                    false -> {
                        Results.failure(Errors.NetworkError(code, msg));
                    }
                }
            } catch (e: IOException) {
                // Connection and read errors surface as IOException and map to a NetworkError
                // built with no code or message, so callers cannot tell these errors apart by
                // status.
                return Results.failure(Errors.NetworkError())
            }
        }

        suspend fun getGpsInfo(
            userId: Int,
            deviceType: Int,
            deviceSn: String?
        ): Results<NewBaseResponse<GpsInfo>> {
            try {
                val json = JSONObject()
                json.put("accountId", userId)
                json.put("deviceType", deviceType)
                // When deviceSn is null, the key is left out of the JSON entirely rather than sent
                // as null.
                deviceSn?.let {
                    json.put("deviceSn", deviceSn)
                }
                val requestBody =
                    json.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = serviceManager.commonService.getDeviceLocation(
                    getHeaderParams(json.toString()),
                    requestBody
                )
                val code: Int = response.code()
                val msg: String = response.message()
                return when (response.isSuccessful) {
                    true -> {
                        if (response.body()!!.code == 1)
                            Results.success(response.body()!!)
                        else if (response.body()!!.code == 304) {
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                        } else
                            Results.failure(
                                Errors.StringError(
                                    response.body()!!.code,
                                    response.body()!!.message
                                )
                            )
                    }
                    false -> {
                        Results.failure(Errors.NetworkError(code, msg));
                    }
                }
            } catch (e: IOException) {
                return Results.failure(Errors.NetworkError())
            }
        }

        suspend fun getServiceInfo(): Results<NewBaseResponse<ServiceInfo>> {
            try {
                // There are no parameters, so an empty JSON object is both sent as the body and
                // passed to getHeaderParams. Result handling is the same as in the other two
                // calls.
                val json = JSONObject()
                val requestBody =
                    json.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = serviceManager.commonService.queryUserService(
                    getHeaderParams(json.toString()),
                    requestBody
                )
                val code: Int = response.code()
                val msg: String = response.message()
                return when (response.isSuccessful) {
                    true -> {
                        if (response.body()!!.code == 1)
                            Results.success(response.body()!!)
                        else if (response.body()!!.code == 304) {
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                        } else
                            Results.failure(
                                Errors.StringError(
                                    response.body()!!.code,
                                    response.body()!!.message
                                )
                            )
                    }
                    false -> {
                        Results.failure(Errors.NetworkError(code, msg));
                    }
                }
            } catch (e: IOException) {
                return Results.failure(Errors.NetworkError())
            }
        }
    }

    /**
     * This is a plain pass-through: nothing is cached or remapped at repository level.
     */
    suspend fun fetchFirstBindTime(
        userId: Int,
        deviceType: Int,
        deviceSn: String
    ): Results<NewBaseResponse<FirstBindInfo>> {
        return locationDataSource.getFirstBindTime(userId, deviceType, deviceSn)
    }

    /**
     * The null default lets callers omit the serial number, and getGpsInfo then drops it from the
     * request.
     */
    suspend fun fetchGpsInfo(
        userId: Int,
        deviceType: Int,
        deviceSn: String? = null
    ): Results<NewBaseResponse<GpsInfo>> {
        return locationDataSource.getGpsInfo(userId, deviceType, deviceSn)
    }

    /**
     * Forwards unchanged. The data source builds an empty request body for this call.
     */
    suspend fun fetchServiceInfo(): Results<NewBaseResponse<ServiceInfo>> {
        return locationDataSource.getServiceInfo()
    }
}
