/*
 * Immutable state for a list of ReportBean that starts empty, not null; the flag is named loading.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.ReportBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class ReportState(
    val loading: Boolean = false,
    val throwable: Throwable? = null,
    val data: List<ReportBean> = emptyList()
) {

    companion object {
        fun initial() = ReportState()
    }
}
