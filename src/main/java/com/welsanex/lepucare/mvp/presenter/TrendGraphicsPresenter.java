/*
 * Activity-scoped presenter for a trend graphics view that makes no requests of its own: it keeps
 * the model and view given to BasePresenter plus four injected collaborators (error handler,
 * application, image loader, app manager). Those fields are set after construction by
 * TrendGraphicsPresenter_MembersInjector and set back to null in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.TrendGraphicsContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TrendGraphicsPresenter extends BasePresenter<TrendGraphicsContract.Model, TrendGraphicsContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    @Inject
    public TrendGraphicsPresenter(TrendGraphicsContract.Model model, TrendGraphicsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs before the fields are cleared, so it can still reach them while it
     * runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
