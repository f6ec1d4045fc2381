/*
 * Immutable record of one item: start time, integer duration and type label.
 */
package com.welsanex.lepucare.mvvm.data

data class DiagnoseItems(
    val startTime: Long,
    val duration: Int,
    val type: String
)
