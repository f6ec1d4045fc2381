package com.welsanex.lepucare.mvvm.data

/**
 * Input record for one medication entry; it has no id, and the account field is userId here but
 * accountId in MedicationTakingRecordUiBean.
 */
data class MedicationRecordBean (
    // 账户id
    val userId :Int ,
    // 成员 id
    val memberId :Int,
    // 药品名字
    val medicalName :String ,
    // 服药时间
    val medicalFrequency:Int ,
    // 服药次数
    val medicalTimes : Int ,
    // 服药剂量
    val medicalDose :String ,
    // 开始日期
    val startTime :String
)
