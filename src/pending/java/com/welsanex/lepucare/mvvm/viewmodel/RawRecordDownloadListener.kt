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
        LogUtils.k("downFile error")
    }

    override fun onDownloadComplete() {
        // 下载完成
        val bytes = FileIOUtils.l(Constants.PATH.a + record.rawER1Filename)
        val realm = Constant.getRealm()
        realm.a()
        // Only names starting with "R" or "E" are parsed and saved; any other record just has the
        // open transaction closed by realm.g() below.
        if (record.fileName.startsWith("R") || record.fileName.startsWith("E")) {
            // An "E" file is saved even when parse returns false, so only a failed "R" parse takes
            // the rollback path.
            if(record.parse(bytes) || record.fileName.startsWith("E")){
                record.fileDownloaded = true
                realm.i0(record)
                LiveEventBus.get("sync_data").post(true)
            }else{
                // 解析失败，取消事务并关闭
                realm.b()
                realm.close()
                return
            }
        }
        realm.g()
    }

}
