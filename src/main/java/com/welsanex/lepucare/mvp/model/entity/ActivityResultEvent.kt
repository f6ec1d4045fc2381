package com.welsanex.lepucare.mvp.model.entity

import android.content.Intent

/**
 * MainActivity.onActivityResult forwarded over LiveEventBus ("ai_activity_result", "ble_switch").
 */
data class ActivityResultEvent(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
