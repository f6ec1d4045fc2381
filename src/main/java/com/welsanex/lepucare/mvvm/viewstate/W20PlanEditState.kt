/*
 * Immutable state whose constructor starts with throwable; it adds an isDelete flag that is false
 * by default.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class W20PlanEditState(
    val throwable: Throwable? = null,
    val isLoading: Boolean = false,
    val data: String? = null,
    val isDelete: Boolean = false
) {

    /**
     * Alias of throwable.
     */
    val error get() = throwable

    companion object {
        fun initial() = W20PlanEditState()
    }
}
