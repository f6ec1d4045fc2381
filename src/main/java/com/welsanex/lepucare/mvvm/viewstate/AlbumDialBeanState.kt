package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class AlbumDialBeanState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val albumDialBean: Any? = null
) {

    companion object {
        fun getInitialState() = AlbumDialBeanState()
    }
}
