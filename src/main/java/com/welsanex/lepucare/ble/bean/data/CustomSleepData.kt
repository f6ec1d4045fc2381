/*
 * Immutable sleep record tying a user to score, type and time span.
 */
package com.welsanex.lepucare.ble.bean.data

data class CustomSleepData(
    val userId: String,
    val measureTime: String,
    val time: Int,
    val score: Int,
    val type: Int,
    val startTime: Long,
    val endTime: Long
)
