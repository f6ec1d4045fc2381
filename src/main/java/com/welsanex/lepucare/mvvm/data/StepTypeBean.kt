/*
 * One step record pairing a Long timestamp with string measure times.
 */
package com.welsanex.lepucare.mvvm.data

data class StepTypeBean(
    val timestamp: Long,
    val stepNum: Long,
    val kilocalorie: Long,
    val distance: Long,
    val measureTime: String,
    val measureTimeOrigin: String
)
