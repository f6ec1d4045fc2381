/*
 * Data layer for an activity-scoped settings screen that keeps only the injected Application and
 * Gson and issues no requests; onDestroy does nothing beyond BaseModel's cleanup.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract

import javax.inject.Inject

@ActivityScope
class Pc80bSettingModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Pc80bSettingContract.Model {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    override fun onDestroy() {
        super.onDestroy()
    }
}
