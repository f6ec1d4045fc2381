/*
 * Exposes the repository's loadCustomEcgs result as a suspend call bound to the view model.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.evvelor.lib.duoek.model.EcgCustomBean

class UploadingFetchLambda(private val model: EcgDataViewModel) {
    suspend fun invoke(): List<EcgCustomBean> {
        return model.repo.loadCustomEcgs()
    }
}
