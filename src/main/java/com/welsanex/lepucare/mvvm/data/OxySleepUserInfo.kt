/*
 * Immutable user details, with duration as a Long and gender as an Int.
 */
package com.welsanex.lepucare.mvvm.data

data class OxySleepUserInfo(
    val name: String,
    val birthday: String,
    val gender: Int,
    val time: String,
    val duration: Long
)
