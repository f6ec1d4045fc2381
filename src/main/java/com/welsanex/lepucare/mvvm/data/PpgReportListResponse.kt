/*
 * Holds one page of report records; the paging counters total, size, current and pages are all
 * strings, and records carries that page's entries.
 */
package com.welsanex.lepucare.mvvm.data

data class PpgReportListResponse(
    var total: String,
    var size: String,
    var current: String,
    var pages: String,
    var records: List<RecordsBean>
) {
    /**
     * One stored report, with its file links, measure time, duration, sample rate and diagnosis
     * items.
     */
    data class RecordsBean(
        val id: Int,
        val accountId: Int,
        val memberId: Int,
        val deviceSn: String,
        val deviceType: Int,
        val fileUrl: String,
        val normalizedFileUrl: String,
        val measureTime: String,
        val duration: Int,
        val testId: String,
        val sampleRate: Int,
        val lead: Int,
        val status: String,
        val statusText: String,
        val diagnoseItems: List<DiagnoseItems>,
        val diagnoseType: String,
        val isDeleted: Boolean
    )
}
