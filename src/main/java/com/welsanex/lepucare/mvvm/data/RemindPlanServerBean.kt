/*
 * Pairs a completion flag, stored as Int, with reminder time text.
 */
package com.welsanex.lepucare.mvvm.data

data class RemindPlanServerBean(
    val isComplete: Int,
    val reminderTime: String
)
