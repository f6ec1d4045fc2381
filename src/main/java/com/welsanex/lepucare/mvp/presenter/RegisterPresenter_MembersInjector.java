/*
 * Sets RegisterPresenter's four injected fields (the error handler, app manager, image loader and
 * application) through static setters named after each field. Each setter writes the given value
 * straight into the presenter's public field, with no check and no shared state, so order does not
 * matter. mApplication matters beyond storage: login2 hands it to DataIsolationManager when saving
 * a user, so it must be set before a login succeeds.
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
public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  @Override
  public void injectMembers(RegisterPresenter instance) {
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RegisterPresenter.mErrorHandler")
  public static void injectMErrorHandler(RegisterPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RegisterPresenter.mAppManager")
  public static void injectMAppManager(RegisterPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RegisterPresenter.mImageLoader")
  public static void injectMImageLoader(RegisterPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RegisterPresenter.mApplication")
  public static void injectMApplication(RegisterPresenter instance, Application application) {
    instance.mApplication = application;
  }
}
