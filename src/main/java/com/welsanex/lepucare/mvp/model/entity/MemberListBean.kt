/*
 * Models one page of member records for Java serialization, pairing paging counters with the list
 * of records.
 */
package com.welsanex.lepucare.mvp.model.entity

import java.io.Serializable

/**
 * Record also implements Serializable because serializing this page writes each element of
 * records, and a non-serializable element would make that fail.
 */
data class MemberListBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) : Serializable {
    /**
     * Fields are vars so a record can be edited in place; three have defaults and may be left out
     * when constructing one.
     */
    data class Record(
        var uuid: String,
        var accountId: String,
        var memberId: String,
        var nickName: String,
        var name: String,
        var idCard: String,
        var phone: String,
        var isVerified: Boolean,
        var gender: Int,
        var birth: String,
        var height: String,
        var weight: String,
        var createTime: String,
        var updateTime: String,
        var defaultStatus: String,
        var avatarType: String,
        var avatar: String,
        var medicalHistory: String = "",
        var medicalRecord: String = "",
        var token: String,
        var switchStatus: Boolean = false,//开关状态


        // 是否是主成员
        var isPrimary:Boolean
    ): Serializable
}
