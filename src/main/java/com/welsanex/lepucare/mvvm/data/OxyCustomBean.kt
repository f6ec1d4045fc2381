/*
 * Immutable, Java-serializable record of one oximetry measurement; the averages and
 * oxygenLower90Time are strings, while MinOC and OxygenScore are ints.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class OxyCustomBean(
    val measureTime:String,
    val MinOC:Int,
    val AvgOC:String,
    val AvgPulseRate:String,
    val oxyDataType:Int,
    val OxygenScore:Int,
    val OCDropGTFourPercent:Int,
    val fileUrl:String,
    val originalFileName:String,
    val recordDuration:Int,
    val remark:String,
    val oxygenLower90Time:String,
):Serializable
