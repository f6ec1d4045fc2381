/*
 * Immutable state for an optional Record.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.evvelor.lib.duoek.model.Record

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class Er1AiResultRecordViewState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val data: Record? = null
) {

    /**
     * Computed alias of throwable; it has no field of its own.
     */
    val error get() = throwable

    companion object {
        fun initial() = Er1AiResultRecordViewState()
    }
}
