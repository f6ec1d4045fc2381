/*
 * Pairs a PPG-support flag with a version code string.
 */
package com.welsanex.lepucare.mvp.model.entity

data class SupportPpgResponse (
    val isPpgVersion:Boolean,
    val versionCode:String
)
