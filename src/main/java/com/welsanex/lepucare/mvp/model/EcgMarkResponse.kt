/*
 * Holds a paged list of ECG mark records, every field a string, and converts each record into a
 * MarkBean.
 */
package com.welsanex.lepucare.mvp.model

import com.evvelor.lib.duoek.model.MarkBean

data class EcgMarkResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    data class Record(
        val accountId: String,
        val deviceName: String,
        val deviceType: String,
        val id: String,
        val mark: String,
        val markStr: String,
        val markTime: String,
        val memberId: String,
        val markName: String,
        val updateTime: String
    ) {
        fun toMarkBean():MarkBean {
            val bean = MarkBean()
            // The id parses as a base-10 Int, so "42" becomes 42, while a blank or non-numeric id
            // throws NumberFormatException.
            bean.id = id.toInt()
            bean.markTime = markTime
            // Names differ between the shapes: accountId becomes userId, memberId becomes
            // familyId, markName becomes fileName.
            bean.userId = accountId
            bean.familyId = memberId
            bean.fileName = markName
            bean.mark = mark
            bean.markStr = markStr
            bean.deviceName = deviceName
            bean.type = deviceType
            return bean
        }
    }
}
