/*
 * Bundles one sleep session's results into a single immutable value: a score, stage durations,
 * oxygen and pulse-rate series with their averages, ranges and counts, the SleepView2 segment
 * data, an optional remark and the source WatchSleepRecord.
 */
package com.welsanex.lepucare.mvvm.data

import com.welsanex.lepucare.mvvm.view.SleepView2
import com.evvelor.lib.duoek.model.WatchSleepRecord

/**
 * As a data class, equals and copy cover every constructor field, so two beans are equal only when
 * their oxy and pr lists and records also compare equal.
 */
data class SleepNewDetailO2Bean(
    val endTime: String,
    val score: Int,
    val odi: Float,
    val segment: SleepView2.Data,
    val totalDuration: Triple<Int, Int, Int>,

    val deepDuration: Triple<Int, Int, Int>,

    val lightDuration: Triple<Int, Int, Int>,

    val eyeDuration: Triple<Int, Int, Int>,

    val awake: Pair<Int, Int>,
    val oxy: List<Int>,
    val drop4Times: Int,
    val avgOxy: Int,
    val oxyRange: IntRange,
    val oxyValidCount: Int,
    val oxy95Count: Int,
    val oxy90Count: Int,
    val oxyLess90Count: Int,

    val pr: List<Int>,
    val avgPr: Int,
    val prRange: IntRange,
    val prValidCount: Int,
    val pr85Count: Int,
    val pr40Count: Int,
    val prLess40Count: Int,
    val remark: String?,
    val record: WatchSleepRecord,
    val secondPerData:Int
)
