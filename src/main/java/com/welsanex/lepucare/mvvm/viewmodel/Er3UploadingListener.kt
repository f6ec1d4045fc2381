/*
 * A standalone CosXmlResultListener with the same completion logic as the inline listener in
 * Er3UploadTask, bound to one record and one view model. On success it launches in the view
 * model's scope, clears the record's identifier, registers the uploaded cosPath via
 * updateEcgUploadPath and saves the converted response. A failed transfer or a Results.Failure
 * clears the uploading flag. Nothing here sets the flag to true; that is left to whoever starts
 * the transfer.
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
import com.evvelor.lib.duoek.model.EcgResultDataBean
import kotlinx.coroutines.launch
import org.xutils.common.util.LogUtil

class Er3UploadingListener(viewModel: EcgDataViewModel, private val ecgCustomBean: EcgCustomBean) : CosXmlResultListener {

    /**
     * Kept as a property so that both callbacks can reach viewModelScope and repo.
     */
    private val viewModel: EcgDataViewModel = viewModel

    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        viewModel.viewModelScope.launch {
            RealmDataManager.updateEcgIdentifier(ecgCustomBean.fileCreateTime, "")
            // The cast throws if the request is null or of another type.
            val cosxmlTask = request as COSXMLUploadTask.COSXMLUploadTaskRequest
            LogUtil.d("cosxmlTask=======Txt====上传成功")
            // Appending an empty string leaves ecgTime's string unchanged.
            val updateEcgUploadPathResult: Results<NewBaseResponse<EcgUploadResponse>> = viewModel.repo.updateEcgUploadPath(
                35,
                ecgCustomBean.familyID,
                ecgCustomBean.fileCreateTime,
                ecgCustomBean.serialNumber,
                ecgCustomBean.ecgTime.toString() + "",
                cosxmlTask.cosPath,
                cosxmlTask.cosPath
            )
            if (updateEcgUploadPathResult is Results.Success) {
                // A success without data clears the uploading flag.
                val response = updateEcgUploadPathResult.data.data ?: run {
                    RealmDataManager.updateEcgUploading(ecgCustomBean.fileCreateTime, false)
                    return@launch
                }
                val convertToEcgResultDataBean: EcgResultDataBean =
                    response.convertToEcgResultDataBean()
                // The uploading flag is not reset here, only the result fields.
                RealmDataManager.updateEcgUploadResult(
                    ecgCustomBean.fileCreateTime,
                    convertToEcgResultDataBean.fileId,
                    convertToEcgResultDataBean.fileUrl,
                    convertToEcgResultDataBean.originalFileName,
                    convertToEcgResultDataBean.dataLengthType)
            } else if (updateEcgUploadPathResult is Results.Failure) {
                RealmDataManager.updateEcgUploading(ecgCustomBean.fileCreateTime, false)
            }
        }
    }

    /**
     * Client and service errors are treated alike.
     */
    override fun onFail(request: CosXmlRequest?, exception: CosXmlClientException?, serverException: CosXmlServiceException?) {
        RealmDataManager.updateEcgUploading(ecgCustomBean.fileCreateTime, false)
    }
}
