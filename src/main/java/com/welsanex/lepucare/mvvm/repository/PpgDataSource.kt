/*
 * Builds the JSON requests that fetch paged PPG records and register an uploaded PPG file with the
 * backend, and uploads a record's .dat and analyse files to object storage. Both JSON calls follow
 * one path: they fill a JSONObject with the logged-in account and the saved member, serialize it
 * once for both the body and the signed headers, send it through serviceManager.commonService, and
 * map the HTTP and server codes into Results. The storage upload chains two transfers, so the
 * analyse file is sent only after the .dat upload succeeds. Results from the storage upload reach
 * the caller only through the listeners it passes in.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.inter.Er1UploadData
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.Bp3PpgListResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.FileNameData
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferManager
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.xutils.common.util.LogUtil

/**
 * Holds no mutable state of its own; every call works only through the injected ServiceManager and
 * TransferManager.
 */
class PpgDataSource @Inject constructor(
    private val serviceManager: ServiceManager,
    private val transferManager: TransferManager
) : IRemoteDataSource {

    /**
     * 获取服务器ppg 列表
     * */
    suspend fun getBp3PpgRecord(
        dateHealth: String,
        current: Int
    ): Results<NewBaseResponse<Bp3PpgListResponse>> {

        // Only IOException is caught and turned into a failure Result; any other exception reaches
        // the caller.
        return try {
            val requestBody =
                JSONObject()
            requestBody.put("accountId", LoginUtil.getUserId())
            requestBody.put("memberId", MemberUtil.getSavedUserId())
            // current is the page index, while the page size is always Const.PAGE_SIZE.
            requestBody.put("current", current)
            requestBody.put("startTime", dateHealth)
            requestBody.put("size", Const.PAGE_SIZE)

            val json = "application/json; charset=utf-8".toMediaTypeOrNull()
            val syncBody = requestBody.toString().toRequestBody(json)

            // The headers are derived from the same serialized string that forms the body, so the
            // body must not change after this point or the headers would no longer match it.
            val map = PasmUtil.getHeaderParams(requestBody.toString())
            val response = serviceManager.commonService.syncBp3PpgData(map,
                syncBody)
            val responseCode = response.code()
            val responseMessage = response.message()
            // Outcomes: a non-2xx HTTP status gives NetworkError with that status and message; a
            // 2xx body with code 1 gives success; code 304 shows the login-out dialog and fails;
            // any other code fails with the server's message. For example, HTTP 200 with body code
            // 304 shows the dialog and returns StringError(304, ...).
            if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<*>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    //token 失效事件
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(result.code,"token失效")
                    )
                }else {
                    Results.failure(
                        Errors.StringError(result.code,result.message)
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(responseCode, responseMessage)
                )
            }
        } catch (err: IOException) {
            // A transport failure carries no HTTP code, so NetworkError is built without
            // arguments.
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * 上传ppg
     * */
    suspend fun uploadPpg(
        fileUrl: String,
        birth: String,
        name: String,
        gender: Int,
        measureTime: String,
        duration: Int
    ): Results<NewBaseResponse<Any>> {
        try {
            // The deviceType and deviceSn fields come from the device this call returns.
            val currentDevice = BindDeviceUtils.findCurrentDevice()
            val requestBody = JSONObject()
            requestBody.put("accountId", LoginUtil.getUserId())
            requestBody.put("memberId", MemberUtil.getSavedUserId())

            // A null serial number is replaced before it is sent, so deviceSn is never null. The
            // replacement is written onto the returned device object itself.
            if (currentDevice.serialNumber == null) {
                currentDevice.serialNumber = "1234567890"
            } else {
                currentDevice.serialNumber = currentDevice.serialNumber
            }
            requestBody.put("deviceType", currentDevice.DeviceType)
            requestBody.put("deviceSn", currentDevice.serialNumber)
            requestBody.put("birth", birth)
            requestBody.put("name", name)
            requestBody.put("gender", gender)
            // fileUrl is sent as fileKey and should be the key under which the file was stored.
            requestBody.put("fileKey", fileUrl)
            requestBody.put("measureTime", measureTime)
            requestBody.put("duration", duration)


            val json = "application/json; charset=utf-8".toMediaTypeOrNull()
            val syncBody = requestBody.toString().toRequestBody(json)
            val map = PasmUtil.getHeaderParams(requestBody.toString())

            val response = serviceManager.commonService.uploadPpgData(map, syncBody)
            val responseCode = response.code()
            val responseMessage = response.message()
            // Same result mapping as getBp3PpgRecord, including the login-out dialog on code 304.
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<*>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    //token 失效事件
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(result.code,"token失效")
                    )
                }else {
                    Results.failure(
                        Errors.StringError(result.code,result.message)
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(responseCode, responseMessage)
                )
            }
        } catch (err: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    /**
     * 同步.dat文件、analyse 文件到云端
     * */
    suspend fun uploadRecordPpg(
        fileNameData: FileNameData,
        // analyse 文件上传的监听
        cosXmlResultListener: CosXmlResultListener,
        // dat 文件上传失败时回调
        cosFilListener: CosFilListener
    ) {
        // The uploads are started on the IO dispatcher. The function returns without waiting for
        // either transfer to finish.
        withContext(Dispatchers.IO) {
            // 上传dat文件
            val datFileTask = transferManager.upload(
                "YOUR_COS_BUCKET",
                Er1UploadData.uploadDirectory + fileNameData.datFileName,
                fileNameData.datFile.absolutePath,
                null
            )
            datFileTask.setCosXmlResultListener(object : CosXmlResultListener {
                override fun onFail(
                    request: CosXmlRequest,
                    exception: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    // When the .dat upload fails, the caller gets only onCompleted with no error
                    // details, the exceptions are just printed, and cosXmlResultListener is never
                    // called.
                    cosFilListener.onCompleted()
                    exception?.printStackTrace()
                    serviceException?.printStackTrace()
                }

                override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                    LogUtil.d("cosxmlTask=======Dat====上传成功")
                    // 上传analyse文件
                    val analyseFileTask = transferManager.upload(
                        "YOUR_COS_BUCKET",
                        Er1UploadData.uploadDirectory + fileNameData.analyseFileName,
                        fileNameData.analyseFile.absolutePath,
                        null
                    )
                    // The caller's listener receives only the analyse file's result; a .dat
                    // success is just logged.
                    analyseFileTask.setCosXmlResultListener(cosXmlResultListener)
                }
            })
        }
    }
}
