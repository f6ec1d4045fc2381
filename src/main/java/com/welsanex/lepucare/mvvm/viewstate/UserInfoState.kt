/*
 * Immutable state with two independent flags (isLoadingState, isLoading) and two independent
 * FatMemberAllListBean fields (any, data); copy changes only the ones named.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class UserInfoState(
    val isLoadingState: Boolean = false,
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val any: FatMemberAllListBean? = null,
    val data: FatMemberAllListBean? = null
) {

    val error get() = throwable

    companion object {
        fun initial() = UserInfoState()
        /**
         * Same result as initial().
         */
        fun initialState() = UserInfoState()
    }
}
