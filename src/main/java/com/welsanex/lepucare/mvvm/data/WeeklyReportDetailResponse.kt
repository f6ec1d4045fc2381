/*
 * Weekly report detail. All eight fields are non-null, so each must be supplied at construction.
 */
package com.welsanex.lepucare.mvvm.data

data class WeeklyReportDetailResponse (
    var id: Int,
    var commonAccountId: Int,
    var commonMemberId: Int,
    var weeklyData: Int,
    var type: Int,
    var startDate: String,
    var endDate: String,
    var source: Int,
)
