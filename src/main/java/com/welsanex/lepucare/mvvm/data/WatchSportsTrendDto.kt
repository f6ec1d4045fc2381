/*
 * Holds a watch sports trend record whose per-interval items arrive packed in one String. Every
 * val starts as null and can only be filled reflectively.
 */
package com.welsanex.lepucare.mvvm.data

class WatchSportsTrendDto {
    val accountId: Long? = null
    val createTime: String? = null
    val createUser: Long? = null
    val deviceSn: String? = null
    val deviceType: Int? = null
    val id: Long? = null
    val interval: Int? = null
    val intervalItems: String? = null
    val isDeleted: Boolean? = null
    val measureTime: String? = null
    val memberId: Long? = null
    val updateTime: String? = null
    val updateUser: Long? = null
}
