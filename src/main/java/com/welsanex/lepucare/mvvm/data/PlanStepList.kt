/*
 * Wraps a PlanStepDetail with a repeat value; id defaults to null.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class PlanStepList(
    val id:Int?=null,
    val repeatVal:String,
    val detail:String?,
    val isDeleted:Int,
    val planDetail:PlanStepDetail
):Serializable{

}
