/*
 * Immutable state that can carry an Er1UpdateBean and a DeviceInfo together; either may be null
 * while the other is set.
 */
package com.welsanex.lepucare.mvvm.viewstate

import com.evvelor.lib.duoek.model.DeviceInfo
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean

/**
 * UI state of one request: whether it runs, its error and its result.
 */
data class FirmwareUpgradeListState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val er1UpdateBean: Er1UpdateBean? = null,
    val deviceInfo: DeviceInfo? = null
) {

    /**
     * Reads throwable; copy must use throwable.
     */
    val error get() = throwable

    companion object {
        fun initial() = FirmwareUpgradeListState()
    }
}
