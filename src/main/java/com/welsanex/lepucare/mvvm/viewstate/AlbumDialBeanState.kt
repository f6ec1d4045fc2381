/*
 * Immutable state value; equals and copy cover the loading flag, the error and the album dial
 * bean.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.AlbumDialBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class AlbumDialBeanState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val albumDialBean: AlbumDialBean? = null
) {

    companion object {
        /**
         * Fresh all-default instance: idle, no error, no bean.
         */
        fun getInitialState() = AlbumDialBeanState()
    }
}
