/*
 * Immutable state for PPG report records; data is an empty list by default, never null.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class PpgDataState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val data: List<com.welsanex.lepucare.mvvm.data.PpgReportListResponse.RecordsBean> = emptyList()
) {

    /**
     * Alias of throwable.
     */
    val error get() = throwable

    companion object {
        fun initial() = PpgDataState()
    }
}
