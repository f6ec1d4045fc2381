/*
 * Holds a page of service-pack task records; the paging counters are strings, while each record
 * has integer id, type and state.
 */
package com.welsanex.lepucare.mvvm.data

data class ServicePackResponse(
    var total: String,
    var size:String,
    var current:String,
    var pages:String,
    var records: List<RecordsBean>
    ) {
    data class RecordsBean(
        val id: Int,
        val createTime:String,
        val taskType: Int,
        val state: Int
    )
}
