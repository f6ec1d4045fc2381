/*
 * Sends two signed JSON requests to the server, a device bind check and a paged report sync, and
 * turns each reply into a Results value. Each method builds a JSON body and serialises it once.
 * That same string is used as the request body and passed to PasmUtil.getHeaderParams, so headers
 * and body are built from identical text. Both methods sort replies the same way: code 1 is
 * success, 304 is token expiry, other codes carry the server message, non-2xx HTTP becomes a
 * network error, and only IOException is caught.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.BpReportResponseTrend
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ReportDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {

    suspend fun queryDevicesBindUser(
        deviceSn: String,
        deviceType: Int
    ): Results<NewBaseResponse<DeviceIsBindBean>> = try {
        // The body is a single object. For example, deviceSn "A1" and deviceType 2 give an object
        // with just those two fields.
        val objectData = JSONObject()
        objectData.put("deviceSn", deviceSn)
        objectData.put("deviceType", deviceType)

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = objectData.toString().toRequestBody(mediaType)

        val response = serviceManager.commonService.checkDeviceBind(PasmUtil.getHeaderParams(objectData.toString()), requestBody)
        if (response.isSuccessful) {
            val wrapper = response.body()
            if (wrapper!!.code == 1) {
                Results.success(wrapper)
            } else if (wrapper.code == 304) {// token 失效
                Results.failure(Errors.StringError(wrapper.code, "token失效"))
            } else {
                Results.failure(Errors.StringError(wrapper.code, wrapper.message))
            }
        } else {
            Results.failure(Errors.NetworkError(response.code(), response.message()))
        }
    } catch (e: IOException) {
        Results.failure(Errors.NetworkError())
    }

    suspend fun syncReport(
        syncTime: String,
        current: Int
    ): Results<NewBaseResponse<BpReportResponseTrend>> = try {
        // The stored user id must be numeric, because toInt throws otherwise and that exception is
        // not an IOException.
        val userId = LoginUtil.getUserId().toInt()
        // current is handed to buildPageParams along with the user id and the sync time.
        val objectData = buildPageParams(userId, syncTime, current)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = objectData.toString().toRequestBody(mediaType)
        val response = serviceManager.commonService.syncDataReport(PasmUtil.getHeaderParams(objectData.toString()), requestBody)
        if (response.isSuccessful) {
            val wrapper = response.body()
            if (wrapper!!.code == 1) {
                Results.success(wrapper)
            } else if (wrapper.code == 304) {// token 失效
                DialogUtil.showLoginOutDialog()
                Results.failure(Errors.StringError(wrapper.code, "token失效"))
            } else {
                Results.failure(Errors.StringError(wrapper.code, wrapper.message))
            }
        } else {
            Results.failure(Errors.NetworkError(response.code(), response.message()))
        }
    } catch (e: IOException) {
        Results.failure(Errors.NetworkError())
    }


}
