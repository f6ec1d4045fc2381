/*
 * Immutable Serializable entry of one plan step motion; serializing it also requires its nested
 * PlanStepMotionDetail to be Serializable.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class W20listStepMotionsServerBean(
    val id:Int,
    val repeatVal:String,
    val repeatHealthVal:String,
    val detail:String,
    val isDeleted:Int,
    val planDetail:PlanStepMotionDetail,
):Serializable
