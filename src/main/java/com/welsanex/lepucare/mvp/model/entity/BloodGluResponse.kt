/*
 * One page of glucose records; the paging counters are strings, so parse them before doing
 * arithmetic.
 */
package com.welsanex.lepucare.mvp.model.entity

data class BloodGluResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
){
    /**
     * One stored reading; bgValue is a Double, unlike the Float in BloodGluListBean.
     */
    data class Record(
        val accountId: Int,
        val bgValue: Double,
        val bloodSugarType: Int,
        val createTime: String,
        val dataType: Int,
        val deviceName: String,
        val deviceSn: String,
        val id: Int,
        val memberId: Int,
        val remark: String,
        val testTime: String,
        val updateTime: String
    )
}
