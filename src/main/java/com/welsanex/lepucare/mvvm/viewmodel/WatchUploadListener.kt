/*
 * Reports a finished cloud-storage upload of one ECG item to the server through the view model's
 * repository, then stores the server's reply. onSuccess starts a coroutine in the view model's
 * scope. It picks a serial, a duration and a numeric type code from the item's data type, and
 * sends them with the remote key and local path to updateEcgUploadPath. A successful result is
 * unwrapped and passed to saveUploadResult.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.ble.data.viewData.ViewData
import com.welsanex.lepucare.mvp.inter.Er1UploadData
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.util.DateUtil
import com.welsanex.lepucare.util.MemberUtil
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import kotlinx.coroutines.launch
import me.jessyan.armscomponent.commonsdk.core.Constants
import java.io.File

/**
 * The view model supplies the coroutine scope and the repository, and ecgItem supplies the
 * metadata that is reported.
 */
class WatchUploadListener(val viewModel: EcgDataViewModel, val ecgItem: EcgItem) : CosXmlResultListener {

    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        viewModel.viewModelScope.launch {
            // Only the bare file name is kept, to be joined to Er1UploadData.uploadDirectory.
            val name = File(Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem)).name
            // The cast requires the request to come from a COSXMLUploadTask, and its cosPath is
            // sent as the remote key.
            val uploadRequest = request as COSXMLUploadTask.COSXMLUploadTaskRequest
            var sn = ""
            var duration = ""
            var dataType = ""
            // Watch items send type 1. S1 scale items send type 9 with a fixed serial and duration
            // 20. Any other type sends -1 with an empty serial and duration.
            when {
                EcgDataTypeEnum.WATCH.type == ecgItem.ecgDataType -> {
                    // A null hardware serial becomes an empty string.
                    sn = ViewData.getHardwareInfoData().sn ?: ""
                    duration = DateUtil.parseDurationMinutes(ecgItem.watchEcgTime).toString()
                    LogUtils.i("ecgItem.getWatchEcgTime() == ${ecgItem.watchEcgTime}")
                    LogUtils.i("DateUtil.timeToSecond == ${DateUtil.parseDurationMinutes(ecgItem.watchEcgTime)}")
                    dataType = "1"
                }
                EcgDataTypeEnum.S1_FAT_SCALE.type == ecgItem.ecgDataType -> {
                    sn = "00000000"
                    duration = "20"
                    dataType = "9"
                }
                else -> {
                    dataType = "-1"
                }
            }
            // dataType is always one of three numeric strings, so toInt cannot fail here.
            when (val response = viewModel.repo.updateEcgUploadPath(dataType.toInt(), MemberUtil.getSavedUserId(), ecgItem.measureTime, sn, duration, uploadRequest.cosPath, Er1UploadData.uploadDirectory+name)) {
                is Results.Success -> {
                    // The payload must be a NewBaseResponse whose data is an EcgUploadResponse, or
                    // the cast throws.
                    viewModel.repo.saveUploadResult((response.data as NewBaseResponse<*>).data as EcgUploadResponse)
                }
                is Results.Failure -> {
                }
            }
        }
    }

    override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
    }

}
