/*
 * Builds JSON requests for two firmware-check endpoints from a DeviceInfo and posts them through
 * serviceManager.commonService. Each request sends PasmUtil header values computed from the same
 * JSON text that forms the body. Both methods turn the reply into Results the same way. Server
 * code 1 is success. Code 304 shows the logout dialog and fails. Any other code fails with the
 * server message, a non-2xx HTTP status fails with that status, and an IOException fails with a
 * bare NetworkError. getFirmwareUpgradeVerification works out the device type from the bound
 * device, while getVersionValidation takes it from the caller.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.DeviceInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class FirmwareUpgradeDataSource @Inject constructor(private val serviceManager: ServiceManager):IRemoteDataSource {

    suspend fun getFirmwareUpgradeVerification(mDeviceInfo: DeviceInfo,mVersionName:String):Results<NewBaseResponse<Er1UpdateBean>>{
        try {
            val deviceName = mDeviceInfo.deviceName
            // Map the advertised device name to the model key ("er2" / "ic_er1")
            var deviceNameTmp =
                deviceName.replace("DuoEK", "er2").replace("VBeat", "ic_er1")
            deviceNameTmp = deviceNameTmp.lowercase(Locale.getDefault())
            // Keeps only the text before the first space, e.g. "DuoEK 1234" becomes "er2 1234" and
            // then "er2".
            val mDeviceName = deviceNameTmp.split(" ").toTypedArray()[0]
            val rawParam = JSONObject()

            // DeviceType is text parsed with toInt, so a non-numeric value throws
            // NumberFormatException, which the IOException handler does not catch.
            var deviceType: String =
                BindDeviceUtils.findCurrentDevice().DeviceType
            // 0x25 is 37, so this device type is sent as "37" with the serial and firmware version
            // unchanged.
            if (deviceType.toInt() == 0x25) {
                rawParam["deviceType"] = "37"
                rawParam["serialNumber"] = mDeviceInfo.serialNum
                rawParam["versionCode"] = mDeviceInfo.fwVersion
            } else {
                // er2 firmware versions carry a two-character prefix that the server does not expect
                if ("er2" == mDeviceName) {
                    // A firmware version shorter than two characters makes substring throw.
                    rawParam["versionCode"] = mDeviceInfo.fwVersion.substring(2)
                } else {
                    rawParam["versionCode"] = mDeviceInfo.fwVersion

                }
                rawParam["deviceType"] = if ("er2" == mDeviceName) "122" else "121"
                // Only the first 10 serial characters are sent, and a shorter serial makes
                // substring throw.
                rawParam["serialNumber"] = mDeviceInfo.serialNum.substring(0, 10)
            }
            rawParam["bltVersion"] = mDeviceInfo.blVersion
            rawParam["accountId"] = LoginUtil.getUserId()

            // The media type is built on each call and declares the body as UTF-8 JSON.
            val MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = rawParam.toString().toRequestBody(MEDIA_TYPE)
            val response = serviceManager.commonService.verifyFirmwareUpgrade(
                PasmUtil.getHeaderParams(rawParam.toJSONString()), requestBody
            )
            if (response.isSuccessful) {
                // A successful response with no body makes !! throw NullPointerException, which is
                // not caught here.
                val resBody: NewBaseResponse<Er1UpdateBean> = response.body()!!
                if (resBody.code == 1) {
                    return Results.success(resBody)
                } else if (resBody.code == 304) {
                    // The dialog is shown as a side effect before the failure goes back to the
                    // caller.
                    DialogUtil.showLoginOutDialog()
                    return Results.failure(Errors.StringError(resBody.code, "token失效"))
                } else {
                    return Results.failure(Errors.StringError(resBody.code,resBody.message))
                }
            }
            // Reached only for non-2xx HTTP statuses, and carries that status code and message.
            return Results.failure(Errors.NetworkError(response.code(),response.message()))
        }catch (e:IOException){
            // Transport failures such as a lost connection carry no status code.
            return Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Unlike getFirmwareUpgradeVerification, this sends the caller's numeric deviceType, the
     * branch code and the unmodified firmware version, with no serial number or account id.
     */
    suspend fun getVersionValidation(mDeviceInfo: DeviceInfo,deviceType:Int):Results<NewBaseResponse<Er1UpdateBean>>{
        try {
            val params = JSONObject()
            params["deviceType"] = deviceType
            params["branchCode"] = mDeviceInfo.branchCode
            params["versionCode"]= mDeviceInfo.fwVersion
            val MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = params.toString().toRequestBody(MEDIA_TYPE)

            val response = serviceManager.commonService.verifyFirmwareVersion(
                PasmUtil.getHeaderParams(params.toJSONString()), requestBody
            )
            if (response.isSuccessful) {
                val resBody: NewBaseResponse<Er1UpdateBean> = response.body()!!


                // Same outcome mapping as getFirmwareUpgradeVerification: 1 succeeds, 304 logs
                // out, and other codes fail with the server message.
                if (resBody.code == 1) {
                    return Results.success(resBody)
                } else if (resBody.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    return Results.failure(Errors.StringError(resBody.code, "token失效"))
                } else {
                    return Results.failure(Errors.StringError(resBody.code,resBody.message))
                }
            }
            return Results.failure(Errors.NetworkError(response.code(),response.message()))
        }catch (e:IOException){
            return Results.failure(Errors.NetworkError())
        }

    }

}
