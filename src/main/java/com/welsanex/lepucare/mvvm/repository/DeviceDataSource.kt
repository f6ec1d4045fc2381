/*
 * Fetches recent device data for one account member from the remote common service. The parameters
 * are serialized once into JSON text, which becomes both the request body and the input for the
 * header parameters. Everything runs inside apiCall, so callers get a Results wrapper.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.RecentDataBean
import com.welsanex.lepucare.util.PasmUtil
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {

    suspend fun recentData(accountId:String, memberId:String, deviceTypes:IntArray):Results<NewBaseResponse<RecentDataBean>> =

            apiCall {
                var jsonObject = JSONObject()
                jsonObject["accountId"] = accountId
                jsonObject["memberId"] = memberId
                // deviceTypes is stored as an IntArray, so the serialized JSON carries it as an
                // array of numbers.
                jsonObject["deviceTypes"] = deviceTypes

                val body: RequestBody = jsonObject.toString().toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                )
                // The header is built from the same JSON text as the body. A field set on
                // jsonObject after the body is built would appear in the header but not in the
                // body.
                serviceManager.commonService.getRecentData(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            }

}
