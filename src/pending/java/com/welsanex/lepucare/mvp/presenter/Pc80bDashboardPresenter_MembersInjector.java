package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These methods fill the dashboard presenter's injected fields after construction. A rename of any
 * field needs the matching signature string updated.
 */
@QualifierMetadata
@DaggerGenerated
public final class Pc80bDashboardPresenter_MembersInjector implements MembersInjector<Pc80bDashboardPresenter> {
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter.mAppManager")
  public static void injectMAppManager(Pc80bDashboardPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter.mApplication")
  public static void injectMApplication(Pc80bDashboardPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Here the method name keeps the M prefix, unlike the same setter on some sibling injectors.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter.mErrorHandler")
  public static void injectMErrorHandler(Pc80bDashboardPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter.mImageLoader")
  public static void injectMImageLoader(Pc80bDashboardPresenter instance,
      ImageLoader mImageLoader) {
    // The assignment is direct. Passing null leaves the field null until the next injection.
    instance.mImageLoader = mImageLoader;
  }
}
