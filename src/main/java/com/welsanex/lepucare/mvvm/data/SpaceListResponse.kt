/*
 * Holds one page of space records, with the paging counters kept as strings and each record
 * listing its members.
 */
package com.welsanex.lepucare.mvvm.data

data class SpaceListResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    data class Record(
        val id: String,
        val isMySpace: Boolean,
        val spaceMemberInfoList: List<SpaceMemberInfo>,
        val spaceName: String
    ) {
        /**
         * Because it is nested under Record, it is a separate type from the top-level
         * SpaceMemberInfo in this package.
         */
        data class SpaceMemberInfo(
            val accountId: String,
            val avatar: String,
            val isMySpaceMember: Boolean,
            val memberId: String,
            val name: String,
            val nickName: String
        )
    }
}
