/*
 * Model side of the ConnectBp2p contract, scoped to a fragment: Dagger passes the repository
 * manager through the constructor, then injects Gson and Application into fields.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.ConnectBp2pContract
import javax.inject.Inject

@FragmentScope
class ConnectBp2pModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ConnectBp2pContract.Model {
    /**
     * Field-injected after construction, so reading it inside the constructor would throw.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * Adds no teardown of its own beyond BaseModel's.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
