/*
 * Holds one page of ECG records as immutable data, with paging counters kept as strings and each
 * record carrying its test files, AI and review results and timestamps; both classes implement
 * Serializable so the page travels as one object graph.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * The paging counters current, pages, size and total are strings, so any arithmetic on them needs
 * a parse first; records holds the entries of this page only.
 */
data class MemberEcgBean(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) : Serializable {
    /**
     * Record must itself be Serializable, because serializing the outer bean also writes every
     * element of records, and a non-serializable element would make that fail with
     * NotSerializableException.
     */
    data class Record(
        val accountId: String,
        val memberId: String,
        val id: String,
        /** 原始测试文件名 */
        val testFileName: String,
        /** 原始测试文件名mcs */
        val originalFileName: String,
        /** 原始测试文件路径 */
        val testFilePath: String,
        /** 原始测试文件路径mcs */
        val originalFilePath: String,
        /** 波形数据类型 */
        val ecgDataType: Int,
        /** 设备sn */
        val deviceSn: String,
        /** 测量时间 */
        val testTime: String,
        /** ecg时长 */
        val ecgTime: Int,
        /** 平均心率 */
        val heartRate: Int,
        /** 症状 */
        val symptoms: String,
        /** AI诊断结论编码 */
        val aiResultCode: String,
        /** AI诊断结论 */
        val aiDiagnosis: String,
        /** 诊疗建议 */
        val suggestion: String,
        /** 审核分析状态 */
        val reviewIsAnalysis: Int,
        /** 审核诊断结论 */
        val reviewResult: String,
        /** 审核报告文件路径 */
        val reviewReportPath: String,
        /** 片段列表 */
        val fragmentList: String,
        /** 锚点列表 */
        val posList: String,
        /** 标签列表 */
        val labelList: String,
        val isDeleted: Boolean,
        val aiIsAnalysis: Int,
        /** ai报告路径 */
        val aiReportPath: String,
        /** 数据长度类型 */
        val dataLengthType: Int,
        /** 创建时间 */
        val createTime: String,
        /** AI是否超限 */
        val aiOverrunFlag: Boolean,
        /** 审核是否超限 */
        val reviewOverrunFlag: Boolean,
        /** 审核诊断结论 */
        val reviewDiagnosis: String
    ) : Serializable
}
