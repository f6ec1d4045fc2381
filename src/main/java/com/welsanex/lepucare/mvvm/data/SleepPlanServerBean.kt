/*
 * Pairs an account ID with its PlanSleepList entries in a Serializable data class.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class SleepPlanServerBean (
        val accountId: String,
        val planList: List<PlanSleepList>
) : Serializable
