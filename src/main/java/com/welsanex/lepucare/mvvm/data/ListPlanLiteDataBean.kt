/*
 * Lighter plan record holding title, time, type, and completion and close flags.
 */
package com.welsanex.lepucare.mvvm.data

data class ListPlanLiteDataBean(
    val planTitle: String,
    val time: String,
    val planType: Int,
    val isCompletion: Boolean,
    val isClose: Boolean
)
