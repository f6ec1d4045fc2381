/*
 * Models one page of results: the counters current, pages, size and total arrive as strings, and
 * records holds that page's rows.
 */
package com.welsanex.lepucare.mvvm.data

data class BpServiceResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    /**
     * One row: the pressures, pulse rate, mode and ppgDataType are Int, ppgId accepts any value,
     * and the other fields are strings.
     */
    data class Record(
        val accountId: String,
        val deviceType: String,
        val diastolicPressure: Int,
        val isAgency: String,
        val levelCode: String,
        val measureResult: String,
        val measureTime: String,
        val memberId: String,
        val mode: Int,
        val modelType: String,
        val ppgDataType: Int,
        val ppgId: Any,
        val pulseRate: Int,
        val remark: String,
        val sameDataSign: String,
        val deviceSn: String,
        val systolicPressure: Int,
        val watchPpgId: String
    )
}
