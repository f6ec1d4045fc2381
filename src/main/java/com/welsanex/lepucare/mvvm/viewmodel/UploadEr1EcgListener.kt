/*
 * Receives the result of an ER1 ECG upload to Tencent COS for one record. On success it launches
 * uploadEr1EcgSuccess in the view model's scope, because that function suspends. On failure it
 * clears the record's isUploading flag and saves the record, so it is no longer marked as in
 * progress.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.evvelor.lib.duoek.model.Record
import kotlinx.coroutines.launch

class UploadEr1EcgListener(model: EcgDataViewModel, record: Record) : CosXmlResultListener {
    val model = model
    val record: Record

    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        model.viewModelScope.launch {
            model.uploadEr1EcgSuccess(record, request)
        }
    }

    override fun onFail(
        request: CosXmlRequest?,
        exception: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        record.isUploading = false
        Record.saveOrUpdate(record)
    }

    init {
        this.record = record
    }
}
