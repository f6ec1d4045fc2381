/*
 * Uploads one custom ECG record to Tencent COS, then reports the uploaded object path to the
 * server, tracking progress in Realm by the record's fileCreateTime. invoke marks the record as
 * uploading and hands the bean to the repository along with a COS result listener. On any COS or
 * server failure the listener resets the uploading flag. On a successful server reply with data,
 * it stores the returned file details. The listener logic matches UploadingCosListener.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.utils.RecordUtil
import kotlinx.coroutines.launch
import org.xutils.common.util.LogUtil

/**
 * Wraps one bean and the view model so the upload can be started as a suspend call, with the
 * repository taken from model.repo.
 */
internal class Th12UploadLambda(
    private val ecgCustomBean: EcgCustomBean,
    private val model: EcgDataViewModel,
) {
    suspend fun invoke() {

        // Sets the bean's ecgPath to the app's record root directory before either repository call
        // below receives the bean.
        ecgCustomBean.ecgPath = RecordUtil.getRootDirectoryForContext(Utils.getApp().applicationContext).absolutePath
        // Marks the record as uploading first; each failure path below sets this back to false,
        // keyed by the same fileCreateTime.
        RealmDataManager.updateTh12Uploading(ecgCustomBean.fileCreateTime, true)

        // The local check runs only while isZipEnd is false, and it is awaited before the COS
        // upload is started.
        if (!ecgCustomBean.isZipEnd) {
            model.repo.hasLocalCustomEcg(ecgCustomBean)
        }
        model.repo.uploadTh12CosRecord(ecgCustomBean, object : CosXmlResultListener {
            override fun onFail(
                request: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // A COS client or service failure only resets the uploading flag; no retry is made
                // here.
                RealmDataManager.updateTh12Uploading(ecgCustomBean.fileCreateTime, false)
            }

            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                // onSuccess is a plain callback, so the suspend server call needs a coroutine;
                // viewModelScope cancels it if the view model is cleared.
                model.viewModelScope.launch {
                    // Overwrites the stored identifier for this record before the server is told
                    // about the upload.
                    RealmDataManager.updateTh12Identifier(ecgCustomBean.fileCreateTime, "")

                    val cosxmlTask = request as COSXMLUploadTask.COSXMLUploadTaskRequest

                    // cosPath is the object key of the finished upload and is sent as both of the
                    // last two path arguments.
                    val path = cosxmlTask.cosPath
                    LogUtil.d("cosxmlTask=======Txt====上传成功")

                    val results = model.repo.updateEcgUploadPath(
                        18,
                        ecgCustomBean.familyID,
                        ecgCustomBean.fileCreateTime,
                        ecgCustomBean.serialNumber,
                        ecgCustomBean.ecgTime.toString(),
                        path,
                        path
                    )
                    if ( results is Results.Success) {
                        val newBaseResponse = results.data
                        // A success without data clears the uploading flag so the record can be
                        // picked up again.
                        val response = newBaseResponse.data
                        if (response == null) {
                            RealmDataManager.updateTh12Uploading(ecgCustomBean.fileCreateTime, false)
                            return@launch
                        }
                        // The converted bean supplies the file id, URL, original name and data
                        // length type saved in the next call.
                        val resultBean = response.convertToEcgResultDataBean()
                        RealmDataManager.updateTh12UploadResult(
                            ecgCustomBean.fileCreateTime,
                            resultBean.fileId,
                            resultBean.fileUrl,
                            resultBean.originalFileName,
                            resultBean.dataLengthType
                        )
                    } else if (results is Results.Failure) {
                        // A failed server call resets the flag in the same way as a failed COS
                        // upload.
                        RealmDataManager.updateTh12Uploading(ecgCustomBean.fileCreateTime, false)
                    }
                }
            }

        })
    }
}
