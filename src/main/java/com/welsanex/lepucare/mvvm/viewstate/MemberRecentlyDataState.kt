/*
 * Immutable state for a list of MemberRecentlyDataBean.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.MemberRecentlyDataBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class MemberRecentlyDataState(
    val isLoading: Boolean = false,
    val memberMessage: Throwable? = null,
    val memberDataList: List<MemberRecentlyDataBean> = ArrayList()
) {

    /**
     * error and throwable both return memberMessage, and data returns memberDataList. The default
     * list is a new ArrayList for each instance.
     */
    val error get() = memberMessage
    val throwable get() = memberMessage
    val data get() = memberDataList

    companion object {
        fun initial() = MemberRecentlyDataState()
    }
}
