/*
 * Exposes feedback submission to callers by forwarding to the injected FeedBackDataSource, which
 * the base class holds as remoteDataSource, and returning its Results untouched.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.FeedBackBean
import javax.inject.Inject

class FeedBackRepository @Inject constructor(feedBackDataSource: FeedBackDataSource) : BaseRepositoryRemote<FeedBackDataSource>(feedBackDataSource) {
    suspend fun feedBack2(feedBackBean: FeedBackBean): Results<NewBaseResponse<Any>>{
        return remoteDataSource.feedBack(feedBackBean)
    }
}
