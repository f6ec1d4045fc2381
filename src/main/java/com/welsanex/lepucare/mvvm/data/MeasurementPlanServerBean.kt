/*
 * Immutable record pairing a measurement type with an integer completion value and a reminder
 * time.
 */
package com.welsanex.lepucare.mvvm.data

data class MeasurementPlanServerBean(
    val measurementType: Int,
    val isComplete: Int,
    val reminderTime: String
)
