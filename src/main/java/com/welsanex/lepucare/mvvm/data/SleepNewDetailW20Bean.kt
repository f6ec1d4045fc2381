/*
 * Bundles one sleep detail's score, end time, segment and durations into an immutable data class.
 */
package com.welsanex.lepucare.mvvm.data

import com.welsanex.lepucare.mvvm.view.SleepView2

/**
 * Durations are Int triples and awake is an Int pair; sleepHrBean may be null.
 */
data class SleepNewDetailW20Bean(
        val endTime: String,
        val segment: SleepView2.Data,
        val score: Int,
        val totalDuration: Triple<Int, Int, Int>,
        val deepDuration: Triple<Int, Int, Int>,
        val lightDuration: Triple<Int, Int, Int>,
        val eyeDuration: Triple<Int, Int, Int>,
        val awake: Pair<Int, Int>,
        val sleepHrBean: SleepHrBean?
)
