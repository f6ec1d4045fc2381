package com.welsanex.lepucare.mvvm.data

import java.io.Serializable
import java.util.ArrayList

/**
 * 计划数据
 */
data class PlanModifyMedicationDetail(
        val medicineName: String,
        val unitType: Int,
        val amount: Float,
        val reminderTimes: ArrayList<String>
) : Serializable
