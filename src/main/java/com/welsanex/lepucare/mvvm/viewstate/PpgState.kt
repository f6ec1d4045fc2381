/*
 * Holds a MutableList. Copy passes the same list object on, so mutating it affects every state
 * that shares it.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.PpgBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class PpgState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val data: MutableList<PpgBean> = ArrayList()
) {

    val error get() = throwable

    companion object {
        fun initial() = PpgState()
    }
}
