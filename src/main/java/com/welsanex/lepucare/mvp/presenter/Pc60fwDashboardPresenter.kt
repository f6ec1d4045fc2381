/*
 * A fragment-scoped presenter for the Pc60fw dashboard that takes its model and view through the
 * constructor, gets an error handler, application, image loader and app manager by field
 * injection, and adds no behaviour of its own.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * FragmentScope gives one instance per fragment-level injection component, unlike the
 * activity-scoped setting presenters.
 */
@FragmentScope
class Pc60fwDashboardPresenter @Inject constructor(
    model: Pc60fwDashboardContract.Model,
    rootView: Pc60fwDashboardContract.View
) :
    BasePresenter<Pc60fwDashboardContract.Model, Pc60fwDashboardContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager
    override fun onDestroy() {
        super.onDestroy()
    }
}
