/*
 * Immutable state for a nullable list of SpaceMemberInfoListBean.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.SpaceMemberInfoListBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class SpaceListState(
    val loading: Boolean = false,
    val throwable: Throwable? = null,
    val data: List<SpaceMemberInfoListBean>? = null
) {

    /**
     * isLoading and error alias loading and throwable; they are not in copy or equals.
     */
    val isLoading get() = loading
    val error get() = throwable

    companion object {
        fun initial() = SpaceListState()
    }
}
