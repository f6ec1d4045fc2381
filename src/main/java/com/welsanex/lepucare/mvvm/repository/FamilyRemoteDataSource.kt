/*
 * Sends the family-space create, delete, edit and list requests to the server and turns each reply
 * into a Results value. Each method builds a JSONObject and sends its text two ways: as a UTF-8
 * JSON request body, and to PasmUtil.getHeaderParams for the headers. It then calls the matching
 * commonService endpoint. The reply is judged in two layers: first the HTTP status, then the code
 * field inside the NewBaseResponse body. Code 1 means success, 304 opens the login-out dialog, and
 * any other code becomes a StringError with the server's message. The class keeps no state between
 * calls.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SpaceListResponse
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

/**
 * FamilySpaceRepository reaches this class through remoteDataSource, and the injected
 * ServiceManager supplies commonService for every request.
 */
class FamilyRemoteDataSource @Inject constructor(private val serviceManager: ServiceManager): IRemoteDataSource {

    suspend fun createSpace(
        userId: Int,
        spaceName: String
    ): Results<NewBaseResponse<Any>> {
        // Only an IOException thrown while sending or reading is caught, and it becomes a bare
        // NetworkError; any other exception reaches the caller.
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", userId)
            jsonObject.put("spaceName", spaceName)
            val jsonType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // The header helper on the next call gets this same serialized text, so headers and
            // body come from identical JSON.
            val body = jsonObject.toString().toRequestBody(jsonType)
            val response =
                serviceManager.commonService
                    .createSpace(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            // The status code and reason phrase are kept for the NetworkError returned when the
            // HTTP status is not successful.
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                // A successful HTTP status is not enough; the body's own code picks the branch
                // below. For example, status 200 with code 1 succeeds, while status 200 with code
                // 304 fails.
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    Results.success(response.body()!!)
                } else if (newBaseResponse.code == 304) {
                    // The login-out dialog opens as a side effect before the failure is returned,
                    // so the caller gets both the dialog and a StringError carrying code 304.
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                } else {
                    // Any other body code is passed through with the server's message, for the
                    // caller to show.
                    Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                }
            } else {
                // An HTTP-level failure, such as status 500, keeps that status and its message.
                Results.failure(Errors.NetworkError(code, message))
            }
        } catch (e: IOException) {
            // This error carries no status or message, since no response was read.
            Results.failure(Errors.NetworkError())
        }
    }

    suspend fun deleteSpace(
        spaceId: Int
    ): Results<NewBaseResponse<Any>> {
        return try {
            val jsonObject = JSONObject()
            // Only the space id goes into the body; no account id is sent.
            jsonObject.put("spaceId", spaceId)
            val jsonType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jsonObject.toString().toRequestBody(jsonType)
            val response = serviceManager.commonService
                .deleteSpace(PasmUtil.getHeaderParams(jsonObject.toString()),body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    Results.success(response.body()!!)
                } else if (newBaseResponse.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                }
            } else {
                Results.failure(Errors.NetworkError(code, message))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }


    suspend fun editSpace(
        spaceId: Int,
        spaceName: String
    ): Results<NewBaseResponse<Any>> {
        return try {
            val jsonObject = JSONObject()
            // The handling matches deleteSpace, with the new name added to the body.
            jsonObject.put("spaceId", spaceId)
            jsonObject.put("spaceName", spaceName)
            val jsonType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jsonObject.toString().toRequestBody(jsonType)
            val response = serviceManager.commonService
                .editSpace(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    Results.success(response.body()!!)
                } else if (newBaseResponse.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                }
            } else {
                Results.failure(Errors.NetworkError(code, message))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    suspend fun getFamilySpace(
        userId: Int
    ): Results<NewBaseResponse<SpaceListResponse>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", userId)
            // The paging values are fixed at current 1 and size 1000, and only this one request is
            // made with them.
            jsonObject.put("size", 1000)
            jsonObject.put("current", 1)
            val jsonType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jsonObject.toString().toRequestBody(jsonType)
            val response = serviceManager.commonService
                .listSpaces(PasmUtil.getHeaderParams(jsonObject.toString()),body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    // The typed SpaceListResponse body is returned as it is, and
                    // FamilySpaceRepository reshapes it.
                    Results.success(response.body()!!)
                } else if (newBaseResponse.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                }
            } else {
                Results.failure(Errors.NetworkError(code, message))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
}
