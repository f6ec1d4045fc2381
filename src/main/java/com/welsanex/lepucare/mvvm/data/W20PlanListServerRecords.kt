/*
 * Groups a plan date, integer plan type and detail text with its list of PlanServerBean entries.
 */
package com.welsanex.lepucare.mvvm.data

data class W20PlanListServerRecords(
        val detail: String,
        val planDate: String,
        val planDetail: List<PlanServerBean>,
        val planType: Int
)
