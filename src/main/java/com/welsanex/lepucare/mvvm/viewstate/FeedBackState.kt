/*
 * Immutable state holding an optional string result.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class FeedBackState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isComplete: String? = null
) {

    /**
     * throwable and data are aliases of error and isComplete, outside copy and equals.
     */
    val throwable get() = error
    val data get() = isComplete

    companion object {
        fun initial() = FeedBackState()
    }
}
