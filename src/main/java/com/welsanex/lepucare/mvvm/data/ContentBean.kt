/*
 * Immutable holder of four integers, compared by value as a data class.
 */
package com.welsanex.lepucare.mvvm.data

data class ContentBean constructor(
        val times: Int,
        val infinite: Int,
        val taskType: Int,
        val equityType: Int)
