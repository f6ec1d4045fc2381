/*
 * Immutable holder for a time label, an average, an integer series and a range.
 */
package com.welsanex.lepucare.mvvm.data

import kotlin.ranges.IntRange

data class UiOxyDetailBean(
    val time: String,
    val avgTotal:Int,
    val data:List<Int>,
    val range: IntRange,
)
