/*
 * A Serializable value whose Java serialization also writes the nested PlanModifyMeasurementDetail
 * held in planDetail.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class W20ListMeasurementsServerBean(
    val id: Int,
    val repeatVal: String,
    val detail: String,
    val isDeleted: Int,
    val planDetail:PlanModifyMeasurementDetail
) : Serializable
