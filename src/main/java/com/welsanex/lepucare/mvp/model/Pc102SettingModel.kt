/*
 * Data layer for an activity-scoped settings screen that holds the injected Application and Gson
 * and adds no requests or state of its own; onDestroy only defers to BaseModel.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.Pc102SettingContract

import javax.inject.Inject

@ActivityScope
class Pc102SettingModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Pc102SettingContract.Model {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    override fun onDestroy() {
        super.onDestroy()
    }
}
