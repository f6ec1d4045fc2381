/*
 * Immutable heart-rate result for one member and device at a test time, holding average, minimum
 * and maximum beats per minute as Float values.
 */
package com.welsanex.lepucare.mvvm.data

data class WatchHeartDto(
    val id: Int,
    val accountId: Int,
    val memberId: Int,
    val testTime: String,
    val deviceName: String,
    val deviceSn: String,
    val dataType: Int,
    val hrType: Int,
    val avgBpm: Float,
    val minBpm: Float,
    val maxBpm: Float,
    val createUser: Int,
    val createTime: String,
    val updateUser: Int,
    val updateTime: String,
    val isDeleted: Boolean,
)
