/*
 * Sleep and wake times with an Int switch each; Serializable.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class PlanSleepDetail(
    val sleepSwitch: Int,
    val wakeSwitch: Int,
    val sleepTime: String,
    val wakeTime: String
):Serializable{

}
