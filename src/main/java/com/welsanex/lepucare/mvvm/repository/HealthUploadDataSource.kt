/*
 * Exchanges health records with the server in both directions: syncHealthData pulls one page of
 * records after a given creation time, and uploadHealthData pushes every locally stored record
 * still marked as not uploaded for the current user. Both read the user id from LoginUtil when
 * called, run as suspend functions on serviceManager.commonService, and fold the outcome into a
 * Results value. The pull accepts a body that reports isSuccess(); the push accepts body code 1
 * and treats code 304 as a forced logout.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONArray
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data
import com.welsanex.lepucare.ble.data.viewData.ViewData
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.BaseResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

/**
 * Holds no state beyond the injected ServiceManager.
 */
class HealthUploadDataSource @Inject constructor(private val serviceManager: ServiceManager) :
    IRemoteDataSource {

    /**
     * 同步健康数据
     */
    suspend fun syncHealthData(
        syncTime: String,
        current: Int
    ): Results<BaseResponse<List<ProtoBuf_80_data>, Any>> {
        // Only IOException becomes a bare NetworkError(); any other exception thrown while
        // building or sending the request reaches the caller.
        return try {
            val jsonObject = JSONObject()
            // The caller drives paging: current is sent as PageIndex with the fixed
            // Const.PAGE_SIZE, and syncTime as RecordCreateTime.
            jsonObject.put("PageIndex", current)
            jsonObject.put("PageSize", Const.PAGE_SIZE)
            jsonObject.put("RecordCreateTime", syncTime)
            jsonObject.put("DeviceID", Const.DEVICE_ID)
            jsonObject.put("ApplicationID", Const.APPLICATION_ID)
            jsonObject.put("LanguageType", 1)
            jsonObject.put("UserID", LoginUtil.getUserId())
            jsonObject.put("LoginToken", LoginUtil.getLoginToken())
            // The base address comes from the lepucare.server system property, with a built-in
            // fallback when it is unset, and the JSON goes out as a plain string.
            val response: Response<BaseResponse<List<ProtoBuf_80_data>, Any>> =
                serviceManager.commonService
                    .postProtoBufData(
                        System.getProperty("lepucare.server", "https://api.example") + "/in/syncSportsHealth",
                        jsonObject.toString()
                    )
            val code = response.code()
            val msg = response.message()
            // Success needs an HTTP 2xx status and a body reporting isSuccess(). A 2xx with a
            // rejecting body gives a StringError with no server code, and a non-2xx status keeps
            // the HTTP code, so a 500 becomes NetworkError(500, msg).
            if (response.isSuccessful) {
                if (response.body()!!.isSuccess()) {
                    Results.success(response.body()!!)
                } else {
                    Results.failure(Errors.StringError())
                }
            } else {
                Results.failure(Errors.NetworkError(code, msg))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * 上传数据至服务器
     */
    suspend fun uploadHealthData(): Results<NewBaseResponse<Any>> {
            return try {
                val hardwareInfoData = ViewData.getHardwareInfoData()
                // This method reads the not-uploaded records but does not change their flag.
                val dataRecord = ProtoBuf_80_data.queryProtoBuf80DataNoUpload(LoginUtil.getUserId())
                var array = JSONArray()
                // Each record becomes one object. accountId comes from the current login rather
                // than the record, bpm repeats AvgBpm, dataType is fixed at "3", and every item
                // carries the same hardware serial. With no pending records an empty array is
                // still posted.
                for (data in dataRecord) {
                    var item = com.alibaba.fastjson.JSONObject()
                    item["dataFrom"] = data.data_from
                    item["accountId"] = LoginUtil.getUserId()
                    item["deviceCreateTime"] = data.DeviceCreateTime
                    item["sleepData"] = data.SleepData
                    item["charge"] = data.Charge
                    item["shutdown"] = data.Shutdown
                    item["healthType"] = data.HealthType
                    item["healthState"] = data.HealthState
                    item["healthCalorie"] = data.HealthCalorie
                    item["healthStep"] = data.HealthStep
                    item["healthDistance"] = data.HealthDistance
                    item["minBpm"] = data.MinBpm
                    item["maxBpm"] = data.MaxBpm
                    item["avgBpm"] = data.AvgBpm
                    item["sddn"] = data.SDNN
                    item["rmssd"] = data.RMSSD
                    item["pnn50"] = data.PNN50
                    item["mean"] = data.MEAN
                    item["level"] = null
                    item["fatigue"] = data.Fatigue
                    item["sbp"] = data.Sbp
                    item["dbp"] = data.Dbp
                    item["bpTime"] = data.BpTime
                    item["bpm"] = data.AvgBpm
                    item["seq"] = data.Seq
                    item["preminute"] = null
                    item["second"] = data.time
                    item["dataType"] = "3"
                    item["serialNumber"] = hardwareInfoData.sn
                    array.add(item)
                }

                // The header parameters are computed from the same serialized text as the body, so
                // the array must stay unchanged between the two toString calls.
                val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), array.toString())

                val response =
                        serviceManager.commonService
                            .createSportHealth(PasmUtil.getHeaderParams(array.toString()), body)
                val code = response.code()
                val msg = response.message()
                // Within a 2xx response the body code decides: 1 succeeds, 304 shows the logout
                // dialog and fails with a token-invalid message, and any other code fails with the
                // server's message. An HTTP 304 status is not 2xx and goes to NetworkError.
                if (response.isSuccessful) {
                    val newBaseResponse = response.body() as NewBaseResponse<Any>
                    if (newBaseResponse.code == 1)
                        Results.success(response.body()!!)
                    else if (newBaseResponse.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                    }

                } else {
                    Results.failure(Errors.NetworkError(code, msg))
                }
            } catch (e: IOException) {
                Results.failure(Errors.NetworkError())
            }
        }

}
