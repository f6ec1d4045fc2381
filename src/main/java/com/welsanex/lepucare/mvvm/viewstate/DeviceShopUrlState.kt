/*
 * Immutable state for an optional BeanPelmenexUrl result.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvp.model.entity.BeanPelmenexUrl

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class DeviceShopUrlState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val data: BeanPelmenexUrl? = null
) {

    /**
     * Alias of throwable for readers that use the name error; copy still takes throwable.
     */
    val error get() = throwable

    companion object {
        fun initialState() = DeviceShopUrlState()
    }
}
