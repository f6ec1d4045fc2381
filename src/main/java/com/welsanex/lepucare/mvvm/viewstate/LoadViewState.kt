/*
 * Plain class, not a data class, so equals compares identity and the hand-written copy stands in
 * for the generated one.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo

/**
 * Loading state shared by several screens: the loading flag, the error and the loaded data. The space
 * screen's view model sets the member list of a space and its error as spaceInfoList and memberMessage,
 * and its screen reads them as data and error.
 */
class LoadViewState(
    val isLoading: Boolean = false,
    val loading: Boolean = false,
    private val errorValue: Throwable? = null,
    private val dataValue: Any? = null,
    val memberMessage: Throwable? = null,
    val spaceInfoList: List<SpaceMemberInfo>? = null
) {

    /**
     * errorValue wins over memberMessage. With both set, error is errorValue; with only
     * memberMessage set, error is memberMessage.
     */
    val error: Throwable? = errorValue ?: memberMessage
    /**
     * Same fallback for data: dataValue first, then spaceInfoList.
     */
    val data: Any? = dataValue ?: spaceInfoList
    val throwable get() = error

    /**
     * Passes the raw errorValue and dataValue, not the merged error and data, so the fallbacks
     * still work in the new instance.
     */
    fun copy(
        isLoading: Boolean = this.isLoading,
        loading: Boolean = this.loading,
        error: Throwable? = errorValue,
        data: Any? = dataValue,
        memberMessage: Throwable? = this.memberMessage,
        spaceInfoList: List<SpaceMemberInfo>? = this.spaceInfoList
    ) = LoadViewState(isLoading, loading, error, data, memberMessage, spaceInfoList)

    companion object {
        fun initial() = LoadViewState()
        // Gives the same all-default state as initial().
        fun empty() = LoadViewState()
    }
}
