/*
 * Fetches an oxygen configuration for the Pc60fw settings screen and hands it to the view. The
 * model's request runs on an IO thread, while a loading indicator is shown and hidden on the main
 * thread around it. The subscription is tied to the view's lifecycle, and failures go to the
 * injected error handler.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract
import com.welsanex.lepucare.mvp.model.OxyConfigurationBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class Pc60fwSettingPresenter @Inject constructor(
    model: Pc60fwSettingContract.Model,
    rootView: Pc60fwSettingContract.View
) :
    BasePresenter<Pc60fwSettingContract.Model, Pc60fwSettingContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The value is both the request argument and a tag passed back with the result.
     */
    fun loadOxyConfiguration(value: String) {
        // The first subscribeOn puts the request on IO; the later subscribeOn(mainThread) governs
        // doOnSubscribe, so showLoading runs on the UI thread.
        mModel.getConfiguration(value).subscribeOn(Schedulers.io()).doOnSubscribe {
            mRootView?.showLoading()
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after completion, error or disposal, so the loading indicator never stays
                // up.
                mRootView?.hideLoading()
            }.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<OxyConfigurationBean>>(
                mErrorHandler
            ) {
                override fun onNext(response: NewBaseResponse<OxyConfigurationBean>) {
                    // Unsuccessful responses are dropped without notifying the view.
                    if (response.isSuccess) {
                        mRootView?.returnOxyConfiguration(response.data, value)
                    }
                }
            })
    }
}
