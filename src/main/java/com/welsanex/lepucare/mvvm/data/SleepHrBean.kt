/*
 * Holds sleep-related heart data, with one Int per finding and a list of DiagnoseItems.
 */
package com.welsanex.lepucare.mvvm.data

//应用-查询与睡眠相关的hs数据上传
data class SleepHrBean(
    val atrialFibrillation: Int,
    val earlyBlog: Int,
    val bradycardia: Int,
    val tachycardia: Int,
    val irregular: Int,
    val poorData: Int,
    val diagnoseItems: List<DiagnoseItems>
) {
    /**
     * Each item keeps its start time both as a Long and as a formatted string.
     */
    data class DiagnoseItems(
        val startTime: Long,
        val startTimeFormat: String,
        val duration: Int,
        val type: String,
        val typeName: String
    )
}
