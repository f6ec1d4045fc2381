/*
 * Immutable state for a ReportRecord. isErrorState is an Int kept beside throwable; it is 0 by
 * default and is set independently of it.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.evvelor.lib.duoek.model.ReportRecord

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class DataReportState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val isErrorState: Int = 0,
    val data: ReportRecord? = null
) {

    companion object {
        fun empty() = DataReportState()
    }
}
