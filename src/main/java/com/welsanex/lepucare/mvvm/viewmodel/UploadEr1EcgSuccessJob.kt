/*
 * Reports a finished ER1 COS upload to the server by calling updateEcgUploadPath with type 3, the
 * saved user id, the record's formatted date, its long serial number and its recording time. It
 * also sends the request's COS path and the upload directory joined with the raw file's bare name.
 * A Success reply goes to saveEr1EcgBean, while a Failure clears isUploading and saves the record.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.mvp.inter.Er1UploadData
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.util.MemberUtil
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.evvelor.lib.duoek.model.Record
import me.jessyan.armscomponent.commonsdk.core.Constants
import java.io.File

internal suspend fun EcgDataViewModel.uploadEr1EcgSuccess(
    record: Record,
    request: CosXmlRequest?
) {
    val path: String = Constants.PATH.ER1_RAW_DIR + record.rawER1Filename
    val name = File(path).name
    val request1 = request as COSXMLUploadTask.COSXMLUploadTaskRequest
    val result = repo.updateEcgUploadPath(
        3, MemberUtil.getSavedUserId(), record.getDateStr("yyyy-MM-dd HH:mm:ss"),
        record.deviceInfo.longSn, record.recordingTime.toString() + "",
        request1.cosPath,
        Er1UploadData.uploadDirectory + name
    )

    when (result) {
        is Results.Success -> repo.saveEr1EcgBean(result.data.data)
        is Results.Failure -> {
            record.isUploading = false
            Record.saveOrUpdate(record)
        }
    }

}
