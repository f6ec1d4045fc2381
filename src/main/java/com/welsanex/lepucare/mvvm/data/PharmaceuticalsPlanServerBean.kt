/*
 * Carries one medicine reminder entry: amount, unitType, medicineName, isComplete and
 * reminderTime.
 */
package com.welsanex.lepucare.mvvm.data

data class PharmaceuticalsPlanServerBean(
    val amount: Int,
    val unitType: Int,
    val medicineName: String,
    val isComplete: Int,
    val reminderTime: String
)
