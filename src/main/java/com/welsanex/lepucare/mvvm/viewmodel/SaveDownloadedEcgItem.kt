/*
 * Extension for EcgDataViewModel that sets a flag on an EcgItem and then persists it on
 * Dispatchers.IO.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.ble.bean.sql.EcgItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks a watch ECG item whose file has just been downloaded as downloaded and stores it, so it no
 * longer shows up in the download list.
 */
internal suspend fun EcgDataViewModel.saveDownloadedEcgItem(item: EcgItem) {
    // The call suspends until the save finishes, so the caller resumes only after the item is
    // stored.
    withContext(Dispatchers.IO) {
        item.isFileDownloaded = true
        EcgItem.saveOrUpdate(item)
    }
}
