/*
 * A presenter for the Pc102 settings screen: it gets its model and view through the constructor,
 * receives an error handler, the application, an image loader and the app manager by field
 * injection, and adds nothing beyond the base presenter.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.Pc102SettingContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class Pc102SettingPresenter @Inject constructor(model: Pc102SettingContract.Model, rootView: Pc102SettingContract.View) :
    BasePresenter<Pc102SettingContract.Model, Pc102SettingContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager
    /**
     * Only hands teardown to the base presenter; the injected fields are left set.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
