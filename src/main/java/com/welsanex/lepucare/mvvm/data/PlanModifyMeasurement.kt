/*
 * Serializable plan record whose id defaults to null, so it can be built without one; detail is
 * nullable.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class PlanModifyMeasurement(
    val id:Int?=null,
    val repeatVal: String,
    val detail: String?,
    val isDeleted: Int,
    val planDetail: PlanModifyMeasurementDetail
) : Serializable
