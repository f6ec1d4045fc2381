/*
 * Immutable value holding distance, step and calorie totals as Long numbers.
 */
package com.welsanex.lepucare.mvvm.data

data class StepTrend(
    val distance: Long,
    val steps: Long,
    val calories: Long
)
