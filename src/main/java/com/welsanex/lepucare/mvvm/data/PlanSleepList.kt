/*
 * Wraps a PlanSleepDetail; id defaults to null when omitted.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class PlanSleepList(
    val id: Int? = null,
    val detail: String?,
    val isDeleted: Int,
    val planDetail: PlanSleepDetail
):Serializable
