/*
 * Holds four integer exercise measures as one immutable value with generated equals, hashCode and
 * copy.
 */
package com.welsanex.lepucare.mvvm.data

data class ExerciseData(
    val distance: Int,
    val exercise_duration: Int,
    val calories: Int,
    val steps: Int
)
