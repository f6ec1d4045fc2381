/*
 * Holds one page of temperature records, with the paging counters current, pages, size and total
 * typed as strings.
 */
package com.welsanex.lepucare.mvp.model.entity

data class TempListResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    /**
     * One temperature measurement, with its times kept as strings.
     */
    data class Record(
        val accountId: String,  //账户id
        val deviceType: Int,    //检测类型
        val id: String,         //检测id
        val measureTime: String,// 检测时间
        val memberId: String,   // 检测人id
        val remark: String,     // 备注
        val temperature: Float, // 体温
        val updateTime: String  // 更新时间
    )

}
