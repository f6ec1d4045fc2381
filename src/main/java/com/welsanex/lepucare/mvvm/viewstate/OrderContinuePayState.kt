/*
 * Immutable state for an optional BeanBuyVip result.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvp.model.BeanBuyVip

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class OrderContinuePayState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val data: BeanBuyVip? = null
) {

    /**
     * Alias of error under the name the other states use.
     */
    val throwable get() = error

    companion object {
        fun initial() = OrderContinuePayState()
    }
}
