/*
 * Loads the stored EcgCustomBean list through the view model's repository.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.evvelor.lib.duoek.model.EcgCustomBean

class Er3UploadingLoadTask(private val viewModel: EcgDataViewModel) {
    suspend fun run(): List<EcgCustomBean> {
        return viewModel.repo.loadCustomEcgBeans()
    }
}
