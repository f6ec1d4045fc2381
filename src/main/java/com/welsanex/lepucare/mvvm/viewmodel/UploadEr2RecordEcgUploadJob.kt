/*
 * Returns the repository's ER2 records for the given data type unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.evvelor.lib.duoek.model.Er2Record

internal suspend fun EcgDataViewModel.uploadEr2RecordEcgUpload(ecgDataType: Int): List<Er2Record> {
    return repo.loadEr2Records(ecgDataType)
}
