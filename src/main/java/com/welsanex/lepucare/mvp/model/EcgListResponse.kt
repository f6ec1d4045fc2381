/*
 * Holds one page of ECG records from a paged list response and turns them into two client models.
 * The paging fields (current, pages, size, total) are kept as strings and are not read by any
 * conversion. convert maps every record to EcgSyncCustomBean and keeps ids and codes as numbers.
 * The two convertToEcgDataBean methods map to EcgDataBean and turn most numbers and flags into
 * strings. Only the per-record version also splits aiDiagnosisCode into a list and sets id.
 */
package com.welsanex.lepucare.mvp.model

import com.evvelor.lib.duoek.model.EcgSyncCustomBean

data class EcgListResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
){
    /**
     * accountId and memberId are parsed with toInt and id with toLong, so a non-numeric or
     * out-of-range string throws NumberFormatException and stops the whole mapping. For example,
     * accountId "42" becomes userId 42.
     */
    fun convert(): List<EcgSyncCustomBean> {
        return records.map {
            EcgSyncCustomBean().apply {
                userId = it.accountId.toInt()
                memberId = it.memberId.toInt()
                fileId = it.id.toLong()
                testFileName = it.testFileName
                originalFileName = it.originalFileName
                testFilePath = it.testFilePath
                originalFilePath = it.originalFilePath
                ecgDataType = it.ecgDataType
                serialNumber = it.deviceSn
                measureTime = it.testTime
                ecgTime = it.ecgTime
                heartRate = it.heartRate.toString()
                symptoms = it.symptoms
                aiResultCode = it.aiResultCode
                // A null aiDiagnosis becomes an empty string here, and the same holds for
                // suggestion below. convertToEcgDataBean passes both through as null instead.
                diagnoseInfos = it.aiDiagnosis ?: ""
                reviewSate = it.reviewIsAnalysis
                reviewResult = it.reviewDiagnosis
                reviewReportPath = it.reviewReportPath
                // The Boolean flag is stored as an Int: true becomes 1 and false becomes 0.
                isDeleted = if (it.isDeleted) 1 else 0
                aiIsAnalysis = it.aiIsAnalysis
                aiReportPath = it.aiReportPath
                dataLengthType = it.dataLengthType
                suggestion = it.suggestion ?: ""
            }
        }
    }
    /**
     * Ids are parsed as Long here, so values past Int range also work, and fileId keeps the raw
     * string id. Unlike Record.convertToEcgDataBean, this does not set aiDiagnosisCode or id.
     */
    fun convertToEcgDataBean(): List<EcgDataBean> {
        return records.map {
            EcgDataBean().apply {
                userId = it.accountId.toLong()
                memberId = it.memberId.toLong()
                fileId = it.id
                testFileName = it.testFileName
                originalFileName = it.originalFileName
                testFilePath = it.testFilePath
                originalFilePath = it.originalFilePath
                ecgDataType = it.ecgDataType.toString()
                serialNumber = it.deviceSn
                measureTime = it.testTime
                ecgTime = it.ecgTime.toString()
                heartRate = it.heartRate.toString()
                symptoms = it.symptoms
                aiResultCode = it.aiResultCode.toString()
                diagnoseInfos = it.aiDiagnosis
                reviewSate = it.reviewIsAnalysis.toString()
                reviewResult = it.reviewDiagnosis
                reviewReportPath = it.reviewReportPath
                // Boolean flags become the strings "1" or "0", unlike the Int 1/0 in convert.
                isDeleted = if (it.isDeleted) "1" else "0"
                isOld = ""
                aiIsAnalysis = it.aiIsAnalysis.toString()
                aiReportPath = it.aiReportPath
                dataLengthType = it.dataLengthType.toString()
                suggestion = it.suggestion
                isShowAiResult = if (it.isShowAiResults) "1" else "0"

            }
        }
    }

    /**
     * Holds one ECG entry. aiOverrunFlag, createTime, fragmentList, labelList, posList,
     * reviewOverrunFlag and updateTime are not copied by any conversion here, and aiDiagnosisCode
     * is read only by convertToEcgDataBean below.
     */
    data class Record(
        val accountId: String,
        val aiIsAnalysis: Int,
        val aiOverrunFlag: Boolean,
        val aiReportPath: String,
        val aiResultCode: Int,
        val createTime: String,
        val dataLengthType: Int,
        val deviceSn: String,
        val aiDiagnosis: String?,
        val ecgDataType: Int,
        val ecgTime: Int,
        val fragmentList: String,
        val heartRate: Int,
        val id: String,
        val isDeleted: Boolean,
        val labelList: String,
        val testTime: String,
        val memberId: String,
        val originalFileName: String,
        val originalFilePath: String,
        val posList: String,
        val reviewOverrunFlag: Boolean,
        val reviewReportPath: String,
        val reviewDiagnosis: String,
        val reviewIsAnalysis: Int,
        val suggestion: String?,
        val symptoms: String,
        val testFileName: String,
        val testFilePath: String,
        val updateTime: String,
        val isShowAiResults: Boolean,
        val aiDiagnosisCode:String
    ){
        fun convertToEcgDataBean(): EcgDataBean {
            // aiDiagnosisCode holds one code or a comma-separated list of codes
            val diagnoseInfos = arrayListOf<String>()
            // Both branches give the same list, because split on a string with no comma returns
            // the whole string as one element. "A1,B2" gives ["A1","B2"] and "A1" gives ["A1"]. An
            // empty code gives one empty element.
            if (aiDiagnosisCode.contains(",")) {
                diagnoseInfos.addAll(aiDiagnosisCode.split(","))
            } else {
                diagnoseInfos.add(aiDiagnosisCode)
            }
            return EcgDataBean().apply {
                // The this@Record qualifier is needed because EcgDataBean, the apply receiver, has
                // properties with the same names. Without it, a line such as testFileName =
                // testFileName would assign the bean's own value back to itself.
                userId = this@Record.accountId.toLong()
                memberId = this@Record.memberId.toLong()
                fileId = this@Record.id
                testFileName = this@Record.testFileName
                originalFileName = this@Record.originalFileName
                testFilePath = this@Record.testFilePath
                originalFilePath = this@Record.originalFilePath
                ecgDataType = this@Record.ecgDataType.toString()
                serialNumber = this@Record.deviceSn
                measureTime = this@Record.testTime
                ecgTime = this@Record.ecgTime.toString()
                heartRate = this@Record.heartRate.toString()
                symptoms = this@Record.symptoms
                aiResultCode = this@Record.aiResultCode.toString()
                // The this. prefix picks the bean property over the local list of the same name.
                // The bean gets the diagnosis text here, and the split codes go to aiDiagnosisCode
                // further down.
                this.diagnoseInfos = this@Record.aiDiagnosis
                reviewSate = this@Record.reviewIsAnalysis.toString()
                reviewResult = this@Record.reviewDiagnosis
                reviewReportPath = this@Record.reviewReportPath
                isDeleted = if (this@Record.isDeleted) "1" else "0"
                isOld = ""
                aiIsAnalysis = this@Record.aiIsAnalysis.toString()
                aiReportPath = this@Record.aiReportPath
                dataLengthType = this@Record.dataLengthType.toString()
                suggestion = this@Record.suggestion
                isShowAiResult = if (this@Record.isShowAiResults) "1" else "0"
                this.aiDiagnosisCode = diagnoseInfos
                // The record's string id fills both fileId and id.
                id = this@Record.id

            }
        }
    }
}
