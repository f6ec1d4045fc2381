/*
 * Holds one member's profile, account and status values as mutable properties.
 */
package com.welsanex.lepucare.mvvm.data

/**
 * Every property is var, so data-class equality and hashCode change when a field is edited.
 */
data class MemberInfoBean(
    var memberName: String,
    var gender: Int,
    var birth: String,
    var height: String,
    var weight: String,
    var phone: String,
    var pictureUrl: String,
    var isVerified: Boolean,
    var inviteStatus: Int,
    var memberId: Int,
    var accountId: Int,
    var loginToken: String,
    var isMySpace: Boolean,
    var switchStatus: Boolean,
)
