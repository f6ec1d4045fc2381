/*
 * Immutable state holding an optional ServerVersionBean.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvp.model.entity.ServerVersionBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class AppVersionState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val appVersionResultData: ServerVersionBean? = null
) {

    /**
     * These getters return error and appVersionResultData under other names; they are outside copy
     * and equals.
     */
    val throwable get() = error
    val serverVersionBean get() = appVersionResultData

    companion object {
        fun initial() = AppVersionState()
    }
}
