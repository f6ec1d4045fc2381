/*
 * Reports a finished ER2 COS upload to the server under the given data type. It then saves the
 * server's reply through the repository, or on Failure clears isUploading and saves the record.
 * The serial sent depends on deviceInfo and the type, and the family id falls back to the saved
 * user id when empty. The path is the upload directory plus the repository's datFileName.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import android.text.TextUtils
import com.welsanex.lepucare.mvp.inter.Er1UploadData
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.util.MemberUtil
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.evvelor.lib.duoek.model.Er2Record

internal suspend fun EcgDataViewModel.uploadEr2RecordEcgSuccess(
    request: CosXmlRequest?,
    record: Er2Record,
    ecgDataType: Int
) {
    val request1 = request as COSXMLUploadTask.COSXMLUploadTaskRequest
    var sn: String = ""
    if (record.deviceInfo != null) {
        if (!TextUtils.isEmpty(record.deviceInfo.longSn)) {
            // data types 21, 51 and 48 are sent with the short serial number
            sn =
                if (ecgDataType != 21 && ecgDataType != 51 && ecgDataType != 48) record.deviceInfo.longSn else record.deviceInfo.serialNum
        }
    } else {
        // With no deviceInfo a fixed serial is sent, and with an empty longSn, sn stays empty.
        sn = "1234567890"
    }
    val familyID: String
    familyID = if (TextUtils.isEmpty(record.familyID)) {
        MemberUtil.getSavedUserId()
    } else {
        record.familyID
    }
    val result = repo.updateEcgUploadPath(
        ecgDataType,
        familyID,
        record.getDateStr("yyyy-MM-dd HH:mm:ss"),
        sn,
        record.recordingTime.toString(),
        request1.cosPath,
        Er1UploadData.uploadDirectory + repo.getEr2FileNames(ecgDataType, record).datFileName
    )

    when (result) {
        is Results.Success -> repo.saveEr2RecordEcgData(result.data.data)
        is Results.Failure -> {
            record.isUploading = false
            Er2Record.saveOrUpdate(record)
        }
    }

}
