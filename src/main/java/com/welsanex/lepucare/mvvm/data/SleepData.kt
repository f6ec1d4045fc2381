/*
 * Wraps the list of Sleep records in its sportsHealthData field.
 */
package com.welsanex.lepucare.mvvm.data

data class SleepData(
    val sportsHealthData: List<Sleep>
)
