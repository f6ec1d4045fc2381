/*
 * Loads and deletes FhrListBean entries for a fragment. loadRecords first runs an async Realm
 * transaction over local FhrRecord rows, then hands off to fetchRecords, which asks the model for
 * the server list and gives it to the view's setList. deleteRecord sends the item's fileId to the
 * model and tells the view only when the server reports success. Each network call subscribes on
 * the IO scheduler, observes on the main thread and routes errors to the injected RxErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.welsanex.lepucare.mvp.contract.AllFhrListContract
import com.welsanex.lepucare.mvp.model.entity.FhrListBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.model.FhrRecord
import com.evvelor.lib.duoek.utils.Constant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class AllFhrListPresenter @Inject constructor(model: AllFhrListContract.Model, rootView: AllFhrListContract.View) :
    BasePresenter<AllFhrListContract.Model, AllFhrListContract.View>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    // Handles local records not yet uploaded, then fetches the list whether or not the transaction succeeded
    fun loadRecords(userId: String, familyId: String) {
        // The outer Realm is closed in both the success and the error callback, and fetchRecords
        // is called only after that close.
        val realm = Constant.getRealm()
        // The lambda's realm parameter shadows the outer one: it is the background instance the
        // transaction supplies. It selects rows with deviceType 17, uploadState "0", avgHr 0 and
        // isDeleted false, and passes each one to Utils.recalculateFhrRecord.
        realm.executeTransactionAsync(
            { realm ->
                realm.where(FhrRecord::class.java).equalTo("deviceType", 17).equalTo("uploadState", "0")
                    .equalTo("avgHr", 0).equalTo("isDeleted", false).findAll()
                    .forEach { list ->
                        Utils.recalculateFhrRecord(list)
                    }
            }, {
                realm.close()
                fetchRecords(userId, familyId)
            }
        ) {
            realm.close()
            fetchRecords(userId, familyId)
        }
    }

    /**
     * Can be called on its own to refresh the list without the local Realm pass; if mModel is
     * null, the safe calls skip the request and the view is left as it was.
     */
    fun fetchRecords(userId: String, familyId: String) {
        // Network work runs on Schedulers.io() and results are delivered on the main thread; errors
        // go to the injected RxErrorHandler, so the view is not updated on failure.
        mModel?.getRecords(userId, familyId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : ErrorHandleSubscriber<List<FhrListBean>>(errorHandler) {
                // The whole list the server returned, including an empty one, is handed to the
                // view in one call.
                override fun onNext(list: List<FhrListBean>) {
                    mRootView?.setList(list)
                }
            })
    }

    fun deleteRecord(item: FhrListBean) {
        mModel.deleteRecord(item.fileId.toLong()).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any>>(errorHandler) {
            override fun onNext(t: NewBaseResponse<Any>) {
                // The view removes the item only when isSuccess is true; otherwise the failure is
                // just logged, with the server message, and the view keeps the item.
                if (t.isSuccess) {
                    LogUtils.i("lq== delete response success")
                    mRootView?.deleteSuccess(item)
                } else {
                    LogUtils.i("lq== delete response error", t.message)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
