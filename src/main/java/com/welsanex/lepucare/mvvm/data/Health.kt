/*
 * Holds one health reading as immutable, non-nullable values with no defaults, so every field must
 * be given at construction.
 */
package com.welsanex.lepucare.mvvm.data

/**
 * As a data class, equality and hashCode compare every listed field, including id and time.
 */
data class Health(
    val avgBpm: Int,
    val bpTime: String,
    val bpm: String,
    val shutdown: Boolean,
    val charge: Boolean,
    val dataFrom: String,
    val datatype: String,
    val dbp: Int,
    val deviceCreateTime: String,
    val fatigue: Float,
    val healthStep: Int,
    val maxBpm: Int,
    val minBpm: Int,
    val sdnn: Float,
    val rmssd: Float,
    val pnn50: Float,
    val mean: Float,
    val healthDistance: Float,
    val healthType: Int,
    val healthState: Int,
    val seq: Int,
    val sleepData: String,
    val id: Int,
    val userId: String,
    val data_from: String,
    val time: Long,
    val recordCreateTime: String,
    val healthCalorie: Float
)
