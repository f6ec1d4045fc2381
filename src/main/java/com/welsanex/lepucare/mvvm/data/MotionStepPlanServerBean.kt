/*
 * Pairs an account id with PlanStepMotionList entries, serializable as one object.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class MotionStepPlanServerBean(
    val accountId: String,
    val planList: List<PlanStepMotionList>,
) : Serializable
