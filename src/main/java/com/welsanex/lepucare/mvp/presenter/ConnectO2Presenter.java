/*
 * Presenter for the ConnectO2 contract that holds injected error handler, app manager, image
 * loader and Application references and adds no behavior beyond releasing them.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.ConnectO2Contract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class ConnectO2Presenter extends BasePresenter<ConnectO2Contract.Model, ConnectO2Contract.View> {
  @Inject
  public RxErrorHandler mErrorHandler;
  @Inject
  public AppManager mAppManager;
  @Inject
  public ImageLoader mImageLoader;
  @Inject
  public Application mApplication;

  @Inject
  public ConnectO2Presenter(ConnectO2Contract.Model model, ConnectO2Contract.View rootView) {
    super(model, rootView);

  }


  @Override
  public void onDestroy() {
    // Base cleanup runs first; then the four injected fields are set to null, so any use after
    // destruction finds null.
    super.onDestroy();
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }
}
