/*
 * Presenter shell for the AI report screen. Because its generic types are Object, the report
 * contract's model and view are stored as Object and need casts before use. Dagger fills the
 * public helper fields after construction, and onDestroy clears them.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AiReportPresenter extends BasePresenter<Object, Object> {
    /**
     * The contract model and view are taken typed but stored through the Object-typed base class.
     */
    @Inject
    public AiReportPresenter(com.welsanex.lepucare.mvp.contract.AiReportContract.Model model, com.welsanex.lepucare.mvp.contract.AiReportContract.View rootView) {
        super(model, rootView);
    }

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * Base teardown first, and then the injected references are nulled so the destroyed presenter
     * keeps none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
