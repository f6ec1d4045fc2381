/*
 * Immutable state with an untyped result; initial() returns the idle default with a null error and
 * null data.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class DeleteViewState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val data: Any? = null
) {

    companion object {
        fun initial() = DeleteViewState()
    }
}
