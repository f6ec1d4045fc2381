/*
 * Presenter for the O2Ring dashboard fragment. It receives its model and view through the
 * constructor and four framework services through field injection. It declares no methods of its
 * own beyond onDestroy, so its behaviour comes from BasePresenter.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class O2RingDashboardPresenter @Inject constructor(model: O2RingDashboardContract.Model, rootView: O2RingDashboardContract.View) :
    BasePresenter<O2RingDashboardContract.Model, O2RingDashboardContract.View>(model, rootView) {

    /**
     * The lateinit fields must be injected before they are read, or Kotlin throws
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

    /**
     * Only runs the BasePresenter teardown; the injected fields are kept.
     */
    override fun onDestroy() {
        super.onDestroy()

    }
}
