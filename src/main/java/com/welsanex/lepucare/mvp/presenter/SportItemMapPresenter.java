/*
 * Joins a SportItemMapContract model and view through BasePresenter and is scoped to a fragment.
 * Construction supplies the model and view; afterwards the error handler, Application, image
 * loader and app manager arrive as public injected fields. Apart from that, its only behavior is
 * clearing those four fields on destroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract.Model;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract.View;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SportItemMapPresenter extends BasePresenter<SportItemMapContract.Model, SportItemMapContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SportItemMapPresenter(SportItemMapContract.Model model, SportItemMapContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops the injected references so the destroyed
        // presenter no longer holds them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
