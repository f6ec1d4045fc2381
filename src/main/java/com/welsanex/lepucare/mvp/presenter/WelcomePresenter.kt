/*
 * Drives the welcome screen's start-up requests: the update check, the advertisement pages, the
 * tiny version and a token refresh. Each request runs on an IO thread, is observed on the main
 * thread, and reports failures to the injected error handler. All except the update check are
 * bound to the view's lifecycle. The update check turns the server's upgrade flag into a
 * VersionModel, or null, and always reports back to the view.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brimevia.lib.bean.VersionModel
import com.welsanex.lepucare.mvp.contract.WelcomeContract
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse
import com.evvelor.lib.duoek.model.PageSettingBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WelcomePresenter @Inject constructor(model: WelcomeContract.Model, rootView: WelcomeContract.View) :
    BasePresenter<WelcomeContract.Model, WelcomeContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager
    /**
     * Every path ends in exactly one showUpgrade call: a VersionModel for flag 1 or 2, otherwise
     * null with false, including on failure.
     */
    fun checkAppUpdate() {
        mModel.checkUpdate().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<VersionUpgradeResponse>>(
                mErrorHandler
            ) {
                override fun onNext(t: NewBaseResponse<VersionUpgradeResponse>) {
                    if (t.isSuccess) {
                        val updateBean = t.data
                        LogUtils.i("upgrade:$updateBean")
                        // 2 = forced update, 1 = optional update
                        val isStrongUpdate = 2 == updateBean.clientUpgrade
                        if (1 == updateBean.clientUpgrade || 2 == updateBean.clientUpgrade
                        ) {
                            val versionModel = VersionModel()
                            versionModel.content = updateBean.clientUpgradeMemo
                            // For a forced update the minimum is one above the installed code, so
                            // the installed build counts as unsupported: installed 40 gives
                            // minSupport 41; optional updates use 0.
                            versionModel.minSupport = if (isStrongUpdate)
                                AppUtils.getAppVersionCode() + 1 else 0
                            versionModel.url = updateBean.clientDownloadUrl
                            // The server sends no version code, so the installed code plus one is
                            // used, which always marks the offer as newer.
                            versionModel.versionCode = AppUtils.getAppVersionCode() + 1
                            versionModel.versionName = updateBean.clientLatestVersion
                            mRootView?.showUpgrade(
                                versionModel,
                                isStrongUpdate
                            )
                        } else {
                            mRootView?.showUpgrade(null, false)
                        }
                    } else {
                        mRootView?.showUpgrade(null, false)
                    }
                }

                // super passes the error to the error handler first; the view then learns that no
                // upgrade is offered.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView?.showUpgrade(null, false)
                }
            })
    }

    /**
     * response.data is forwarded without an isSuccess check.
     */
    fun loadAdvertise(version: String) {
        mModel.getAdvertise(version).subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<List<PageSettingBean>>>(
                mErrorHandler
            ) {
                override fun onNext(response: NewBaseResponse<List<PageSettingBean>>) {
                    mRootView?.showAdvertise(response.data)
                }
            })
    }

    /**
     * The view is called only on success; otherwise nothing reaches it.
     */
    fun loadTinyVersion() {
        mModel.getTinyVersion().subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any>>(mErrorHandler) {
                override fun onNext(response: NewBaseResponse<Any>) {
                    if (response.isSuccess) {
                        mRootView?.showTinyVersion(response.data)
                    }
                }
            })
    }

    /**
     * The response is ignored; only failures have an effect, through the error handler.
     */
    fun upDataToken() {
        mModel.upDataToken().subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any>>(mErrorHandler) {
                override fun onNext(response: NewBaseResponse<Any>) {
                }
            })
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
