/*
 * Immutable state for a nullable list of W20listStepMotionsServerBean, constructed with throwable
 * first.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class W20QueryListStepMotionsState(
    val throwable: Throwable? = null,
    val loading: Boolean = false,
    val data: List<com.welsanex.lepucare.mvvm.data.W20listStepMotionsServerBean>? = null
) {

    /**
     * Read-only aliases of loading and throwable, not part of equals.
     */
    val isLoading get() = loading
    val error get() = throwable

    companion object {
        fun initial() = W20QueryListStepMotionsState()
    }
}
