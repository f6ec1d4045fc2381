/*
 * Passes the repository's medications plan query through W20PlanViewModel unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.W20ListMedicationsServerBean

/**
 * Must run in a coroutine; the result is returned without any mapping.
 */
suspend fun W20PlanViewModel.queryMedicationsPlanResult(): Results<NewBaseResponse<List<W20ListMedicationsServerBean>>> {
    return repository.queryMedicationsPlan()
}
