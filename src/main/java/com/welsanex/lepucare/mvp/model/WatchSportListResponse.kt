/*
 * Holds one page of sport records as immutable data: the outer response carries paging counters
 * and a list of nested records, and each record holds one session's device, timing, distance,
 * heart-rate and step figures.
 */
package com.welsanex.lepucare.mvp.model

/**
 * The paging counters current, pages, size and total are typed as String rather than numbers, so
 * callers must parse them before doing arithmetic.
 */
data class WatchSportListResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    /**
     * hrValues is a single String rather than a list, so any individual heart-rate readings have
     * to be parsed out of it by the caller.
     */
    data class Record(
        val id: Int,
        val accountId: Int,
        val memberId: Int,
        val deviceSn: String,
        val deviceType: Int,
        val measureTime: String,
        val sportType: Int,
        val startTime: String,
        val endTime: String,
        val distance: Double,
        val averHeartRate: Int,
        val maxHeartRate: Int,
        val steps: Int,
        val calories: Int,
        val stepFreq: Double,
        val stepStride: Double,
        val averSpeed: Double,
        val maxSpeed: Double,
        val sportDuration: Int,
        val exerciseDuration: Int,
        val hrInterval: Int,
        val hrValues: String,
        val sportsHrHigh: Int,
        val sportsHrLow: Int,
        val createUser: Int,
        val createTime: String,
        val updateUser: Int,
        val updateTime: String,
        val isDeleted: Boolean
    ) 
}
