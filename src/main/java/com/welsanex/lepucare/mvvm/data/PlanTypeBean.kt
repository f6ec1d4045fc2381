/*
 * Pairs an Int image value with a title string for one plan type.
 */
package com.welsanex.lepucare.mvvm.data

data class PlanTypeBean(
    val imageView: Int,
    val titleString: String
)
