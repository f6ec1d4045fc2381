/*
 * Paged weekly report list whose paging counters are Strings and need converting before
 * arithmetic.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class WeeklyReportListResponse(
    var total:String,
    var size:String,
    var current:String,
    var pages:String,
    var records:MutableList<RecordsBean>,
) {
    /**
     * Only this nested record implements Serializable; the outer response does not.
     */
    data class RecordsBean(
        var id: Int,
        var startDate: String,
        var endDate: String,
    ): Serializable
}
