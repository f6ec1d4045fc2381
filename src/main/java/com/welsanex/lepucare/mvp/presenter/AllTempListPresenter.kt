/*
 * Fetches the temperature list for a user and family in a fragment. fetchRecords asks the model
 * for records on the IO scheduler, switches to the main thread and passes the result to the view's
 * setList, while errors go to the injected RxErrorHandler and leave the view unchanged.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.AllTempListContract
import com.welsanex.lepucare.mvp.model.entity.TemperatureListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class AllTempListPresenter @Inject constructor(model: AllTempListContract.Model, rootView: AllTempListContract.View) :
    BasePresenter<AllTempListContract.Model, AllTempListContract.View>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * No local Realm pass runs before this request, unlike the FHR list, so the view shows only
     * what the server returns.
     */
    fun fetchRecords(userId: String, familyId: String) {
        // A null mModel makes the safe-call chain do nothing, so no request is sent.
        mModel?.getRecords(userId, familyId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : ErrorHandleSubscriber<List<TemperatureListBean>>(errorHandler) {
                override fun onNext(list: List<TemperatureListBean>) {
                    mRootView?.setList(list)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
