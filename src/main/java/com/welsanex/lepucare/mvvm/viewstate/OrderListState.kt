/*
 * Immutable state for an optional OrderBean result, stored under isLoading, error and data.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.OrderBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class OrderListState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val data: OrderBean? = null
) {

    /**
     * Computed alias of error, outside copy and equals.
     */
    val throwable get() = error

    companion object {
        fun initial() = OrderListState()
    }
}
