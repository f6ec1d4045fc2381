/*
 * Immutable Serializable entry of one plan motion; serializing it also requires its nested
 * PlanMotionDetail to be Serializable.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class W20listMotionsServerBean(
    val id:Int,
    val repeatVal:String,
    val repeatHealthVal:String,
    val detail:String,
    val isDeleted:Int,
    val planDetail:PlanMotionDetail,
):Serializable
