/*
 * Activity-scoped model for Bp2pNetConfigContract, built by Dagger through its injected
 * constructor with Gson and Application added by field injection; onDestroy only delegates to
 * BaseModel.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract
import javax.inject.Inject

@ActivityScope
class Bp2pNetConfigModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Bp2pNetConfigContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
