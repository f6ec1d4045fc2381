/*
 * Serializable detail pairing a measureType with a mutable ArrayList of reminder time strings.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class PlanModifyMeasurementDetail(
    val measureType: Int,
    val reminderTimes: ArrayList<String>
) : Serializable
