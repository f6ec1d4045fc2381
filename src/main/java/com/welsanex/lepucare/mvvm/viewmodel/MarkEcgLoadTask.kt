/*
 * Loads stored MarkBean entries through the view model's repository, suspending.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.evvelor.lib.duoek.model.MarkBean

class MarkEcgLoadTask(private val viewModel: EcgDataViewModel) {
    suspend fun run(): List<MarkBean> {
        return viewModel.repo.loadMarkBeans()
    }
}
