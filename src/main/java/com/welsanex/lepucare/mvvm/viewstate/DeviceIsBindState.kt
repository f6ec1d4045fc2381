/*
 * Immutable state for a DeviceIsBindBean with two separate Boolean flags, isLoading and loading.
 * Setting one through copy leaves the other unchanged.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class DeviceIsBindState(
    val isLoading: Boolean = false,
    val loading: Boolean = false,
    val throwable: Throwable? = null,
    val data: DeviceIsBindBean? = null
) {

    companion object {
        fun initial() = DeviceIsBindState()
    }
}
