/*
 * Immutable state for an optional OpenPlatformTokenBean.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.OpenPlatformTokenBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class PlatformTokenState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val openPlatformTokenData: OpenPlatformTokenBean? = null
) {

    /**
     * throwable and data return error and openPlatformTokenData; copy must name the stored fields.
     */
    val throwable get() = error
    val data get() = openPlatformTokenData

    companion object {
        fun initial() = PlatformTokenState()
    }
}
