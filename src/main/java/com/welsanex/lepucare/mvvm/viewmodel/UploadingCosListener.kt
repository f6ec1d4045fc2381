/*
 * A reusable COS upload listener for one custom ECG record. On failure it resets the record's
 * Realm uploading flag. On success it reports the uploaded object path to the server and saves the
 * returned file details. All Realm updates are keyed by the bean's fileCreateTime, and the view
 * model supplies both the coroutine scope and the repository.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch
import org.xutils.common.util.LogUtil

/**
 * Holds the view model for its scope and repository, plus the bean whose fields fill the server
 * request.
 */
class UploadingCosListener(
    private val model: EcgDataViewModel,
    private val ecgCustomBean: EcgCustomBean
) : CosXmlResultListener {

    override fun onFail(
        request: CosXmlRequest?,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // Any COS failure clears the uploading flag, so the record is no longer marked as in
        // progress.
        RealmDataManager.updateTh12Uploading(ecgCustomBean.fileCreateTime, false)
    }

    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        // The callback is not a coroutine, so the suspend server call runs in viewModelScope and
        // stops if the view model is cleared.
        model.viewModelScope.launch {
            RealmDataManager.updateTh12Identifier(ecgCustomBean.fileCreateTime, "")

            // The request is cast to the upload task request type to read the object key it wrote.
            val cosxmlTask = request as COSXMLUploadTask.COSXMLUploadTaskRequest

            val path = cosxmlTask.cosPath
            LogUtil.d("cosxmlTask=======Txt====上传成功")

            // The object path is passed twice, for both path parameters, along with the bean's
            // family id, creation time, serial number and ECG time as text.
            val results = model.repo.updateEcgUploadPath(
                18,
                ecgCustomBean.familyID,
                ecgCustomBean.fileCreateTime,
                ecgCustomBean.serialNumber,
                ecgCustomBean.ecgTime.toString(),
                path,
                path
            )
            if (results is Results.Success) {
                val newBaseResponse = results.data
                // A null data field clears the uploading flag.
                val response = newBaseResponse.data ?: run {
                    RealmDataManager.updateTh12Uploading(ecgCustomBean.fileCreateTime, false)
                    return@launch
                }
                val resultBean = response.convertToEcgResultDataBean()
                // Saves the server's file id, URL, original name and data length type against this
                // record.
                RealmDataManager.updateTh12UploadResult(
                    ecgCustomBean.fileCreateTime,
                    resultBean.fileId,
                    resultBean.fileUrl,
                    resultBean.originalFileName,
                    resultBean.dataLengthType
                )
            } else if (results is Results.Failure) {
                // A failed server call resets the flag just as a failed COS upload does.
                RealmDataManager.updateTh12Uploading(ecgCustomBean.fileCreateTime, false)
            }
        }
    }
}
