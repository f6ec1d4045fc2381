/*
 * Holds a report's mean pressures, time range and id; only uiTime can change later.
 */
package com.welsanex.lepucare.mvvm.data

data class ReportBean(
    val dataType: Int,
    val startTime: String, val endTime: String,
    val meanSystolicPressure: Int, val meanDiastolicPressure: Int,
    val meanPulsePressureDifference: Int, val reportId: Long, var uiTime: String
)
