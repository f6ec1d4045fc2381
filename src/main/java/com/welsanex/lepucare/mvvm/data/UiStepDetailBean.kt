/*
 * Immutable holder for a time label, a step count, an integer series, calorie and distance.
 */
package com.welsanex.lepucare.mvvm.data

data class UiStepDetailBean(
    val time:String,
    val steps:Int,
    val data:List<Int>,
    val calorie: Int,
    val distance:Int
)
