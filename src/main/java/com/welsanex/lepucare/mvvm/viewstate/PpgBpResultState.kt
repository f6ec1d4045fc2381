/*
 * Immutable state for an optional PpgBpResultBean.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.PpgBpResultBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class PpgBpResultState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val data: PpgBpResultBean? = null
) {

    /**
     * Alias of error, recomputed on each read.
     */
    val throwable get() = error

    companion object {
        /**
         * Idle default: not loading, no error, no bean.
         */
        fun empty() = PpgBpResultState()
    }
}
