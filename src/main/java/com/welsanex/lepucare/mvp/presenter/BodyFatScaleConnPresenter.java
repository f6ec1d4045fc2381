/*
 * Adds no behaviour beyond its base class. The constructor passes the connection contract's model
 * and view up to BasePresenter, whose type parameters here are plain Object. The four
 * field-injected framework objects are set back to null in onDestroy after the base teardown.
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
public class BodyFatScaleConnPresenter extends BasePresenter<Object, Object> {
    @Inject
    public BodyFatScaleConnPresenter(com.welsanex.lepucare.mvp.contract.BodyFatScaleConnContract.Model model, com.welsanex.lepucare.mvp.contract.BodyFatScaleConnContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Though declared after the constructor, these fields are injected only once it has returned.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
