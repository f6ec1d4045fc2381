/*
 * Immutable holder for one measurement; all twelve fields are required and non-null, and
 * data-class equality compares every one of them.
 */
package com.welsanex.lepucare.mvvm.data

data class BpServiceBean(
    val userId: Int,
    val memberId: Int,
    val sp: Int,
    val dp: Int,
    val measureTime: String,
    val pulseRate: Int,
    val mode: Int,
    val measureResult: String,
    val levelCode: String,
    val serialNumber: String,
    val ppgDataType: Int,
    val remark: String
)
