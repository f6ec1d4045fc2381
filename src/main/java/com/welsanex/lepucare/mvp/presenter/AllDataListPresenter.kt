/*
 * Holds four framework objects for an activity-scoped presenter whose model and view are both
 * typed Any, built with the no-argument BasePresenter constructor, and drops each reference in
 * onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import kotlin.jvm.JvmField
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class AllDataListPresenter : BasePresenter<Any, Any>() {
    @Inject
    @JvmField
    var errorHandler: RxErrorHandler? = null

    @Inject
    @JvmField
    var application: Application? = null

    @Inject
    @JvmField
    var imageLoader: ImageLoader? = null

    @Inject
    @JvmField
    var appManager: AppManager? = null


    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }
}
