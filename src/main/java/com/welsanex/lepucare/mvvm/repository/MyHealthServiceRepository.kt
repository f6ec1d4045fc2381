/*
 * Fetches the service packs for one account. getServicePacks2 forwards to the nested
 * RemoteDataSource, which puts the id into a JSON body, sends it through
 * commonService.listServicePacks with headers that PasmUtil builds from the same JSON string, and
 * turns the reply into Results. Business code 1 gives success, 304 shows the logout dialog and
 * fails, and any other code fails with the server's message. A non-2xx HTTP reply, or an
 * IOException, becomes a NetworkError.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.ServicePacksResponse
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class MyHealthServiceRepository @Inject constructor(remoteDataSource: RemoteDataSource) :
    BaseRepositoryRemote<MyHealthServiceRepository.RemoteDataSource>(remoteDataSource) {

    /**
     * Holds no state beyond the ServiceManager, so each call builds its own request from scratch.
     */
    class RemoteDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {
        suspend fun getServicePacks(userId: Int):
                Results<NewBaseResponse<List<ServicePacksResponse>>> {
            try {

                val jsonObject = JSONObject()
                // The JSON key is accountId, but its value comes from the parameter named userId.
                jsonObject.put("accountId", userId)
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val requestBody =
                    jsonObject.toString().toRequestBody(mediaType)
                // The header parameters are built from the same string that is sent as the body,
                // so any new field must be put into jsonObject before this call.
                val response = serviceManager.commonService.listServicePacks(
                    PasmUtil.getHeaderParams(jsonObject.toString()), requestBody
                )
                // The status code and reason are read before branching so the non-2xx branch can
                // report them.
                val code = response.code()
                val msg: String = response.message()
                return if (response.isSuccessful) {
                    // Only IOException is caught below, so any other exception thrown while the
                    // body is cast or read reaches the caller.
                    if ((response.body() as NewBaseResponse<*>).code == 1) {
                        Results.success(
                            response.body()!!
                        )
                    } else {
                        // 304: the login token is no longer valid
                        if ((response.body() as NewBaseResponse<*>).code == 304) {
                            // The dialog is shown as a side effect, and the failure is still
                            // returned, so callers get both.
                            DialogUtil.showLoginOutDialog()
                            Results.failure(
                                Errors.StringError(
                                    (response.body() as NewBaseResponse<*>?)!!.code,
                                    "token失效"
                                )
                            )
                        } else {
                            Results.failure(
                                Errors.StringError(
                                    (response.body() as NewBaseResponse<*>).code,
                                    (response.body() as NewBaseResponse<*>).message
                                )
                            )
                        }
                    }
                } else {
                    // For example, an HTTP 500 reply yields NetworkError(500, reason phrase), and
                    // the body is not read.
                    Results.failure(Errors.NetworkError(code, msg))
                }
            } catch (e: IOException) {
                // This failure carries no status or message, so callers cannot tell it apart by
                // code.
                return Results.failure(Errors.NetworkError())
            }
        }
    }

    suspend fun getServicePacks2(userId: Int) = remoteDataSource.getServicePacks(userId)
}
