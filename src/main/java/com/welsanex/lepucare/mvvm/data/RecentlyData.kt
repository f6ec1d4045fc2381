/*
 * Item is fixed; result and date stay mutable, all nullable.
 */
package com.welsanex.lepucare.mvvm.data

data class RecentlyData(
    val item: String?,
    var result: String?,
    var date: String?
)
