/*
 * Immutable state for an optional FatMemberRequestBean, stored under isLoadingState, throwable and
 * any.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class SaveUserInfoState(
    val isLoadingState: Boolean = false,
    val throwable: Throwable? = null,
    val any: FatMemberRequestBean? = null
) {

    /**
     * isLoading, data and error just read those fields; a copy must set the stored names.
     */
    val isLoading get() = isLoadingState
    val data get() = any
    val error get() = throwable

    companion object {
        fun initialState() = SaveUserInfoState()
    }
}
