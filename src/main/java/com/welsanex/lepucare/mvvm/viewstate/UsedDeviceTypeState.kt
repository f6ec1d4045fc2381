/*
 * Immutable state holding an array of Int. Data class equals compares arrays by reference, so two
 * states with equal contents are not equal.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class UsedDeviceTypeState(
    val isLoadingState: Boolean = false,
    val throwable: Throwable? = null,
    val any: Array<Int>? = null
) {

    val isLoading get() = isLoadingState
    val data get() = any
    val error get() = throwable
    /**
     * A second alias of any, alongside data.
     */
    val deviceTypes get() = any

    companion object {
        fun initialState() = UsedDeviceTypeState()
    }
}
