/*
 * Delegates to the view model's repository loadEcgItems, so it must be called from a coroutine.
 */
package com.welsanex.lepucare.mvvm.viewmodel

class WatchUploadItemsLoader(private val viewModel: EcgDataViewModel) {
    suspend fun load() = viewModel.repo.loadEcgItems()
}
