/*
 * Wraps a Details payload together with an integer code and message.
 */
package com.welsanex.lepucare.mvvm.data

data class BodyFatDataJsonBean(
    val code: Int,
    val details: Details,
    val msg: String
)
