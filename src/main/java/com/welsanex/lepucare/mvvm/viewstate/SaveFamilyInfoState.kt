/*
 * Immutable state with an untyped result stored in any.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class SaveFamilyInfoState(
    val isLoadingState: Boolean = false,
    val throwable: Throwable? = null,
    val any: Any? = null
) {

    /**
     * Aliases of isLoadingState, any and throwable, outside copy and equals.
     */
    val isLoading get() = isLoadingState
    val data get() = any
    val error get() = throwable

    companion object {
        fun initialState() = SaveFamilyInfoState()
    }
}
