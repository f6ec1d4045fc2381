/*
 * Step and time targets with reminder times; copy() shares the same reminderTimes list.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable
import java.util.ArrayList

data class PlanStepDetail(
    val targetStep: Int,
    val targetTime: Int,
    val reminderTimes:ArrayList<String>
):Serializable{

}
