/*
 * Immutable state for a nullable list of W20PlanListServerRecords, plus a time string that
 * defaults to empty and is compared in equals.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.W20PlanListServerRecords

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class W20QueryPlanListState(
    val throwable: Throwable? = null,
    val loading: Boolean = false,
    val data: List<W20PlanListServerRecords>? = null,
    val time: String = ""
) {

    /**
     * Aliases of loading and throwable.
     */
    val isLoading get() = loading
    val error get() = throwable

    companion object {
        fun initial() = W20QueryPlanListState()
    }
}
