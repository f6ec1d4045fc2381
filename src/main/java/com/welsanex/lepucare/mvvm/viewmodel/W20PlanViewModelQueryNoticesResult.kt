/*
 * Passes the repository's notices query through W20PlanViewModel unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.W20ListNotionServerBean

/**
 * Suspends, so it must be called from a coroutine.
 */
suspend fun W20PlanViewModel.queryNoticesResult(): Results<NewBaseResponse<List<W20ListNotionServerBean>>> {
    return repository.queryNotices()
}
