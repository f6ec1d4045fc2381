/*
 * Holds one page of watch step-trend records: the paging counters are kept as strings, and each
 * Record is one device measurement with its measure time, interval and interval items.
 */
package com.welsanex.lepucare.mvp.model

data class WatchSportListStepResponseTrend(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    /**
     * One stored measurement, tied to an account, member and device serial number.
     */
    data class Record(
        val id: Int,
        val accountId: Int,
        val memberId: Int,
        val deviceSn: String,
        val deviceType: Int,
        val measureTime: String,
        val interval: Long,
        val intervalItems: String,
        val createUser: Int,
        val createTime: String,
        val updateUser: Int,
        val updateTime: String,
        val isDeleted: Boolean
    )
}
