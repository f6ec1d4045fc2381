package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * 计划数据
 */
data class PlanMotionList(
        val id: Int? = null,
        val repeatVal: String,
        val detail: String?,
        val isDeleted: Int,
        val planDetail: PlanMotionDetail
) : Serializable
