package com.welsanex.lepucare.mvvm.data

import java.io.Serializable
import java.util.ArrayList

/**
 * 计划数据
 */
data class PlanModifyNotionDetail(
        val reminderTimes: ArrayList<String>? = null
) : Serializable
