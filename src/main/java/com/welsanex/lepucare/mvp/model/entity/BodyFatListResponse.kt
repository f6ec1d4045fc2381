/*
 * Holds a list response made of four String fields and a list of nested Record values, each with
 * mostly String fields plus Int ids and a Double score.
 */
package com.welsanex.lepucare.mvp.model.entity

/**
 * Every field is non-null with no default, so all must be supplied, and the four counters are
 * Strings that callers must parse before doing arithmetic.
 */
data class BodyFatListResponse(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    /**
     * Referenced as BodyFatListResponse.Record; as a data class, its equals and copy cover all
     * twenty-four fields.
     */
    data class Record(
        val accountId: Int,
        val ageOfBody: Int,
        val bmi: String,
        val bmr: String,
        val bodyFatDataType: String,
        val bodyFatFile: String,
        val bodyFatList: String,
        val bodyShape: String,
        val createTime: String,
        val id: Int,
        val idealWeight: String,
        val levelOfVisceralFat: String,
        val measureTime: String,
        val memberId: Int,
        val originalFileName: String,
        val ratioOfFat: String,
        val ratioOfMuscle: String,
        val ratioOfProtein: String,
        val ratioOfWater: String,
        val score: Double,
        val serialNumber: String,
        val weight: String,
        val weightOfBone: String,
        val updateTime: String
    )
}
