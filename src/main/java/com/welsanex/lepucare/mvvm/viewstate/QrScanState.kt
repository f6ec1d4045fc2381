/*
 * Immutable state for an optional MemberInfoBean.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvvm.data.MemberInfoBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class QrScanState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val data: MemberInfoBean? = null
) {

    /**
     * Alias of throwable, outside copy and equals.
     */
    val error get() = throwable

    companion object {
        /**
         * Idle default with no bean.
         */
        fun initial() = QrScanState()
    }
}
