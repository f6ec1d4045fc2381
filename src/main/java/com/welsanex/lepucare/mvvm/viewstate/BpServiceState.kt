/*
 * Holds a response, an error and a duration that defaults to 0, with no loading flag.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.welsanex.lepucare.mvp.model.entity.PpgListResponse

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class BpServiceState(
    val data: PpgListResponse? = null,
    val failureEx: Throwable? = null,
    val duration: Int = 0
) {
    /**
     * Fixed at construction to equal data; outside equals and copy.
     */
    val beanUpdateInfo: PpgListResponse? = data
    val recordDuration: Int = duration
}
