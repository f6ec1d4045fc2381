package com.welsanex.lepucare.mvvm.data

/**
 * Immutable report summary; every field is required with no defaults. Pressure fields are plain
 * Int, so a missing reading must still arrive as some number, and reportId is Long while all
 * measurements are Int.
 */
data class ReportDetailBean(
    /*记录日期 */
    val recordDate: String,
    /*记录时长 */
    val recordDuration: Int,
    /*json数据*/
    val jsonBody: String,
    /*最高收缩压 */
    val maxSp: Int,
    /*最低收缩压 */
    val minSp: Int,
    /*最高舒张压*/
    val maxDp: Int,
    /*最低舒张压 */
    val minDp: Int,
    /*最大脉压差 */
    val maximumPulsePressureDifference: Int,
    /*最小脉压差 */
    val minimumPulsePressureDifference: Int,
    /*早高峰高压 */
    val earlyMorningHighPressure: Int,
    /*早高峰低压 */
    val earlyMorningLowPressure: Int,
    /*平均收缩压 */
    val meanSystolicPressure: Int,
    /*平均舒张压 */
    val meanDiastolicPressure: Int,
    /*平均脉压差 */
    val meanPulsePressureDifference: Int,
    /**平均血压 */
    val averageBloodPressure: Int,
    /**平均最大血压 */
    val averageMaxBloodPressure: Int,
    /**平均最小血压 */
    val averageMinBloodPressure: Int,
    val reportId: Long
)
