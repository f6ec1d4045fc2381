/*
 * Immutable state for a MedicationRecordBeanService, stored under isLoadingState, throwable and
 * any.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.MedicationRecordBeanService

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class QueryUserMedicationState(
    val isLoadingState: Boolean = false,
    val throwable: Throwable? = null,
    val any: MedicationRecordBeanService? = null
) {

    /**
     * isLoading, data and error are computed aliases of those fields; copy and equals use only the
     * constructor names.
     */
    val isLoading get() = isLoadingState
    val data get() = any
    val error get() = throwable

    companion object {
        fun initialState() = QueryUserMedicationState()
    }
}
