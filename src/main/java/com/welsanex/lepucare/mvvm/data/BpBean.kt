/*
 * Holds sbp and dbp integers together with their time string.
 */
package com.welsanex.lepucare.mvvm.data

data class BpBean(
    val sbp: Int,
    val dbp: Int,
    val time: String
)
