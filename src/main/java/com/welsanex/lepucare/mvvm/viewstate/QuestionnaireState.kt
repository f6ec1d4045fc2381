/*
 * Immutable state whose result is a nullable Boolean, so an unset result (null) stays distinct
 * from false.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class QuestionnaireState(
    val loading: Boolean = false,
    val throwable: Throwable? = null,
    val data: Boolean? = null
) {

    /**
     * Aliases of loading and throwable.
     */
    val isLoading get() = loading
    val error get() = throwable

    companion object {
        fun initial() = QuestionnaireState()
    }
}
