/*
 * Passes the repository's measurements query through W20PlanViewModel unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.W20ListMeasurementsServerBean

/**
 * Suspends, so call it from a coroutine; nothing is mapped or caught here.
 */
suspend fun W20PlanViewModel.queryMeasurementsResult(): Results<NewBaseResponse<List<W20ListMeasurementsServerBean>>> {
    return repository.queryMeasurements()
}
