/*
 * Static setters for Er1DiagnosisPresenter's mErrorHandler, mAppManager, mApplication and
 * mImageLoader fields. injectMembers leaves the presenter unchanged, so the four fields are set
 * only through explicit setter calls.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@QualifierMetadata
public final class Er1DiagnosisPresenter_MembersInjector implements MembersInjector<Er1DiagnosisPresenter> {
  /**
   * Has no providers and assigns nothing; calling it has no observable effect on the presenter.
   */
  @Override
  public void injectMembers(Er1DiagnosisPresenter instance) {
  }

  /**
   * Single direct assignment; the argument, null included, replaces the field's previous value.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter.mErrorHandler")
  public static void injectErrorHandler(Er1DiagnosisPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter.mAppManager")
  public static void injectAppManager(Er1DiagnosisPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter.mApplication")
  public static void injectApplication(Er1DiagnosisPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter.mImageLoader")
  public static void injectImageLoader(Er1DiagnosisPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
