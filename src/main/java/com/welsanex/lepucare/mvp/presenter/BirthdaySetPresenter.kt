/*
 * Saves a member's birthday to the server for an activity screen. submitBirthday calls the model
 * on the IO scheduler and switches to the main thread. On a successful response it tells the view
 * which value was saved, while an unsuccessful response shows a toast and transport errors go to
 * the injected RxErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.BirthdaySetContract
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.util.ToastHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class BirthdaySetPresenter @Inject constructor(model: BirthdaySetContract.Model, rootView: BirthdaySetContract.View) :
    BasePresenter<BirthdaySetContract.Model, BirthdaySetContract.View>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager



    /**
     * The view receives the birthday string passed in here, not anything from the response, so
     * what it shows is exactly what was submitted.
     */
    fun submitBirthday(memberId: Int, birthday: String) {

        mModel.updateBirthday(memberId, birthday).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            ErrorHandleSubscriber<NewBaseResponse<String>>(errorHandler) {
            override fun onNext(result: NewBaseResponse<String>) {
                if (result.isSuccess) {
                    // Response data is only logged, and only when present; a success with null
                    // data still reports success to the view.
                    if (result.data != null) {
                        LogUtils.i("lq== 上传预产期", result.data)
                    }
                    mRootView?.updateSuccess(birthday)
                } else {
                    ToastHelper.show("保存服务器失败")
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
