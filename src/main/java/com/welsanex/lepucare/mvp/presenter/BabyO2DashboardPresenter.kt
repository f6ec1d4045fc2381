/*
 * Connects a fragment-scoped presenter to its BabyO2Dashboard model and view and receives four
 * framework objects by field injection; it sends no requests itself, and onDestroy only defers to
 * the base teardown.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class BabyO2DashboardPresenter @Inject constructor(model: BabyO2DashboardContract.Model, rootView: BabyO2DashboardContract.View) :
    BasePresenter<BabyO2DashboardContract.Model, BabyO2DashboardContract.View>(model, rootView) {

    /**
     * Reading any of these lateinit fields before injection runs throws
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
