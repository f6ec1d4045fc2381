/*
 * Pairs an Int uid with a file name for one PPG entry.
 */
package com.welsanex.lepucare.mvvm.data

data class PpgBleData(
    val uid: Int,
    val fileName: String
)
