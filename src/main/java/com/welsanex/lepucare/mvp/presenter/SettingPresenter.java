/*
 * Presenter for the settings screen that adds no behaviour of its own. It hands the contract model
 * and view to BasePresenter, receives four injected helpers as fields, and clears them in
 * onDestroy after the base teardown. @ActivityScope makes one instance serve each component that
 * uses that scope.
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
public class SettingPresenter extends BasePresenter<Object, Object> {
    @Inject
    public SettingPresenter(com.welsanex.lepucare.mvp.contract.SettingContract.Model model, com.welsanex.lepucare.mvp.contract.SettingContract.View rootView) {
        super(model, rootView);
    }

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
