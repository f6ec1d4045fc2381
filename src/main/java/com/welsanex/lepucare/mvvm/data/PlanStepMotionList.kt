/*
 * Carries one plan step motion entry; serializing it also needs the planDetail type to be
 * Serializable.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class PlanStepMotionList (
    val id: Int? = null,
    val repeatVal: String,
    val detail: String?,
    val isDeleted: Int,
    val planDetail: PlanStepMotionDetail
): Serializable
