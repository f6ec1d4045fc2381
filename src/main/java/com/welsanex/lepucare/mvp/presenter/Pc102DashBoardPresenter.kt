/*
 * Presenter for the PC-102 dashboard fragment. Its one operation sends the remark of a BpmRecord
 * to the server through the model's updateJamrRemark. The request runs on the io thread, is bound
 * to the view's lifecycle and reports errors through mErrorHandler. The response is never
 * inspected.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.evvelor.lib.duoek.model.BpmRecord
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@FragmentScope
class Pc102DashBoardPresenter @Inject constructor(model: Pc102DashBoardContract.Model, rootView: Pc102DashBoardContract.View) :
    BasePresenter<Pc102DashBoardContract.Model, Pc102DashBoardContract.View>(model, rootView) {

    /**
     * Handed to the ErrorHandleSubscriber in uploadRemark. It is lateinit, so it must be injected
     * before that call.
     */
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
     * There is no observeOn, so onNext and onError run off the main thread; neither of them
     * touches the view.
     */
    fun uploadRemark(record: BpmRecord){
        mModel.updateJamrRemark(record)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any>>(mErrorHandler){
                // Only delegates to the base class, which forwards the error to mErrorHandler.
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                // The response is ignored, so the caller gets no success or failure signal from
                // here.
                override fun onNext(response: NewBaseResponse<Any>) {

                }
            })
    }
}
