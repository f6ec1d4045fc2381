package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * @Description :服药计划
 */
data class ModifyMedicationPlanServerBean(
    val accountId: String,
    val planList: List<PlanModifyMedicationList>,
) : Serializable
