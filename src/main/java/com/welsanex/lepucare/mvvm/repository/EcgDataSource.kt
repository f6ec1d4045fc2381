/*
 * Remote data source that sends ECG sync, upload-record and mark requests to the backend through
 * ServiceManager's commonService, and pushes ECG files to COS storage through the injected
 * TransferManager. Each JSON request serializes a fastjson object into the body, signs headers
 * from that same string with PasmUtil.getHeaderParams, and goes through send, which turns the HTTP
 * status and the envelope's business code into Results. The COS methods run on Dispatchers.IO and
 * chain callbacks: an init-multipart call or the first transfer must succeed before the next
 * transfer starts. The caller's listener is attached only to the last transfer, and
 * resumable-upload state is stored through RealmDataManager, keyed by fileCreateTime.
 */
package com.welsanex.lepucare.mvvm.repository

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvp.inter.Er1UploadData
import com.welsanex.lepucare.mvp.model.EcgListResponse
import com.welsanex.lepucare.mvp.model.EcgMarkResponse
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.FileNameData
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.InitMultipartUploadRequest
import com.tencent.cos.xml.model.`object`.InitMultipartUploadResult
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.model.EcgCustomBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.xutils.common.util.LogUtil
import retrofit2.Response
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * IRemoteDataSource 数据仓库个人的远程网络请求数据源.
 */
