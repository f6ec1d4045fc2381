/*
 * Keeps a doctor search fragment's model and view through BasePresenter, plus four framework
 * objects injected after construction, and has no request logic of its own. Being fragment-scoped,
 * one instance is shared within a fragment component. onDestroy runs the base cleanup and then
 * clears the injected references.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract.Model;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract.View;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SeekDoctorPresenter extends BasePresenter<SeekDoctorContract.Model, SeekDoctorContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    @Inject
    public SeekDoctorPresenter(SeekDoctorContract.Model model, SeekDoctorContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clearing after super.onDestroy leaves a destroyed presenter holding none of the four
        // injected objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
