/*
 * Holds one pressure reading: systolic and diastolic values plus a creation-time string.
 */
package com.welsanex.lepucare.mvvm.data

data class PpgBpResultBean(
    val systolicPressure: Int,
    val diastolicPressure: Int,
    val createTime: String
)
