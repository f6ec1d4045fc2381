/*
 * Holds one page of device records with its paging counters (current, pages, size, total), all
 * typed as Int.
 */
package com.welsanex.lepucare.mvp.model.entity

data class DeviceListResponse(
        val current: Int,
        val pages: Int,
        val records: List<Record>,
        val size: Int,
        val total: Int
) {
    /**
     * One device entry, with every field declared non-null.
     */
    data class Record(
            val accountId: Int,
            val deviceName: String,
            val deviceSn: String,
            val deviceType: Int,
            val id: String,
            val isBind: Boolean,
            val isBonded: Boolean,
            val isCurrent: Boolean,
            val macAddress: String
    )
}