class EcgDataSource @Inject constructor(
        private val serviceManager: ServiceManager,
        private val transferManager: TransferManager
) :
    IRemoteDataSource {
    /**
     * 执行请求并把响应转换为 Results，IO 异常时返回网络错误
     */
    private inline fun <T : Any> send(call: () -> Response<T>): Results<T> {
        // Only IOException is caught here; any other exception thrown by call or by the cast below
        // reaches the caller.
        return try {
            val response = call()
            val responseCode = response.code()
            val responseMessage = response.message()
            if (response.isSuccessful) {
                // The body is read as NewBaseResponse whatever T is, so every call routed through
                // send must return that envelope; business code 1 means success and returns the
                // body as is.
                val newBaseResponse = response.body() as NewBaseResponse<*>
                if (newBaseResponse.code == 1) {
                    return Results.success(response.body()!!)
                }
                // 304 here is the envelope's code, not the HTTP status: it opens the logout dialog
                // and returns a fixed token message instead of the server's text.
                if (newBaseResponse.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    return Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                }
                // Any other business code becomes a StringError that carries the server's code and
                // message.
                Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
            } else {
                // A non-2xx HTTP status gives a NetworkError with that status and reason phrase,
                // and the body is not read.
                Results.failure(Errors.NetworkError(responseCode, responseMessage))
            }
        } catch (e: IOException) {
            // Connection failures and timeouts surface as IOException and map to a NetworkError
            // with its default values.
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * 按版本同步ECG报告列表
     */
    suspend fun syncEcgData(syncTime: String, current: Int, loadSize: Int): Results<NewBaseResponse<EcgListResponse>> {
        // The stored user id is a string and must be numeric, or toInt throws
        // NumberFormatException.
        val accountId: Int = LoginUtil.getUserId().toInt()
        // loadSize is not sent; the page request is built from the account id, syncTime and
        // current only.
        val jsonBuild = buildPageParams(accountId, syncTime, current)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonBuild.toString().toRequestBody(mediaType)
        // The header signature and the body come from the same JSON string, so the object must not
        // change between the two toString calls.
        return send { serviceManager.commonService.syncEcgData(PasmUtil.getHeaderParams(jsonBuild.toString()), body) }
    }

    /**
     * 按版本同步ECG批注列表
     */
    suspend fun syncEcgMarkData(syncTime: String, current: Int, loadSize: Int): Results<NewBaseResponse<EcgMarkResponse>> {
        val accountId: Int = LoginUtil.getUserId().toInt()
        val jsonBuild = buildPageParams(accountId, syncTime, current)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonBuild.toString().toRequestBody(mediaType)
        // Same request shape as syncEcgData; only the endpoint and the response type differ.
        return send { serviceManager.commonService.syncEcgMarkData(PasmUtil.getHeaderParams(jsonBuild.toString()), body) }
    }

    /**
     * 上传ECG文件记录与cos对应文件sn
     */
    suspend fun updateUploadPath(
        ecgDataType: Int, memberId: String, measureTime: String,
            serialNumber: String, ecgTime: String,
            txtKey: String, datKey: String
            ): Results<NewBaseResponse<EcgUploadResponse>> {
        val jsonBuild = JSONObject()
        // The dat key becomes ecgFileKey and the txt key becomes analyseFileKey, and the
        // parameters list txtKey before datKey.
        jsonBuild["ecgFileKey"] = datKey
        jsonBuild["analyseFileKey"] = txtKey
        jsonBuild["memberId"] = memberId
        // ecgDataType is sent as a string, so 2 is sent as "2".
        jsonBuild["ecgDataType"] = "" + ecgDataType
        jsonBuild["measureTime"] = measureTime
        jsonBuild["deviceSn"] = serialNumber
        jsonBuild["ecgTime"] = ecgTime
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonBuild.toString().toRequestBody(mediaType)
        return send { serviceManager.commonService.uploadEcgData(PasmUtil.getHeaderParams(jsonBuild.toString()), body) }
    }

    /**
     * 上传er3ecg文件
     */
    suspend fun uploadEr3CosRecordEcg(ecgCustomBean: EcgCustomBean, cosXmlResultListener: CosXmlResultListener) = withContext(Dispatchers.IO){
        var file = ""
        // "W" is checked first, so a name with both letters takes the .dat branch, and a name with
        // neither leaves the key empty. For user 42 and startTime 1700, a W file gets the key
        // uploadDirectory + "42W1700.dat".
        if (ecgCustomBean.localFileName.contains("W"))
            file = Er1UploadData.uploadDirectory+ LoginUtil.getUserId() + "W" + ecgCustomBean.startTime + ".dat"
        else if (ecgCustomBean.localFileName.contains("E"))
            file = Er1UploadData.uploadDirectory+ LoginUtil.getUserId() + "E" + ecgCustomBean.startTime + ".xml"

        val initMultipartUploadRequest =
                InitMultipartUploadRequest("YOUR_COS_BUCKET-APPID", file)
        LogUtils.i("absolutePath======$file")
        // The callbacks run on COS threads, so this function returns once the init request is
        // queued, not when the file is uploaded.
        transferManager.cosXmlService.initMultipartUploadAsync(initMultipartUploadRequest,
            object : CosXmlResultListener {
                override fun onSuccess(
                    cosXmlRequest: CosXmlRequest,
                    result: CosXmlResult
                ) {
                    // A stored identifier resumes an earlier multipart upload; otherwise the new
                    // upload id from the init result is used, and either one is saved so a later
                    // retry can resume.
                    val uploadId = if (!TextUtils.isEmpty(ecgCustomBean.identifier)) {
                        ecgCustomBean.identifier
                    } else {
                        (result as InitMultipartUploadResult).initMultipartUpload.uploadId
                    }
                    LogUtil.d("uploadId======$uploadId")
                    RealmDataManager.updateEcgIdentifier(ecgCustomBean.fileCreateTime, uploadId)

                    var fileName = ""
                    if (ecgCustomBean.localFileName.contains("W")) {
                        fileName = LoginUtil.getUserId() + "W" + ecgCustomBean.startTime + ".dat"
                    } else if (ecgCustomBean.localFileName.contains("E")) {
                        fileName = LoginUtil.getUserId() + "E" + ecgCustomBean.startTime + ".xml"
                    }
                    // The local file sits in ecgPath under the COS key's name without
                    // uploadDirectory.
                    val file = File(
                        ecgCustomBean.ecgPath, fileName
                    )
                    // Unlike the key used for the init request, this falls back to .xml whenever
                    // "W" is absent, including names without "E".
                    val absolutePath = if (ecgCustomBean.localFileName.contains("W"))
                        Er1UploadData.uploadDirectory+ LoginUtil.getUserId() + "W" + ecgCustomBean.startTime + ".dat"
                    else
                        Er1UploadData.uploadDirectory+ LoginUtil.getUserId() + "E" + ecgCustomBean.startTime + ".xml"

                    LogUtils.i("absolutePath======" + file.absolutePath + "=====" + absolutePath)

                    val cosxmlTask = transferManager.upload(
                        "YOUR_COS_BUCKET-APPID",
                        absolutePath, file.absolutePath, uploadId
                    )
                    // The caller's listener sees only the outcome of this transfer; the init step
                    // reports failure only through the onFail below.
                    cosxmlTask!!.setCosXmlResultListener(cosXmlResultListener)
                }

                override fun onFail(
                    cosXmlRequest: CosXmlRequest,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    // When clientException is null, serviceException is assumed to be set.
                    clientException?.printStackTrace()
                            ?: serviceException!!.printStackTrace()
                    // Clears the uploading flag so the record can be retried; the identifier saved
                    // by an earlier success is kept for resuming.
                    RealmDataManager.updateEcgUploading(ecgCustomBean.fileCreateTime, false)
                }
            })
    }


    /**
     * 标记ecg
     */
    suspend fun uploadMarkPath(
            accountId: Int, memberId: String, markName: String,
            mark: String, markStr: String, deviceName: String, deviceType: String,
            markTime: String, markOffset: Int
            ): Results<NewBaseResponse<Any>> {
        val jsonBuild = JSONObject()
        // accountId is sent as a number, unlike ecgDataType in updateUploadPath.
        jsonBuild["accountId"] = accountId
        jsonBuild["memberId"] = memberId
        jsonBuild["markName"] = markName
        jsonBuild["mark"] = mark
        jsonBuild["markStr"] = markStr
        jsonBuild["deviceName"] = deviceName
        jsonBuild["deviceType"] = deviceType
        jsonBuild["markTime"] = markTime
        jsonBuild["markOffset"] = markOffset
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonBuild.toString().toRequestBody(mediaType)
        return send { serviceManager.commonService.markEcg(PasmUtil.getHeaderParams(jsonBuild.toString()), body) }
    }


    /**
     * 上传ecg文件到cos
     */
    suspend fun uploadRecordEcg(
            fileNameData: FileNameData,
            cosXmlResultListener: CosXmlResultListener,
            cosFilListener: CosFilListener
    ) = withContext(Dispatchers.IO){
        // The dat file is sent first as a new upload, with a null upload id, under uploadDirectory
        // plus its file name.
        val cosxmlTask = transferManager.upload(
            "YOUR_COS_BUCKET-APPID",
            Er1UploadData.uploadDirectory + fileNameData.datFileName, fileNameData.datFile.absolutePath, null
        )
        cosxmlTask!!.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onFail(
                request: CosXmlRequest,
                exception: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // If the dat upload fails, cosFilListener.onCompleted is called, the analyse file
                // is never sent and cosXmlResultListener is never called.
                cosFilListener.onCompleted()
                exception?.printStackTrace()
                serviceException?.printStackTrace()
            }

            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                LogUtil.d("cosxmlTask=======Dat====上传成功")

                // The analyse file starts only after the dat file succeeds, and its result goes to
                // the caller's listener.
                val cosxmlTask = transferManager.upload(
                    "YOUR_COS_BUCKET-APPID",
                    Er1UploadData.uploadDirectory + fileNameData.analyseFileName,
                    fileNameData.analyseFile.absolutePath , null
                )
                cosxmlTask!!.setCosXmlResultListener(cosXmlResultListener)
            }
        })
    }


    /**
     * 上传TH12ecg文件到cos
     */
    suspend fun uploadTh12CosRecordEcg(ecgCustomBean: EcgCustomBean, cosXmlResultListener: CosXmlResultListener) = withContext(Dispatchers.IO){
        // TH12 keys use "_" between the user id and startTime and end in .zip, for example
        // uploadDirectory + "42_1700.zip".
        var file = Er1UploadData.uploadDirectory+ LoginUtil.getUserId() + "_" + ecgCustomBean.startTime + ".zip"

        val initMultipartUploadRequest =
                InitMultipartUploadRequest("YOUR_COS_BUCKET-APPID", file)
        transferManager.cosXmlService.initMultipartUploadAsync(initMultipartUploadRequest,
                object : CosXmlResultListener {
                    override fun onSuccess(
                            cosXmlRequest: CosXmlRequest,
                            result: CosXmlResult
                    ) {
                        // Same resume rule as the er3 upload, but the id is saved through the TH12
                        // record instead.
                        val uploadId = if (!TextUtils.isEmpty(ecgCustomBean.identifier)) {
                            ecgCustomBean.identifier
                        } else {
                            (result as InitMultipartUploadResult).initMultipartUpload.uploadId
                        }
                        LogUtil.d("uploadId======$uploadId")
                        RealmDataManager.updateTh12Identifier(ecgCustomBean.fileCreateTime, uploadId)

                        // The local zip is named by startTime alone, without the user id that the
                        // COS key has.
                        val file = File(
                                ecgCustomBean.ecgPath, ecgCustomBean.startTime.toString() + ".zip"
                        )
                        // The zip is marked as finished before the transfer starts, not after it
                        // succeeds.
                        RealmDataManager.updateTh12ZipEnd(ecgCustomBean.fileCreateTime, true)
                        val cosxmlTask = transferManager.upload(
                            "YOUR_COS_BUCKET-APPID",
                            Er1UploadData.uploadDirectory + LoginUtil.getUserId() + "_" + ecgCustomBean.startTime + ".zip", file.absolutePath, uploadId
                        )
                        cosxmlTask!!.setCosXmlResultListener(cosXmlResultListener)
                    }

                    override fun onFail(
                            cosXmlRequest: CosXmlRequest,
                            clientException: CosXmlClientException?,
                            serviceException: CosXmlServiceException?
                    ) {
                        clientException?.printStackTrace()
                                ?: serviceException!!.printStackTrace()
                        // Clears the TH12 uploading flag so the record can be retried; the stored
                        // identifier is kept.
                        RealmDataManager.updateTh12Uploading(ecgCustomBean.fileCreateTime, false)
                    }
                })
    }


}
