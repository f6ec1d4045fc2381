/*
 * Holds a plan's heart-rate range, step and time targets with progress, dose and reminder
 * settings; unlike sibling classes it is not Serializable.
 */
package com.welsanex.lepucare.mvvm.data

data class PlanServerBean(
    val maxHr: Int,
    val minHr: Int,
    val targetTime: Int,
    val targetStep: Int,
    val timeDone: Int,
    val stepDone: Int,
    val amount: Int,
    val unitType: Int,
    val medicineName: String,
    val isComplete: Int,
    val reminderTime: String,
    val measureType: Int,
    val reminderType: Int
) {

}
