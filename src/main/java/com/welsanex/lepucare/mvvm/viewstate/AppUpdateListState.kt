/*
 * Immutable state holding an optional VersionUpgradeResponse.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class AppUpdateListState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val versionDetailData: VersionUpgradeResponse? = null
) {

    /**
     * These are computed getters, not constructor fields, so copy and equals ignore them.
     */
    val throwable get() = error
    val data get() = versionDetailData

    companion object {
        fun initial() = AppUpdateListState()
    }
}
