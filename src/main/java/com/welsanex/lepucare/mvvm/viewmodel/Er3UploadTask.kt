/*
 * Uploads one ECG record to COS object storage, then registers the stored object path with the
 * backend through the view model's repository. run points the record's ecgPath at the File from
 * RecordUtil.ensureDirectory, flags the record as uploading in Realm, and passes the record and an
 * inline result listener to uploadEr3CosRecord. On transfer success the listener moves into
 * viewModelScope, clears the record's identifier and sends the object path; a returned payload is
 * converted and saved as the upload result. Both callbacks work on the same Realm record, keyed by
 * fileCreateTime.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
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
import com.evvelor.lib.duoek.model.EcgResultDataBean
import com.evvelor.lib.duoek.utils.RecordUtil
import kotlinx.coroutines.launch
import org.xutils.common.util.LogUtil

class Er3UploadTask(
    private val ecgCustomBean: EcgCustomBean,
    private val viewModel: EcgDataViewModel
) {
    suspend fun run() {
        // ecgPath is set before the upload call, so the bean handed to uploadEr3CosRecord already
        // carries this absolute path.
        ecgCustomBean.ecgPath = RecordUtil.ensureDirectory(Utils.getApp().applicationContext).absolutePath
        LogUtils.i("fileCreateTime======" + ecgCustomBean.fileCreateTime)
        // Marks the record as uploading before the transfer starts; only a failed path
        // registration, one answered without data, or a failed transfer clears the flag again.
        RealmDataManager.updateEcgUploading(ecgCustomBean.fileCreateTime, true)
        viewModel.repo.uploadEr3CosRecord(ecgCustomBean, object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                // COS callbacks run outside any coroutine, so the suspend repository call is
                // launched in viewModelScope, which ties its lifetime to the view model.
                viewModel.viewModelScope.launch {
                    RealmDataManager.updateEcgIdentifier(ecgCustomBean.fileCreateTime, "")
                    // A null request or any other request type makes this cast throw inside the
                    // coroutine, before the path is registered.
                    val cosxmlTask = request as COSXMLUploadTask.COSXMLUploadTaskRequest
                    LogUtil.d("cosxmlTask=======Txt====上传成功")
                    // The same cosPath fills both path arguments, and ecgTime is sent as its
                    // string form.
                    val updateEcgUploadPathResult: Results<NewBaseResponse<EcgUploadResponse>> =
                        viewModel.repo.updateEcgUploadPath(
                            35,
                            ecgCustomBean.familyID,
                            ecgCustomBean.fileCreateTime,
                            ecgCustomBean.serialNumber,
                            ecgCustomBean.ecgTime.toString(),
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
                        // This branch stores fileId, fileUrl, originalFileName and dataLengthType
                        // against fileCreateTime, and does not reset the uploading flag itself.
                        RealmDataManager.updateEcgUploadResult(
                            ecgCustomBean.fileCreateTime, convertToEcgResultDataBean.fileId, convertToEcgResultDataBean.fileUrl, convertToEcgResultDataBean.originalFileName,
                            convertToEcgResultDataBean.dataLengthType)
                    } else if (updateEcgUploadPathResult is Results.Failure) {
                        RealmDataManager.updateEcgUploading(ecgCustomBean.fileCreateTime, false)
                    }
                }
            }

            // Neither exception is inspected. Every transfer failure just clears the uploading
            // flag, and the identifier keeps its value.
            override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                RealmDataManager.updateEcgUploading(
                    ecgCustomBean.fileCreateTime, false)
            }
        })
    }
}
