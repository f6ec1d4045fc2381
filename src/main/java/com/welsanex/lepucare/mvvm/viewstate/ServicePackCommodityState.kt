/*
 * Immutable state for a nullable list of ServicePackCommodityBean, so null (not set) stays
 * distinct from an empty list.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.ServicePackCommodityBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class ServicePackCommodityState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val data: List<ServicePackCommodityBean>? = null
) {

    /**
     * Alias of throwable.
     */
    val error get() = throwable

    companion object {
        fun initial() = ServicePackCommodityState()
    }
}
