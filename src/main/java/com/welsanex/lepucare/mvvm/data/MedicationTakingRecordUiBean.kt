package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * Serializable so a record can be passed whole; every field type must stay Serializable, and id is
 * a string, unlike the integer account and member ids.
 */
data class MedicationTakingRecordUiBean(
    val id:String,
    // 账户id
    val accountId :Int ,
    // 成员 id
    val memberId :Int,
    // 药品名字
    val medicalName :String ,
    // 服药剂量
    val medicalDose : String ,
    // 服药时间
    val medicalFrequency:Int ,
    // 服药次数
    val medicalTimes : Int ,
    // 开始时间
    val startTime : String ,
) : Serializable
