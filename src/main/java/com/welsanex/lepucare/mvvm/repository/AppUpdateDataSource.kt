/*
 * Posts three JSON requests through the common service: a startup version-upgrade check, a server
 * version lookup and an open platform token check. Each method serialises one JSON object twice,
 * once as the request body and once for PasmUtil.getHeaderParams, so the headers are built from
 * the same text as the body. Every response is checked in two layers. First comes the HTTP status;
 * then the body code, where 1 succeeds, 304 shows the logout dialog and fails, and any other code
 * fails with the server's message.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.ServerVersionBean
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.OpenPlatformTokenBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AppUpdateDataSource @Inject constructor(private val serviceManager: ServiceManager): IRemoteDataSource {
    suspend fun checkUpdate(): Results<NewBaseResponse<VersionUpgradeResponse?>> {
        var jsonObject:JSONObject = JSONObject()
        jsonObject.put("appType","Patient")
        jsonObject.put("accountId",LoginUtil.getUserId())
        // clientType and applicationId are fixed numbers, sent the same on every call.
        jsonObject.put("clientType",2)
        jsonObject.put("applicationId",24)

        // The version code and channel come from the installed app and its manifest meta-data, so
        // the check describes this build.
        jsonObject.put("clientVersion",AppUtils.getAppVersionCode())
        jsonObject.put("appChannel",MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"))

        return try {
            val json = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body: okhttp3.RequestBody =
                jsonObject.toString().toRequestBody(json)
            // Any change to jsonObject after this line would not reach the headers, because both
            // the headers and the body are built from its text here.
            val response = serviceManager.commonService.checkStartupVersionUpgrade(PasmUtil.getHeaderParams(jsonObject.toJSONString()),body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                if (response.body()!!.code ==1) {/*分两层判断，第一层只是过滤错误码，第二层是筛选业务错误*/
                    Results.success(response.body()!!)
                } else if (response.body()!!.code ==304) {
                    // The logout dialog is shown before the failure is returned, so callers
                    // receive the Results only after the dialog call.
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                }else  Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
            } else Results.failure(Errors.NetworkError(code, message))
        } catch (e: IOException) {
            // Only IOException is caught. It becomes a NetworkError without a status code or
            // message.
            Results.failure(Errors.NetworkError())
        }
    }
    suspend fun getServerVersion(): Results<NewBaseResponse<ServerVersionBean?>> {
        // The object stays empty, so the body is {} and the header params are built from that same
        // empty text.
        var jsonObject:JSONObject = JSONObject()

        return try {
            val json = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body: okhttp3.RequestBody =
                jsonObject.toString().toRequestBody(json)
            val response = serviceManager.commonService.getServiceVersionInfo(PasmUtil.getHeaderParams(jsonObject.toJSONString()),body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                // The result handling matches checkUpdate: 1 succeeds, 304 triggers the logout
                // dialog, and any other code carries the server's message.
                if (response.body()!!.code ==1) {/*分两层判断，第一层只是过滤错误码，第二层是筛选业务错误*/
                    Results.success(response.body()!!)
                } else if (response.body()!!.code ==304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                }else  Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
            } else Results.failure(Errors.NetworkError(code, message))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Posts an empty JSON object to verifyOpenPlatformToken and sorts the reply the same way as
     * the other two calls. Its Results carries an OpenPlatformTokenBean on code 1.
     */
    suspend fun getVerifyOpenPlatformToken(token:String): Results<NewBaseResponse<OpenPlatformTokenBean?>> {
        var jsonObject:JSONObject = JSONObject()

        return try {
            val json = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body: okhttp3.RequestBody =
                jsonObject.toString().toRequestBody(json)
            val response = serviceManager.commonService.verifyOpenPlatformToken(PasmUtil.getHeaderParams(jsonObject.toJSONString()),body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                if (response.body()!!.code ==1) {/*分两层判断，第一层只是过滤错误码，第二层是筛选业务错误*/
                    Results.success(response.body()!!)
                } else if (response.body()!!.code ==304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                }else  Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
            } else Results.failure(Errors.NetworkError(code, message))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }


}
