/*
 * Sends a device-join request as JSON and maps the HTTP reply into a Results value. A reply counts
 * as success only when the HTTP status is successful and the body's code is 1. Body code 304 shows
 * the logout dialog and fails with a token message. Any other body code fails with the server's
 * message. An HTTP failure becomes NetworkError with the status and message, and an IOException
 * becomes NetworkError with no detail.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class JoinServiceRepository @Inject constructor(
    remoteDataSource: RemoteDataSource
): BaseRepositoryRemote<JoinServiceRepository.RemoteDataSource>(remoteDataSource) {

    class RemoteDataSource @Inject constructor(
        private val serviceManager: ServiceManager
    ) : IRemoteDataSource {

        // 设备加入服务
        suspend fun joinService(userId: Int, deviceType: Int, deviceSn: String
        ): Results<NewBaseResponse<Any>> {
            return try {
                val jsonObject = JSONObject().apply {
                    put("accountId", userId)
                    put("deviceType", deviceType)
                    put("deviceSn", deviceSn)
                }
                // The header parameters are computed from the same JSON text that is sent as the
                // body, so every field must be put before either toString call.
                val requestBody = jsonObject.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val response = serviceManager.commonService.receiveServicePack(
                    PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
                val errorCode = response.code()
                val responseMessage = response.message()
                if (response.isSuccessful) {
                    val newBaseResponse = response.body() as NewBaseResponse<*>
                    if (newBaseResponse.code == 1) {
                        return Results.success(response.body()!!)
                    } else if (newBaseResponse.code == 304) {
                        // token失效
                        DialogUtil.showLoginOutDialog()
                        // The dialog is shown before the failure is returned, and the error keeps
                        // code 304.
                        return Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    } else {
                        return Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                    }
                } else {
                    return Results.failure(Errors.NetworkError(errorCode, responseMessage))
                }
            } catch (e: IOException) {
                // Only IOException is caught here. Any other exception reaches the caller.
                Results.failure(Errors.NetworkError())
            }
        }
    }

}
