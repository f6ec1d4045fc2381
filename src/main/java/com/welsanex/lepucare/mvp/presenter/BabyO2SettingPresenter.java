/*
 * Activity-scoped presenter joining BabyO2SettingContract's model and view. The base class
 * receives both from the constructor, four app-wide services are held in public fields, and
 * onDestroy releases them.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BabyO2SettingContract;
import com.welsanex.lepucare.mvp.contract.BabyO2SettingContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MVP_PRES
 */
@ActivityScope
public class BabyO2SettingPresenter extends BasePresenter<BabyO2SettingContract.Model, BabyO2SettingContract.View> {
    /**
     * Public fields that the members injector's static setters assign from outside the class.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public Application application;

    @Inject
    public BabyO2SettingPresenter(BabyO2SettingContract.Model model, BabyO2SettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base teardown has run, so the destroyed presenter no longer holds
        // these four objects.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
