/*
 * Step target with reminder times; copy() shares the same list.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable
import java.util.ArrayList

data class PlanStepMotionDetail(
    val targetStep: Int,
    val reminderTimes:ArrayList<String>
    ):Serializable{
}
