/*
 * Holds one ECG record as immutable values: owner account and member, test and original file names
 * and paths, device and timing data, heart rate, symptoms, and matching groups of AI and review
 * results with report paths and overrun flags.
 */
package com.welsanex.lepucare.mvvm.data

/**
 * As a data class, equality and copy() cover every field.
 */
data class EcgDataQueryDto(
    val accountId: Int,
    val memberId: Int,
    val id: String,
    val testFileName: String,
    val originalFileName: String,
    val testFilePath: String,
    val originalFilePath: String,
    val ecgDataType: Int,
    val deviceSn: String,
    val testTime: String,
    val ecgTime: Int,
    val heartRate: Int,
    val symptoms: String,
    val aiResultCode: Int,
    val aiIsAnalysis: Int,
    val aiDiagnosisCode: String,
    val aiDiagnosis: String,
    val aiResult: String,
    val suggestion: String,
    val reviewIsAnalysis: Int,
    val reviewDiagnosis: String,
    val reviewDiagnosisCode: String,
    val reviewResult: String,
    val reviewReportPath: String,
    val isDeleted: Boolean,
    val aiReportPath: String,
    val dataLengthType: Int,
    val isShowAiResults: Boolean,
    val createTime: String,
    val aiOverrunFlag:Boolean,
    val reviewOverrunFlag:Boolean
)
