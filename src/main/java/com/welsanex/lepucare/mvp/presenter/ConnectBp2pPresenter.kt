/*
 * Model and view are typed as nullable, both in the constructor and in the BasePresenter type
 * arguments, so either may arrive as null; onDestroy adds nothing beyond the base teardown.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.ConnectBp2pContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Presenter for the BP2 connect screen; it holds the model, view and the injected app objects.
 */
@FragmentScope
class ConnectBp2pPresenter @Inject constructor(model: ConnectBp2pContract.Model?, rootView: ConnectBp2pContract.View?) :
    BasePresenter<ConnectBp2pContract.Model?, ConnectBp2pContract.View?>(model, rootView) {
    /**
     * Reading any of these lateinit fields before field injection runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
