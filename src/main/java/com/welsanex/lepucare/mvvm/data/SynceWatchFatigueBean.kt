/*
 * Holds one page of fatigue records with its paging counts kept as strings; both levels implement
 * Serializable.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class SynceWatchFatigueBean(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) : Serializable {
    /**
     * Each record carries a Float fatigue value with its device and time strings.
     */
    data class Record(
        val id: Int,
        val accountId: Int,
        val memberId: Int,
        val testTime: String,
        val deviceName: String,
        val deviceSn: String,
        val dataType: Int,
        val fatigue: Float,
        val createTime: String,
        val updateTime: String
    ):Serializable
}
