/*
 * Exchanges fetal heart rate records between the app and the server, and moves each record's local
 * heart-rate and audio files into COS object storage. Both network methods turn a JSON object into
 * the request body, derive headers from that same JSON text, call a commonService endpoint, and
 * wrap the reply in Results. The COS upload runs two transfers in a chain, audio only after
 * heart-rate succeeds, and hands both resulting object paths to a listener. uploadFhr takes those
 * two paths as parameters.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.FhrListResponse
import com.welsanex.lepucare.mvp.model.entity.FhrUploadResponseBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.FileUploadUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.model.FhrRecord
import me.jessyan.armscomponent.commonsdk.core.Constants
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.xutils.common.util.LogUtil
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the injected ServiceManager for HTTP calls and the
 * TransferManager for COS uploads, which every method shares.
 */
class FhrDataSource @Inject constructor(private val serviceManager: ServiceManager,private val transferManager:TransferManager) :IRemoteDataSource {
    /**
     * 同步胎儿心率
     */
    suspend fun syncFhrList(syncTime:String,page:Int): Results<NewBaseResponse<FhrListResponse>> {
        return try {
            // LoginUtil.getUserId() is converted with toInt(), so a non-numeric id throws
            // NumberFormatException, which the IOException catch below does not handle.
            val params = buildPageParams(LoginUtil.getUserId().toInt(),syncTime,page)
            val body: RequestBody = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Headers are computed from the exact string sent as the body, so both must come from
            // the same params text; editing params after this line would make them disagree.
            val headerParams = PasmUtil.getHeaderParams(params.toString())
            val response = serviceManager.commonService.syncFetusVoiceData(headerParams,body)
            if (response.isSuccessful) {
                val data = response.body()!!
                // Server-level result codes: 1 is success, 304 opens the logout dialog and fails,
                // and any other code fails with the server's message.
                when (data.code) {
                    1 -> {
                        Results.success(data)
                    }
                    304->{//token失效
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(data.code,"token失效"))
                    }
                    else -> {
                        Results.failure(Errors.StringError(data.code, data.message))
                    }
                }
            } else {
                // Reached for non-2xx HTTP statuses, keeping the status code and message.
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            // Only I/O failures such as a lost connection land here, as a NetworkError without
            // details; other exceptions propagate to the caller.
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * 上传一条fhr记录到cos
     */
    suspend fun uploadCosFhr(fhrCosSuccess: FhrCosSuccessListener,fhrRecord:FhrRecord,cosFilListener:CosFilListener)= withContext(Dispatchers.IO){
        // Both files share the record's fileName and differ only by directory, e.g. fileName "abc"
        // gives FHR_HR_DIR + "abc.dat" and FHR_AUDIO_DIR + "abc.dat".
        val hrFilepath =Constants.PATH.FHR_HR_DIR+fhrRecord.fileName+".dat"
        val voiceFilepath =Constants.PATH.FHR_AUDIO_DIR+fhrRecord.fileName+".dat"
        //上传文件
        val hrFile = File(hrFilepath)
        val voiceFile = File(voiceFilepath)
        LogUtils.i("hrFile===="+hrFile.absoluteFile+"====="+voiceFile.absoluteFile)
        // The upload runs asynchronously. The coroutine finishes once the listener is attached, so
        // the outcome is known only through the callbacks. The object key is the "fetal" upload
        // path plus "hr_" and the file name.
        val cosxmlTask = transferManager.upload(
            "example-bucket-0000000000",
            FileUploadUtils.buildUploadPath("fetal") + "hr_" + hrFile.name,
            hrFile.absolutePath, null)
        cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                //上传成功
                LogUtil.d("cosxmlTask=======Dat====上传成功")
                // The cast exposes cosPath, which is kept for the second callback. The audio
                // upload starts only inside this success branch, so it never runs if the
                // heart-rate upload fails.
                val dat = (request as COSXMLUploadTask.COSXMLUploadTaskRequest)
                //上传声音文件
                transferManager.upload(
                "example-bucket-0000000000",
                FileUploadUtils.buildUploadPath("fetal") + "voice_" + voiceFile.name,
                voiceFile.absolutePath, null)
                    .setCosXmlResultListener(object : CosXmlResultListener {
                        override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                            // The audio request is cast the same way to read its object path.
                            val wav = (request as COSXMLUploadTask.COSXMLUploadTaskRequest)
                            // The listener receives the record together with the heart-rate and
                            // audio object paths, in that order.
                            fhrCosSuccess.onCosUploadSuccess(fhrRecord,dat.cosPath,wav.cosPath)
                        }

                        override fun onFail(
                            request: CosXmlRequest?,
                            clientException: CosXmlClientException?,
                            serviceException: CosXmlServiceException?
                        ) {
                        }

                    })
            }

            override fun onFail(
                request: CosXmlRequest,
                exception: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // The completion callback runs before the client and service exception traces are
                // printed.
                cosFilListener.onCompleted()
                exception?.printStackTrace()
                serviceException?.printStackTrace()
            }
        })
    }
    /**
     * 上传fhr文件到服务器
     */
    suspend fun uploadFhr( fhrRecord:FhrRecord,hrPath: String,voicePath:String): Results<NewBaseResponse<FhrUploadResponseBean>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject["memberId"] = fhrRecord.familyID
            // Numeric fields are sent as strings by appending "", e.g. a measureDuration of 600
            // becomes "600".
            jsonObject["recordingTime"] = fhrRecord.measureDuration.toString()+""
            jsonObject["measureTime"] = fhrRecord.measureStartTimeString
            jsonObject["avgFhr"] = fhrRecord.avgHr.toString()+""
            jsonObject["dueDate"] = fhrRecord.birthday
            jsonObject["fhrFile"] = hrPath
            jsonObject["voiceFile"] = voicePath
            val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // As in syncFhrList, the headers are derived from the same JSON text that forms the
            // body.
            val headerParams = PasmUtil.getHeaderParams(jsonObject.toString())
            val response = serviceManager.commonService.uploadFetusVoiceData(headerParams,body)
            if (response.isSuccessful) {
                val data = response.body()!!
                // Result codes map the same way as in syncFhrList.
                when (data.code) {
                    1 -> {
                        Results.success(data)
                    }
                    304->{//token失效
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(data.code,"token失效"))
                    }
                    else -> {
                        Results.failure(Errors.StringError(data.code, data.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
}
