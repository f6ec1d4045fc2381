/*
 * Thin repository over the sleep data sources: uploads, sync requests and cloud file uploads go to
 * the remote source, while saving synced records and marking uploads go to SleepLocalDataSource.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SynceWatchSleepBean
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.evvelor.lib.duoek.model.WatchSleepRecord
import java.io.File
import javax.inject.Inject

class SleepUpdateRepository @Inject constructor(
    sleepDataSource: SleepDataSource,
    sleepLocalDataSource: SleepLocalDataSource
) : BaseRepositoryBoth<SleepDataSource, SleepLocalDataSource>(sleepDataSource, sleepLocalDataSource) {
    /**
     * 上传手表睡眠数据
     * */
    suspend  fun uploadWatchSleep(watchFatigueRecord: WatchSleepRecord, lastFileName:String,cosPath:String
    ) : Results<out NewBaseResponse<Any>> {
        // Note the order: cosPath is passed before lastFileName, the reverse of this method's
        // parameters.
        return remoteDataSource.upDataWatchSleep(watchFatigueRecord,cosPath,lastFileName)
    }

    /**
     * 编辑手表睡眠的更新状态
     * */
    fun markSleepUploaded(time: Long) {
        localDataSource.editWatchSleepUpdataState(time)
    }



    suspend fun syncWatchSleep2(syncTime: String, current: Int): Results<out NewBaseResponse<SynceWatchSleepBean>> {
       // Returns the remote result unchanged; storing it locally takes a separate
       // saveUpdateWatchSleep call.
       return remoteDataSource.syncWatchSleep(syncTime,current)
    }

    /**
     * 上传睡眠心放数据到腾讯云
     * */
    fun uploadSleepFile(file: File, cosXmlResultListener: CosXmlResultListener) {
        // The outcome arrives through the listener, not as a return value.
        remoteDataSource.uploadSleepCosRecord(file, cosXmlResultListener)
    }

    /**
     * 保存同步睡眠心放数据
     * */
    suspend fun saveUpdateWatchSleep(list: List<SynceWatchSleepBean.Record>) {
        // Suspends until the local transaction ends, but any file downloads it starts finish
        // later.
        localDataSource.saveUpdateWatchSleep(list)
    }

}
