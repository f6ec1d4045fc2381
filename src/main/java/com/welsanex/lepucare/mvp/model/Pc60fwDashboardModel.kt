/*
 * Data layer for a fragment-scoped dashboard that carries only the injected Application and Gson
 * and defines no requests; onDestroy simply passes cleanup to BaseModel.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract

import javax.inject.Inject

@FragmentScope
class Pc60fwDashboardModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Pc60fwDashboardContract.Model {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    override fun onDestroy() {
        super.onDestroy()
    }
}
