/*
 * Sends watch sleep data to the server and uploads sleep record files to object storage. Both
 * suspend methods build a JSON body, pass that same JSON string to PasmUtil.getHeaderParams for
 * the request headers, and call commonService. They then map the reply to Results in the same way:
 * body code 1 is success, 304 shows the login-out dialog and fails, and any other body code fails
 * with the server's message. A non-2xx HTTP status and an IOException both become NetworkError.
 * The file upload only starts a transfer on the injected TransferManager and reports through the
 * caller's listener.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SynceWatchSleepBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.FileUploadUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.transfer.COSXMLTask
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.model.WatchSleepRecord
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import javax.inject.Inject

class SleepDataSource
@Inject constructor(
    private val serviceManager: ServiceManager,
    private val transferManager: TransferManager
) : IRemoteDataSource {


    // Fetches one page, numbered by current, of sleep data relative to syncTime for the logged-in
    // account. LoginUtil.getUserId() is converted with toInt(), so a non-numeric id throws
    // NumberFormatException, which is not caught here because only IOException is.
    suspend fun syncWatchSleep(syncTime: String, current: Int): Results<NewBaseResponse<SynceWatchSleepBean>> {
        try {
            val json = buildPageParams(
                accountId = LoginUtil.getUserId().toInt(),
                syncTime = syncTime,
                page = current,
            )
            // The header params are built from the same json.toString() as the body, so headers
            // and body describe the same payload.
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            //异步方法
            val response =
                serviceManager.commonService.syncWatchSleepData(PasmUtil.getHeaderParams(json.toString()), body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                val register = response.body()
                // A null body fails both checks and reaches the final branch, where register!!
                // throws NullPointerException outside the IOException catch.
                if (register?.code == 1) {
                    return Results.success(response.body()!!)
                } else if (register?.code == 304) {
                    // The dialog is shown before the failure is returned, and this failure carries
                    // the fixed text "token失效" instead of the server's message.
                    DialogUtil.showLoginOutDialog()
                    return Results.failure(Errors.StringError(register.code, "token失效"))

                } else {
                    return Results.failure(Errors.StringError(register!!.code, register.message))
                }
            } else {
                // Non-2xx HTTP responses keep the transport status code and message, not the
                // body's code.
                return Results.failure(Errors.NetworkError(code, message))
            }
        } catch (e: IOException) {
            // Connection-level failures carry no code or message.
            return Results.failure(Errors.NetworkError())
        }
    }

    // Posts the metadata of one sleep record together with the storage keys cosPath (sent as
    // fileKey) and lastPath (sent as lastFileKey). Unlike syncWatchSleep, accountId comes from
    // sleepRecord.userID, not from LoginUtil.
    suspend fun upDataWatchSleep(
        sleepRecord: WatchSleepRecord,
        cosPath: String,
        lastPath: String
    ): Results<NewBaseResponse<Any>> {
        try {
            val objectData = JSONObject()
            objectData.put(
                "accountId",
                sleepRecord.userID,
            )
            objectData.put(
                "memberId",
                sleepRecord.memberId
            )
            objectData.put(
                "testTime",
                sleepRecord.testTime
            )
            objectData.put(
                "dataType",
                sleepRecord.dataType
            )
            objectData.put(
                "fileKey",
                cosPath
            )

            objectData.put(
                "lastFileKey",
                lastPath
            )
            objectData.put(
                "duration",
                sleepRecord.duration
            )
            objectData.put(
                "startTime",
                sleepRecord.startTime
            )
            objectData.put(
                "endTime",
                sleepRecord.endTime
            )
            objectData.put(
                "score",
                sleepRecord.score
            )
            objectData.put(
                "deviceSn",
                sleepRecord.deviceSn
            )
            objectData.put(
                "deviceName",
                sleepRecord.deviceName
            )
            objectData.put(
                "sleep",
                sleepRecord.sleep
            )

            // As in syncWatchSleep, the signed header params and the body come from the same
            // serialized string.
            val body = objectData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            //异步方法
            val response = serviceManager.commonService
                .uploadWatchSleepData(PasmUtil.getHeaderParams(objectData.toString()), body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                val register = response.body()
                if (register?.code == 1) {
                    return Results.success(response.body()!!)
                } else if (register?.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    return Results.failure(Errors.StringError(register.code, "token失效"))
                } else {
                    return Results.failure(Errors.StringError(register!!.code, register.message))
                }
            } else {
                return Results.failure(Errors.NetworkError(code, message))
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    // The object key is buildUploadPath("sleep") followed by file.name, so two files with the same
    // name under the same prefix get the same key. The bucket is fixed in code.
    fun uploadSleepCosRecord(file: File, cosXmlResultListener: CosXmlResultListener) {
        val cosxmlTask: COSXMLTask =
            transferManager.upload(
                "example-bucket-0000000000", FileUploadUtils.buildUploadPath("sleep")
                        + file.name, file.absolutePath, null
            )
        // The listener is attached after upload() returns the task, and the task is not returned,
        // so callers learn the outcome only through cosXmlResultListener.
        cosxmlTask.setCosXmlResultListener(cosXmlResultListener)
    }
}
