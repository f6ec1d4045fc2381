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
 * These methods assign the PerfectInfo presenter's injected fields. Each field name is pinned by a
 * signature string.
 */
@QualifierMetadata
@DaggerGenerated
public final class PerfectInfoPresenter_MembersInjector implements MembersInjector<PerfectInfoPresenter> {
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter.mAppManager")
  public static void injectMAppManager(PerfectInfoPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter.mApplication")
  public static void injectMApplication(PerfectInfoPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter.mErrorHandler")
  public static void injectMErrorHandler(PerfectInfoPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter.mImageLoader")
  public static void injectMImageLoader(PerfectInfoPresenter instance,
      ImageLoader mImageLoader) {
    // The assignment has no null check. onDestroy clears this field again later.
    instance.mImageLoader = mImageLoader;
  }
}
