/*
 * Passes the repository's motions plan query through W20PlanViewModel unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.W20listMotionsServerBean

/**
 * Its response wraps a single bean rather than a list.
 */
suspend fun W20PlanViewModel.queryMotionsPlanResult(): Results<NewBaseResponse<W20listMotionsServerBean>> {
    return repository.queryMotionsPlan()
}
