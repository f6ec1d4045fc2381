package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * 计划数据
 */
data class PlanModifyMedicationList(
        val id: Int? = null,
        val repeatVal: String,
        val detail: String?,
        val isDeleted: Int,
        val planDetail: PlanModifyMedicationDetail
) : Serializable
