/*
 * Passes the repository's step motions plan query through W20PlanViewModel unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.W20listStepMotionsServerBean

/**
 * Suspends, so call it from a coroutine; the list is not filtered here.
 */
suspend fun W20PlanViewModel.queryStepMotionsPlanResult(): Results<NewBaseResponse<List<W20listStepMotionsServerBean>>> {
    return repository.queryStepMotionsPlan()
}
