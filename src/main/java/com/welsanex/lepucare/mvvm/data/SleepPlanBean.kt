/*
 * Holds one sleep-plan reminder's type, Int completion flag and reminder time as text.
 */
package com.welsanex.lepucare.mvvm.data

data class SleepPlanBean(
    val reminderType: Int,
    val isComplete : Int,
    val reminderTime: String //提醒时间
)
