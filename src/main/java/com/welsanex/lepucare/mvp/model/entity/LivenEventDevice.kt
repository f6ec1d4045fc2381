package com.welsanex.lepucare.mvp.model.entity

/**
 * LiveEventBus payload naming the device type whose data should be uploaded ("upload_ecg_data",
 * "upload_mark_ecg_data", "upload_body_fat_data").
 */
data class LivenEventDevice(val type: Int)
