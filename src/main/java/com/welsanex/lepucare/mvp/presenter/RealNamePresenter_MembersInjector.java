/*
 * Holds one static setter per injected field of RealNamePresenter, covering the error handler, app
 * manager, image loader and application. Each setter writes its value straight into the public
 * field of the given presenter, with no null check. None depends on another, so they may run in
 * any order, and calling one twice keeps the last value.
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
public final class RealNamePresenter_MembersInjector implements MembersInjector<RealNamePresenter> {
  @Override
  public void injectMembers(RealNamePresenter instance) {
  }

  /**
   * The annotation string names the field this setter writes, which ties the setter to that
   * member.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RealNamePresenter.mErrorHandler")
  public static void setErrorHandler(RealNamePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RealNamePresenter.mAppManager")
  public static void setAppManager(RealNamePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RealNamePresenter.mImageLoader")
  public static void setImageLoader(RealNamePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RealNamePresenter.mApplication")
  public static void setApplication(RealNamePresenter instance, Application application) {
    instance.mApplication = application;
  }
}
