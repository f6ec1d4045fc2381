/*
 * Data class wrapping a single required Int named lowPressure.
 */
package com.welsanex.lepucare.mvvm.data

data class BpSleepReportBean(
    val lowPressure: Int
)
