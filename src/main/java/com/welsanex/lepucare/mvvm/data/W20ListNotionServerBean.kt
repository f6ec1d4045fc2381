/*
 * The same shape again, with a PlanModifyNotionDetail in planDetail that is serialized with the
 * outer object.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class W20ListNotionServerBean(
    val id:Int,
    val repeatVal:String,
    val detail:String,
    val isDeleted:Int,
    val planDetail: PlanModifyNotionDetail
) : Serializable
