/*
 * Immutable holder for one server record: an id, repeat and detail strings, an integer isDeleted
 * value and a nested PlanSleepDetail.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * Implementing Serializable lets this record go through Java serialization as one object.
 */
data class W20ListSleepsServerBean(
        val id: Int,
        val repeatVal: String,
        val detail: String,
        val isDeleted: Int,
        val planDetail:PlanSleepDetail
) : Serializable
