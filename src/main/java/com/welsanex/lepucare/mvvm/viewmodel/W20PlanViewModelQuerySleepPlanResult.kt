/*
 * Passes the repository's sleep plan query through W20PlanViewModel unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.W20ListSleepsServerBean

/**
 * Suspends and adds no mapping, caching or error handling.
 */
suspend fun W20PlanViewModel.querySleepPlanResult(): Results<NewBaseResponse<List<W20ListSleepsServerBean>>> {
    return repository.querySleepPlan()
}
