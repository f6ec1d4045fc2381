/*
 * Models one page of sleep records with the same string paging fields as the heart-rate page; each
 * record carries two file name and path pairs, a duration, start and end times and a score.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class SynceWatchSleepBean(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) :Serializable{
    /**
     * Record must be Serializable for the outer page, which holds a list of them, to serialize
     * without error.
     */
    data class Record(
        val id: Int,
        val accountId: Int,
        val memberId: Int,
        val testTime: String,
        val deviceName: String,
        val deviceSn: String,
        val dataType: Int,
        val lastFileName: String,
        val lastFilePath: String,
        val fileName: String,
        val filePath:String,
        val duration:Int,
        val startTime: String,
        val endTime: String,
        val score:Int,
        val updateTime: String,
        val sleep:String,
        val isDeleted:Boolean,
        val remark: String
    ):Serializable
}
