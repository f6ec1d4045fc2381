/*
 * The same shape as the measurement record, but planDetail holds a PlanModifyMedicationDetail that
 * is serialized with it.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class W20ListMedicationsServerBean(
    val id: Int,
    val repeatVal: String,
    val detail: String,
    val isDeleted: Int,
    val planDetail:PlanModifyMedicationDetail
) : Serializable
