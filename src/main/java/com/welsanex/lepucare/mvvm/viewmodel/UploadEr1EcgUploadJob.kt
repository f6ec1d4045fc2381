/*
 * Delegates to the repository and returns its ER1 records unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.evvelor.lib.duoek.model.Record

internal suspend fun EcgDataViewModel.uploadEr1EcgUpload(): List<Record> {
    return repo.loadEr1Records()
}
