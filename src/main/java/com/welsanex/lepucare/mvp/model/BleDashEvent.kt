/*
 * Holds constant string names for the BLE dashboard refresh and BLE state-change events.
 */
package com.welsanex.lepucare.mvp.model

class BleDashEvent {
    companion object {
        const val EventBleDashboardRefresh = "com.welsanex.ble.dashboard.refresh"
        const val EventBleState = "com.welsanex.ble.change.state"
    }
}
