/*
 * Immutable member summary for one date, carrying a list of RecentlyData entries.
 */
package com.welsanex.lepucare.mvvm.data

data class MemberRecentlyDataBean(
    val date: String,
    val memberName: String,
    val pictureUrl: String,
    val memberId: Int,
    val userId: Int,
    val loginToken: String,
    val memberItemsList: List<RecentlyData>
)
