/*
 * Has the same fields as HealthCustomBean but is a separate type, so the two cannot be swapped.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class HealthHrCustomBean(
    val measureTime:String,
    val hrAvgSb:String,
    val hrMin:String,
    val hrMax:String,
    val fatigue:Float
): Serializable
