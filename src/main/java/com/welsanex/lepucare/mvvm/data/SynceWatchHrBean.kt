/*
 * Models one page of heart-rate records, with the paging counters current, pages, size and total
 * held as strings rather than numbers.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class SynceWatchHrBean(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
):Serializable{
    /**
     * Record is Serializable too, since Java serialization of the outer page also writes each
     * element of records.
     */
    data class Record(
        val id: Int,
        val accountId: Int,
        val memberId: Int,
        val testTime: String,
        val deviceName: String,
        val deviceSn: String,
        val dataType: Int,
        val avgBpm:Int,
        val minBpm:Int,
        val maxBpm :Int,
        val updateTime:String,
        val hrType:Int
    ):Serializable

}
