/*
 * Activity-scoped presenter that holds the contract's model and view through BasePresenter. It
 * receives four framework services through field injection. Its only added behaviour is dropping
 * those services when it is destroyed.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract.View;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ConnectBpmEr2Presenter extends BasePresenter<ConnectBpmEr2Contract.Model, ConnectBpmEr2Contract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public ConnectBpmEr2Presenter(ConnectBpmEr2Contract.Model model, ConnectBpmEr2Contract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are set to null so the
        // destroyed presenter no longer keeps them alive.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
