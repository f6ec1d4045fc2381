/*
 * Immutable state with an untyped result and throwable as its first parameter.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class W20QueryListMotionsState(
    val throwable: Throwable? = null,
    val loading: Boolean = false,
    val data: Any? = null
) {

    /**
     * Computed aliases of loading and throwable.
     */
    val isLoading get() = loading
    val error get() = throwable

    companion object {
        fun initial() = W20QueryListMotionsState()
    }
}
