/*
 * Immutable state with an optional string result.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class SaveDataShareState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val data: String? = null
) {

    /**
     * isLoading and throwable alias loading and error and are recomputed on each read.
     */
    val isLoading get() = loading
    val throwable get() = error

    companion object {
        fun initial() = SaveDataShareState()
    }
}
