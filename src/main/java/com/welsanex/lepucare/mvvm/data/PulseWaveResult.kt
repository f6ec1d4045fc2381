/*
 * A test's status, Long sample time and its list of diagnosis items.
 */
package com.welsanex.lepucare.mvvm.data

data class PulseWaveResult(
    val testId: String,
    val status: String,
    val statusText: String,
    val sampleTime: Long,
    val diagnoseItems: List<DiagnoseItems>
)
