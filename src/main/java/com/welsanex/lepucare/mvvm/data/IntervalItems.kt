/*
 * Immutable activity summary: distance as a String; duration, calories and steps as Ints.
 */
package com.welsanex.lepucare.mvvm.data

data class IntervalItems(
    val distance: String,
    val exercise_duration: Int,
    val calories: Int,
    val steps: Int
)
