/*
 * Holds one page of report records; the paging counters are mutable strings.
 */
package com.welsanex.lepucare.mvvm.data

data class HealthAssessmentReportListResponse(
    var total: String,
    var size: String,
    var current: String,
    var pages: String,
    var records: List<RecordsBean>
){

    /**
     * Only measureTime may be null here.
     */
    data class RecordsBean(
        val id: Int,
        val reportName: String,
        val source: String,
        val measureTime: String?,
        val distance:Int
    )
}
