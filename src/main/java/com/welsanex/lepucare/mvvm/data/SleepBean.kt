/*
 * Holds one sleep segment as a duration and a sleep type code.
 */
package com.welsanex.lepucare.mvvm.data

data class SleepBean(
    val duration: Int,
    val sleep_type: Int
)
