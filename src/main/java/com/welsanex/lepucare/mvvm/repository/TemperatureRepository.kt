/*
 * Serves the temperature screens from two sources through BaseRepositoryBoth. Day lists, remark
 * lookups and remark saves read or write the local source, while uploadRemark forwards to the
 * remote source.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.TemperatureDetailListBean
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results

import javax.inject.Inject

class TemperatureRepository @Inject constructor(localTemperatureDataSource: LocalTemperatureDataSource, remoteTemperatureDataSource: RemoteTemperatureDataSource):
BaseRepositoryBoth<RemoteTemperatureDataSource, LocalTemperatureDataSource>(remoteTemperatureDataSource, localTemperatureDataSource){

    /**
     * Each local record for the date, user and member becomes one bean holding its id,
     * temperature, time string, remark and fileId. If no record matches, the list is empty.
     */
    suspend fun loadOneDayTempList(date: String, userId: String, memberId: String): List<TemperatureDetailListBean> {
        val recordList = localDataSource.queryOneDayTempRecord(date, userId, memberId)
        val resultList = ArrayList<TemperatureDetailListBean>()
        recordList.forEach {
            val bean = TemperatureDetailListBean(it.id, it.temperature, it.measureTimeString, it.remark, it.fileId)
            resultList.add(bean)
        }
        return resultList
    }

    suspend fun getRemarkById(id: Int): String?{
        var record = localDataSource.queryRecordById(id)
        // Returns null when no record has that id, or when the record has no remark.
        return record?.remark
    }

    suspend fun saveRemark(remark: String, id: Int): Boolean {
        // This method takes (remark, id), but the local source takes (id, remark), so the
        // arguments are swapped here on purpose.
        return localDataSource.saveRemark(id, remark)
    }

    suspend fun uploadRemark(remark: String, id: Int): Results<NewBaseResponse<Any>> {
        // The remote Results is passed through without changes.
        return remoteDataSource.uploadTempRemark(remark, id)
    }
}
