/*
 * Holds one watch workout record. Every field is a nullable val that starts as null, and the class
 * has no constructor parameters, so Kotlin code cannot assign them. Values must be filled
 * reflectively, for example by JSON deserialization, and readers must null-check each one.
 */
package com.welsanex.lepucare.mvvm.data

class WatchSportsDto {
    val accountId: Long? = null
    val averHeartRate: Int? = null
    val averSpeed: Float? = null
    val calories: Int? = null
    /**
     * Times stay raw Strings, and nothing here parses them or checks their format.
     */
    val createTime: String? = null
    val createUser: Long? = null
    val deviceSn: String? = null
    val deviceType: Int? = null
    val distance: Float? = null
    val endTime: String? = null                 // 结束时间
    val exerciseDuration: Int? = null           // 运动时长
    val hrInterval: Int? = null                // 心率间隔
    /**
     * Readings come as one String, paired with the hrInterval spacing above.
     */
    val hrValues: String? = null                // 心率值
    val id: Long? = null
    val isDeleted: Boolean? = null
    val maxHeartRate: Int? = null               // 最大心率
    val maxSpeed: Float? = null                 // 最大速度
    val measureTime: String? = null
    val memberId: Long? = null
    val sportDuration: Int? = null              // 耗时
    val sportType: Int?= null                   // 运动类型
    val sportsHrHigh: Int? = null
    val sportsHrLow: Int? = null
    val startTime: String? = null
    val stepFreq: Float? = null                 // 步频
    val stepStride: Float? = null               // 步幅
    val steps: Int? = null
    val updateTime: String? = null
    val updateUser: Long? = null
}
