/*
 * Holds one page of a paged list response, with its page counters kept as strings. converter turns
 * each entry of records into a BeanBp.
 */
package com.welsanex.lepucare.mvp.model.entity

data class PpgListResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    /**
     * Maps records in order, one BeanBp per record, so an empty records list gives an empty
     * result.
     */
    fun converter(): List<BeanBp> {
        return records.map {
            BeanBp().apply {
                UserID = it.accountId
                FileID = it.id
				EcgFileUrl = it.ecgFileUrl
                FileUrl = it.fileUrl
                // Both pressures become strings, so a diastolic value of 80 is stored as "80".
                Dp = it.diastolicPressure.toString()
                Sp = it.systolicPressure.toString()
                FamilyID = it.memberId
				RecordCreateTime = it.createTime
				// Every converted record is marked with "0" here, whatever the server sent.
				RecordIsDeleted = "0"
				RecordUpdateTime = it.updateTime
                remark = it.remark
            }
        }
    }

    /**
     * converter does not copy deviceType, isAgency, labelFileUrl, mode, modelType, ppgDataType,
     * sameDataSign or serialNumber.
     */
    data class Record(
		val accountId: String,
		val deviceType: String,
		val diastolicPressure: Int,
		val ecgFileUrl: String,
		val fileUrl: String,
		val id: String,
		val isAgency: String,
		val labelFileUrl: String,
		var memberId: String,
		val mode: Double,
		val modelType: String,
		val ppgDataType: Double,
		val remark: String,
		val sameDataSign: String,
		val serialNumber: String,
		val systolicPressure: Int,
		val createTime: String,
		val updateTime: String
    )
}
