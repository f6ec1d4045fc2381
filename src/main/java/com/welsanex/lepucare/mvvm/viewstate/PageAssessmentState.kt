/*
 * Immutable state whose constructor order is data, throwable, isLoading, so positional calls must
 * follow that order.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.HealthAssessmentReportListResponse

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class PageAssessmentState(
    val data: HealthAssessmentReportListResponse? = null,
    val throwable: Throwable? = null,
    val isLoading: Boolean = false
) {

    /**
     * response and error are aliases of data and throwable.
     */
    val response get() = data
    val error get() = throwable

    companion object {
        fun initial() = PageAssessmentState()
    }
}
