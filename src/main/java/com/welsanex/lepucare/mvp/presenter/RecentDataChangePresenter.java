/*
 * Activity-scoped presenter that passes its model and view to BasePresenter and keeps four
 * injected helpers, with no request methods of its own.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.RecentDataChangeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RecentDataChangePresenter extends BasePresenter<RecentDataChangeContract.Model, RecentDataChangeContract.View> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public RecentDataChangePresenter(RecentDataChangeContract.Model model, RecentDataChangeContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; after it, the error handler, app manager, image loader and
        // application references are cleared, so this presenter no longer keeps them alive.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
