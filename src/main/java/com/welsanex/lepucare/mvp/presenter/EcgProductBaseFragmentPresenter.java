/*
 * Activity-scoped presenter that gets its model and view through the constructor and four
 * framework services through public field injection. It keeps no other state and adds no behaviour
 * beyond teardown: onDestroy runs the base cleanup and then drops the injected references.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract.Model;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract.View;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EcgProductBaseFragmentPresenter extends BasePresenter<EcgProductBaseFragmentContract.Model, EcgProductBaseFragmentContract.View> {
    /**
     * Public so the members injector can assign it directly; it stays null until injection runs.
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
    public EcgProductBaseFragmentPresenter(EcgProductBaseFragmentContract.Model model, EcgProductBaseFragmentContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so anything that reads these fields after destruction
        // sees null and must check for it.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
