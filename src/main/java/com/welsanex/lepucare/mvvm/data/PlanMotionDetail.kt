package com.welsanex.lepucare.mvvm.data

import java.io.Serializable
import java.util.ArrayList

/**
 * 计划数据
 */
data class PlanMotionDetail(
        val maxHr: Int,
        val minHr: Int,
        val targetTime: Int,
        val reminderTimes: ArrayList<String>
) : Serializable
