/*
 * Pairs an account id with PlanMotionList entries, serializable as one object.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class MotionPlanServerBean(
    val accountId: String,
    val planList: List<PlanMotionList>,
) : Serializable
