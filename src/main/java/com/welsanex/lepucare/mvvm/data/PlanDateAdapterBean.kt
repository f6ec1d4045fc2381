/*
 * Describes one date cell; only isSelectDay is mutable, so selection toggles without copying.
 */
package com.welsanex.lepucare.mvvm.data

data class PlanDateAdapterBean(
    val day: String,
    val data: String,
    val thatYay: Boolean,
    var isSelectDay: Boolean,
    val formattedYYDate: String
)
