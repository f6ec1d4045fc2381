package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo

/**
 * Loading state shared by several screens: the loading flag, the error and the loaded data (a
 * member list of a space in the space screen).
 */
data class LoadViewState(
    val isLoading: Boolean = false,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val data: Any? = null,
    val memberMessage: Throwable? = null,
    val spaceInfoList: List<SpaceMemberInfo>? = null
) {

    val throwable get() = error

    companion object {
        fun initial() = LoadViewState()
        fun empty() = LoadViewState()
    }
}
