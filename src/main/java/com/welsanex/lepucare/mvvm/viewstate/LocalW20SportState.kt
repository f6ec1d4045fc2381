/*
 * Immutable state with a list of SportTypeBean that is empty, never null, by default.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class LocalW20SportState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val data: List<com.welsanex.lepucare.mvvm.data.SportTypeBean> = emptyList()
) {

    companion object {
        /**
         * Idle, no error, empty list.
         */
        fun initial() = LocalW20SportState()
    }
}
