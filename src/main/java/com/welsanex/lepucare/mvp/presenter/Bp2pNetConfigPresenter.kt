/*
 * Connects an activity-scoped presenter to its Bp2pNetConfig model and view and receives four
 * framework objects by field injection; it defines no requests, and onDestroy adds nothing beyond
 * the base teardown.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class Bp2pNetConfigPresenter @Inject constructor(model: Bp2pNetConfigContract.Model, rootView: Bp2pNetConfigContract.View) :
    BasePresenter<Bp2pNetConfigContract.Model, Bp2pNetConfigContract.View>(model, rootView) {
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before injection
     * fills them.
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
