/*
 * Immutable state whose constructor order is loading, data, throwable, so positional calls must
 * put data second.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class RechargeCardBindState(
    val loading: Boolean = false,
    val data: String? = null,
    val throwable: Throwable? = null
) {

    /**
     * Computed aliases, not stored.
     */
    val isLoading get() = loading
    val error get() = throwable

    companion object {
        fun initial() = RechargeCardBindState()
    }
}
