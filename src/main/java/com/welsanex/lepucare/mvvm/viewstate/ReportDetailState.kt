/*
 * Immutable state for an optional ReportDetailBean, with the flag named loading and no alias
 * getters.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.ReportDetailBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class ReportDetailState(
    val loading: Boolean = false,
    val throwable: Throwable? = null,
    val data: ReportDetailBean? = null
) {

    companion object {
        fun initial() = ReportDetailState()
    }
}
