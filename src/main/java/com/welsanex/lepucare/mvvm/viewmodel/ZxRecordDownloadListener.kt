/*
 * Handles the end of a download for one ZxRecord. It reads the downloaded file from the serial
 * number's subfolder of the ZX folder and passes the bytes, the record's fields and a fixed option
 * to RealmHelper.saveZxFileDefault. Saving and any checks are left to that helper. Its success
 * callback posts "sync_data", and its failure callback only logs, and only for error code -8.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.constant.Const
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.model.ZxRecord
import com.evvelor.v2.ble.listener.ReadBleFileListener
import me.jessyan.armscomponent.commonsdk.core.Constants

/**
 * ZxRecord 文件下载完成后保存
 */
class ZxRecordDownloadListener(private val zxRecord: ZxRecord) : DownloadListener{

    /**
     * Download errors are ignored without any log.
     */
    override fun onError(anError: ANError?) {

    }

    override fun onDownloadComplete() {
        // 下载结束
        val fileBytes = FileIOUtils.readFile2BytesByStream(Constants.PATH.ZX_DIR + zxRecord.serialNumber + "/" + zxRecord.originalFileName)
        RealmHelper.saveZxFileDefault(zxRecord, zxRecord.fileName, zxRecord.serialNumber, fileBytes, Const.ZX_RECORD_OPTION, zxRecord.recordIsDeleted, object : ReadBleFileListener {
            override fun onBleReadSuccess(fileName: String, fileType: Byte, fileBuf: ByteArray?) {
                LiveEventBus.get<Boolean>("sync_data").post(true)
            }

            override fun onReadFailed(fileName: String, fileType: Byte, errCode: Byte) {
                // Failures with other error codes produce no output.
                if (errCode == (-8).toByte()) LogUtils.i("文件损坏，不保存")
            }
        })
    }

}
