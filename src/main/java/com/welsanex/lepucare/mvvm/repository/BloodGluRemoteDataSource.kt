/*
 * Wraps four blood-glucose calls of the common service (delete, paged sync, batch upload of local
 * records, and remark update) and turns each reply into a Results value. Each method builds a JSON
 * body and sends it with headers that PasmUtil derives from the same JSON text. The HTTP status is
 * checked first and the code inside the body second. Body code 1 gives success. Code 304 shows the
 * logout dialog and gives a StringError with a fixed message, and any other code gives a
 * StringError carrying the server message. A failed HTTP status becomes a NetworkError with its
 * code and message, and an IOException falls through to NetworkError(0).
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.BloodGluResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.BloodGluRecord
import com.evvelor.lib.duoek.utils.Constant
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Built by the injector, with serviceManager as its only dependency; its commonService carries all
 * four requests.
 */
class BloodGluRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    /**
     * Deletes one server-side record by id; the body holds only that id, e.g. fileId 42 sends
     * {"id":42}.
     */
    suspend fun delete(fileId: Int): Results<NewBaseResponse<String>> {
        val jsonObject = JSONObject()
        jsonObject["id"] = fileId
        val requestBody =
            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            // The header params come from the same JSON string used for the body, so if the body
            // changes the headers follow it automatically.
            val response = serviceManager.commonService.deleteBloodSugarData(
                PasmUtil.getHeaderParams(jsonObject.toString()), requestBody
            )
            val responseCode = response.code()
            val responseMessage = response.message()
            // A non-2xx status is handled without reading the body; only a 2xx reply is judged by
            // the code inside the body.
            return if (response.isSuccessful) {
                // The star-projected cast is used only to read code and message; the typed body
                // itself is what goes into the success result.
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    Results.success(response.body()!!)
                } else {
                    // 304 here is the code inside the body, not the HTTP status; it triggers the
                    // logout dialog before the failure is returned.
                    if (newBaseResponse.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    } else {
                        Results.failure(
                            Errors.StringError(
                                newBaseResponse.code,
                                newBaseResponse.message
                            )
                        )
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(responseCode, responseMessage))
            }
        } catch (e: IOException) {
            // falls back to the generic network error below
        }
        // Reached only after an IOException, because every other path returns inside the try;
        // other exception types are not caught and reach the caller. Code 0 marks that no HTTP
        // reply was obtained.
        return Results.failure(Errors.NetworkError(0))
    }

    /**
     * Fetches one page of server records for the logged-in account and the given date string.
     */
    suspend fun syncBloodGlu(
        date: String,
        page: Int
    ): Results<NewBaseResponse<BloodGluResponse>> {
        // The account id comes from the login state, not from the caller.
        val accountId = LoginUtil.getUserId()
        // buildPageParams combines the account id, date and page number into the request body.
        val jsonObject: JSON = buildPageParams(
            accountId.toInt(), date, page
        )
        val requestBody =
            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            val response = serviceManager.commonService.syncBloodSugarData(
                PasmUtil.getHeaderParams(jsonObject.toString()), requestBody
            )
            val responseCode = response.code()
            val responseMessage = response.message()
            return if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    Results.success(response.body()!!)
                } else {
                    if (newBaseResponse.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    } else {
                        Results.failure(
                            Errors.StringError(
                                newBaseResponse.code,
                                newBaseResponse.message
                            )
                        )
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(responseCode, responseMessage))
            }
        } catch (e: IOException) {
            // falls back to the generic network error below
        }
        return Results.failure(Errors.NetworkError(0))
    }

    /**
     * Collects every local record whose uploadState equals the string "0" and posts them all as
     * one JSON array in a single request. It does not change uploadState itself, so marking
     * records as uploaded is left to whoever handles the result.
     */
    suspend fun uploadRecord(): Results<NewBaseResponse<MutableList<BloodGluResponse.Record>>> {
        val realm = Constant.getRealm()
        // copyFromRealm returns detached copies, so the records stay readable after the realm is
        // closed on the following line.
        val needUploadRecord =
            realm.copyFromRealm(realm.where(BloodGluRecord::class.java).equalTo(BloodGluRecord::uploadState.name, "0")
                .findAll())
        realm.close()
        LogUtils.i("血糖仪", "待上传数据个数：" + needUploadRecord.size)
        // With no pending records the array stays empty and "[]" is still sent.
        val jsonArr: JSONArray = JSONArray()
        // Each record maps to one object. userId goes out as accountId, familyID as memberId,
        // deviceType as dataType, value as bgValue and type as bloodSugarType.
        needUploadRecord.forEach {
            val obj: JSONObject = JSONObject()
            obj["accountId"] = it.userId
            obj["memberId"] = it.familyID
            obj["testTime"] = it.measureTimeString
            obj["deviceName"] = it.deviceName
            obj["deviceSn"] = it.deviceSn
            obj["dataType"] = it.deviceType
            obj["bgValue"] = it.value
            obj["bloodSugarType"] = it.type
            obj["remark"] = it.remark
            jsonArr.add(obj)
        }
        val requestBody =
            jsonArr.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            // For this request the headers are derived from the array text rather than from an
            // object.
            val response = serviceManager.commonService.uploadBloodSugarData(
                PasmUtil.getHeaderParams(jsonArr.toString()), requestBody
            )
            val responseCode = response.code()
            val responseMessage = response.message()
            return if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    Results.success(response.body()!!)
                } else {
                    if (newBaseResponse.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    } else {
                        Results.failure(
                            Errors.StringError(
                                newBaseResponse.code,
                                newBaseResponse.message
                            )
                        )
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(responseCode, responseMessage))
            }
        } catch (e: IOException) {
            // falls back to the generic network error below
        }
        return Results.failure(Errors.NetworkError(0))
    }

    /**
     * Updates only the remark of one record, e.g. fileId 42 and remark "after lunch" sends
     * {"id":42,"remark":"after lunch"}.
     */
    suspend fun uploadRemark(fileId: Int, remark: String): Results<NewBaseResponse<String>> {
        val jsonObject = JSONObject()
        jsonObject["id"] = fileId
        jsonObject["remark"] = remark
        val requestBody =
            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            val response = serviceManager.commonService.updateBloodSugarData(
                PasmUtil.getHeaderParams(jsonObject.toString()), requestBody
            )
            val responseCode = response.code()
            val responseMessage = response.message()
            return if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    Results.success(response.body()!!)
                } else {
                    if (newBaseResponse.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    } else {
                        Results.failure(
                            Errors.StringError(
                                newBaseResponse.code,
                                newBaseResponse.message
                            )
                        )
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(responseCode, responseMessage))
            }
        } catch (e: IOException) {
            // falls back to the generic network error below
        }
        return Results.failure(Errors.NetworkError(0))
    }
}
