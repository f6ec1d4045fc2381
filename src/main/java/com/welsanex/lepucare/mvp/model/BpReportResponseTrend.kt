/*
 * Holds one page of trend records along with its paging values, which are all strings, so callers
 * must parse them before comparing or counting.
 */
package com.welsanex.lepucare.mvp.model

data class BpReportResponseTrend(val current: String,
                            val pages: String,
                            val records: List<Record>,
                            val size: String,
                            val total: String) {

    /**
     * One stored record: owner ids, device serial and type, a start and end time kept as strings,
     * and a raw dataBody whose layout is not defined here.
     */
    data class Record(val id: Long,
                      val accountId: Int,
                      val memberId: Int,
                      val deviceSn: String,
                      val deviceType: Int,
                      val startTime: String,
                      val dataType: Int,
                      val endTime: String,
                      val dataBody: String,
                      val createUser: Int,
                      val createTime: String,
                      val updateTime: String,
                      val isDeleted: Boolean)

}
