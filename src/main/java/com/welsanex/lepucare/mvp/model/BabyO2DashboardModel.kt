/*
 * Serves as the model for the baby oxygen dashboard with injected Gson and Application fields; it
 * defines no data methods of its own, and onDestroy only passes through to BaseModel.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract

import javax.inject.Inject

@FragmentScope
class BabyO2DashboardModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), BabyO2DashboardContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
