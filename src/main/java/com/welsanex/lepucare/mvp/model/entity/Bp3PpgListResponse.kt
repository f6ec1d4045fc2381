/*
 * Holds one page of a paged list of Ppg measurement records as deserialized. The paging fields
 * current, pages, size and total arrive as strings. Each Record carries device, file, timing,
 * analysis and deletion fields plus its diagnose items.
 */
package com.welsanex.lepucare.mvp.model.entity

import com.welsanex.lepucare.mvvm.data.DiagnoseItems

data class Bp3PpgListResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
)  {
    data class Record(
        val id: String,
        val accountId: String,
        val memberId: String,
        val deviceSn: String,
        val deviceType: String,
        val fileUrl: String,
        val normalizedFileUrl: String,
        val measureTime: String,
        val duration: Int,
        val testId: String,
        val isAnalysis: Int,
        val status: String,
        val statusText: String,
        val createTime: String,
        val updateTime: String,
        val isDeleted: Boolean,
        val diagnoseItems: List<DiagnoseItems>
    )
}
