/*
 * Holds one member's name, picture, account and member ids, and is Serializable.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class SpaceMemberInfo(

    var memberName: String,
    var pictureUrl: String,
    var accountId: String,
    var memberId: String,
    var isMySpaceMember: Boolean
): Serializable
