/*
 * Supplies ConnectBp2pComponent's View and Model contract bindings. The View is the object handed
 * to the constructor, and the Model is a ConnectBp2pModel that Dagger builds and returns as the
 * interface.
 */
package com.welsanex.lepucare.di.module

import com.jess.arms.di.scope.FragmentScope
import com.welsanex.lepucare.mvp.contract.ConnectBp2pContract
import com.welsanex.lepucare.mvp.model.ConnectBp2pModel
import dagger.Module
import dagger.Provides

/**
 * @描述: Dagger2 模块，为 ConnectBp2pComponent 提供 ConnectBp2pContract.View 和 ConnectBp2pContract.Model 实例
 */
@Module
class ConnectBp2pModule(private val view: ConnectBp2pContract.View) {
    @FragmentScope
    @Provides
    fun provideView(): ConnectBp2pContract.View {
        return view
    }

    @FragmentScope
    @Provides
    fun provideModel(model: ConnectBp2pModel): ConnectBp2pContract.Model {
        return model
    }
}
