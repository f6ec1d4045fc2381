/*
 * Presenter for an ECG detail screen, scoped to an activity, that gets its model and view through
 * the constructor and four framework services through public field injection. It keeps no state of
 * its own beyond these. onDestroy runs the base teardown and then drops the injected references.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract.Model;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract.View;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EcgDatiailPresenter extends BasePresenter<EcgDetailContract.Model, EcgDetailContract.View> {
    /**
     * Public rather than private so the members injector can assign it directly; it stays null
     * until injection has run.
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
    public EcgDatiailPresenter(EcgDetailContract.Model model, EcgDetailContract.View rootView) {
        super(model, rootView);
    }

    public void handleItem(EcgItem ecgItem) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so anything that reads these fields once the presenter is
        // destroyed sees null and must check for it.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
