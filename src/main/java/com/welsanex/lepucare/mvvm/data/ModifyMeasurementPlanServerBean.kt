package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * @Description :监测计划
 */
data class ModifyMeasurementPlanServerBean(
    val accountId: String,
    val planList: List<PlanModifyMeasurement>,
) : Serializable
