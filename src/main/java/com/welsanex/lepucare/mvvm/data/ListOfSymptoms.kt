/*
 * Pairs a DiagnoseItems value with a URL string in one immutable record.
 */
package com.welsanex.lepucare.mvvm.data

data class ListOfSymptoms(
    val diagnoseItems: DiagnoseItems,
    val normalizedFileUrl: String
)
