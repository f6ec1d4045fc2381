/*
 * Holds one page of body-fat measurement records together with its paging counters, and both
 * levels can be written out with Java serialization.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * The paging counters are kept as strings, so a caller must parse them before doing arithmetic
 * with them.
 */
data class ServerBFBean(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
):Serializable{
    /**
     * Record must be Serializable as well, or serializing the outer object fails with
     * NotSerializableException. Only score is an Int; every other reading stays a string.
     */
    data class Record(
        val id: String,
        val accountId: String,
        val memberId: String,
        val weight: String,
        val ratioOfFat: String,
        val bmi: String,
        val ratioOfMuscle: String,
        val ratioOfWater: String,
        val ratioOfProtein: String,
        val bmr: String,
        val levelOfVisceralFat: String,
        val weightOfBone: String,
        val ageOfBody: String,
        val idealWeight: String,
        val bodyShape: String,
        val score: Int,
        val bodyFatList: String,
        val measureTime: String,
        val serialNumber: String,
        val bodyFatFile: String,
        val originalFileName: String,
        val bodyFatDataType: String,
        val createTime: String
    ):Serializable
}
