/*
 * Immutable state for an optional RecentDataBean.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.RecentDataBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class DeviceDataState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val recentDataBean: RecentDataBean? = null
) {

    /**
     * data and error read recentDataBean and throwable on every access; copy must still name the
     * constructor fields.
     */
    val data get() = recentDataBean
    val error get() = throwable

    companion object {
        fun initialState() = DeviceDataState()
    }
}
