/*
 * Immutable record of one plan's text fields, its completion flag and its integer type.
 */
package com.welsanex.lepucare.mvvm.data

data class ListPlanDataBean(
    val planTitle: String,
    val planDetail: String,
    val planTarget: String,
    val currentCompletionPlan: String,
    val isCompletion: Boolean,
    val planType: Int
)
