/*
 * Bundles a list of MedicationTakingRecordUiBean with the total, size, current and pages strings.
 */
package com.welsanex.lepucare.mvvm.data

data class MedicationRecordBeanService(
    val records: List<MedicationTakingRecordUiBean>,
    val total: String,
    val size: String,
    val current: String,
    val pages: String
)
