/*
 * Holds only an optional message for display.
 */
package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class AnalysisTipDialogState(
    val message: String? = null
) {

    /**
     * A null message reads as an empty string, never null.
     */
    val data: String get() = message ?: ""

    companion object {
        fun empty() = AnalysisTipDialogState()
    }
}
