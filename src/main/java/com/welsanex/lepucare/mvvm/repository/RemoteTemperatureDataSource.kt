/*
 * Uploads a remark for one temperature record to the server and maps the reply into a Results
 * value. The request is serialised once as JSON, and that same string is sent as the body and
 * passed to PasmUtil.getHeaderParams for the headers. The reply is then sorted into success, token
 * expiry, server error or network error.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RemoteTemperatureDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {

    suspend fun uploadTempRemark(remark: String, id: Int): Results<NewBaseResponse<Any>> = try {
        // Builds a one-element array, so id 5 with remark "ok" becomes an array holding a single
        // object with just those two fields.
        val objectData = JSONArray()
        val arrayList = JSONObject()
        arrayList.put("id", id)
        arrayList.put("remark", remark)
        objectData.add(arrayList)

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = objectData.toJSONString().toRequestBody(mediaType)
        LogUtils.json(objectData.toJSONString())
        val response = serviceManager.commonService.updateTemperature(PasmUtil.getHeaderParams(objectData.toJSONString()), requestBody)
        if (response.isSuccessful) {
            val wrapper = response.body()
            // Only code 1 counts as success. Code 304 also raises the logout dialog before
            // failing.
            if (wrapper!!.code == 1) {
                Results.success(wrapper)
            } else if (wrapper.code == 304) {// token 失效
                DialogUtil.showLoginOutDialog()
                Results.failure(Errors.StringError(wrapper.code, "token失效"))
            } else {
                Results.failure(Errors.StringError(wrapper.code, wrapper.message))
            }
        } else {
            // Non-2xx HTTP replies keep their status code and message in the error.
            Results.failure(Errors.NetworkError(response.code(), response.message()))
        }
    } catch (e: IOException) {
        // Only IOException is caught here, so other exceptions reach the caller.
        Results.failure(Errors.NetworkError())
    }
}
