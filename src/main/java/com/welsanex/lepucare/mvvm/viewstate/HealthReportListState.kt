/*
 * Immutable state whose constructor order is data, error, loading, so positional calls must follow
 * that order. It has no alias getters.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.HealthReportListResponse

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class HealthReportListState(
    val data: List<HealthReportListResponse.RecordsBean>? = null,
    val error: Throwable? = null,
    val loading: Boolean = false
) {

    companion object {
        fun initial() = HealthReportListState()
    }
}
