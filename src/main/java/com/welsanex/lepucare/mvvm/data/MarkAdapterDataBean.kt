/*
 * Holds a time string with a selection flag that can be flipped in place.
 */
package com.welsanex.lepucare.mvvm.data

data class MarkAdapterDataBean(
    val time: String,
    var isSelect: Boolean
)
