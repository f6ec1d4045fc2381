/*
 * Immutable value holder for a time label, an average, an integer series, a range and peace_hr.
 */
package com.welsanex.lepucare.mvvm.data

import kotlin.ranges.IntRange

data class UiHrDetailBean(
    val time: String,
    val avgTotal:Int,
    val data:List<Int>,
    val range: IntRange,
    val peace_hr:Int
)
