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
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract.View;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ConnectZhixinPresenter extends BasePresenter<ConnectZhixinContract.Model, ConnectZhixinContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public ConnectZhixinPresenter(ConnectZhixinContract.Model model, ConnectZhixinContract.View rootView) {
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
