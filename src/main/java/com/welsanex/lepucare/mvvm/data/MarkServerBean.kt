/*
 * Immutable record of a mark with its account, member, device and timing fields, every one
 * required.
 */
package com.welsanex.lepucare.mvvm.data

data class MarkServerBean(
    val accountId: Int,
    val memberId: Int,
    val markName: String,
    val mark: String,
    val markStr: String,
    val deviceName: String,
    val deviceType: String,
    val markTime: String,
    val markOffset: String
)
