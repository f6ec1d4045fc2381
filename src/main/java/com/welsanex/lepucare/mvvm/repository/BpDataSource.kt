/*
 * Wraps three blood-pressure and PPG server calls as suspend functions that return Results values.
 * Each method builds a JSON payload and passes the same JSON text both to PasmUtil for header
 * parameters and to OkHttp as the request body. It then sends the request through ServiceManager's
 * commonService. Every method sorts replies the same way: business code 1 is success, 304 shows
 * the logout dialog, any other code becomes a StringError, a non-2xx HTTP status becomes a
 * NetworkError, and an IOException becomes a bare NetworkError. The class keeps no state of its
 * own and reads the user id from LoginUtil on each call.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse
import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.BpmRecord
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import javax.inject.Inject

class BpDataSource @Inject constructor(private val serviceManager: ServiceManager) :
    IRemoteDataSource {

    /**
     * Fetches one page of blood-pressure records for the logged-in user; buildPageParams receives
     * the user id, syncTime and current, so the caller steps current to walk through the pages.
     */
    suspend fun syncJamrBpmList(syncTime: String, current: Int): Results<NewBaseResponse<SyncedBpmBean>> {
        val userId = LoginUtil.getUserId()
        // The stored user id is parsed with toInt, so a non-numeric id throws
        // NumberFormatException, which the IOException handler below does not catch.
        val data = buildPageParams(userId.toInt(), syncTime, current)
        val body = data.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return try {
            // The header parameters are derived from the same JSON string that is sent as the
            // body.
            val response = serviceManager.commonService.syncJamrBpmData(PasmUtil.getHeaderParams(data.toString()), body)
            if (response.isSuccessful) {
                // A successful HTTP status is expected to carry a body, and the non-null assertion
                // throws if it is missing.
                val res = response.body()!!
                if (res.code == 1) {
                    Results.success(response.body()!!)
                } else if (res.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(res.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(res.code, res.message))
                }
            } else {
                // HTTP-level failures keep the status code and status message for the caller.
                Results.failure(Errors.NetworkError(code = response.code(), errorBody = response.message()))
            }
        } catch (e: IOException) {
            Results.failure(error = Errors.NetworkError())
        }
    }

    /**
     * Uses the same paging and reply handling as syncJamrBpmList, but calls the PPG sync endpoint
     * and returns a PpgListResponse page.
     */
    suspend fun syncWatchPpgData(syncTime: String, current: Int): Results<NewBaseResponse<PpgListResponse>> {
        val userId = LoginUtil.getUserId()
        val data = buildPageParams(userId.toInt(), syncTime, current)
        val body = data.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return try {
            val response = serviceManager.commonService.syncPpgData(PasmUtil.getHeaderParams(data.toString()), body)
            if (response.isSuccessful) {
                val res = response.body()!!
                if (res.code == 1) {
                    Results.success(response.body()!!)
                } else if (res.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(res.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(res.code, res.message))
                }
            } else {
                Results.failure(Errors.NetworkError(code = response.code(), errorBody = response.message()))
            }
        } catch (e: IOException) {
            Results.failure(error = Errors.NetworkError())
        }

    }

    /**
     * Uploads one BpmRecord by copying its fields into a JSON object keyed by server field names
     * and sending it through uploadJamrPpgData.
     */
    suspend fun uploadJmrBp(bpmRecord: BpmRecord): Results<NewBaseResponse<String>> {
        val data = JSONObject()
        data["accountId"] = LoginUtil.getUserId()
        data["memberId"] = bpmRecord.familyID
        data["systolicPressure"] = bpmRecord.sys
        data["diastolicPressure"] = bpmRecord.dia
        data["pulseRate"] = bpmRecord.pr
        data["remark"] = bpmRecord.remark
        data["deviceSn"] = bpmRecord.serialNumber
        data["measureResult"] = bpmRecord.measureResult
        data["measureTime"] = bpmRecord.measureTimeStr
        // server-side data type for the record's device type
        if (bpmRecord.lpDeviceType == "12") {
            data["dataType"] = 2
        } else if (bpmRecord.lpDeviceType == "13") {
            data["dataType"] = 3
        } else if (bpmRecord.lpDeviceType == "16") {
            data["dataType"] = 16
        } else if (bpmRecord.lpDeviceType == "999") {
            data["dataType"] = 6
        } else if (bpmRecord.lpDeviceType == "21") {
            data["dataType"] = 21
        } else if (bpmRecord.lpDeviceType == "51") {
            data["dataType"] = 51
        } else if (bpmRecord.lpDeviceType == "48") {
            data["dataType"] = 48
        } else {
            data["dataType"] = 1
        }
        data["mode"] = bpmRecord.mode
        val body = data.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Reply handling is the same as in the two sync methods.
        return try {
            val response = serviceManager.commonService.uploadJamrPpgData(PasmUtil.getHeaderParams(data.toString()), body)
            if (response.isSuccessful) {
                val res = response.body()!!
                if (res.code == 1) {
                    Results.success(response.body()!!)
                } else if (res.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(res.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(res.code, res.message))
                }
            } else {
                Results.failure(Errors.NetworkError(code = response.code(), errorBody = response.message()))
            }
        } catch (e: IOException) {
            Results.failure(error = Errors.NetworkError())
        }
    }

}
