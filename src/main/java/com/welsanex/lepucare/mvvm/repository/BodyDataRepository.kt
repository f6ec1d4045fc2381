/*
 * Exposes body-composition operations by passing each call straight to one of the two sources held
 * by BaseRepositoryBoth. Items pending upload are read from the local source, while paged sync and
 * single-item upload go to the remote source.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.sql.BodyFatItem
import com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import javax.inject.Inject

/**
 * The base class takes the remote source first and the local one second, which is the reverse of
 * this constructor's parameter order.
 */
class BodyDataRepository @Inject constructor(
    localBodyDataSource: LocalBodyDataSource,
    bodyDataSource: BodyDataSource
) :
    BaseRepositoryBoth<BodyDataSource, LocalBodyDataSource>(
        bodyDataSource, localBodyDataSource
    ) {

    /**
     * 查询身体成分指标数据
     */
    suspend fun getBodyFatItems(): List<BodyFatItem> {
        // Reads from local storage only; no network request is made.
        return localDataSource.queryNeedUploadBodyFat()
    }

    /**
     * 同步身体成分数据列表
     */
    suspend fun syncBodyFatList2(
        dateHealth: String,
        page: Int
    ): Results<NewBaseResponse<BodyFatListResponse>> {
        return remoteDataSource.syncBodyFatList(dateHealth, page)
    }

    /**
     * 上传身体成分数据
     */
    suspend fun uploadBodyFat(bodyFatItem: BodyFatItem): Results<NewBaseResponse<String>> {
        // Sends a single item per call, so uploading several items means one call for each.
        return remoteDataSource.uploadBodyFatData(bodyFatItem)
    }
}
