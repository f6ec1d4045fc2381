/*
 * Immutable value pairing a member ID with a user ID; equality compares both.
 */
package com.welsanex.lepucare.mvvm.data

data class MemberId(
    val memberId: Int,
    val userId: Int
)
