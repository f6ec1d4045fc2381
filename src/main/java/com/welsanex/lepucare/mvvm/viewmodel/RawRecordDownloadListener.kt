/*
 * Handles the end of a download for one ER1 Record. It reads the raw file from the ER1 folder and,
 * inside a Realm transaction, parses and saves records whose file name starts with "R" or "E".
 * Such a record is marked as downloaded, inserted or updated, and "sync_data" is posted. A failed
 * parse of an "R" record cancels the transaction and closes Realm.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.utils.Constant
import me.jessyan.armscomponent.commonsdk.core.Constants

/**
 * Record 文件下载完成后解析并保存
 */
class RawRecordDownloadListener(private  val record:Record):DownloadListener {
    override fun onError(anError: ANError?) {
        // A failed download is only logged and the record is left untouched.
        LogUtils.e("downFile error")
    }

    override fun onDownloadComplete() {
        // 下载完成
        val bytes = FileIOUtils.readFile2BytesByStream(Constants.PATH.ER1_RAW_DIR + record.rawER1Filename)
        val realm = Constant.getRealm()
        realm.beginTransaction()
        // Only names starting with "R" or "E" are parsed and saved; any other record just has the
        // open transaction closed by realm.commitTransaction() below.
        if (record.fileName.startsWith("R") || record.fileName.startsWith("E")) {
            // parse runs first for both prefixes. For an "E" name its result is ignored and the
            // record is saved anyway.
            if(record.parse(bytes) || record.fileName.startsWith("E")){
                record.isFileDownloaded = true
                realm.insertOrUpdate(record)
                LiveEventBus.get<Boolean>("sync_data").post(true)
            }else{
                // 解析失败，取消事务并关闭
                realm.cancelTransaction()
                realm.close()
                return
            }
        }
        // For names with other prefixes, this commits a transaction in which nothing was written.
        realm.commitTransaction()
    }

}
