/*
 * Exchanges temperature readings with the server: syncTemp pulls one page of records for the
 * logged-in user from a sync time, and uploadTemp pushes the Realm records still marked as not
 * uploaded. Both send a JSON body and build header params from that same JSON string. They map the
 * reply into Results the same way: body code 1 succeeds, 304 shows the logout dialog and fails,
 * any other code fails with the server message, a non-2xx status fails with the HTTP code, and an
 * IOException fails with a bare network error. Exceptions other than IOException are not caught
 * and reach the caller.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.TempListResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.TemperatureRecord
import com.evvelor.lib.duoek.utils.Constant

import java.io.IOException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class TempDataSource @Inject constructor(
        private val serviceManager: ServiceManager
) : IRemoteDataSource {

    /**
     * The page parameters come from buildPageParams with the user id as an Int, the sync time and
     * the page number. The header params are computed from the exact string that goes out as the
     * body.
     */
    suspend fun syncTemp(syncTime: String, page: Int): Results<NewBaseResponse<TempListResponse>> {
        val loginUserId = LoginUtil.getUserId()
        val json = buildPageParams(loginUserId.toInt(), syncTime, page)
        val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            val response = serviceManager.commonService.syncTemperatureData(PasmUtil.getHeaderParams(json.toString()), requestBody)
            if (response.isSuccessful) {
                // The body is read only as NewBaseResponse<*> for its code and message. The typed
                // body is returned unchanged on success.
                val body = response.body() as NewBaseResponse<*>
                if (body.code == 1) {
                    return Results.success(response.body()!!)
                } else if (body.code == 304) { //token失效
                    DialogUtil.showLoginOutDialog()
                    return Results.failure(Errors.StringError(body.code, "token失效"))
                } else {
                    return Results.failure(Errors.StringError(body.code, body.message))
                }
            } else {
                // This branch is the HTTP-level failure, as opposed to the server's own code
                // inside a 2xx reply.
                return Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    suspend fun uploadTemp(): Results<NewBaseResponse<MutableList<TempListResponse.Record>>> {
        var realm = Constant.getRealm()
        // records that have not been uploaded yet
        var list =  realm.copyFromRealm(realm.where(TemperatureRecord::class.java).equalTo("uploadState", "0").findAll())
        // The realm can be closed this early because copyFromRealm returned unmanaged copies,
        // which can still be read after close.
        realm.close()
        LogUtils.i("lq==", "待上传体温数据个数：" + list.size)
        // Each pending record becomes one JSON object in the array. With no pending records the
        // request still goes out, with an empty array.
        val jsonArray = JSONArray()
        list.forEach {
            val json = JSONObject()
            json["accountId"] = it.userId
            json["memberId"] = it.familyID
            json["temperature"] = it.temperature
            json["measureTime"] = it.measureTimeString
            json["deviceType"] = it.deviceType
            json["remark"] = it.remark
            jsonArray.add(json)
        }
        val requestBody = jsonArray.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            // Header params are derived from the same array string used as the body, as in
            // syncTemp.
            val response = serviceManager.commonService.uploadTemperatureData(PasmUtil.getHeaderParams(jsonArray.toString()), requestBody)
            if (response.isSuccessful) {
                val body = response.body() as NewBaseResponse<*>
                if (body.code == 1) {
                    return Results.success(response.body()!!)
                } else if (body.code == 304) { //token失效
                    DialogUtil.showLoginOutDialog()
                    return Results.failure(Errors.StringError(body.code, "token失效"))
                } else {
                    return Results.failure(Errors.StringError(body.code, body.message))
                }
            } else {
                return Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }
}
