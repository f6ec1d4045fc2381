/*
 * Receives the result of an ER2 record upload to Tencent COS and keeps the view model, the record
 * and the data type for the callback. On success it launches uploadEr2RecordEcgSuccess in
 * viewModelScope, because that function suspends, and passes ecgDataType on. On failure it clears
 * isUploading and saves the record.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.evvelor.lib.duoek.model.Er2Record
import kotlinx.coroutines.launch

class UploadEr2RecordEcgListener(
    model: EcgDataViewModel,
    er2Record: Er2Record,
    ecgDataType: Int
) : CosXmlResultListener {
    val model: EcgDataViewModel
    val er2Record: Er2Record
    /**
     * On success this decides which serial number is sent and which file name is built.
     */
    val ecgDataType: Int
    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        model.viewModelScope.launch {
            model.uploadEr2RecordEcgSuccess(request, er2Record, ecgDataType)
        }

    }

    override fun onFail(
        request: CosXmlRequest?,
        exception: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        er2Record.isUploading = false
        Er2Record.saveOrUpdate(er2Record)
    }

    init {
        this.model = model
        this.er2Record = er2Record
        this.ecgDataType = ecgDataType
    }
}
