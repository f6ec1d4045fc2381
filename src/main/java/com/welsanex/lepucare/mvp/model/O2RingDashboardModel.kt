/*
 * Model for the O2Ring dashboard fragment, built by injection from a repository manager, with Gson
 * and the Application injected into fields; onDestroy only defers to BaseModel's cleanup.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract
import javax.inject.Inject

/**
 * 血氧戒指仪表盘
 *
 */
@FragmentScope
class O2RingDashboardModel @Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), O2RingDashboardContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()

    }
}
