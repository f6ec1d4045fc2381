/*
 * Immutable measurement record with string readings and a Float fatigue value, all
 * Java-serializable.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class HealthCustomBean(
    val measureTime:String,
    val hrAvgSb:String,
    val hrMin:String,
    val hrMax:String,
    val fatigue:Float
): Serializable
