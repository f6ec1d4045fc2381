/*
 * Holds one sport record: a numeric sport type plus its time, interval and length values as
 * strings.
 */
package com.welsanex.lepucare.mvvm.data

data class SportTypeBean(
    val measureTime: String,
    val sportType: Int,
    val startTime: String,
    val endTime: String,
    val interval: String,
    val exerciseLength: String,
    val measureTimeOrigin: String
)
