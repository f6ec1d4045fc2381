/*
 * Static setters assigning an RxErrorHandler, AppManager, Application and ImageLoader to a
 * BodyFatScaleConnPresenter. injectMembers does nothing, so a presenter gets these four values
 * only when a caller runs the setters one by one.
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
public final class BodyFatScaleConnPresenter_MembersInjector implements MembersInjector<BodyFatScaleConnPresenter> {
  /**
   * Empty: it reads no provider and writes no field, so the presenter is returned to the caller as
   * it was.
   */
  @Override
  public void injectMembers(BodyFatScaleConnPresenter instance) {
  }

  /**
   * Assigns the argument as given, null included, and leaves the other fields alone.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleConnPresenter.mErrorHandler")
  public static void injectErrorHandler(BodyFatScaleConnPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleConnPresenter.mAppManager")
  public static void injectAppManager(BodyFatScaleConnPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleConnPresenter.mApplication")
  public static void injectApplication(BodyFatScaleConnPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleConnPresenter.mImageLoader")
  public static void injectImageLoader(BodyFatScaleConnPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
