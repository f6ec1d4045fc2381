/*
 * Pairs an account id with PlanModifyNotion entries, serializable as one object.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class ModifyNotionPlanServerBean(
    val accountId: String,
    val planList: List<PlanModifyNotion>,
) : Serializable
