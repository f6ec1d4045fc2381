/*
 * Immutable blood glucose reading that carries both a formatted time string and a Long timestamp.
 */
package com.welsanex.lepucare.mvp.model.entity

data class BloodGluListBean(
    val id: Int,
    val fileId: Int,
    val timeString: String,
    val timeStamp: Long,
    val bloodGluValue: Float,
    val bloodGluType: Int,
)
