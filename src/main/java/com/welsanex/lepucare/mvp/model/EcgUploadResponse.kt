/*
 * Holds one uploaded ECG record as returned by the server, with AI and review diagnosis results,
 * file locations, device and member details, and turns a subset of it into the library's
 * EcgResultDataBean for further use.
 */
package com.welsanex.lepucare.mvp.model

import com.evvelor.lib.duoek.model.EcgResultDataBean

data class EcgUploadResponse(
    val accountId: String,
    val aiCounts: Int,
    val aiDiagnosis: String,
    val aiDiagnosisCode: String,
    val aiExeId: String,
    val aiReportPath: String,
    val aiResult: String,
    val dataLengthType: Int,
    val deviceSn: String,
    val ecgDataType: Int,
    val ecgTime: Int,
    val heartRate: Int,
    val id: String,
    val aiIsAnalysis: Int,
    val isGetReport: Boolean,
    val isShowAiResults: Boolean,
    val member: String,
    val memberId: String,
    val originalFileName: String,
    val originalFilePath: String,
    val platformType: Int,
    val reviewCounts: Int,
    val reviewDiagnosis: String,
    val reviewDiagnosisCode: String,
    val reviewExeId: String,
    val reviewGetReport: Boolean,
    val reviewInstitute: String,
    val reviewIsAnalysis: Int,
    val reviewReportPath: String,
    val reviewResult: String,
    val symptoms: String,
    val testFileName: String,
    val testFilePath: String,
    val testTime: String
) {
    /**
     * Builds a new bean from the file fields only; diagnosis, heart rate, member and device fields
     * are not carried over.
     */
    fun convertToEcgResultDataBean():EcgResultDataBean{
        val dataResult = EcgResultDataBean()
        // The string id must parse as a decimal Long, so "1024" becomes 1024L, while a value like
        // "abc" throws NumberFormatException.
        dataResult.fileId = this.id.toLong()
        dataResult.originalFileName = this.originalFileName
        dataResult.originalFilePath = this.originalFilePath
        // The test file name and path fill the bean's fileName and fileUrl, while the original
        // file fields are copied under their own names.
        dataResult.fileName = this.testFileName
        dataResult.fileUrl = this.testFilePath
        dataResult.dataLengthType = this.dataLengthType
        return dataResult
    }
}
