/*
 * Pairs a start and an end time kept as strings; nothing here parses, checks or orders them.
 */
package com.welsanex.lepucare.mvvm.data

data class FibrillationTime(
    val startTime: String,
    val endTime: String
)
