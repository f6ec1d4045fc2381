/*
 * Submits user feedback. It builds a JSON object from the FeedBackBean and the current bound
 * device, posts it through the common service with header parameters derived from the same JSON
 * text, and maps the result into Results. A transport failure, an HTTP error and a business error
 * code each become a distinct failure.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.FeedBackBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class FeedBackDataSource @Inject constructor (private val serviceManager: ServiceManager) : IRemoteDataSource {
    suspend fun feedBack(feedBackBean: FeedBackBean): Results<NewBaseResponse<Any>> {
        try {
            // Stays empty when no device is bound, so feedback can still be sent without a device.
            var deviceName=""
            if (BindDeviceUtils.deviceList.size>0){
                deviceName=BindDeviceUtils.findCurrentDevice().DeviceType
            }
            val currentDevice = BindDeviceUtils.findCurrentDevice()

            val jsonObject = JSONObject()
            jsonObject.put("type", feedBackBean.type)
            jsonObject.put("deviceType", deviceName)
            jsonObject.put("description", feedBackBean.description)
            jsonObject.put("imageUrls", feedBackBean.imageUrls)
            // The bean's contract value is sent under the key "contact".
            jsonObject.put("contact", feedBackBean.contract)

            val jsonString = jsonObject.toString()
            val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
            val body = jsonString.toRequestBody(JSON)

            // The header parameters come from the same JSON string used for the body, so both
            // describe identical content.
            val response = serviceManager.commonService
                    .submitFeedback(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            val code=response.code()
            val msg=response.message()
            // Only an HTTP 2xx reaches the business-code check; any other status becomes a
            // NetworkError carrying the HTTP code and message.
            if (response.isSuccessful){
                val newBaseResponse = response.body() as NewBaseResponse<*>
                // Business code 1 is the only success. Code 304 shows the login-out dialog and
                // fails with a fixed message. Any other code fails with the server's own message.
                if (newBaseResponse.code==1)
                    return Results.success(response.body()!!)
                else if (newBaseResponse.code==304){
                    DialogUtil.showLoginOutDialog()
                    return Results.failure(Errors.StringError(code = newBaseResponse.code, msg = "token失效"))
                } else
                    return Results.failure(Errors.StringError(code = newBaseResponse.code, msg = newBaseResponse.message))
            }else
                return Results.failure(Errors.NetworkError(code, msg))
        } catch (e: IOException) {
        }
        // Reached only after an IOException, giving a NetworkError with no code or message.
        return Results.failure(Errors.NetworkError())
    }
}
