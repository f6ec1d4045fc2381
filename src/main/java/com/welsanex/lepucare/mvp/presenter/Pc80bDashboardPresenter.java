/*
 * Presenter for a fragment-scoped Pc80b dashboard. It links the contract's model and view through
 * BasePresenter and otherwise only holds injected framework objects and a readiness flag.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class Pc80bDashboardPresenter extends BasePresenter<Pc80bDashboardContract.Model, Pc80bDashboardContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * volatile makes a write from one thread visible to reads on another thread; the flag starts
     * false.
     */
    public volatile boolean ready = false;

    @Inject
    public Pc80bDashboardPresenter(Pc80bDashboardContract.Model model, Pc80bDashboardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after the base teardown, so the presenter no longer holds
        // them, and any use after onDestroy finds null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
