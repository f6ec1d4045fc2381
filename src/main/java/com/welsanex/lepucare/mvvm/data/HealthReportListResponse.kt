/*
 * One page of report records with its paging counters stored as mutable Strings; each RecordsBean
 * describes one report, and only its createTime may be null.
 */
package com.welsanex.lepucare.mvvm.data

data class HealthReportListResponse(
    var total: String,
    var size: String,
    var current: String,
    var pages: String,
    var records: List<RecordsBean>
){
    data class RecordsBean(
        val id: Int,
        val reportName: String,
        val source: String,
        val createTime: String?
    )
}
