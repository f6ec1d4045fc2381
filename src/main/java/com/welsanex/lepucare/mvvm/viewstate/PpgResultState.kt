/*
 * Immutable state for an optional PulseWaveResult.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.PulseWaveResult

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class PpgResultState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val data: PulseWaveResult? = null
) {

    /**
     * Computed alias of error; it is not a constructor field, so copy ignores it.
     */
    val throwable get() = error

    companion object {
        fun empty() = PpgResultState()
    }
}
