/*
 * Holds the model and view of the ER1 connection screen plus four framework services injected as
 * fields. It adds no logic beyond releasing those services on destroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.ConnectEr1Contract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the ER1 connection screen; the screen talks to the device itself.
 */
@ActivityScope
public class ConnectER1ActivityPresenter extends BasePresenter<ConnectEr1Contract.Model, ConnectEr1Contract.View> {
    /**
     * Public so ConnectER1ActivityPresenter_MembersInjector can assign it from outside the class;
     * all four fields are still unset while the constructor runs.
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
    public ConnectER1ActivityPresenter(ConnectEr1Contract.Model model, ConnectEr1Contract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and drops the references so a destroyed presenter no longer
        // keeps them; any later use of them meets null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
