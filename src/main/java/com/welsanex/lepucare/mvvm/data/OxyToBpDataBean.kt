/*
 * Immutable holder of three strings: oxySleepBpBeanJson plus a start time and an end time.
 */
package com.welsanex.lepucare.mvvm.data

data class OxyToBpDataBean(
    val oxySleepBpBeanJson: String,
    val startTime: String,
    val endTime: String
)
