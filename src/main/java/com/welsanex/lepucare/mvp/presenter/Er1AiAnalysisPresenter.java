/*
 * Activity-scoped presenter that receives its model and view through the constructor and four
 * framework services through public field injection. Apart from that it holds no state; onDestroy
 * runs the base cleanup and then drops the injected references.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract.Model;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract.View;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class Er1AiAnalysisPresenter extends BasePresenter<Er1AiAnalysisContract.Model, Er1AiAnalysisContract.View> {
    /**
     * Public so the members injector can assign it; it is null until injection has run.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public Er1AiAnalysisPresenter(Er1AiAnalysisContract.Model model, Er1AiAnalysisContract.View rootView) {
        super(model, rootView);
    }
    

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so any use of these fields after destruction sees null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
