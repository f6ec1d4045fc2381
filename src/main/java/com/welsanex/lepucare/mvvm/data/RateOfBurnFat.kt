/*
 * Holds an integer max and min pair; nothing here checks min ≤ max.
 */
package com.welsanex.lepucare.mvvm.data

data class RateOfBurnFat(
    val max: Int,
    val min: Int
)
