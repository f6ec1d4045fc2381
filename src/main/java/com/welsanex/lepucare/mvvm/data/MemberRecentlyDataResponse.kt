/*
 * Holds one member's profile and login token, with a list of item entries whose date, item and
 * result may each be null.
 */
package com.welsanex.lepucare.mvvm.data

data class MemberRecentlyDataResponse(
    val accountId: Int,
    val avatar: String,
    val birth: String,
    val date: String,
    val gender: Int,
    val height: String,
    val loginToken: String,
    val memberId: Int,
    val memberItemsList: List<MemberItems>,
    val nickName: String,
    val weight: String
) {
    data class MemberItems(
        val date: String?,
        val item: String?,
        val result: String?
    )
}
