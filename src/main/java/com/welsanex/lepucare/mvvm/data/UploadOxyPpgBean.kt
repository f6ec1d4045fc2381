/*
 * Bundles account, member, sbp, dbp, format, type, sample rate, file keys and device fields into
 * one immutable value.
 */
package com.welsanex.lepucare.mvvm.data

data class UploadOxyPpgBean(
    val accountId: Int,
    val memberId: Int,
    val sbp: Int,
    val dbp: Int,
    val dataFormat: Int,
    val dataType: Int,
    val sampleRate: Int,
    val fileKey: String,
    val labelFileKey:String,
    val deviceType:Int,
    val deviceSn:String
)
