/*
 * Immutable state for a DeviceListResponse, stored under isLoadingState, throwable and any.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvp.model.entity.DeviceListResponse

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class DeviceListState(
    val isLoadingState: Boolean = false,
    val throwable: Throwable? = null,
    val any: DeviceListResponse? = null
) {

    /**
     * Aliases over the constructor fields, recomputed on each read and not part of copy or equals.
     */
    val isLoading get() = isLoadingState
    val data get() = any
    val error get() = throwable

    companion object {
        fun initialState() = DeviceListState()
    }
}
